/*
 * Shows the card bag as two fixed pages, a credit-card fragment and a deposit-card fragment, in a
 * pager moved by the two tab headers. A tap on a header calls setSelect, which recolours the
 * headers with setTab and then moves the pager. The page listener calls setTab again, so the
 * colours follow the pager whatever moves it. The right title button opens NewCardAct.
 */
package com.pririlix.dljr.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.act.NewCardAct;
import com.pririlix.dljr.custom.NoScrollViewPager;
import com.pririlix.dljr.fragment.CardBagCreditFrag;
import com.pririlix.dljr.fragment.CardBagDepositFrag;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.YUtils;

import java.util.ArrayList;

/**
 * Card bag: credit cards and debit cards on two tabs, as act/RedPacketAct; "添加" opens NewCardAct.
 */
public class CardbagActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Parallel arrays: index 0 is the credit tab and index 1 the deposit tab, matching the pager
     * positions.
     */
    private TextView[] tabTitles;
    private View[] tabFoots;
    private NoScrollViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardbag);
        tintbar();
        setupAppbar();
        fillText(R.id.tv_title, "卡包");
        tabTitles = new TextView[]{$(R.id.tab_title_1), $(R.id.tab_title_2)};
        tabFoots = new View[]{$(R.id.tab_foot_1), $(R.id.tab_foot_2)};
        $(R.id.tv_right).setOnClickListener(this);
        $(R.id.layout_tab_1).setOnClickListener(this);
        $(R.id.layout_tab_2).setOnClickListener(this);

        // The order added here fixes the indices used by setSelect(0) and setSelect(1).
        final ArrayList<Fragment> fragList = new ArrayList<>();
        fragList.add(new CardBagCreditFrag());
        fragList.add(new CardBagDepositFrag());
        viewPager = $(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }

            @Override
            public int getCount() {
                return fragList.size();
            }
        });
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        // On open, colours the first header and shows the credit page.
        setSelect(0);
    }

    private void setTab(int tab) {
        for (int i = 0; i < tabTitles.length; i++) {
            // The selected tab gets an orange title and orange underline, the other a dark title
            // and white underline. For tab 1, index 0 gets bill_tc_black_3/white and index 1 gets
            // bill_tc_orange_2/bill_tc_orange_1.
            tabTitles[i].setTextColor(getResources().getColor(i == tab ? R.color.bill_tc_orange_2 : R.color.bill_tc_black_3));
            tabFoots[i].setBackgroundColor(getResources().getColor(i == tab ? R.color.bill_tc_orange_1 : R.color.white));
        }
    }

    private void setSelect(int position) {
        setTab(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                YUtils.startActivity(this, NewCardAct.class);
                break;
            case R.id.layout_tab_1:
                setSelect(0);
                break;
            case R.id.layout_tab_2:
                setSelect(1);
                break;
        }
    }
}
