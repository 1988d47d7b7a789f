/*
 * Lets a signed-in user move their account to a new phone number. The user enters the number and
 * asks for an SMS code, then submits the number and code together. The get-code button starts a
 * 60-second countdown that keeps it disabled. Once the server replies with the success code, the
 * submit handler updates the cached user's mobile and closes the screen. The views come from the
 * ButterKnife binder, so onCreate must inflate and bind before anything touches them, and the
 * countdown is cancelled in onDestroy.
 */
package com.pririlix.dljr.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.ClearEditText;

import java.util.Map;

public class ChangePhoneActivity extends BaseActivity {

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
    @Bind(R.id.phone_edit)
    ClearEditText phoneEdit;
    @Bind(R.id.getCode_btn)
    Button getCodeBtn;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_pass)
    TextView tvPass;
    @Bind(R.id.pwd_edit)
    ClearEditText pwdEdit;
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @Bind(R.id.btn_text)
    Button btnText;
    private CountDownTimer timer;
    private boolean timerStarted;
    private boolean codeSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation has to come before ButterKnife.bind, since the binder looks up each field's
        // view by id in the content view. initbar and initListener then use those bound fields.
        setContentView(R.layout.activity_new_phone);
        ButterKnife.bind(this);

        // 通知栏变化
        tintbar();
        initbar();
        initListener();
        // Created here but not started: 60000 ms in total with a tick every 1000 ms, started only
        // from the get-code click.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check skips the update when the bound field has been cleared, as the
                // binder's unbind does.
                if (getCodeBtn != null) {
                    // Integer division truncates, so 59000 ms left shows 59 and 58999 ms shows 58,
                    // each followed by the seconds suffix.
                    getCodeBtn.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                timerStarted = false;
                if (getCodeBtn != null) {
                    // When the countdown ends, the button comes back enabled only if
                    // YUtils.checkPhone accepts whatever is in the number field at that moment,
                    // and its label is restored.
                    getCodeBtn.setEnabled(YUtils.checkPhone(phoneEdit.getText().toString()));
                    getCodeBtn.setText("获取验证码");
                }
            }
        };
    }

    private void initbar() {
        fillText(R.id.tv_title, "设置新手机号");
        ibRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_text, R.id.ib_back, R.id.getCode_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_text:  // 验证
                // Only emptiness is checked here; both fields must hold at least one character.
                if (phoneEdit.getText().toString().length() != 0
                        && pwdEdit.getText().toString().length() != 0) {
                    // The request carries the typed code, the user id, the new number and the
                    // number currently cached on the user object.
                    Map<String, String> map = DataHandler.getNewParams("/user/changeMobile");
                    map.put("code", pwdEdit.getText().toString());
                    map.put(CM.USER_ID, App.getMyUserId());
                    map.put("newMobile", phoneEdit.getText().toString());
                    map.put("oldMobile", App.getMyUser().getMobile());
                    DataHandler.sendTrueRequest(map, this, new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject jsonObject) {
                            // Nothing is shown or changed when the reply's code differs from
                            // CM.SUCCESS.
                            if (jsonObject.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                // The number field is read again when the reply arrives, so the
                                // cache receives whatever text the field holds at that time.
                                App.getMyUser().setMobile(phoneEdit.getText().toString());
                                ToastUtils.showShort(ChangePhoneActivity.this, "修改成功");
                                finish();
                            }
                        }
                    }, true);
                } else {
                    ToastUtils.showShort(this, "请补全信息");
                }
                break;
            case R.id.getCode_btn: // 请求验证码
                // An empty field stops here with a toast; any non-empty text goes on to the
                // request.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                } else {
                    Map<String, String> map = DataHandler.getNewParams("/user/sendCode");
                    map.put("mobile", phoneEdit.getText().toString());
                    map.put("flag", "1");  // 修改手机号传1
                    DataHandler.sendTrueRequest(map, this, new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject jsonObject) {
                            if (jsonObject.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                ToastUtils.showShort(ChangePhoneActivity.this, "发送成功");
                            }
                        }
                    }, false);
                    // The countdown starts and the button is disabled as soon as the request is
                    // sent, without waiting for the reply, so repeat requests are blocked for 60
                    // seconds whatever the reply turns out to be.
                    timer.start();
                    timerStarted = true;
                    getCodeBtn.setEnabled(false);
                    codeSent = true;
                }
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    private void initListener() {
        // Both input types keep TYPE_CLASS_TEXT, because a text variation only applies within the
        // text class. When checked, the code is shown as plain text; when unchecked, it is masked.
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown holds this screen and its views, so it stops when the screen goes.
        timer.cancel();
        super.onDestroy();
    }
}
