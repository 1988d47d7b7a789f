/*
 * Shows one loan product passed in the launching Intent and lets the user try an amount and term
 * against its rates. onCreate reads the product bean, fills the labels with its limits and
 * descriptions, and draws the pie once. It then attaches text watchers that redraw the pie
 * whenever both inputs hold text. getPieData parses the two inputs, updates the four cost labels
 * and returns a total slice and an interest slice. Clicks close the screen, toggle the extra
 * details section, or pass the entered amount, term and product id to BankApply1Activity.
 */
package com.pririlix.dljr.bank;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.BankBean;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.YUtils;

import java.util.ArrayList;

public class BankDetailActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind through BankDetailActivity$$ViewBinder and set
     * back to null by its unbind, so none of them may be read before bind runs in onCreate.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_guide)
    TextView tvGuide;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.tv_lable)
    TextView tvLable;
    @Bind(R.id.ll_mid)
    LinearLayout llMid;
    @Bind(R.id.pie_chart)
    PieChart pieChart;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.tv_amountable)
    TextView tvAmountable;
    @Bind(R.id.et_period)
    EditText etPeriod;
    @Bind(R.id.tv_periodable)
    TextView tvPeriodable;
    @Bind(R.id.tv_point_text1)
    TextView tvPointText1;
    @Bind(R.id.tv_point_text2)
    TextView tvPointText2;
    @Bind(R.id.tv_point_text3)
    TextView tvPointText3;
    @Bind(R.id.tv_point_text4)
    TextView tvPointText4;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.tv_dismiss)
    TextView tvDismiss;
    @Bind(R.id.ll_more)
    LinearLayout llMore;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.activity_bank_detail)
    LinearLayout activityBankDetail;
    @Bind(R.id.tv_term_type)
    TextView tvTermType;
    @Bind(R.id.tv_rate_desc)
    TextView tvRateDesc;
    @Bind(R.id.tv_repay_desc)
    TextView tvRepayDesc;
    @Bind(R.id.tv_fee_difference)
    TextView tvFeeDifference;
    @Bind(R.id.tv_requirement)
    TextView tvRequirement;
    @Bind(R.id.information)
    TextView information;

    /**
     * Loan product from the Intent extras, read by getPieData and by the apply click.
     */
    private BankBean bean;
    /**
     * Rebuilt on every apply click and holds only strings.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, otherwise every required lookup
        // throws.
        setContentView(R.layout.activity_bank_detail);
        ButterKnife.bind(this);
        setupAppbar();
        tintbar();
        // getExtras() returns null when the Intent carries no extras, and this line then throws.
        // The product must be stored under the key "bean".
        bean = getIntent().getExtras().getParcelable("bean");
        // Both inputs use 10000 (万) as the amount unit, which getPieData multiplies back out. The
        // default amount is the product maximum.
        etAmount.setText("" + bean.getMaxLine() / 10000);
        tvAmountable.setText(bean.getMinLine() / 10000 + "~" + bean.getMaxLine() / 10000 + "万");
        // termType 0, 1 and 2 select year, month and day for both unit labels. Any other value
        // leaves the labels as the layout set them.
        switch (bean.getTermType()) {
            case 0:
                tvTermType.setText("年");
                tvPeriodable.setText(bean.getMinTerm() + "~" + bean.getMaxTerm() + "年");
                break;
            case 1:
                tvTermType.setText("月");
                tvPeriodable.setText(bean.getMinTerm() + "~" + bean.getMaxTerm() + "月");
                break;
            case 2:
                tvTermType.setText("日");
                tvPeriodable.setText(bean.getMinTerm() + "~" + bean.getMaxTerm() + "日");
                break;
            default:
                break;
        }
        // The term starts at the product maximum, in the unit chosen above.
        etPeriod.setText("" + bean.getMaxTerm());

        tvRateDesc.setText(bean.getRateDesc());
        tvRepayDesc.setText(bean.getRepayDesc());
        tvFeeDifference.setText(bean.getFeeDifference());
        information.setText(bean.getInformation());
        tvRequirement.setText(bean.getRequirement());

        // This is the initial draw; it parses the default amount and term written above, so both
        // fields already hold text.
        pieChart.setData(getPieData());

        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing is redrawn while either field is empty, so that clearing an input does not
                // throw in Integer.parseInt, but non-numeric or out-of-range text still reaches it.
                if(!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(etPeriod.getText())) {
                    pieChart.setData(getPieData());
                }
            }
        };

        TextWatcher periodWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the amount watcher, with the other field checked.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(etAmount.getText())) {
                    pieChart.setData(getPieData());
                }
            }
        };

        // The watchers are attached last so that the setText calls in onCreate do not trigger
        // redraws; the single explicit draw above covers them.
        etAmount.addTextChangedListener(amountWatcher);
        etPeriod.addTextChangedListener(periodWatcher);
    }

    @OnClick({R.id.iv_back, R.id.tv_more, R.id.tv_dismiss, R.id.tv_apply})
    public void onViewClicked(View view) {
        // Dispatches on the id of the view that the binder's listener received.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                // llMore holds extra details; tv_more and tv_dismiss only toggle its visibility.
                llMore.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_dismiss:
                llMore.setVisibility(View.GONE);
                break;
            case R.id.tv_apply:
                // Values are sent as the raw field text, so the amount is still in 万 and the term
                // is in the product's unit. They are passed as typed, not compared with the ranges
                // shown in tvAmountable and tvPeriodable.
                bundle = new Bundle();
                bundle.putString("loanAmount", etAmount.getText().toString());
                bundle.putString("loanPeriod", etPeriod.getText().toString());
                bundle.putString("loanProductId", bean.getId() + "");
                YUtils.startActivity(this, BankApply1Activity.class, bundle);
                break;
        }
    }

    /**
     * Runs on every redraw. Besides returning the data, it resets the chart settings and rewrites
     * the four point labels. Each call restarts a 3000 ms animation on both axes, and non-numeric
     * input makes Integer.parseInt throw.
     */
    private PieData getPieData() {
        Description des = new Description();
        des.setText("");
        pieChart.setDescription(des);
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(20f);
        pieChart.setCenterTextColor(Color.RED);
        pieChart.animateXY(3000, 3000);
        pieChart.getLegend().setEnabled(false);

        // Interest is simple: the principal times the term count times the rate percent, with the
        // rate taken per term unit. For example, amount 10 and term 12 at rate 1 give principal
        // 100000, interest 100000*12*1/100.00 = 12000.0 and allAmount 112000.0.
        ArrayList<PieEntry> list = new ArrayList<>();
        //本金
        long amount = Integer.parseInt(etAmount.getText().toString()) * 10000;
        //贷款期限
        int period = Integer.parseInt(etPeriod.getText().toString());
        //本息总额
        double allAmount = amount * period * bean.getRate() / 100.00 + amount;
        // The cases differ only in the unit character. The fee line is the principal times feeRate
        // percent, not scaled by the term. The one-time line is onceRate percent of the principal.
        // An unknown termType leaves the labels unchanged, but the pie is still rebuilt.
        switch (bean.getTermType()) {
            case 0:
                tvPointText1.setText("贷款" + etAmount.getText().toString() + "万/" + etPeriod.getText().toString() + "年");
                tvPointText2.setText("利息" + amount * period * bean.getRate() / 100.00 + "元(" + bean.getRate() + "%/年)");
                tvPointText3.setText("费用" + Integer.parseInt(etAmount.getText().toString()) * 10000 * bean.getFeeRate() / 100.00 + "元(" + bean.getFeeRate() + "%/年)");
                tvPointText4.setText("一次性" + Integer.parseInt(etAmount.getText().toString()) * 10000 * bean.getOnceRate() / 100 + "元(" + bean.getOnceRate() + "%)");
                break;
            case 1:
                tvPointText1.setText("贷款" + etAmount.getText().toString() + "万/" + etPeriod.getText().toString() + "月");
                tvPointText2.setText("利息" + amount * period * bean.getRate() / 100.00 + "元(" + bean.getRate() + "%/月)");
                tvPointText3.setText("费用" + Integer.parseInt(etAmount.getText().toString()) * 10000 * bean.getFeeRate() / 100.00 + "元(" + bean.getFeeRate() + "%/月)");
                tvPointText4.setText("一次性" + Integer.parseInt(etAmount.getText().toString()) * 10000 * bean.getOnceRate() / 100 + "元(" + bean.getOnceRate() + "%)");
                break;
            case 2:
                tvPointText1.setText("贷款" + etAmount.getText().toString() + "万/" + etPeriod.getText().toString() + "日");
                tvPointText2.setText("利息" + amount * period * bean.getRate() / 100.00 + "元(" + bean.getRate() + "%/日)");
                tvPointText3.setText("费用" + Integer.parseInt(etAmount.getText().toString()) * 10000 * bean.getFeeRate() / 100.00 + "元(" + bean.getFeeRate() + "%/日)");
                tvPointText4.setText("一次性" + Integer.parseInt(etAmount.getText().toString()) * 10000 * bean.getOnceRate() / 100 + "元(" + bean.getOnceRate() + "%)");
                break;
            default:
                break;
        }

        // The first slice is the total including interest and the second is the interest alone.
        // The 0 and 1 are stored as entry data, not used for ordering.
        PieEntry pieEntry = new PieEntry((float) (allAmount), 0);
        PieEntry pieEntry1 = new PieEntry((float) (amount * period * bean.getRate() / 100.00), 1);

        list.add(pieEntry);
        list.add(pieEntry1);

        PieDataSet pieDataSet = new PieDataSet(list, "");

        pieDataSet.setSliceSpace(0f);
        // Colors are matched to entries in order: the first goes to the total slice and the second
        // to the interest slice.
        pieDataSet.setColors(Color.parseColor("#EC5C54"), Color.parseColor("#FBA835"));

        return new PieData(pieDataSet);
    }
}
