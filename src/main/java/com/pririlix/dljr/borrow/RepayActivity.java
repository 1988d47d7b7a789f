/*
 * Repayment screen: a back button that finishes the activity, and a tab strip over a ViewPager
 * with the unpaid-bills page first and the repaid-bills page second.
 */
package com.pririlix.dljr.borrow;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pririlix.dljr.R;
import com.pririlix.dljr.adapter.AccountDetailAdapter;
import com.pririlix.dljr.fragment.HistoryBillFragment;
import com.pririlix.dljr.fragment.NotBillFragment;
import com.pririlix.dljr.ui.BaseActivity;

import java.util.ArrayList;

/**
 * The loan's repayment: bills still to repay and bills repaid, as two pages.
 */
public class RepayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay);
        tintbar();
        fillText(R.id.tv_title, "还款");
        $(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fragments and titles pair up by index: 0 is NotBillFragment with "待还", 1 is
        // HistoryBillFragment with "已还". Reordering one list means reordering the other.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new NotBillFragment());
        fragments.add(new HistoryBillFragment());
        ViewPager viewPager = (ViewPager) $(R.id.viewpager);
        // setupWithViewPager builds one tab per adapter page and takes each tab's text from the
        // adapter's page titles.
        viewPager.setAdapter(new AccountDetailAdapter(getSupportFragmentManager(), fragments, new String[]{"待还", "已还"}));
        ((TabLayout) $(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
