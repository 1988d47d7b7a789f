/*
 * Shows the transactions of one monthly bill and lets the arrow buttons move to the card's other
 * months. onCreate binds the rows and reads the months list, the starting billId, the month label
 * and the amount from the intent. It then finds the index of that billId in months and requests
 * its details. showMonth updates the index and the header and requests again, and handleMessage
 * swaps the reply's billDetailsList into the adapter. index is the state shared by the click
 * handler and showMonth.
 */
package com.pririlix.dljr.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.BillPerson;
import com.pririlix.dljr.bean.MonthEnt;
import com.pririlix.dljr.fragment.MyBillFragment;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.CalculateUtil;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All transactions of one month's bill; the arrows step through the card's other months.
 */
public class BillPersonListAct extends BaseActivity implements View.OnClickListener, VolleyRequest.CallResult {
    /**
     * Path handed to DataHandler.getNewParams for every bill request, both the first one and each
     * flip.
     */
    public static final String BILLPERSONURL = "/creditCardBill/billDetails";

    /**
     * Null when the intent carries no months extra; both arrows then do nothing and the search
     * loop is skipped.
     */
    private ArrayList<MonthEnt> months;
    /**
     * Stays -1 when no month has the starting billId; a left tap then shows months[0], and a right
     * tap does nothing.
     */
    private int index = -1;
    private RecyclerAdapter<BillPerson> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bill_person_list);
        tintbar();
        fillText(R.id.tv_title, "账单明细");
        $(R.id.ib_back).setOnClickListener(this);
        $(R.id.flip_over_left).setOnClickListener(this);
        $(R.id.flip_over_right).setOnClickListener(this);

        RecyclerView recycler = (RecyclerView) $(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<BillPerson>(this, R.layout.item_consumdetails_layout) {
            @Override
            protected void convert(BaseViewHolder helper, BillPerson item) {
                helper.setImageUrl(R.id.item_person_icon, YUtils.getUrl(item.getConsumerImage()), R.drawable.default_bill);
                helper.setText(R.id.item_person_content, item.getConsumerSite());
                helper.setText(R.id.item_person_time, CalculateUtil.getRepayDate(item.getTime()));
                helper.setText(R.id.item_person_num, MyBillFragment.getMoneyType(item.getAmount()));
            }
        };
        recycler.setAdapter(adapter);

        months = (ArrayList<MonthEnt>) getIntent().getSerializableExtra("months");
        int billId = getIntent().getIntExtra("billId", 0);
        // There is no break, so when billIds repeat the last matching entry wins.
        for (int i = 0; months != null && i < months.size(); i++) {
            if (months.get(i).getBillId() == billId) index = i;
        }
        fillText(R.id.date_tv, getIntent().getStringExtra("month"));
        // The amount extra is shown exactly as passed, while showMonth adds the "¥" prefix itself,
        // so the two paths can format differently.
        fillText(R.id.amount_tv, getIntent().getStringExtra("amount"));
        sendRequest(billId);
    }

    private void sendRequest(int billId) {
        Map<String, String> params = DataHandler.getNewParams(BILLPERSONURL);
        params.put("billId", String.valueOf(billId));
        DataHandler.sendSilenceRequest(params, this, this);
    }

    private void showMonth(int i) {
        index = i;
        fillText(R.id.date_tv, months.get(i).getMonth());
        fillText(R.id.amount_tv, "¥" + months.get(i).getAmount());
        sendRequest(months.get(i).getBillId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // months runs from the newest month on, as the bills of BillDetailsFrag do.
            case R.id.flip_over_left:
                // Example with three months and index 0: left shows 1, left again shows 2, and a
                // third left stays on 2 because 2 is not below size - 1.
                if (months != null && index < months.size() - 1) showMonth(index + 1);
                break;
            case R.id.flip_over_right:
                if (months != null && index > 0) showMonth(index - 1);
                break;
        }
    }

    @Override
    public void handleMessage(JsonObject json) {
        // Any other code keeps the old rows, so after a failed flip the header shows the new month
        // above the previous month's transactions.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
            List<BillPerson> list = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("billDetailsList"), new TypeToken<List<BillPerson>>() {
            }.getType());
            // A null list becomes an empty one, so the rows are cleared rather than left from the
            // last month.
            adapter.setNewData(list == null ? new ArrayList<BillPerson>() : list);
        }
    }
}
