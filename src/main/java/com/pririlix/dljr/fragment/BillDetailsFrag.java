/*
 * Fetches the bill months of one card and shows them as an expandable list. Each month is a
 * first-level row with up to three detail rows plus a footer. onCreateView binds the views,
 * prepares the RecyclerView and sends a request; handleMessage receives the reply, rebuilds the
 * row data from the JSON and installs a new ExpandableItemAdapter. When the host was opened from
 * the card bag and the first month is unsettled, it also posts that month's summary over EventBus.
 */
package com.pririlix.dljr.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.R;
import com.pririlix.dljr.adapter.ExpandableItemAdapter;
import com.pririlix.dljr.bean.BillPerson;
import com.pririlix.dljr.bean.Leve1Item;
import com.pririlix.dljr.bean.MonthEnt;
import com.pririlix.dljr.event.SynNonBill;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BillDetailsFrag extends Fragment implements VolleyRequest.CallResult {
    /**
     * Request path passed to DataHandler.getNewParams to build the parameter map for the bill
     * request.
     */
    public static final String BILLDETAILSURL="/creditCardBill/bill";
    @Bind(R.id.bill_recycle)
    RecyclerView billRecycler;

    private ExpandableItemAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_bill_details, container, false);
        ButterKnife.bind(this, rootView);
        // The layout manager and divider must be set while billRecycler is bound and before any
        // reply can install an adapter. That is why this runs before sendRequest.
        initDivider();
        sendRequest();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view fields stay set until the fragment itself is destroyed; handleMessage checks
        // billRecycler for null to detect this state.
        ButterKnife.unbind(this);
    }

    private void sendRequest() {
        // cardId comes from the host activity's intent. If the extra is absent, the request
        // carries "0".
        int cardId = getActivity().getIntent().getIntExtra("cardId", 0);
        Map<String, String> params = DataHandler.getNewParams(BILLDETAILSURL);
        params.put("cardId", String.valueOf(cardId));
        // This fragment is passed as the callback, so the reply comes back through handleMessage.
        DataHandler.sendSilenceRequest(params, getContext(), this);
    }



    @Override
    public void handleMessage(JsonObject json) {
        // A reply that arrives after the views were unbound (the screen was left) is dropped.
        if (billRecycler == null) {
            return;
        }
        // Any code other than CM.SUCCESS leaves the list exactly as it is, with no adapter
        // installed.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
            ArrayList<Leve1Item> level1 = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("bill"), new TypeToken<ArrayList<Leve1Item>>() {
            }.getType());
            // A null or empty "bill" array also leaves the screen unchanged. Every index used
            // below assumes at least one month.
            if (level1 != null && level1.size() > 0) {
                int lv1Count = level1.size();
                ArrayList<MultiItemEntity> res = new ArrayList<>();
                ArrayList<MonthEnt> monthEnts = new ArrayList<>();
                //未出账单
                if (level1.get(0).getIsSettle() == 0&&getActivity().getIntent().getBooleanExtra("fromCardBag",false)) {
                    Map<String, Object> nonBillMap = new HashMap<>();
                    // With a single month, its repayment date, end date, minimum repayment and
                    // amount become the summary.
                    if(lv1Count==1){//只有一个月的账单
                        nonBillMap.put("dateRepayment",level1.get(0).getDateRepayment());
                        nonBillMap.put("dateTo",level1.get(0).getDateTo());
                        nonBillMap.put("minRepayAmount",level1.get(0).getMinRepayAmount());
                        nonBillMap.put("amount",level1.get(0).getAmount());
                    }else{//有两个月账单   根据当前时间  判断当前是出第几月账单
                        // With two or more months, month 1 is chosen when getBetweenDay gives at
                        // most 0 for its dateTo and at least 0 for its dateRepayment. Otherwise
                        // month 0 is used. Months beyond index 1 are never considered.
                        if(MyBillFragment.getBetweenDay(level1.get(1).getDateTo())<=0&&MyBillFragment.getBetweenDay(level1.get(1).getDateRepayment())>=0){//第二月账单
                            nonBillMap.put("dateRepayment",level1.get(1).getDateRepayment());
                            nonBillMap.put("dateTo",level1.get(1).getDateTo());
                            nonBillMap.put("minRepayAmount",level1.get(1).getMinRepayAmount());
                            nonBillMap.put("amount",level1.get(1).getAmount());
                        }else{//第一月账单
                            nonBillMap.put("dateRepayment",level1.get(0).getDateRepayment());
                            nonBillMap.put("dateTo",level1.get(0).getDateTo());
                            nonBillMap.put("minRepayAmount",level1.get(0).getMinRepayAmount());
                            nonBillMap.put("amount",level1.get(0).getAmount());
                        }
                    }
                    // The same four keys are always put, whichever month was picked, so listeners
                    // of SynNonBill see one shape of map.
                    EventBus.getDefault().post(new SynNonBill(nonBillMap));
                }
                for (int j = 0; j < lv1Count; j++) {
                    // A fresh Leve1Item is filled field by field from the parsed one, so sub-items
                    // are added to a new object and not to the parsed list entry.
                    Leve1Item item = new Leve1Item();
                    item.amount = level1.get(j).getAmount();
                    item.cardId = level1.get(j).getCardId();
                    item.dateFrom = level1.get(j).getDateFrom();
                    item.dateTo = level1.get(j).getDateTo();
                    item.id = level1.get(j).getId();
                    item.period = level1.get(j).getPeriod();
                    item.repaymentTime = level1.get(j).getRepaymentTime();
                    item.status = level1.get(j).getStatus();
                    item.time = level1.get(j).getTime();
                    item.userId = level1.get(j).getUserId();
                    item.isSettle = level1.get(j).getIsSettle();
                    // Each month's detail list is parsed again from the raw JSON at index j, so
                    // index j here must match level1 index j.
                    ArrayList<BillPerson> lv2 = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("bill").getAsJsonArray().get(j).getAsJsonObject().get("billDetailsList"), new TypeToken<ArrayList<BillPerson>>() {
                    }.getType());
					// Example: 5 details give rows 0, 1 and 2 plus a "more" footer (isFoot 1),
					// that is 4 sub-items. Exactly 3 details still add the footer. 2 details give
					// 2 rows and no footer.
					if (lv2 != null && lv2.size() > 0) {
                        for (int k = 0; k < lv2.size(); k++) {
                            BillPerson level2Item = new BillPerson();
                            level2Item.isFoot = 0;
                            level2Item.setAmount(lv2.get(k).getAmount());
                            level2Item.setBillId(lv2.get(k).getBillId());
                            level2Item.setConsumerSite(lv2.get(k).getConsumerSite());
                            level2Item.setConsumerType(lv2.get(k).getConsumerType());
                            level2Item.setId(lv2.get(k).getId());
                            level2Item.setTime(lv2.get(k).getTime());
                            level2Item.setConsumerImage(lv2.get(k).getConsumerImage());
                            item.addSubItem(level2Item);
                            if (k == 2) {//最多展示3条 之后加查看更多
                                BillPerson level2More = new BillPerson();
                                level2More.isFoot = 1;
                                // The more-footer carries the billId of the first detail, which is
                                // taken to identify the whole month.
                                level2More.billId = lv2.get(0).getBillId();
                                item.addSubItem(level2More);
                                break;
                            }
                        }
                    }else{//一条数据也没有
                        // An empty or missing detail list yields a single footer with isFoot 2 in
                        // place of any rows.
                        BillPerson level2Footer=new BillPerson();
                        level2Footer.isFoot = 2;
                        item.addSubItem(level2Footer);
                    }
                    MonthEnt entity = new MonthEnt();
                    entity.setBillId(level1.get(j).getId());
                    // The month label is derived from dateTo by ExpandableItemAdapter.getMonth,
                    // and the entity is keyed by the month's id as billId.
                    entity.setMonth(ExpandableItemAdapter.getMonth(level1.get(j).getDateTo()));
                    entity.setAmount(level1.get(j).getAmount());
                    // monthEnts keeps an entry for every month, even one removed from res
                    // below, so the two lists can differ in length.
                    monthEnts.add(entity);
                    res.add(item);
                    // When j is 1, res holds exactly two items, so remove(j) takes out the one
                    // just added. Because j is an int, this is removal by index, not by object.
                    // Only the second month is ever dropped this way, and only when its amount is
                    // exactly -1.
                    if (j==1&&item.getAmount()==-1){
                        res.remove(j);
                    }
                }
                try {
                    // A response that arrives after the view is gone returns at the top, before
                    // this.
                    adapter = new ExpandableItemAdapter(res, getContext(), monthEnts);
                    billRecycler.setAdapter(adapter);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Vertical list layout with a 1dp drawable divider. setDrawLast(false) is passed to
     * LinearDivider for the last row.
     */
    private void initDivider() {
        billRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider=new LinearDivider(getContext(),LinearLayoutManager.HORIZONTAL,0);
        divider.setDrawLast(false);
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider_1dp),0,0,0);
        billRecycler.addItemDecoration(divider);
    }
}
