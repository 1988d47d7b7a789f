/*
 * Password-reset screen. The user enters a phone number, asks for an SMS code, then submits the
 * phone, the code and a new password. onCreate binds the views, sets the title, hides the right
 * toolbar button, wires the show-password toggle and builds a 60-second countdown. The get-code
 * click sends "/user/sendCode" with flag "2", then starts the countdown and disables the button.
 * When the countdown ends, the button is re-enabled only if the phone passes YUtils.checkPhone.
 * The submit click checks that all three fields are filled in, then sends "/user/restPass".
 */
package com.pririlix.dljr.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.R;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.ClearEditText;

import java.util.Map;

public class ForgetActivity extends BaseActivity {

    private static final String TAG = "ForgetActivity";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.phone_edit)
    ClearEditText phoneEdit;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.code_edit)
    ClearEditText codeEdit;
    @Bind(R.id.getCode_btn)
    Button getCodeBtn;
    @Bind(R.id.iv_pwd)
    ImageView ivPwd;
    @Bind(R.id.pwd_edit)
    ClearEditText pwdEdit;
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * Built in onCreate, started by the get-code click, and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    private boolean timerStarted;
    private boolean codeSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // Must come after setContentView and before initBar and initListener, which use the bound
        // ibRight and cbDisplayPassword.
        ButterKnife.bind(this);
        tintbar();
        initBar();
        initListener();
        //获取验证码的倒计时
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, so 59500 ms displays as 59.
                getCodeBtn.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                timerStarted = false;
                // Re-enabled only when the current phone text passes checkPhone, so an edited,
                // invalid number keeps the button disabled.
                getCodeBtn.setEnabled(YUtils.checkPhone(phoneEdit.getText().toString()));
                getCodeBtn.setText("获取验证码");
            }
        };

    }

    private void initBar() {
        fillText(R.id.tv_title, "忘记密码");
        ibRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.ib_back, R.id.btn_register, R.id.getCode_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_register:
                // The checks run in order (phone, code, password), and only the first empty field
                // gets a toast. Each break skips the request.
                if (phoneEdit.length() == 0) {
                    ToastUtils.showShort(this, "请输入手机号");
                    break;
                } else if (codeEdit.length() == 0) {
                    ToastUtils.showShort(this, "请输入验证码");
                    break;
                } else if (pwdEdit.getText().length() == 0) {
                    ToastUtils.showShort(this, "密码不能为空");
                    break;
                }
                // Adds "code", "mobile" and "pass" to the parameter map that DataHandler builds
                // for this path.
                Map<String, String> mp = DataHandler.getNewParams("/user/restPass");
                mp.put("code", codeEdit.getText().toString());
                mp.put("mobile", phoneEdit.getText().toString());
                mp.put("pass", pwdEdit.getText().toString());
                DataHandler.sendTrueRequest(mp, this, new VolleyRequest.CallResult() {
                    @Override
                    public void handleMessage(JsonObject json) {
                        // Only a success code produces a toast. Any other code leaves the screen
                        // unchanged.
                        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                ToastUtils.showShort(ForgetActivity.this, "修改成功");
                            }
                        }
                    }
                }, true);
                break;
            case R.id.getCode_btn:
                // Only emptiness is checked here, not the phone format.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                } else {
                    Map<String, String> map = DataHandler.getNewParams("/user/sendCode");
                    map.put("mobile", phoneEdit.getText().toString());
                    map.put("flag", "2");
                    DataHandler.sendTrueRequest(map, this, new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject json) {
                            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                ToastUtils.showShort(ForgetActivity.this, "发送成功");
                            }
                        }
                    }, false);
                    // The countdown starts right after the request is sent, without waiting for
                    // the reply, so the button stays disabled for 60 seconds whatever the outcome.
                    timer.start();
                    timerStarted = true;
                    getCodeBtn.setEnabled(false);
                    codeSent = true;
                }
                break;
            default:
                break;
        }

    }

    private void initListener() {
        //注册的监听事件
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: " + isChecked);
                if (isChecked) {
                    // Text class combined with the visible-password variation shows the
                    // characters, while the password variation below masks them again.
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
