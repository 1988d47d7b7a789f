/*
 * Screen with an input field, an agreement checkbox and several tappable views, all of whose taps
 * go to one handler. onViewClicked dispatches on the view id. Back closes the screen, and the
 * number-login view opens Self139NumEmailUiActivity and closes this one. The right icon, protocol
 * and apply views only show a short toast.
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

public class Add139EmailUiActivity extends BaseActivity {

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
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_num_login)
    TextView tvNumLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_139_email_ui);
        // Must follow setContentView, since binding looks the ids up in the content view and a
        // missing required view throws.
        ButterKnife.bind(this);
        setupAppbar();
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_protocol, R.id.tv_apply, R.id.tv_num_login})
    public void onViewClicked(View view) {
        // Ids not in the switch do nothing; the binder forwards only the five ids listed in
        // @OnClick.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                ToastUtils.showShort(this,"待开发");
                break;
            case R.id.tv_protocol:
                ToastUtils.showShort(this,"待开发");
                break;
            case R.id.tv_apply:
                ToastUtils.showShort(this,"待开发");
                break;
            case R.id.tv_num_login:
                YUtils.startActivity(this,Self139NumEmailUiActivity.class);
                // Closing after the start means back from the new screen skips this one.
                finish();
                break;
        }
    }
}
