/*
 * Runs the phone registration screen. The user enters a mobile number, requests a verification
 * code, types that code, a password of 6 to 16 characters and an invite code that is not checked,
 * and then submits. onCreate binds the views, wires the show-password checkbox and builds a
 * 60-second countdown that relabels the code button and later re-enables it. onViewClicked
 * dispatches each click by view ID. A successful registration saves sign and jsData in the
 * preferences file, sets the user on App and opens MainActivity; the other views lead to login,
 * close the screen, or open the agreement in a web screen.
 */
package com.pririlix.dljr.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.pririlix.dljr.App;
import com.pririlix.dljr.AppUtils;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.User;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.web.MyWebActivity;
import com.pririlix.dljr.widget.ClearEditText;

import java.util.Map;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.phone_edit)
    ClearEditText phoneEdit;
    @Bind(R.id.pwd_edit)
    ClearEditText pwdEdit;
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @Bind(R.id.code_edit)
    ClearEditText codeEdit;
    @Bind(R.id.getCode_btn)
    Button getCodeBtn;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.tv_login)
    TextView tvLogin;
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
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    @Bind(R.id.iv_pwd)
    ImageView ivPwd;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.iv_invite)
    ImageView mIvInvite;
    @Bind(R.id.invite_edit)
    ClearEditText mInviteEdit;

    /**
     * Created in onCreate, started on each code request and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Reassigned on each protocol click, which is the only case that uses it.
     */
    private Intent intent;
    /**
     * Opened in onCreate from the CM.Prefer file and read only by the protocol click for the saved
     * agreement path.
     */
    private SharedPreferences sp;


    /**
     * Holds only the path; the host comes from DataHandler.getDomain() at click time.
     */
    public static final String REGISTER_PROTOCOL = "/FED/creditApp/index.html#/agreement";
    private static final String TAG = "RegisterActivity";
    private boolean codeSent;//发送验证码
    private boolean timerStarted;//定时器是否已经开始

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before bind, since the binder looks up every view in it.
        setContentView(R.layout.activity_register);

        // Every bound field is assigned here, and initListener, initBar and the click handler all
        // depend on this having run first.
        ButterKnife.bind(this);

        initListener();

        tintbar();

        // The countdown runs 60 000 ms in total and ticks every 1000 ms. onTick shows whole
        // seconds left by integer division, so 59 500 ms left reads 59.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips relabeling whenever the button field is null.
                if (getCodeBtn != null)
                    getCodeBtn.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                timerStarted = false;
                if (getCodeBtn != null) {
                    // The button is re-enabled only if the current number passes
                    // YUtils.checkPhone, so an invalid number left in the field keeps it disabled
                    // after the countdown.
                    getCodeBtn.setEnabled(YUtils.checkPhone(phoneEdit.getText().toString()));
                    getCodeBtn.setText("获取验证码");
                }
            }
        };
        initBar();
        sp = getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
    }

    private void initBar() {
        fillText(R.id.tv_title, "注册");
        // Hides the right-hand toolbar button; tvRight keeps whatever state the layout gives it.
        ibRight.setVisibility(View.GONE);
    }

    /**
     * One handler serves five views. A new ID added here also needs its view bound with a listener
     * in the binder, or its clicks never arrive.
     */
    @OnClick({R.id.btn_register, R.id.tv_login, R.id.ib_back, R.id.tv_protocol, R.id.getCode_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_register:
                // Checks run in order and stop at the first failure, so only one toast appears: an
                // empty phone first, then an empty code, an empty password, and finally the
                // length.
                if (phoneEdit.length() == 0) {
                    ToastUtils.showShort(this,"请输入手机号");
                } else if (codeEdit.length() == 0) {
                    ToastUtils.showShort(this,"请输入验证码");
                }else if(pwdEdit.getText().toString().length()==0){
                    ToastUtils.showShort(this,"密码不能为空");
                } else if(pwdEdit.getText().toString().length()<6||pwdEdit.getText().toString().length()>16){
                    ToastUtils.showShort(this,"密码长度必须大于等于6位小于等于16位");
                } else {
                    // Params start from DataHandler.getNewParams with the endpoint path, and the
                    // invite code is sent even when the field is empty.
                    Map<String, String> mp = DataHandler.getNewParams("/user/regist");
                    mp.put("code", codeEdit.getText().toString());
                    mp.put("mobile", phoneEdit.getText().toString());
                    mp.put("pass", pwdEdit.getText().toString());
                    mp.put("deviceType", "android");
                    mp.put("deviceId", AppUtils.getPseudoUniqueID());
                    mp.put("recommendCode",mInviteEdit.getText().toString());

                    // The callback receives the parsed JSON response, and success is decided by
                    // comparing CM.Code as an int against CM.SUCCESS.
                    DataHandler.sendTrueRequest(mp, this, new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject json) {
                            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                // The user object is read from data.user, and sign and jsData come
                                // from the same data object below.
                                User user = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("user"), User.class);

                                if (user == null || TextUtils.isEmpty(user.getId() + "")) {
                                    ToastUtils.showLong(RegisterActivity.this, "登录失败");
                                } else {
                                    String sign = json.get(CM.Data).getAsJsonObject().get("sign").getAsString();
                                    String jsData = json.get(CM.Data).getAsJsonObject().get("jsData").getAsString();
                                    // Each write opens its own editor and commits synchronously,
                                    // so both values are stored before MainActivity starts.
                                    RegisterActivity.this.getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit().putString("sign", sign).commit();
                                    RegisterActivity.this.getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit().putString("jsData", jsData).commit();
                                    // Sets the user app-wide before this screen finishes, so later
                                    // screens can read it from App.
                                    App.getInstance().setUser(user);
                                    ToastUtils.showLong(RegisterActivity.this, "注册成功");
                                    // Finishing after the start removes this screen from the back
                                    // stack, so back does not return to registration.
                                    YUtils.startActivity(RegisterActivity.this, MainActivity.class);
                                    RegisterActivity.this.finish();
                                }
                            } else {
                                ToastUtils.showLong(RegisterActivity.this, "登录失败");
                            }
                        }
                    }, true);
                }

                break;

            case R.id.tv_login:
                // Opens LoginActivity and finishes this screen, so back does not return here.
                YUtils.startActivity(this, LoginActivity.class);
                finish();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_protocol:
                intent = new Intent(RegisterActivity.this, MyWebActivity.class);
                // The server domain is joined with the stored agreement path, falling back to
                // REGISTER_PROTOCOL when none has been saved.
                intent.putExtra(CM.URL, DataHandler.getDomain() + sp.getString(CM.AGREEMENT, REGISTER_PROTOCOL));
                intent.putExtra(CM.TITLE, "注册服务协议");
                startActivity(intent);
                break;
            case R.id.getCode_btn:
                // Only emptiness is checked at this point; the number's format is checked by
                // YUtils.checkPhone only when the countdown ends.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())){
                    ToastUtils.showShort(this,"请输入正确的手机号");
                }else {
                    Map<String, String> map = DataHandler.getNewParams("/user/sendCode");
                    map.put("mobile", phoneEdit.getText().toString());
                    map.put("flag", "1");

                    // The response shows a toast only on success, and a failed response gives no
                    // message.
                    DataHandler.sendTrueRequest(map, this, new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject json) {
                            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                ToastUtils.showShort(RegisterActivity.this,"发送成功");
                            }
                        }
                    }, false);

                    //启动倒计时
                    timer.start();

                    // The button is disabled as soon as the request is sent, without waiting for
                    // the response, and stays disabled until onFinish runs.
                    timerStarted = true;
                    getCodeBtn.setEnabled(false);
                    codeSent = true;
                }
                break;
        }
    }

    /**
     * Runs after bind in onCreate, since it uses cbDisplayPassword.
     */
    private void initListener() {
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: " + isChecked);
                // When checked, the typed characters are shown; when unchecked, they are masked
                // again.
                if (isChecked) {
                    // Both modes combine TYPE_CLASS_TEXT with the variation flag.
                    pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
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
