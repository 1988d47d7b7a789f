/*
 * Shows the user's cards of type "1" as a list, one row per card, each row holding the card's
 * details and one chosen bill. A request is sent on view creation, on pull-to-refresh, after a
 * returned RESULT_OK and on a SynNewCard event. Every response goes to the shared callResult,
 * which rebuilds detailsBill and hands it to initData. initData shows the empty layout or builds a
 * new adapter and click listener over that same list. Row positions from the adapter's callbacks
 * therefore index straight into detailsBill.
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardBagDepositFrag extends SwipeFragment implements RecyclerAdapter.OnLoadMoreListener, CardBagRecycleAdapter.CardBagClickListener {

    /**
     * These four fields are filled by the generated view binder in ButterKnife.bind and set back
     * to null by ButterKnife.unbind.
     */
    @Bind(R.id.swipe)
    MultiSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler)
    CardBagSlipRecycleview recyclerView;
    @Bind(R.id.tv_total_amount)
    TextView totalAmount;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Null until a response with at least one card reaches initData, which replaces it on every
     * such response.
     */
    private CardBagRecycleAdapter adp;
    /**
     * Replaced, never appended to, on each successful response. The adapter, the click handlers
     * and copyCardNum/fillInfo all read this same list, so a removal through the delete handler
     * shows here too.
     */
    private ArrayList<AcountEnt> detailsBill;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_card_bag, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        setDivider();
        callResult.setRefresh(true);
        sendRequest();
        return view;
    }

    @Override
    public void onRefresh() {
        callResult.setRefresh(true);
        sendRequest();
    }

    /**
     * sendRequest carries no page parameter, so there is nothing more to load.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    //设置下划线
    private void setDivider() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider = new LinearDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp), 0, 0, 0);
        recyclerView.addItemDecoration(divider, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * The result always goes to callResult, so every caller shares the same handling and the same
     * rebuild of detailsBill.
     */
    private void sendRequest() {
        Map<String, String> map = DataHandler.getNewParams("/creditcard/cardList");
        map.put("cardType", "1");
        map.put("userId", App.getMyUserId());
        DataHandler.sendSilenceRequest(map, getActivity(), callResult);
    }

    /**
     * Handles every card-list response. On a success code it turns each entry's "card" and "bills"
     * into one AcountEnt and passes the new list to initData. endRefresh runs whether or not the
     * code was a success.
     */
    private VolleyRequest.CallResult2 callResult = new VolleyRequest.CallResult2() {
        @Override
        public void handleMessage(JsonObject json) {
            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                // This untyped parse is used only to count the entries; each entry is then read
                // again from the JSON by index.
                ArrayList details = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("details"), new TypeToken<ArrayList>() {
                }.getType());
                detailsBill = new ArrayList<>();
                for (int i = 0; i < details.size(); i++) {
                    CardEnt card = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("details").getAsJsonArray().get(i).getAsJsonObject().get("card"), CardEnt.class);
                    ArrayList<BillEnt> bills = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("details").getAsJsonArray().get(i).getAsJsonObject().get("bills"), new TypeToken<ArrayList<BillEnt>>() {
                    }.getType());
                    AcountEnt acountEnt = new AcountEnt();
                    acountEnt.setUserId(card.getUserId());
                    acountEnt.setCardTime(card.getTime());
                    acountEnt.setBankName(card.getBankName());
                    acountEnt.setAccount(card.getAccount());
                    acountEnt.setAccountName(card.getAccountName());
                    acountEnt.setBillDate(card.getBillDate());
                    acountEnt.setRepaymentDate(card.getRepaymentDate());
                    acountEnt.setTotalAmount(card.getTotalAmount());
                    acountEnt.setIntegral(card.getIntegral());
                    acountEnt.setGracePeriod(card.getGracePeriod());
                    acountEnt.setImage(card.getImage());
                    acountEnt.setCardStatus(card.getStatus());
                    acountEnt.setCardId(card.getId());
                    acountEnt.setCardType(card.getCardType());
                    // With no bills the row keeps only card fields. Otherwise the free period
                    // comes from the first bill's repayment date.
                    if (bills != null && bills.size() > 0) {
                        BillEnt billEnt = bills.get(0);
                        acountEnt.setFreePeroid(MyBillFragment.getBetweenDay(billEnt.getDateRepayment()));
                        // A settled first bill, or a card's only bill, is shown as is.
                        if (billEnt.getIsSettle() == 1 || bills.size() == 1) {
                            acountEnt.setBillTime(billEnt.getTime());
                            acountEnt.setAmount(billEnt.getAmount());
                            acountEnt.setMinRepayAmount(billEnt.getMinRepayAmount());
                            acountEnt.setDateFrom(billEnt.getDateFrom());
                            acountEnt.setDateTo(billEnt.getDateTo());
                            acountEnt.setPeriod(billEnt.getPeriod());
                            acountEnt.setRepaymentTime(billEnt.getRepaymentTime());
                            acountEnt.setDateRepayment(billEnt.getDateRepayment());
                            acountEnt.setBillStatus(billEnt.getStatus());
                        } else if (billEnt.getAmount() <= 0) {
                            acountEnt.setBillTime(bills.get(1).getTime());
                            acountEnt.setAmount(bills.get(1).getAmount());
                            acountEnt.setMinRepayAmount(bills.get(1).getMinRepayAmount());
                            acountEnt.setDateFrom(bills.get(1).getDateFrom());
                            acountEnt.setDateTo(bills.get(1).getDateTo());
                            acountEnt.setPeriod(bills.get(1).getPeriod());
                            acountEnt.setRepaymentTime(bills.get(1).getRepaymentTime());
                            acountEnt.setDateRepayment(bills.get(1).getDateRepayment());
                            acountEnt.setBillStatus(bills.get(1).getStatus());
                        } else if (MyBillFragment.getBetweenDay(bills.get(1).getDateRepayment()) > 0) {
                            acountEnt.setBillTime(bills.get(1).getTime());
                            acountEnt.setAmount(bills.get(1).getAmount());
                            acountEnt.setMinRepayAmount(bills.get(1).getMinRepayAmount());
                            acountEnt.setDateFrom(bills.get(1).getDateFrom());
                            acountEnt.setDateTo(bills.get(1).getDateTo());
                            acountEnt.setPeriod(bills.get(1).getPeriod());
                            acountEnt.setRepaymentTime(bills.get(1).getRepaymentTime());
                            acountEnt.setDateRepayment(bills.get(1).getDateRepayment());
                            acountEnt.setBillStatus(bills.get(1).getStatus());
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
                    detailsBill.add(acountEnt);
                }
                // Called only on success. On a failed code the old list and adapter stay as they
                // were.
                initData(detailsBill);
            }
            endRefresh();
        }
    };

    /**
     * The list is captured by both handlers below, so clicks and deletes read the rows that were
     * shown when this adapter was built.
     */
    private void initData(final ArrayList<AcountEnt> list) {
        if (list.size() == 0 || list == null) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            adp = new CardBagRecycleAdapter(getActivity(), list, this);
            recyclerView.setAdapter(adp);
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The details screen gets the card's id and summary fields, with fromCardBag
                    // set to true.
                    AcountEnt item = list.get(position);
                    Intent intent = new Intent(getActivity(), BillDetailsAct.class);
                    intent.putExtra("cardId", item.getCardId());
                    intent.putExtra("totalAmount", item.getTotalAmount());
                    intent.putExtra("gracePeriod", item.getGracePeriod());
                    intent.putExtra("account", item.getAccount());
                    intent.putExtra("bankName", item.getBankName());
                    intent.putExtra("fromCardBag", true);
                    startActivity(intent);
                }

                // On a successful removeCard response the row is taken out of the shared list and
                // the adapter notified. sendRequest also fetches the list again, and that response
                // builds a fresh list and adapter.
                @Override
                public void onDeleteClick(final int position) {
                    Map<String, String> map = DataHandler.getNewParams("/creditcard/removeCard");
                    map.put("cardId", "" + list.get(position).getCardId());
                    DataHandler.sendSilenceRequest(map, getContext(), new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject json) {
                            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                list.remove(position);
                                sendRequest();
                                adp.notifyDataSetChanged();
                                ToastUtils.showShort(getContext(), "删除成功");
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void copyCardNum(int position) {
        try {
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
            intent.putExtra("CardBagEnt", detailsBill.get(position));
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            callResult.setRefresh(true);
            sendRequest();
            adp.notifyDataSetChanged();
        }

    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, so the toast and the view
     * updates are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SynNewCard event) {
        ToastUtils.showShort(getContext(), "添加成功");
        callResult.setRefresh(true);
        sendRequest();
        // the adapter only exists once a non-empty card list was loaded
        if (adp != null) {
            adp.notifyDataSetChanged();
        }
    }
}
