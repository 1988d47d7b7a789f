/*
 * Verifies the user before a password change. It shows the account's masked mobile, lets the user
 * request an SMS code, and posts that code with the current password to /user/validatePass. On a
 * success code it opens ChangePassActivity and closes itself. A single 60-second CountDownTimer is
 * created and started in onCreate and restarted after each code request; it keeps the get-code
 * button disabled, shows the seconds left, and is cancelled in onDestroy.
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

public class ChangePassVerifyActivity extends BaseActivity {
    @Bind(R.id.getCode_btn)
    Button getCodeBtn;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.phone_edit)
    ClearEditText phoneEdit;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.tv_pass)
    TextView tvPass;
    @Bind(R.id.pwd_edit)
    ClearEditText pwdEdit;
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @Bind(R.id.btn_text)
    Button btnText;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    /**
     * timerStarted is true from each timer.start() until onFinish runs.
     */
    private boolean timerStarted;
    /**
     * codeSent is set true whenever a countdown is started, including the one started on entry.
     */
    private boolean codeSent;
    private CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_verify);
        ButterKnife.bind(this);
        tintbar();
        initbar();
        initListener();
        //把手机号中间4位替换成星号
        String mobile = App.getMyUser().getMobile();
        // For example "12345678901" becomes "123****8901"; the mobile must have at least seven
        // characters or substring throws.
        String maskNumber =
                mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        tvPhone.setText("您正在修改账户" + maskNumber + "的密码");

        // The countdown lasts 60 000 ms with a tick every 1 000 ms. The integer division shows
        // whole seconds, so 59 400 ms left displays as 59秒.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // getCodeBtn is null once the binder's unbind has cleared it, so a late tick or
                // finish skips the view update.
                if (getCodeBtn != null) {
                    getCodeBtn.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                timerStarted = false;
                if (getCodeBtn != null) {
                    // Re-enables the button only if the stored mobile is a valid number.
                    getCodeBtn.setEnabled(
                            YUtils.checkPhone(App.getMyUser().getMobile()));
                    getCodeBtn.setText("获取验证码");
                }
            }
        };
        // The countdown starts on entry with the button disabled, so from this screen a code can
        // first be requested after 60 seconds.
        timer.start();
        timerStarted = true;
        getCodeBtn.setEnabled(false);
        codeSent = true;
    }

    private void initbar() {

        fillText(R.id.tv_title,"修改密码");
        ibRight.setVisibility(View.GONE);


    }


    private void initListener() {
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ChangePassVerifyActivity.this.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ChangePassVerifyActivity.this.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @OnClick({R.id.btn_text, R.id.getCode_btn, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.getCode_btn:
                // The check uses the stored account mobile, not a typed number; phoneEdit holds
                // the SMS code, which the submit branch sends as "code".
                if (TextUtils.isEmpty(App.getMyUser().getMobile())) {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                } else {
                    Map<String, String> map = DataHandler.getNewParams("/user/sendCode");
                    map.put("mobile", App.getMyUser().getMobile());
                    map.put("flag", "2");
                    DataHandler.sendTrueRequest(map, this, new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject json) {
                            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                ToastUtils.showShort(ChangePassVerifyActivity.this, "发送成功");
                            }
                        }
                    },false);
                    // The countdown starts as soon as sendTrueRequest returns, not when the reply
                    // arrives, so it runs even if sending fails. Because the button stays disabled
                    // meanwhile, this branch is reached again only after onFinish re-enables it.
                    timer.start();
                    timerStarted = true;
                    getCodeBtn.setEnabled(false);
                    codeSent = true;
                }
                break;
            case R.id.btn_text:
                // There are no local checks here: empty code or password fields are sent as empty
                // strings and left to the server.
                Map<String, String> mp = DataHandler.getNewParams("/user/validatePass");
                mp.put("mobile", App.getMyUser().getMobile());
                mp.put("code", phoneEdit.getText().toString());
                mp.put("oldPass", pwdEdit.getText().toString());
                DataHandler.sendTrueRequest(mp, this, new VolleyRequest.CallResult() {
                    @Override
                    public void handleMessage(JsonObject json) {
                        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                            // Calling finish after starting the next screen removes this one from
                            // the back stack, so backing out of ChangePassActivity does not return
                            // here.
                            YUtils.startActivity(ChangePassVerifyActivity.this, ChangePassActivity.class);
                            finish();
                        }

                    }
                },true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown holds this screen and its views, so it stops when the screen goes.
        timer.cancel();
        super.onDestroy();
    }
}
