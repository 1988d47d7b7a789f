/*
 * Links a third-party sign-in to a mobile number. The user requests an SMS code through
 * /user/sendCode, then the login button posts the phone number, the code, the third-party profile
 * carried in the launching Intent's extras and device and push ids to /user/thirdBindMobile. On
 * success the sign and jsData strings go to shared preferences, the user becomes the app's current
 * user, MainActivity opens, and this screen finishes with RESULT_OK. A 60-second CountDownTimer
 * locks the get-code button between requests and is cancelled in onDestroy.
 */
package com.pririlix.dljr.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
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

public class ThirdPartyLoginActivity extends BaseActivity {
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
    @Bind(R.id.phone_edit)
    ClearEditText phoneEdit;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.code_edit)
    ClearEditText codeEdit;
    @Bind(R.id.getCode_btn)
    Button getCodeBtn;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.protocol)
    LinearLayout protocol;
    private Intent mIntent;
    private boolean codeSent;
    private SharedPreferences sp;
    private CountDownTimer timer;
    /**
     * True from the moment a code request starts the countdown until onFinish runs.
     */
    private boolean timerStarted;
    /**
     * Reused for each launch of the agreement page.
     */
    private Intent intent;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_login);
        // Binding must come before initbar and the timer, because both touch the bound views.
        ButterKnife.bind(this);
        tintbar();
        initbar();
        // The timer runs for 60000 ms with a tick each 1000 ms; a tick at 45500 ms left shows 45
        // on the button, because the division is an integer division.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getCodeBtn != null) {
                    getCodeBtn.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                timerStarted = false;
                if (getCodeBtn != null) {
                    // The button comes back enabled only if the current phone text passes
                    // YUtils.checkPhone, so a countdown that ends with a bad number leaves it
                    // disabled.
                    getCodeBtn.setEnabled(YUtils.checkPhone(phoneEdit.getText().toString()));
                    getCodeBtn.setText("获取验证码");
                }
            }
        };
        // The launching Intent is kept because the login request later reads the third-party
        // profile extras from it.
        mIntent = getIntent();
        mIntent.getStringExtra("imageUrl");
        sp = getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
    }

    private void initbar() {
        fillText(R.id.tv_title, "关联手机号");
        // The right-hand toolbar button is hidden on this screen.
        ibRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.getCode_btn, R.id.ib_back, R.id.tv_agreement, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.getCode_btn:
                // An empty phone field stops here with a toast; any other text goes on to the
                // request.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                    return;
                }
                // getNewParams starts the parameter map for the given path; flag is sent as an
                // empty value.
                Map<String, String> map = DataHandler.getNewParams("/user/sendCode");
                map.put("mobile", phoneEdit.getText().toString());
                map.put("flag", "");
                DataHandler.sendTrueRequest(map, this, new VolleyRequest.CallResult() {
                    @Override
                    public void handleMessage(JsonObject json) {
                        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                            ToastUtils.showShort(ThirdPartyLoginActivity.this, "发送成功");
                        }
                    }
                }, false);
                // The countdown and the disabled button take effect as soon as the request is
                // queued, whatever its response turns out to be.
                timer.start();
                timerStarted = true;
                getCodeBtn.setEnabled(false);
                codeSent = true;
                break;
            case R.id.tv_agreement:
                intent = new Intent(this, MyWebActivity.class);
                // The agreement URL is the server domain plus the path saved under CM.AGREEMENT,
                // or the default path when none is stored.
                intent.putExtra(CM.URL, DataHandler.getDomain() + sp.getString(CM.AGREEMENT, "/FED/creditApp/index.html#/agreement"));
                intent.putExtra(CM.TITLE, "注册服务协议");
                startActivity(intent);
                break;
            case R.id.btn_login:
                Map<String, String> mp = DataHandler.getNewParams("/user/thirdBindMobile");
                mp.put("mobile", phoneEdit.getText().toString());
                mp.put("code", codeEdit.getText().toString());
                mp.put("imageUrl", mIntent.getStringExtra("imageUrl"));
                // The openId extra is sent as keyId, while the openId parameter itself is sent
                // empty.
                mp.put("keyId", mIntent.getStringExtra("openId"));
                mp.put("nickname", mIntent.getStringExtra("nickName"));
                mp.put("method", mIntent.getStringExtra("method"));
                mp.put("deviceType", "android");
                mp.put("openId", "");
                mp.put("deviceId", AppUtils.getPseudoUniqueID());
                // The push client id can be null, and then it is sent as an empty string.
                String clientid = PushManager.getInstance().getClientid(this);
                mp.put("clientId", clientid == null ? "" : clientid);
                DataHandler.sendTrueRequest(mp, this, new VolleyRequest.CallResult() {
                    @Override
                    public void handleMessage(JsonObject json) {
                        // Responses without the success code lead to no action in this handler.
                        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                            // data.detail carries the sign and jsData strings and the user object
                            // that are read below.
                            JsonObject detail = json.get(CM.Data).getAsJsonObject().get("detail").getAsJsonObject();
                            String sign = detail.get("sign").getAsString();
                            String jsData = detail.get("jsData").getAsString();
                            // Each value is written in its own edit with commit, which saves
                            // synchronously before the next step.
                            getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit().putString("sign", sign).commit();
                            getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit().putString("jsData", jsData).commit();

                            user = YUtils.fromJson(detail.get("user"), User.class);
                            // The user is set on the App before MainActivity starts, so that
                            // screen can read it.
                            App.getInstance(ThirdPartyLoginActivity.this).setUser(user);
                            YUtils.startActivity(ThirdPartyLoginActivity.this, MainActivity.class);
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the binding succeeded.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                    }
                }, true);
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
