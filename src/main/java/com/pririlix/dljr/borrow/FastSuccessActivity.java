/*
 * Shows a screen whose only behavior is navigation: onCreate inflates the layout, binds the views
 * and runs setupAppbar and tintbar, and onViewClicked either closes the screen or opens
 * RepayActivity.
 */
package com.pririlix.dljr.borrow;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.YUtils;

public class FastSuccessActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_guide)
    TextView tvGuide;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_wait_time)
    TextView tvWaitTime;
    @Bind(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_show_progress)
    TextView tvShowProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_success);
        // Binding must come after setContentView so the ids resolve, and before the app bar setup
        // that follows.
        ButterKnife.bind(this);
        setupAppbar();
        tintbar();
    }

    @OnClick({R.id.iv_back, R.id.tv_show_progress})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; any id other than the two bound ones matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_show_progress:
                YUtils.startActivity(this, RepayActivity.class);
                break;
        }
    }
}
