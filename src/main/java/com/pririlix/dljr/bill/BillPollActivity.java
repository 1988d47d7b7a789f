/*
 * Shows a user's credit card bill summary: onCreate sends a silent request with the user id, and
 * handleMessage parses the reply into a SummaryBean. setData fills the top figures and the rows
 * for the two highlighted cards. When months are present, showChart draws one line-chart point per
 * month and hands a month to showPieChart, which draws that month's spending split. Tapping a line
 * point redraws the pie and updates billIndex, the shared state that onViewClick passes to
 * ConsumDetails when the details row is tapped. Views are bound and resources cached before the
 * request goes out, so the callbacks can rely on them.
 */
package com.pririlix.dljr.bill;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.SummaryBean;
import com.pririlix.dljr.custom.MyMarkerView;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.tint.StatusBarCompat;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

//更多--->账单汇总
public class BillPollActivity extends BaseActivity implements VolleyRequest.CallResult {

    /**
     * Endpoint path given to DataHandler.getNewParams to build the request parameters.
     */
    public static final String SUMMARYBILL_URL = "/creditCardBill/summaryBill";

    @Bind(R.id.ib_back)
    ImageButton ibBack;
    /**
     * 本期账单金额,还款,未出账单,当期未还款
     */
    @Bind(R.id.current_bill_tv)
    TextView currentBill;
    @Bind(R.id.current_repay_tv)
    TextView currentRepay;
    @Bind(R.id.current_disRepay_tv)
    TextView currentDisRepay;
    @Bind(R.id.bill_line_chart)
    LineChart mLineChart;
    @Bind(R.id.bill_details_layout)
    RelativeLayout billDetailsLayout;

    @Bind(R.id.pie_chart_title)
    TextView pieChartTitle;
    @Bind(R.id.bill_pie_chart)
    PieChart mPieChart;
    @Bind(R.id.bill_disExpand_layout)
    RelativeLayout disExpandLayout;
    @Bind(R.id.bill_disExpand_tv)
    TextView disExpandTv;
    @Bind(R.id.bill_hasExpand_layout)
    RelativeLayout hasExpandLayout;
    @Bind(R.id.bill_hasExpand_tv)
    TextView hasExpandTv;
    @Bind(R.id.bill_totalAmount_tv)
    TextView totalAmount;
    @Bind(R.id.bill_usable_limit_tv)
    TextView useLimit;
    @Bind(R.id.bill_highest_limit_tv)
    TextView highestLimit;
    @Bind(R.id.bill_mostUsed_tv)
    TextView mostUsed;
    @Bind(R.id.bill_highest_limit_icon)
    ImageView highestLimitIcon;
    @Bind(R.id.bill_mostUsed_icon)
    ImageView mostUsedIcon;
    @Bind(R.id.line_chart_title)
    TextView lineChartTitle;
    private List<SummaryBean.SummaryEachMonthBean> billList = null;
    /**
     * Cached in onCreate before the request is sent, because setData, showChart and showPieChart
     * read strings and colors through it.
     */
    private Resources resources;
    /**
     * For chart position i out of n months it holds n - 1 - i. For example, with 4 months, tapping
     * the last point (i = 3) stores 0.
     */
    private int billIndex;//标记用户选择月份(最近一个月是0,尾部进行反向数组赋值)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_poll);
        StatusBarCompat.compat(this, Color.parseColor("#2A2F33"));
        // Binding must come after setContentView, because every bound view is required and is
        // looked up in the inflated layout.
        ButterKnife.bind(this);
        initBar();
        resources = getResources();
        //发送请求
        sendRequest();
    }

    private void initBar() {
        fillText(R.id.tv_title, "账单汇总");
        $(R.id.ib_right).setVisibility(View.GONE);
    }

    /**
     * 发送数据请求
     */
    private void sendRequest() {
        // getNewParams starts the parameter map for this path, and the user id is the only field
        // added to it.
        Map<String, String> map = DataHandler.getNewParams(SUMMARYBILL_URL);
        map.put("userId", App.getMyUserId());
        // The activity is passed both as the context and as the CallResult, so the reply arrives
        // in handleMessage.
        DataHandler.sendSilenceRequest(map, this, this);
    }

    @Override
    public void handleMessage(JsonObject json) {
        // A reply whose code is not CM.SUCCESS changes no view, so the screen keeps its layout
        // defaults.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
            // 获取data对应的JsonObject对象
            SummaryBean summaryBean = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("summaryBill"), SummaryBean.class);
            // 获取折线图数据
            final List<SummaryBean.SummaryEachMonthBean> list = summaryBean.getSummaryEachMonth();
            // The monthly list is reversed in place, so chart position 0 is the first entry in the
            // reversed order. billIndex and the tap handler map back to the received order with
            // size - 1 - i.
            if (list != null) {
                Collections.reverse(list);
            }
            //设置顶部界面数据
            setData(summaryBean);
            // 数据为空的话,自动隐藏折线图和饼图
            if (list != null && list.size() != 0) {
                // The charts are shown only when at least one month exists. showChart reads the
                // first and last entries, so it must not be called with an empty list.
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.VISIBLE);
                showChart(list);
                // Set after showChart, which first draws list.get(0); position 0 maps to index
                // size - 1. With 3 months, billIndex starts at 2.
                billIndex = list.size() - 1;
            } else {
                // INVISIBLE rather than GONE keeps the charts' space in the layout.
                mLineChart.setVisibility(View.INVISIBLE);
                mPieChart.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Turns an x position into the month label at that index. The modulo wraps positions past the
     * end: with 5 labels, position 6.0 shows label 1. It is only built from a non-empty list here,
     * so the divisor is never zero.
     */
    public class MyXFormatter implements IAxisValueFormatter {
        private ArrayList<String> mValues;

        public MyXFormatter(ArrayList<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return this.mValues.get((int) value % mValues.size());
        }
    }

    /**
     * 设置顶部数据View
     */
    private void setData(SummaryBean summaryBean) {
        // The top panel is filled only when both the highest-amount card and the most-used card
        // are present. Otherwise every view keeps its layout default.
        SummaryBean.HighestAmountCardBean highestAmountCard = summaryBean.getHighestAmountCard();
        SummaryBean.UseMostCardBean useMostCardBean = summaryBean.getUseMostCard();
        if (highestAmountCard != null && useMostCardBean != null) {
            SummaryBean.UseMostCardBean.CardBean cardBean = useMostCardBean.getCard();
            //判断账单是否为空
            if (summaryBean.getSummaryAmount() == null) {
                // Each amount falls back to the sum_is_empty string when it is null, so a missing
                // field shows that placeholder instead of nothing.
                currentBill.setText(resources.getString(R.string.sum_is_empty));
            } else {
                currentBill.setText(summaryBean.getSummaryAmount());
            }
            //已还款
            if (summaryBean.getRepayAmount() == null) {
                currentRepay.setText(resources.getString(R.string.sum_is_empty));
            } else {
                currentRepay.setText(summaryBean.getRepayAmount());
            }
            //未还款
            if (summaryBean.getUnRepayAmount() == null) {
                currentDisRepay.setText(resources.getString(R.string.sum_is_empty));
            } else {
                currentDisRepay.setText(summaryBean.getUnRepayAmount());
            }
            //所有卡的总额度
            if (summaryBean.getTotalAmount() == null) {
                totalAmount.setText(resources.getString(R.string.sum_is_empty));
            } else {
                totalAmount.setText(summaryBean.getTotalAmount());
            }
            //可用额度
            if (summaryBean.getAvailableAmount() == null) {
                useLimit.setText(resources.getString(R.string.sum_is_empty));
            } else {
                useLimit.setText(summaryBean.getAvailableAmount());
            }
            //额度最高卡
            if (highestAmountCard.getAccount() == null) {
                highestLimit.setText(resources.getString(R.string.sum_is_empty));
            } else {
                highestLimit.setText(highestAmountCard.getAccount());
            }
            //使用最频繁卡
            if (useMostCardBean.getCount() == 0) {
                mostUsed.setText(resources.getString(R.string.sum_is_empty));
            } else {
                mostUsed.setText("" + useMostCardBean.getCount() + "次");
            }
            //待出账单
            if (summaryBean.getUnSettledAmount() == null) {
                disExpandTv.setText(resources.getString(R.string.sum_is_empty));
            } else {
                disExpandTv.setText(summaryBean.getUnSettledAmount());
            }
            //额度最高卡对于的图标(highest)
            if (highestAmountCard.getImage() == null) {
                highestLimitIcon.setImageResource(R.drawable.default_bill);
            } else {
                Glide.with(getApplicationContext()).load(YUtils.getUrl(highestAmountCard.getImage())).into(highestLimitIcon);
            }
            //使用最频繁卡对于的图标(most)
            if (cardBean.getImage() == null) {
                mostUsedIcon.setImageResource(R.drawable.default_bill);
            } else {
                Glide.with(getApplicationContext()).load(YUtils.getUrl(cardBean.getImage())).into(mostUsedIcon);
            }
        }
    }

    /**
     * 设置折线图表
     *
     * @param list 每月账单数据
     */
    private void showChart(final List<SummaryBean.SummaryEachMonthBean> list) {
        ArrayList<String> xVals = new ArrayList<>();//声明并初始化x数据
        ArrayList<Entry> yVals = new ArrayList<>();//声明并初始化y数据
        // Position i is both the entry's x value and the index of its label in xVals. This is how
        // MyXFormatter and the tap handler map a point back to a month.
        for (int i = 0; i < list.size(); i++) {
            SummaryBean.SummaryEachMonthBean bean = list.get(i);
            xVals.add(bean.getMonth() + "月");
            yVals.add(new Entry(i, (float) bean.getBillAmount()));
        }
        // The title uses the last entry of the reversed list as the cut-off month.
        lineChartTitle.setText("数据截止日期至" + list.get(list.size() - 1).getYear() + "年" + list.get(list.size() - 1).getMonth() + "月");

        // 创建一个数据集,并给它一个类型
        LineDataSet set = new LineDataSet(yVals, "");

        set.setLineWidth(1.75f); // 线宽
        // -- 线条颜色 --
        set.setColor(resources.getColor(R.color.bill_bc_orange));
        // -- 高亮线 --
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighLightColor(resources.getColor(R.color.line_chart_hight)); // 高亮的线的颜色
        // Only the vertical highlight line is drawn, dashed with segments of 10, gaps of 5 and
        // phase 0.
        set.enableDashedHighlightLine(10f, 5f, 0f); // 虚线  线段长度  虚线间隔  相位
        // --不显示坐标值-- //
        set.setDrawValues(false);
        // --不绘制圆点-- //
        set.setDrawCircles(false);
        // --不绘制空心圆-- //
        set.setDrawCircleHole(false);


        List<ILineDataSet> sets = new ArrayList<>();
        //设置数据
        sets.add(set);
        LineData mLineData = new LineData(set);
        // 不显示描边
        mLineChart.setDrawBorders(false);
        // -- 不显示描述 --
        Description description = mLineChart.getDescription();
        description.setEnabled(false);

        mLineChart.setWillNotCacheDrawing(true);
        // --使得能够响应触摸事件-- //
        mLineChart.setTouchEnabled(true);
        // --允许拖动text--  //
        mLineChart.setDragEnabled(true); // 是否可以移动
        // --禁止缩放-- //
        mLineChart.setScaleEnabled(false); //是否可以缩放
        // Dragging is enabled while pinch scaling is off, so the user can only move along the
        // chart once it has been stretched below.
        MyXFormatter formatter = new MyXFormatter(xVals);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(resources.getColor(R.color.bill_tc_black_2));
        xAxis.setValueFormatter(formatter);   //X轴自定义坐标
        xAxis.setDrawGridLines(true);  //x轴网格
        xAxis.setDrawAxisLine(true); // 是否绘制坐标轴的线
        xAxis.setAvoidFirstLastClipping(true);
        // A granularity of 1 starting at 0 keeps axis labels on whole positions. Each label then
        // lands on exactly one month index, instead of on fractions that the int cast in
        // MyXFormatter would turn into repeated labels.
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1f);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        // Both y axes start at 0 with their labels hidden, so the line is drawn from a zero
        // baseline without printed amounts.
        rightAxis.setAxisMinimum(0);
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMinimum(0);


        MyMarkerView mv = new MyMarkerView(this, R.layout.chart_marker_view);
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setData(mLineData); // 数据
        //数据点多于6个时，x轴拉伸1.5倍
        if (xVals.size() > 6) {
            // With more than 6 months, the viewport is stretched 1.5 times horizontally so the
            // points do not crowd together. The work is posted so it runs after the chart has been
            // laid out and the viewport has its size.
            mLineChart.post(new Runnable() {
                @Override
                public void run() {
                    mLineChart.invalidate();
                    Matrix mMatrix = new Matrix();
                    mMatrix.postScale(1.5f, 1.0f);
                    // refresh applies this matrix to the viewport, so only about two thirds of the
                    // x range is visible at once, and the rest is reached by dragging.
                    mLineChart.getViewPortHandler().refresh(mMatrix, mLineChart, false);
                    mLineChart.animateY(800);
                }
            });
        }

        // --无图例亦无描述-- //
        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);
        // --监听点击事件-- //
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //更新账单详情数据
                int i = (int) e.getX();
                // Converts the tapped position back to the received order: with 5 months, tapping
                // x = 1 stores 3. The pie itself is drawn from the reversed list at the tapped
                // position.
                billIndex = list.size() - 1 - i;
                showPieChart(list.get(i));


            }

            @Override
            public void onNothingSelected() {

            }
        });
        //第一次进入界面时进行的
        SummaryBean.SummaryEachMonthBean eachMonthBean = list.get(0);
        // The first pie uses position 0, which matches the billIndex of size - 1 that
        // handleMessage sets right after this returns.
        showPieChart(eachMonthBean);
    }

    /**
     * 显示所选月份的消费分析饼图
     */
    private void showPieChart(SummaryBean.SummaryEachMonthBean eachMonthBean) {

        pieChartTitle.setText(eachMonthBean.getYear() + "年" + eachMonthBean.getMonth() + "月消费分析");
        ArrayList<String> xVals = new ArrayList<String>();//声明并初始化x数据
        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();
        // Each detail becomes one slice sized by its consumer percent. Its label joins the type,
        // amount and percent, and it appears only in the legend because entry labels are turned
        // off below.
        int count = eachMonthBean.getDetails().size();
        for (int i = 0; i < count; i++) {
            SummaryBean.SummaryEachMonthBean.DetailsBean details = eachMonthBean.getDetails().get(i);
            xVals.add(details.getConsumerType());
            yVals.add(new PieEntry((float) details.getConsumerPercent(), details.getConsumerType() + "\t\t" + details.getConsumerAmount() + "\t(" + details.getConsumerPercent() + "%)"));
        }

        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        pieDataSet.setSliceSpace(0);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colors from several templates are joined into one list. The library cycles through it by
        // slice index, so any slices beyond the list's length reuse colors from the start.
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        // Slice values are not drawn, and percent conversion is off below, because the entries
        // already hold percentages.
        pieData.setDrawValues(false);

        mPieChart.setHoleRadius(65);
        mPieChart.setHoleColor(resources.getColor(R.color.blick_bar));
        Description description = new Description();
        description.setText("");
        mPieChart.setDescription(description);
        mPieChart.setNoDataText("没有数据");
        mPieChart.setDrawCenterText(false);
        mPieChart.setDrawHoleEnabled(true);

        // Slices start at 90 degrees, and the user cannot spin the chart.
        mPieChart.setRotationAngle(90);
        mPieChart.setRotationEnabled(false);
        mPieChart.setUsePercentValues(false);
        mPieChart.animateXY(1000, 1000);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setEntryLabelColor(resources.getColor(R.color.white));

        mPieChart.setData(pieData);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
        // The legend settings are reapplied on every call. They place the labels to the right of
        // the pie and wrap long labels.
        Legend mLegend = mPieChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        mLegend.setFormSize(12);
        mLegend.setXEntrySpace(2);
        mLegend.setYEntrySpace(2);
        mLegend.setWordWrapEnabled(true);
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        mLegend.setTextColor(getResources().getColor(R.color.white));
        mLegend.setForm(Legend.LegendForm.SQUARE);
    }


    @OnClick({R.id.ib_back, R.id.bill_details_layout, R.id.bill_disExpand_layout})
    void onViewClick(View v) {
        // Only the two detail rows open ConsumDetails. Back and any other id leave isNeedJump
        // false.
        boolean isNeedJump=true;
        Intent intent = new Intent(this, ConsumDetails.class);
        switch (v.getId()) {
            //交易明细
            case R.id.bill_details_layout:
                // isSettle true plus billIndex points ConsumDetails at the month last chosen on
                // the line chart, counted in the received order.
                intent.putExtra("isSettle",true);
                intent.putExtra("billIndex",billIndex);
                break;
            //未出账单
            case R.id.bill_disExpand_layout:
                // Only isSettle false is sent for this row, with no billIndex.
                intent.putExtra("isSettle",false);
                break;
            case R.id.ib_back:
                // There is no break after this case, so execution continues into default, which
                // sets isNeedJump to false again.
                finish();
                isNeedJump=false;
            default:
                isNeedJump=false;
                break;
        }
        if (isNeedJump)
            startActivity(intent);
    }
}
