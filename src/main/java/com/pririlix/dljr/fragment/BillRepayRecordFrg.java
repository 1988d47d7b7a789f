/*
 * Lists one card's settled bills. onCreateView builds the list with an empty adapter and sends the
 * request. handleMessage filters the reply's bills and hands them to the adapter. convert fills
 * each row from the bill's dates, amount and repayment state.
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

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.R;
import com.pririlix.dljr.adapter.ExpandableItemAdapter;
import com.pririlix.dljr.bean.Leve1Item;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.CalculateUtil;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 还款记录: the card's settled bills from the same request as BillDetailsFrag, one row per bill with
 * its repayment day, amount and whether it is repaid.
 */
public class BillRepayRecordFrg extends Fragment implements VolleyRequest.CallResult {
    private RecyclerAdapter<Leve1Item> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_repay_record, container, false);
        RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerAdapter<Leve1Item>(getContext(), R.layout.item_repay_record) {
            @Override
            protected void convert(BaseViewHolder helper, Leve1Item item) {
                // The month title is built from the bill's dateTo through ExpandableItemAdapter's
                // year and month helpers.
                helper.setText(R.id.tv_month, ExpandableItemAdapter.getYear(item.getDateTo()) + "年" + ExpandableItemAdapter.getMonth(item.getDateTo()));
                helper.setText(R.id.tv_repay_date, "还款日:\t" + CalculateUtil.getRepayDate(item.getDateRepayment()));
                helper.setText(R.id.tv_amount, MyBillFragment.getMoneyType(item.getAmount()));
                // repaymentTime is when the bill was repaid, 0 while it is not.
                if (item.getRepaymentTime() > 0) {
                    helper.setText(R.id.tv_status, "已还款\t" + CalculateUtil.getRepayDate(item.getRepaymentTime()));
                } else if (MyBillFragment.getBetweenDay(item.getDateRepayment()) < 0) {
                    helper.setText(R.id.tv_status, "已逾期");
                } else {
                    helper.setText(R.id.tv_status, "待还款");
                }
            }
        };
        recycler.setAdapter(adapter);
        sendRequest();
        return rootView;
    }

    private void sendRequest() {
        // Same endpoint as BillDetailsFrag. The card comes from the host activity's intent extra
        // "cardId", which is 0 when absent.
        Map<String, String> params = DataHandler.getNewParams(BillDetailsFrag.BILLDETAILSURL);
        params.put("cardId", String.valueOf(getActivity().getIntent().getIntExtra("cardId", 0)));
        // Sent silently; the reply reaches handleMessage below.
        DataHandler.sendSilenceRequest(params, getContext(), this);
    }

    @Override
    public void handleMessage(JsonObject json) {
        // Any other code leaves the list as it was.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
            List<Leve1Item> bills = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("bill"), new TypeToken<List<Leve1Item>>() {
            }.getType());
            List<Leve1Item> settled = new ArrayList<>();
            if (bills != null) {
                // An unsettled month (isSettle 0) has nothing to repay yet.
                for (Leve1Item bill : bills) {
                    if (bill.getIsSettle() != 0) settled.add(bill);
                }
            }
            // Handed to the adapter even when empty, which includes the case where "bill" parsed
            // to null.
            adapter.setNewData(settled);
        }
    }
}
