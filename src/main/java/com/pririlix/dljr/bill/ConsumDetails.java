/*
 * Shows one month of consumption bill details at a time and lets the user step between months.
 * onCreate binds the views, sets up the list, builds request parameters from the intent and sends
 * one silent request. handleMessage receives the reply, keeps the list of monthly summaries and
 * renders the starting month. The flip arrows then move billIndex and call initData, which refills
 * the amount, the header and a fresh adapter for that month. summaryBillDetails stays null until a
 * successful reply arrives, and the arrow handlers read it together with billIndex as shared
 * state.
 */
package com.pririlix.dljr.bill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.SummaryBillDetailsEnt;
import com.pririlix.dljr.fragment.MyBillFragment;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.tint.StatusBarCompat;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.CalculateUtil;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.util.List;
import java.util.Map;

public class ConsumDetails extends BaseActivity implements VolleyRequest.CallResult {
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.flip_over_left)
    RelativeLayout flipLeft;
    @Bind(R.id.flip_over_right)
    RelativeLayout flipRight;
    @Bind(R.id.amount_tv)
    TextView amount;
    @Bind(R.id.date_tv)
    TextView date;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Path handed to DataHandler.getNewParams when the request parameters are built.
     */
    public static final String SummaryBillDetails = "/creditCardBill/summaryBillDetails";

    private RecyclerAdapter<SummaryBillDetailsEnt.SummaryBillDetailsBean.DetailsBean> adapter;
    /**
     * Position used by the flip arrows; it starts at the first shown month and stays within 0 to size-1 of
     * summaryBillDetails.
     */
    private int billIndex;
    /**
     * Month position taken from the intent extra billIndex, default 0; copied into billIndex once
     * data arrives.
     */
    private int firstBillIndex;
    private List<SummaryBillDetailsEnt.SummaryBillDetailsBean> summaryBillDetails = null;
    /**
     * Request parameters, built once in onCreate and reused by sendRequest.
     */
    private Map<String, String> map = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_consum_detais);
        StatusBarCompat.compat(this, Color.parseColor("#17191b"));
        // Binding must follow setContentView so the ids resolve, and precede initDivider, which
        // uses recyclerView.
        ButterKnife.bind(this);

        initDivider();

        map = DataHandler.getNewParams(SummaryBillDetails);
        Intent intent = getIntent();
        firstBillIndex = intent.getIntExtra("billIndex", 0);
        boolean isSettle = intent.getBooleanExtra("isSettle", false);
        // The boolean extra is sent as the string 1 or 0 under isSettle; a missing extra counts as
        // false and sends 0.
        if (isSettle) {
            map.put("isSettle", "1");
        } else {
            map.put("isSettle", "0");
        }
        map.put("userId", App.getMyUserId());
        sendRequest();

    }

    private void sendRequest() {
        // The activity is passed both as context and as the CallResult whose handleMessage
        // receives the reply.
        DataHandler.sendSilenceRequest(map, this, this);
    }

    /**
     * Renders the month at the given position: formats its bill amount with
     * MyBillFragment.getMoneyType, joins year and month into the header text, and replaces the
     * adapter with a new one over that month's details, so no rows from the previous month remain.
     * Callers must have loaded summaryBillDetails and pass an index inside it.
     */
    private void initData(int billIndex) {
        amount.setText(MyBillFragment.getMoneyType(summaryBillDetails.get(billIndex).getBillAmount()));
        date.setText(summaryBillDetails.get(billIndex).getYear() + "年" + summaryBillDetails.get(billIndex).getMonth() + "月消费明细");
        final List<SummaryBillDetailsEnt.SummaryBillDetailsBean.DetailsBean> details = summaryBillDetails.get(billIndex).getDetails();
        adapter = new RecyclerAdapter<SummaryBillDetailsEnt.SummaryBillDetailsBean.DetailsBean>(this, R.layout.item_consumdetails_layout, details) {
            @Override
            protected void convert(BaseViewHolder helper, SummaryBillDetailsEnt.SummaryBillDetailsBean.DetailsBean item) {
                helper.setImageUrl(R.id.item_person_icon, item.getConsumerImage(), R.drawable.default_bill);
                helper.setText(R.id.item_person_content, item.getConsumerSite());
                helper.setText(R.id.item_person_time, CalculateUtil.getRepayDate(item.getTime()));
                helper.setText(R.id.item_person_num, MyBillFragment.getMoneyType(item.getAmount()));
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.invalidate();
    }

    /**
     * Runs once before any data arrives; the layout manager and divider persist while initData
     * swaps adapters, and setDrawLast also draws the divider after the final row.
     */
    private void initDivider() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearDivider divider = new LinearDivider(this,LinearLayoutManager.HORIZONTAL,0);
        divider.setDrawLast(true);
        divider.setDivider(getResources().getDrawable(R.drawable.consum_details_divider),0,0,0);
        recyclerView.addItemDecoration(divider, 0);
    }

    @Override
    public void handleMessage(JsonObject json) {
        // Replies whose code differs from CM.SUCCESS are ignored and leave the screen empty.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS){
            summaryBillDetails = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("summaryBillDetails"), new TypeToken<List<SummaryBillDetailsEnt.SummaryBillDetailsBean>>(){}.getType());
            // A missing or empty list renders nothing and leaves billIndex at 0, so neither arrow
            // does anything.
            if (summaryBillDetails!=null&&summaryBillDetails.size()>0){
                billIndex = firstBillIndex;
                initData(firstBillIndex);
            }
        }
    }

    @OnClick({R.id.ib_back, R.id.flip_over_left, R.id.flip_over_right})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.flip_over_left:
                // At the first month the left arrow does nothing; otherwise it steps back one, for
                // example from 2 to 1, and redraws.
                if (billIndex!=0){
                    billIndex--;
                    initData(billIndex);
                }
                break;
            case R.id.flip_over_right:
                // The null and size checks stop the right arrow before data arrives; with 3
                // months, index 2 is the last and stays put, while 1 advances to 2.
                if (summaryBillDetails!=null&&summaryBillDetails.size()>0){
                    if (billIndex!=summaryBillDetails.size()-1){
                        billIndex++;
                        initData(billIndex);
                    }
                }
                break;
        }
    }

}
