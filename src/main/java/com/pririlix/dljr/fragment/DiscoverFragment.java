/*
 * Runs a two-page pager (recommend and hot) with two tab headers above it. The selected header is
 * drawn in white and the other in light_white. A tap on a header calls setSelect, which recolours
 * the headers and moves the pager. A swipe reaches setTab through onPageSelected, so headers and
 * page stay in step either way. res is read by setTab and is set in onViewCreated before initTabs
 * and the first setSelect, so that order must hold.
 */
package com.pririlix.dljr.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.custom.NoScrollViewPager;
import com.pririlix.dljr.utils.ToastUtils;

import java.util.ArrayList;

public class DiscoverFragment extends Fragment {

    @Bind(R.id.tab_title_1)
    TextView tabTitle1;
    @Bind(R.id.layout_tab_1)
    LinearLayout layoutTab1;
    @Bind(R.id.tab_title_2)
    TextView tabTitle2;
    @Bind(R.id.layout_tab_2)
    LinearLayout layoutTab2;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.red_packet_viepager)
    NoScrollViewPager viewpager;
    private Resources res;
    private ArrayList<Fragment> fragList;
    private FragmentPagerAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        res = getResources();
        // initTabs must run before setSelect, since setSelect needs the pager's adapter and
        // listener.
        initTabs();
        setSelect(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    /**
     * Tab 1 selects page 0 and tab 2 page 1. The right button only shows a toast.
     */
    @OnClick({R.id.layout_tab_1, R.id.layout_tab_2, R.id.ib_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_tab_1:
                setSelect(0);
                break;
            case R.id.layout_tab_2:
                setSelect(1);
                break;
            case R.id.ib_right:
                ToastUtils.showShort(getContext(), "待开发");
                break;
        }
    }

    //初始化tabs
    private void initTabs() {
        // Both page fragments are created up front; getItem just returns them by index.
        fragList = new ArrayList<>();
        fragList.add(new RecommendFragment());
        fragList.add(new HotFragment());
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }

            @Override
            public int getCount() {
                return fragList.size();
            }
        };
        viewpager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both page fragments alive while either is shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setScroll(true);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the pager's current item, not the position argument, to colour the header.
                setTab(viewpager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //设置tab
    private void setTab(int position) {
        // Both headers are reset first, so exactly one is white for position 0 or 1, and none for
        // any other value.
        clear();
        switch (position) {
            case 0:
                tabTitle1.setTextColor(res.getColor(R.color.white));
                break;
            case 1:
                tabTitle2.setTextColor(res.getColor(R.color.white));
                break;
        }
    }

    //初始化字体颜色
    private void clear() {
        tabTitle1.setTextColor(res.getColor(R.color.light_white));
        tabTitle2.setTextColor(res.getColor(R.color.light_white));
    }

    private void setSelect(int position) {
        // Colouring first also covers setSelect(0) at startup, when the pager is already on page
        // 0. If the page does change, onPageSelected calls setTab again with the same result.
        setTab(position);
        viewpager.setCurrentItem(position);
    }
}
