/*
 * Shows the user's credit cards in a swipe-refresh list, each with the bill period chosen for
 * display, and lets the user open bill details, copy a card number, fill in card info or delete a
 * card. sendRequest posts the card-list query, and the shared callResult turns the response into
 * AcountEnt rows in detailsBill. It then hands them to initData, which builds the adapter and item
 * listeners. Pull-to-refresh, a RESULT_OK return from the fill-info screen and a SynNewCard event
 * all reload through the same request and callback. ButterKnife binding must happen before
 * setDivider and the first request, because both touch the bound views.
 */
package com.pririlix.dljr.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.act.BillDetailsAct;
import com.pririlix.dljr.act.FillCardInfoAct;
import com.pririlix.dljr.adapter.CardBagRecycleAdapter;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.bean.BillEnt;
import com.pririlix.dljr.bean.CardEnt;
import com.pririlix.dljr.custom.CardBagSlipRecycleview;
import com.pririlix.dljr.event.SynNewCard;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.swiprecyclerview.OnItemClickListener;
import com.pririlix.dljr.ui.SwipeFragment;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.MultiSwipeRefreshLayout;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardBagCreditFrag extends SwipeFragment implements RecyclerAdapter.OnLoadMoreListener, CardBagRecycleAdapter.CardBagClickListener {

    /**
     * Both endpoint paths go through DataHandler.getNewParams to start a request parameter map.
     */
    public static final String CARD_BAG_URL = "/creditcard/cardList";
    public static final String CARD_DELETE_URL = "/creditcard/removeCard";

    @Bind(R.id.swipe)
    MultiSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler)
    CardBagSlipRecycleview recyclerView;

    @Bind(R.id.tv_total_amount)
    TextView totalAmount;

    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Stays null until initData receives a non-empty list; each later non-empty response replaces
     * it with a new adapter.
     */
    private CardBagRecycleAdapter adp;
    /**
     * Rebuilt on every successful response; copyCardNum and fillInfo index it by adapter position,
     * and initData receives this same list object.
     */
    private ArrayList<AcountEnt> detailsBill;

    /**
     * One callback instance is shared by every card-list request; onRefresh, onActivityResult and
     * onEvent set its refresh flag before resending, while the first request from onCreateView
     * does not.
     */
    private VolleyRequest.CallResult2 callResult = new VolleyRequest.CallResult2() {

        @Override
        public void handleMessage(JsonObject json) {

            // On any non-success code, detailsBill and the list are left as they were, but
            // endRefresh below still runs so the spinner stops.
            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {

                // This untyped parse is used only for its size; each entry is read again from the
                // raw JSON array below.
                ArrayList ents = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("details"), new TypeToken<ArrayList>() {
                }.getType());

                detailsBill = new ArrayList<>();


                for (int i = 0; i < ents.size(); i++) {

                    // Each entry of details holds a card object and a bills array, parsed
                    // separately.
                    CardEnt cardEnt = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("details").getAsJsonArray().get(i).getAsJsonObject().get("card"),
                            CardEnt.class);

                    ArrayList<BillEnt> billEnts = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("details").getAsJsonArray().get(i).getAsJsonObject().get("bills"),
                            new TypeToken<ArrayList<BillEnt>>() {
                            }.getType());

                    // 赋值 本地信用卡对象
                    AcountEnt acountEnt = new AcountEnt();
                    acountEnt.setUserId(cardEnt.getUserId());
                    acountEnt.setCardTime(cardEnt.getTime());
                    acountEnt.setBankName(cardEnt.getBankName());
                    acountEnt.setAccount(cardEnt.getAccount());
                    acountEnt.setAccountName(cardEnt.getAccountName());
                    acountEnt.setBillDate(cardEnt.getBillDate());
                    acountEnt.setRepaymentDate(cardEnt.getRepaymentDate());
                    acountEnt.setTotalAmount(cardEnt.getTotalAmount());
                    acountEnt.setIntegral(cardEnt.getIntegral());
                    acountEnt.setGracePeriod(cardEnt.getGracePeriod());
                    acountEnt.setImage(cardEnt.getImage());
                    acountEnt.setCardStatus(cardEnt.getStatus());
                    acountEnt.setCardId(cardEnt.getId());
                    acountEnt.setCardType(cardEnt.getCardType());


                    // With a null or empty bills array, the row keeps only the card fields and no
                    // bill fields are set.
                    if (billEnts != null && billEnts.size() > 0) {

                        // The bill period is chosen from the first two bills. A settled first bill,
                        // or a card's only bill, is used as is. An unsettled first bill with a zero
                        // or negative amount gives way to the second bill. An unsettled first bill
                        // with an amount gives way to the second bill only while the second bill's
                        // repayment date is still more than zero days away.
                        BillEnt billEnt = billEnts.get(0);

                        // The free period always comes from the first bill's repayment date, even
                        // when the bill fields below are taken from the second bill.
                        acountEnt.setFreePeroid(MyBillFragment.getBetweenDay(billEnt.getDateRepayment()));

                        if (billEnt.getIsSettle() == 1 || billEnts.size() == 1) {

                            acountEnt.setBillTime(billEnt.getTime());
                            acountEnt.setAmount(billEnt.getAmount());
                            acountEnt.setMinRepayAmount(billEnt.getMinRepayAmount());
                            acountEnt.setDateFrom(billEnt.getDateFrom());
                            acountEnt.setDateTo(billEnt.getDateTo());
                            acountEnt.setPeriod(billEnt.getPeriod());
                            acountEnt.setRepaymentTime(billEnt.getRepaymentTime());
                            acountEnt.setDateRepayment(billEnt.getDateRepayment());
                            acountEnt.setBillStatus(billEnt.getStatus());

                        } else {

                            // Reaching here means there are at least two bills, so index 1 exists.
                            if (billEnt.getAmount() <= 0) {

                                acountEnt.setBillTime(billEnts.get(1).getTime());
                                acountEnt.setAmount(billEnts.get(1).getAmount());
                                acountEnt.setMinRepayAmount(billEnts.get(1).getMinRepayAmount());
                                acountEnt.setDateFrom(billEnts.get(1).getDateFrom());
                                acountEnt.setDateTo(billEnts.get(1).getDateTo());
                                acountEnt.setPeriod(billEnts.get(1).getPeriod());
                                acountEnt.setRepaymentTime(billEnts.get(1).getRepaymentTime());
                                acountEnt.setDateRepayment(billEnts.get(1).getDateRepayment());

                                acountEnt.setBillStatus(billEnts.get(1).getStatus());

                            } else {

                                // For example, if the second bill's repayment date is 3 days away
                                // the second bill is shown; if it is 0 or negative, the first bill
                                // is kept.
                                if (MyBillFragment.getBetweenDay(billEnts.get(1).getDateRepayment()) > 0) {

                                    acountEnt.setBillTime(billEnts.get(1).getTime());
                                    acountEnt.setAmount(billEnts.get(1).getAmount());
                                    acountEnt.setMinRepayAmount(billEnts.get(1).getMinRepayAmount());
                                    acountEnt.setDateFrom(billEnts.get(1).getDateFrom());
                                    acountEnt.setDateTo(billEnts.get(1).getDateTo());
                                    acountEnt.setPeriod(billEnts.get(1).getPeriod());
                                    acountEnt.setRepaymentTime(billEnts.get(1).getRepaymentTime());
                                    acountEnt.setDateRepayment(billEnts.get(1).getDateRepayment());
                                    acountEnt.setBillStatus(billEnts.get(1).getStatus());

                                } else {

                                    acountEnt.setBillTime(billEnt.getTime());
                                    acountEnt.setAmount(billEnt.getAmount());
                                    acountEnt.setMinRepayAmount(billEnt.getMinRepayAmount());
                                    acountEnt.setDateFrom(billEnt.getDateFrom());
                                    acountEnt.setDateTo(billEnt.getDateTo());
                                    acountEnt.setPeriod(billEnt.getPeriod());
                                    acountEnt.setRepaymentTime(billEnt.getRepaymentTime());
                                    acountEnt.setDateRepayment(billEnt.getDateRepayment());
                                    acountEnt.setBillStatus(billEnt.getStatus());

                                }
                            }
                        }
                    }
                    // Every card yields one row, in response order, whether or not it had bills.
                    detailsBill.add(acountEnt);

                } //end for

                // The list is handed over only on success; the adapter then shows this same
                // object.
                initData(detailsBill);
            }
            endRefresh();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_card_bag, container, false);
        // Must come before setDivider and sendRequest, which both use the bound views.
        ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so SynNewCard events arrive while the
        // view exists.
        EventBus.getDefault().register(this);
        setDivider();
        // The first load runs on every view creation, without setting the refresh flag.
        sendRequest();
		
        return view;
    }

    @Override
    public void onRefresh() {
        // The flag is set on the shared callback before the request is resent.
        callResult.setRefresh(true);
        sendRequest();
    }

    /**
     * Does nothing, because each response replaces the whole list.
     */
    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * 分割线
     */
    private void setDivider() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider = new LinearDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp), 0, 0, 0);
        // Index 0 puts this divider first among the RecyclerView's item decorations.
        recyclerView.addItemDecoration(divider, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so no events reach a fragment without a
        // view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding outlives onDestroyView and is cleared only here.
        ButterKnife.unbind(this);
    }

    // 卡包请求
    private void sendRequest() {
        Map<String, String> map = DataHandler.getNewParams(CARD_BAG_URL);

        // The card type is sent as the literal string "0" for this list.
        map.put("cardType", "0");
        map.put("userId", App.getMyUserId());

        // The response is handled by callResult, which fills detailsBill and calls initData.
        DataHandler.sendSilenceRequest(map, getActivity(), callResult);
    }

    private void initData(final ArrayList<AcountEnt> list) {

        // An empty list only shows the empty layout; any adapter from an earlier response stays
        // attached.
        if (list.size() == 0 || list == null) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            // The fragment is passed in as the CardBagClickListener, so adapter clicks reach
            // copyCardNum and fillInfo.
            adp = new CardBagRecycleAdapter(getActivity(), list, this);

            recyclerView.setAdapter(adp);

            // 点击事件, 查看明细
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The adapter position indexes the same list the adapter was built from.
                    AcountEnt item = list.get(position);
                    Intent intent = new Intent(getActivity(), BillDetailsAct.class);
                    intent.putExtra("cardId", item.getCardId());
                    intent.putExtra("totalAmount", item.getTotalAmount());
                    intent.putExtra("gracePeriod", item.getGracePeriod());
                    intent.putExtra("account", item.getAccount());
                    intent.putExtra("bankName", item.getBankName());
                    // Sent together with the card fields so the details screen can tell it was
                    // opened from the card bag.
                    intent.putExtra("fromCardBag", true);
                    startActivity(intent);
                }

                @Override
                public void onDeleteClick(final int position) {
                    Map<String, String> map = DataHandler.getNewParams(CARD_DELETE_URL);
                    // The card id is turned into a string by concatenation, because the parameter
                    // map holds only strings.
                    map.put("cardId", list.get(position).getCardId() + "");

                    // Position is captured when delete is tapped and used unchanged when the
                    // response arrives.
                    DataHandler.sendSilenceRequest(map, getContext(), new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject json) {
                            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                ToastUtils.showShort(getContext(), "删除成功");
                                // The row is removed locally and the adapter refreshed at once;
                                // the reload started here later rebuilds the list and adapter
                                // through callResult.
                                list.remove(position);
                                sendRequest();
                                adp.notifyDataSetChanged();
                            }
                        }
                    });
                }

            });

        }

    }

    /**
     * Formats the time elapsed since the given epoch-millisecond value as days, hours and minutes,
     * and drops leading units that are zero.
     */
    public static String calculateTime(long time) {

        String timeStr = null;

        Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        Calendar then = Calendar.getInstance();

        then.setTime(new Date(time));

        long elapsed = now.getTime().getTime() - then.getTime().getTime();

        // Integer division truncates, so leftover seconds are discarded.
        long day = elapsed / (24 * 60 * 60 * 1000L);

        // 小时数
        long hour = (elapsed - day * (24 * 60 * 60 * 1000L)) / (60 * 60 * 1000L);

        // 分钟数
        long min = (elapsed - day * (24 * 60 * 60 * 1000L) - hour * (60 * 60 * 1000L)) / (60 * 1000L);


        // Example: an elapsed time of 90,061,000 ms gives day 1, hour 1, min 1, so the result is
        // "1天1时1分".
        if (day > 0) {
            timeStr = String.format("%s天%s时%s分", day, hour, min);
        } else if (hour > 0) {
            timeStr = String.format("%s时%s分", hour, min);
        } else if (min > 0) {
            timeStr = String.format("%s分", min);
        } else if (min <= 0) {
            timeStr = String.format("%s分", 1);
        }

        return timeStr;

    }


    @Override
    public void copyCardNum(int position) {
        try {
            // A null detailsBill or an out-of-range position throws here and is caught below, so
            // no copy or toast happens.
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(detailsBill.get(position).getAccount());
            ToastUtils.showShort(getContext(), "复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fillInfo(int position) {

        try {
            Intent intent = new Intent(getActivity(), FillCardInfoAct.class);
            // Passes the selected row's AcountEnt to the fill-info screen under the key
            // CardBagEnt.
            intent.putExtra("CardBagEnt", detailsBill.get(position));
            // Request code 101 is not checked on return; onActivityResult acts on the result code
            // alone.
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return reloads the card list through the shared callback.
        if (resultCode == Activity.RESULT_OK) {
            callResult.setRefresh(true);
            sendRequest();
            adp.notifyDataSetChanged();
        }
    }

    /**
     * Events are delivered on the main thread, so the adapter call and the toast run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SynNewCard synNewCard){

        callResult.setRefresh(true);
        sendRequest();
        // 卡包为空时尚未创建适配器
        if (adp != null) {
            adp.notifyDataSetChanged();
        }

        // The toast is shown as soon as the event arrives, before the reload's response.
        ToastUtils.showShort(getContext(), "添加成功");

    }
}
