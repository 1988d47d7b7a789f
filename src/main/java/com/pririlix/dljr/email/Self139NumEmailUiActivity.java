/*
 * Screen where the user types a phone number and password, ticks a consent box and can switch to a
 * message-login screen. onCreate inflates the layout, has ButterKnife fill the @Bind fields, then
 * sets up the app bar. Clicks on the five listed ids reach onViewClicked(View), which closes the
 * screen, shows a short toast, or moves on to Add139EmailUiActivity.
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
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.ClearEditText;

/**
 * class name：Self139NumEmailUiActivity
 * class describe：139邮箱绑定——自定输入手机号码邮箱
 */
public class Self139NumEmailUiActivity extends BaseActivity {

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
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_message_login)
    TextView tvMessageLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_139_email_ui);
        // Must follow setContentView, since binding looks up the ids in the layout just set and
        // fails when one is missing.
        ButterKnife.bind(this);
        // setupAppbar and tintbar come from BaseActivity and run only after the fields are bound.
        setupAppbar();
        tintbar();
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_protocol, R.id.tv_apply, R.id.tv_message_login})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id not named in the cases falls through with no
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Shows a short toast and keeps the screen open; the protocol and apply cases
                // below do the same.
                ToastUtils.showShort(Self139NumEmailUiActivity.this, "待开发");
                break;
            case R.id.tv_protocol:
                ToastUtils.showShort(Self139NumEmailUiActivity.this, "待开发");
                break;
            case R.id.tv_apply:
                ToastUtils.showShort(Self139NumEmailUiActivity.this, "待开发");
                break;
            case R.id.tv_message_login:
                // Starts Add139EmailUiActivity and then finishes this one, so pressing back there
                // does not return here.
                YUtils.startActivity(this, Add139EmailUiActivity.class);
                finish();
                break;
        }
    }

    /**
     * Tied to the same id as the message-login case; its listener calls this overload right after
     * onViewClicked(View).
     */
    @OnClick(R.id.tv_message_login)
    public void onViewClicked() {
    }
}
