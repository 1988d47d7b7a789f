/*
 * Screen for entering a phone number and password with a consent checkbox, protocol link and apply
 * button. onCreate inflates the layout, lets ButterKnife fill the @Bind fields, then prepares the
 * app bar. Clicks on the four listed ids reach onViewClicked, which finishes the screen for back
 * and shows a short toast for the rest.
 */
package com.pririlix.dljr.email;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.widget.ClearEditText;

/**
 * class name：SelfEmailUiActivity
 * class describe：其他邮箱绑定——自定输入手机号码邮箱
 */
public class SelfEmailUiActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.phone_edit)
    ClearEditText phoneEdit;
    @Bind(R.id.tv_pwd)
    TextView tvPwd;
    @Bind(R.id.pwd_edit)
    ClearEditText pwdEdit;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.tv_apply)
    TextView tvApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_email_ui);
        // Must come after setContentView, since binding looks up ids in the layout just set.
        ButterKnife.bind(this);
        // These BaseActivity helpers run only after the fields are bound.
        setupAppbar();
        tintbar();
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_protocol, R.id.tv_apply})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id not matched falls through doing nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Shows a short toast and leaves the screen open; protocol and apply do the same.
                ToastUtils.showShort(SelfEmailUiActivity.this, "待开发");
                break;
            case R.id.tv_protocol:
                ToastUtils.showShort(SelfEmailUiActivity.this, "待开发");
                break;
            case R.id.tv_apply:
                ToastUtils.showShort(SelfEmailUiActivity.this, "待开发");
                break;
        }
    }
}
