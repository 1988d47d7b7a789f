/*
 * Hosts a two-page tabbed pager with one fragment per tab. onCreate inflates and binds the views
 * and fills the title bar. It then hands the fragment list and the tab titles to an adapter that
 * the ViewPager shows and the TabLayout follows. The back button closes the screen.
 */
package com.pririlix.dljr.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.adapter.AccountDetailAdapter;
import com.pririlix.dljr.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChangePhoneVerrifyActivity extends BaseActivity {

    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private AccountDetailAdapter adapter;

    /**
     * Fragments and tab titles are matched by position, so index 0 pairs the first fragment with
     * the first title; the two lists must keep the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String[] tabs = {"密码验证","短信验证"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_verrify);
        ButterKnife.bind(this);
        tintbar();
        initbar();
        fragments.add(new ByPassFragment());
        fragments.add(new ByMessageFragment());
        adapter = new AccountDetailAdapter(getSupportFragmentManager(),fragments,tabs);
        // A limit of 2 is at least the page count minus one, so neither page is torn down when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the TabLayout can build its tabs from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initbar() {
       fillText(R.id.tv_title,"变更手机号");
        ibRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }

}
