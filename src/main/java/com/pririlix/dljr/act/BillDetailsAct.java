/*
 * Shows one card's bill as a header above three tab pages held in a ViewPager. The header holds
 * the bank title, card tail, total limit, grace period, statement and repayment dates, the minimum
 * due and a status line. onCreate binds the views, registers with EventBus and builds the tabs. It
 * then fills the header either from plain intent extras, when the intent carries fromCardBag, or
 * from an AcountEnt parcel stored under latestBill. While the activity is registered, SynNonBill
 * events replace the dates and amounts on the main thread and recompute the status line. onDestroy
 * unregisters the activity.
 */
package com.pririlix.dljr.act;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.adapter.AccountDetailAdapter;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.event.SynNonBill;
import com.pririlix.dljr.fragment.BillBankServiceFrag;
import com.pririlix.dljr.fragment.BillDetailsFrag;
import com.pririlix.dljr.fragment.BillRepayRecordFrg;
import com.pririlix.dljr.fragment.MyBillFragment;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CalculateUtil;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.widget.VerticalIndicatorTabs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillDetailsAct extends BaseActivity {

    @Bind(R.id.ib_back)
    ImageButton ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.details_bill_tailNum)
    TextView tailNum;
    @Bind(R.id.details_bill_expend)
    TextView expend;
    @Bind(R.id.details_expend_sum)
    TextView expendSum;
    @Bind(R.id.details_min_repay)
    TextView minRepay;
    @Bind(R.id.details_repay_time)
    TextView repayTime;
    @Bind(R.id.details_expend_time)
    TextView expendTime;
    @Bind(R.id.details_free_period)
    TextView freePeriod;
    @Bind(R.id.details_limit_sum)
    TextView limitSum;
    @Bind(R.id.details_tabs)
    TabLayout detailsTabs;
    @Bind(R.id.details_viewp)
    ViewPager detailsViewp;
    @Bind(R.id.verticalIndicatorTabs)
    VerticalIndicatorTabs verticalIndicatorTabs;
    /**
     * Set only on the latestBill path; the fromCardBag path leaves it null.
     */
    private AcountEnt acountEnt;
    private String bankName, account;
    /**
     * Both dates are passed to CalculateUtil.getRepayDate and MyBillFragment.getBetweenDay, and a
     * value of 0 is shown as the empty-sum text.
     */
    private long repaymentDate, billDate;
    private double totalAmount, minRepayAmount, amount;
    private int gracePeriod;
    private ArrayList<Fragment> fragList;
    private AccountDetailAdapter adapter;
    /**
     * Assigned in onCreate before initTabs and getHeaderInfo run, because both read it.
     */
    private Resources res;
    private int[] icons = {};
    private String[] titles = {};

    /**
     * The order matters: the layout is set before ButterKnife binds it, binding happens before
     * initBar and initTabs touch the views, and res is set before any text is built. The EventBus
     * registration here is paired with the unregister call in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bill_details);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tintbar();
        initBar();
        res = getResources();
        initTabs();
        getHeaderInfo();
    }

    /**
     * fromCardBag defaults to false, so an intent without it takes the getBundle path, which reads
     * the latestBill parcel.
     */
    private void getHeaderInfo() {
        if (getIntent().getBooleanExtra("fromCardBag", false)) {
            setData();
        } else getBundle();
    }

    private void initBar() {
        ibRight.setVisibility(View.GONE);
    }

    /**
     * Builds three fragments whose titles come from the bill_details_tabs array. With an offscreen
     * limit of 2 and only three pages, every page stays alive whichever one is shown.
     * setupWithViewPager makes the tabs follow the pager's pages and selection.
     */
    private void initTabs() {
        fragList = new ArrayList<>();
        fragList.add(new BillDetailsFrag());
        fragList.add(new BillRepayRecordFrg());
        fragList.add(new BillBankServiceFrag());
        adapter = new AccountDetailAdapter(getSupportFragmentManager(), fragList, res.getStringArray(R.array.bill_details_tabs));
        detailsViewp.setOffscreenPageLimit(2);
        detailsViewp.setAdapter(adapter);
        detailsTabs.setupWithViewPager(detailsViewp);
        // All three vertical tab clicks show the same remain_to_be_solved toast.
        verticalIndicatorTabs.setOnTabsItemClickListener(new VerticalIndicatorTabs.OnTabsItemClickListener() {
            @Override
            public void leftClick() {
                ToastUtils.showShort(BillDetailsAct.this, res.getString(R.string.remain_to_be_solved));
            }

            @Override
            public void centerClick() {
                ToastUtils.showShort(BillDetailsAct.this, res.getString(R.string.remain_to_be_solved));
            }

            @Override
            public void rightClick() {
                ToastUtils.showShort(BillDetailsAct.this, res.getString(R.string.remain_to_be_solved));

            }
        });
    }

    /**
     * Reads only the bank name, account, limit and grace period. The date, amount and status views
     * keep whatever the layout gives them.
     */
    private void setData() {
        bankName = getIntent().getStringExtra("bankName");
        account = getIntent().getStringExtra("account");
        totalAmount = getIntent().getDoubleExtra("totalAmount", 0);
        gracePeriod = getIntent().getIntExtra("gracePeriod", 0);

        // A missing bankName gives an empty title rather than the text "null".
        tvTitle.setText(bankName == null ? "" : bankName);
        // When getMoneyType formats the limit as "0" (for example, when the totalAmount extra is
        // absent and defaults to 0), the empty-sum text is shown instead.
        limitSum.setText(MyBillFragment.getMoneyType(totalAmount).equals("0") ? "总额度:\t" + res.getString(R.string.sum_is_empty) : "总额度:\t" + MyBillFragment.getMoneyType(totalAmount));
        // Only a positive grace period is shown as a number of days; for example, 20 gives the
        // label followed by "20天". Zero or a negative value shows the empty-sum text.
        freePeriod.setText(gracePeriod > 0 ? "免息期:\t" + gracePeriod + "天" : "免息期:\t" + res.getString(R.string.sum_is_empty));
        tailNum.setText(MyBillFragment.getLast4Num(account) + "\t(尾号)");
    }

    /**
     * Fills every cached field from the parcel, then writes the header text from those fields.
     */
    private void getBundle() {
        acountEnt = getIntent().getParcelableExtra("latestBill");
        bankName = acountEnt.getBankName();
        account = acountEnt.getAccount();
        repaymentDate = acountEnt.getDateRepayment();
        billDate = acountEnt.getDateTo();
        totalAmount = acountEnt.getTotalAmount();
        gracePeriod = acountEnt.getGracePeriod();
        minRepayAmount = acountEnt.getMinRepayAmount();
        amount = acountEnt.getAmount();

        tvTitle.setText(bankName == null ? "" : bankName);
        minRepay.setText(MyBillFragment.getMoneyType(minRepayAmount).equals("0") ? "最低应还:\t" + res.getString(R.string.sum_is_empty) : "最低应还:\t" + MyBillFragment.getMoneyType(minRepayAmount));
        // Here the empty-sum text is chosen when the minimum due is zero or negative.
        minRepay.setText(minRepayAmount <= 0 ? "最低应还:\t" + res.getString(R.string.sum_is_empty) : "最低应还:\t" + MyBillFragment.getMoneyType(minRepayAmount));
        limitSum.setText(MyBillFragment.getMoneyType(totalAmount).equals("0") ? "总额度:\t" + res.getString(R.string.sum_is_empty) : "总额度:\t" + MyBillFragment.getMoneyType(totalAmount));
        freePeriod.setText(gracePeriod > 0 ? "免息期:\t" + gracePeriod + "天" : "免息期:\t" + res.getString(R.string.sum_is_empty));
        tailNum.setText(MyBillFragment.getLast4Num(account) + "\t(尾号)");
        repayTime.setText(repaymentDate == 0 ? "还款日:\t" + res.getString(R.string.sum_is_empty) : "还款日:\t" + CalculateUtil.getRepayDate(repaymentDate));
        expendTime.setText(billDate == 0 ? "出账日:\t" + res.getString(R.string.sum_is_empty) : "出账日:\t" + CalculateUtil.getRepayDate(billDate));

        // Status cases are tested in a fixed order using day differences from getBetweenDay. For
        // example, a statement date 5 days away shows "5天后出账". When the statement date is no more
        // than a day away, a passed repayment date (difference -1) shows overdue, even ahead of
        // the today and tomorrow cases. With the repayment date not yet passed, a statement date 3
        // days ago shows "3天前出账".
        if (MyBillFragment.getBetweenDay(billDate) > 1) {
            expend.setText(MyBillFragment.getBetweenDay(billDate) + "天后出账");
            expendSum.setText(amount <= 0 ? res.getString(R.string.sum_is_empty) : MyBillFragment.getMoneyType(amount));
        } else if (MyBillFragment.getBetweenDay(repaymentDate) < 0) {
            expend.setText("已逾期");
            // In the overdue and already-issued branches, only a negative amount gives the empty
            // text, so 0 is formatted and shown. The other branches treat 0 as empty as well.
            expendSum.setText(amount < 0 ? res.getString(R.string.sum_is_empty) : MyBillFragment.getMoneyType(amount));
        } else if (MyBillFragment.getBetweenDay(repaymentDate) >= 0 && MyBillFragment.getBetweenDay(billDate) < 0) {
            expend.setText(-MyBillFragment.getBetweenDay(billDate) + "天前出账");
            expendSum.setText(amount < 0 ? res.getString(R.string.sum_is_empty) : MyBillFragment.getMoneyType(amount));
        } else if (MyBillFragment.getBetweenDay(billDate) == 0) {
            expend.setText("今天出账");
            expendSum.setText(amount <= 0 ? res.getString(R.string.sum_is_empty) : MyBillFragment.getMoneyType(amount));
        } else if (MyBillFragment.getBetweenDay(billDate) == 1) {
            expend.setText("明天出账");
            expendSum.setText(amount <= 0 ? res.getString(R.string.sum_is_empty) : MyBillFragment.getMoneyType(amount));
        }

    }

    /**
     * Bound to the back button, which finishes the activity.
     */
    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Unregisters so that EventBus no longer delivers SynNonBill events to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //通过反射修改tabLayout某个tab内部的文字控件即那个TextView和其间距,间接修改
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField searches only the runtime class itself. If tabs is a subclass of
        // TabLayout, mTabStrip is not found there, and the method logs the error and returns
        // without changing anything.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        // Converts dips to pixels using the system display metrics, and the cast truncates. For
        // example, 10dip at density 2.625 gives 26.25, which becomes 26 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among the tabs, and the
            // margins are then taken out of each tab's share. Padding is cleared first so that
            // only the margins set the spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();

        }
    }

    //  收到账单同步事件后刷新信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SynNonBill event) {
        // The map must hold Long values under dateRepayment and dateTo, and Double values under
        // minRepayAmount and amount. A missing key or a value of another type makes the unboxing
        // cast throw. The title, card tail, limit and grace period are left unchanged.
        Map<String, Object> map = event.mMap;
        repaymentDate = (long) map.get("dateRepayment");
        billDate = (long) map.get("dateTo");
        minRepayAmount = (double) map.get("minRepayAmount");
        amount = (double) map.get("amount");

        // Unlike getBundle, this treats an amount of 0 as empty in every status case.
        expendSum.setText(amount <= 0 ? res.getString(R.string.sum_is_empty) : MyBillFragment.getMoneyType(amount));
        minRepay.setText(minRepayAmount <= 0 ? "最低应还:\t" + res.getString(R.string.sum_is_empty) : "最低应还:\t" + MyBillFragment.getMoneyType(minRepayAmount));
        repayTime.setText(repaymentDate == 0 ? "还款日:\t" + res.getString(R.string.sum_is_empty) : "还款日:\t" + CalculateUtil.getRepayDate(repaymentDate));
        expendTime.setText(billDate == 0 ? "出账日:\t" + res.getString(R.string.sum_is_empty) : "出账日:\t" + CalculateUtil.getRepayDate(billDate));

        // Uses the same case order as getBundle, so an overdue repayment still wins over the today
        // and tomorrow texts.
        if (MyBillFragment.getBetweenDay(billDate) > 1) {
            expend.setText(MyBillFragment.getBetweenDay(billDate) + "天后出账");
        } else if (MyBillFragment.getBetweenDay(repaymentDate) < 0) {
            expend.setText("已逾期");
        } else if (MyBillFragment.getBetweenDay(repaymentDate) >= 0 && MyBillFragment.getBetweenDay(billDate) < 0) {
            expend.setText(-MyBillFragment.getBetweenDay(billDate) + "天前出账");
        } else if (MyBillFragment.getBetweenDay(billDate) == 0) {
            expend.setText("今天出账");
        } else if (MyBillFragment.getBetweenDay(billDate) == 1) {
            expend.setText("明天出账");
        }
    }
}
