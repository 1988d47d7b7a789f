/*
 * Hosts BusinessFrag and RedPacketFrag in a pager, with two tab headers above it. Selection goes
 * through setSelect, which restyles the tabs and moves the pager. A page-change listener also
 * restyles them from the pager's current item. Styling first resets both tabs to the idle colours
 * and then marks the chosen one, so for tab 0 or 1 only that tab is highlighted. onCreate must
 * cache resources and build the tabs before setSelect(0), because the styling code uses res and
 * the pager adapter.
 */
package com.pririlix.dljr.act;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.custom.NoScrollViewPager;
import com.pririlix.dljr.fragment.BusinessFrag;
import com.pririlix.dljr.fragment.RedPacketFrag;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.ToastUtils;

import java.util.ArrayList;

public class RedPacketAct extends BaseActivity {
    @Bind(R.id.ib_back)
    ImageButton ivBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.ib_right)
    ImageButton ibRight;

    @Bind(R.id.tab_title_1)
    TextView tabTitle1;

    @Bind(R.id.tab_title_2)
    TextView tabTitle2;

    @Bind(R.id.tab_foot_1)
    View tabFoot1;

    @Bind(R.id.tab_foot_2)
    View tabFoot2;

    @Bind(R.id.layout_tab_1)
    LinearLayout tabLayout1;

    @Bind(R.id.layout_tab_2)
    LinearLayout tabLayout2;

    @Bind(R.id.red_packet_viepager)
    NoScrollViewPager viewPager;

    private FragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> fragList;
    private Resources res;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_red_packet);
        ButterKnife.bind(this);
        tintbar();
        // Cached once here. setTab and clear read every colour through res, so it must be set
        // before the first setSelect.
        res = getResources();
        initBar();
        initTabs();
        setSelect(0);
    }


    private void initBar() {
        tvTitle.setText("我的红包");
        ibRight.setImageResource(R.drawable.packet_query);

    }

    private void initTabs() {
        fragList = new ArrayList<>();
        fragList.add(new BusinessFrag());
        fragList.add(new RedPacketFrag());
        // Returns the fragments held in fragList by position, so page 0 is BusinessFrag and page 1
        // is RedPacketFrag. These match the tab indices used in setTab.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }

            @Override
            public int getCount() {
                return fragList.size();
            }
        };
        viewPager.setAdapter(mAdapter);
        // With only two pages, this keeps the page that is not shown attached rather than
        // destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setTab gives the same result however often it runs. When setSelect moves the
                // pager and this fires again, the styling does not change.
                int nowPageIndex = viewPager.getCurrentItem();
                setTab(nowPageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTab(int tab) {
        // Resetting first is needed. Without it, switching from tab 0 to tab 1 would leave both
        // titles and underlines orange.
        clear();
        // Any tab other than 0 or 1 leaves both tabs in the idle style.
        switch (tab) {
            case 0:
                tabTitle1.setTextColor(res.getColor(R.color.bill_tc_orange_2));
                tabFoot1.setBackgroundColor(res.getColor(R.color.bill_tc_orange_1));
                break;

            case 1:
                tabTitle2.setTextColor(res.getColor(R.color.bill_tc_orange_2));
                tabFoot2.setBackgroundColor(res.getColor(R.color.bill_tc_orange_1));
                break;
        }
    }

    private void clear() {
        tabTitle1.setTextColor(res.getColor(R.color.bill_tc_black_3));
        tabTitle2.setTextColor(res.getColor(R.color.bill_tc_black_3));
        tabFoot1.setBackgroundColor(res.getColor(R.color.white));
        tabFoot2.setBackgroundColor(res.getColor(R.color.white));
    }

    private void setSelect(int position) {
        // Styles the tabs first, then moves the pager. The move may trigger onPageSelected, which
        // reapplies the same tab.
        setTab(position);
        viewPager.setCurrentItem(position);
    }

    @OnClick({R.id.ib_back, R.id.ib_right, R.id.layout_tab_1, R.id.layout_tab_2})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_right:
                // The right button only shows a toast. No screen is opened from here.
                ToastUtils.showShort(this, "待开发");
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
