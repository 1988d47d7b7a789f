/*
 * Runs the login screen, with two ways to sign in: phone and password, or OAuth through UMShareAPI
 * for the WEIXIN and QQ platforms. Password login posts to /user/login. The OAuth path goes
 * doOauthVerify, then the listener's onComplete with action 0, then getPlatformInfo, then action
 * 2, then checkwxqqbind, which posts to /user/thirdLogin. An unbound account is handed to
 * ThirdPartyLoginActivity for a result, and RESULT_OK with the FINISH_SELF request code closes
 * this screen. Each successful login stores sign and jsData in the CM.Prefer preferences, sets the
 * user on App, then finishes.
 */
package com.pririlix.dljr.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.pririlix.dljr.push.PushIntentService;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.web.MyWebActivity;
import com.pririlix.dljr.widget.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Assigned at the end of onCreate and read only when building the agreement URL.
     */
    private SharedPreferences sp;
    /**
     * The bound fields are package-visible because the generated binder in this package assigns
     * them directly.
     */
    @Bind(R.id.phone_edit)
    ClearEditText phoneEdit;
    @Bind(R.id.pwd_edit)
    ClearEditText pwdEdit;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    /**
     * 程序的header
     **/
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    /**
     * 程序的header
     **/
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
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @Bind(R.id.iv_qq)
    ImageView ivQq;
    @Bind(R.id.iv_wx)
    ImageView ivWx;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.protocol)
    LinearLayout protocol;
    /**
     * Shared by the OAuth start in onViewClicked, by the profile fetch in the listener, and by
     * result forwarding in onActivityResult.
     */
    private UMShareAPI umApi;
    private UMAuthListener umAuthListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push SDK starts here, before any login, so checkwxqqbind can later ask it for a
        // client id. That id may still be null, and checkwxqqbind replaces null with an empty
        // string.
        PushManager.getInstance().initialize(this.getApplicationContext(), null);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
        setContentView(R.layout.activity_login);
        // Must come after setContentView, because binding searches the layout that was just
        // inflated.
        ButterKnife.bind(this);
        umApi = UMShareAPI.get(this);
        umAuthListener=new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // Platforms other than WEIXIN and QQ fall through the switch and are ignored. So
                // are action values other than 0 and 2.
                switch (share_media){
                    case WEIXIN:
                        if(action==0){
                            // Passing this listener again means the profile result comes back into
                            // this same onComplete with action == 2.
                            umApi.getPlatformInfo(LoginActivity.this,SHARE_MEDIA.WEIXIN,this);
                        }else if(action==2){
                        checkwxqqbind(map,true);
                        }

                        break;
                    case QQ:
                        if(action==0){
                            // Mirrors the WEIXIN branch. The only difference is that checkwxqqbind
                            // gets false, which selects the QQ id key and method name.
                            umApi.getPlatformInfo(LoginActivity.this,SHARE_MEDIA.QQ,this);
                        }else if(action==2){
                            checkwxqqbind(map,false);
                        }
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                // Shown for a failure on any platform or step, whether it is the authorization or
                // the profile fetch.
                ToastUtils.showShort(getApplicationContext(),"授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                ToastUtils.showShort(getApplicationContext(),"取消授权");
            }
        };

        tintbar();
        initbar();
        initListener();
        // Assigned after the views are bound but before any click can arrive, so the agreement
        // branch never sees a null sp.
        sp = getSharedPreferences(CM.Prefer, MODE_PRIVATE);
    }

    private void initListener() {
        // Only the input type of pwdEdit changes; the text it holds stays as it is.
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both states combine TYPE_CLASS_TEXT with a variation, because a variation alone
                // leaves the field without an input class.
                if(isChecked){
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    private void initbar() {
        // Sets the toolbar title through its view id and hides the right-hand button. The
        // right-hand text view is left unchanged.
        fillText(R.id.tv_title, "登录");
        ibRight.setVisibility(View.GONE);
    }

    /**
     * Shared scratch field: each branch that uses it builds a new Intent before calling
     * startActivity.
     */
    private Intent intent;

    /**
     * The id list matches the seven views that the binder gives listeners. Each case below must
     * match one of those ids.
     */
    @OnClick({R.id.iv_wx,R.id.iv_qq,R.id.tv_agreement,R.id.tv_forget, R.id.btn_login, R.id.tv_register, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Only emptiness is checked for both fields. The phone number's format is left for
                // the server to check.
                if (phoneEdit.length() == 0) {
                    ToastUtils.showShort(this, "请输入手机号");
                } else if (pwdEdit.getText().toString().length() == 0) {
                    ToastUtils.showShort(this, "密码不能为空");

                } else {
                    // The request map comes from getNewParams, seeded with the endpoint path, and
                    // the four login fields are added on top of it.
                    Map<String, String> mp = DataHandler.getNewParams("/user/login");
                    String pseudoUniqueID = AppUtils.getPseudoUniqueID();
                    mp.put("mobile", phoneEdit.getText().toString());
                    mp.put("pass", pwdEdit.getText().toString());
                    mp.put("deviceType", "android");
                    mp.put("deviceId", pseudoUniqueID);
                    DataHandler.sendTrueRequest(mp, this, new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject json) {
                            // Anything other than CM.SUCCESS in the code field shows the failure
                            // toast, and the screen stays open.
                            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                User user = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("user"), User.class);
                                if (user != null && !TextUtils.isEmpty("" + user.getId())) {
                                    // Both keys must be present under data. If either is missing,
                                    // get returns null, the call throws, and neither value is
                                    // saved.
                                    String sign = json.get(CM.Data).getAsJsonObject().get("sign").getAsString();
                                    String jsData = json.get(CM.Data).getAsJsonObject().get("jsData").getAsString();
                                    // Two separate commits, each written synchronously. sign is
                                    // saved before jsData.
                                    getSharedPreferences(CM.Prefer, MODE_PRIVATE)
                                            .edit()
                                            .putString("sign", sign)
                                            .commit();
                                    getSharedPreferences(CM.Prefer, MODE_PRIVATE)
                                            .edit()
                                            .putString("jsData", jsData)
                                            .commit();
                                    // The user is set on App before finish, so the screen
                                    // underneath already sees a logged-in user when it resumes.
                                    App.getInstance(LoginActivity.this).setUser(user);
                                      finish();
                                } else {
                                    ToastUtils.showLong(LoginActivity.this, "登录失败");

                                }
                            } else {
                                ToastUtils.showLong(LoginActivity.this, "登录失败");
                            }
                        }
                    }, true);
                }
                break;
            case R.id.tv_register:
                // Register replaces this screen. Forget, in contrast, leaves it on the back stack.
                YUtils.startActivity(this, RegisterActivity.class);
                finish();
                break;
            case R.id.tv_forget:
                YUtils.startActivity(this,ForgetActivity.class);
                break;
            case R.id.ib_back:
                // NEW_TASK combined with CLEAR_TASK clears the whole task, this screen included,
                // and leaves MainActivity as its only screen.
                intent = new Intent(this, MainActivity.class)
                        .setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        );
                startActivity(intent);
                break;
            case R.id.tv_agreement:
                intent = new Intent(this, MyWebActivity.class);
                // The domain and the stored path are joined directly, so a stored path must begin
                // with "/". The default path does, and it is used when CM.AGREEMENT is not stored.
                intent.putExtra(CM.URL, DataHandler.getDomain()+sp.getString(CM.AGREEMENT,"/FED/creditApp/index.html#/agreement"));
                intent.putExtra(CM.TITLE,   "注册服务协议");
                startActivity(intent);
                break;
            case R.id.iv_wx:
                // The result comes back through umAuthListener. This needs the onActivityResult
                // forwarding below to reach UMShareAPI.
                umApi.doOauthVerify(this,SHARE_MEDIA.WEIXIN,umAuthListener);

                break;
            case R.id.iv_qq:
                umApi.doOauthVerify(this,SHARE_MEDIA.QQ,umAuthListener);
                break;


        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this does the same as the toolbar back button: it opens
        // MainActivity with the task cleared.
        super.onBackPressed();
        intent = new Intent(this, MainActivity.class)
                .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
        startActivity(intent);
        finish();
    }



    /**
     * Request code for ThirdPartyLoginActivity; onActivityResult compares the returned code
     * against it.
     */
    private int FINISH_SELF = 0xb1;

    /**
     * isWx is true for WeChat and false for QQ. It picks both the id key and the method name, "wx"
     * or "qq". A null clientId is sent as an empty string.
     */
    private void checkwxqqbind(Map<String, String> map, final boolean isWx) {
        Map<String, String> mp = DataHandler.getNewParams("/user/thirdLogin");
        // The profile map from getPlatformInfo supplies the id: unionid for WEIXIN and openid for
        // QQ.
        mp.put("keyId",map.get(isWx?"unionid":"openid"));

        mp.put("method",isWx?"wx":"qq");
        String clientID = PushManager.getInstance().getClientid(this);
        if (clientID == null) clientID="";
        mp.put("clientId",clientID);
        DataHandler.sendTrueRequest(mp,this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    // The isBind field decides the branch. Only 0 opens the third-party page; any
                    // other value is treated as bound.
                    int isBind= json.get(CM.Data).getAsJsonObject().get("isBind").getAsInt();
                    // account not bound yet: continue on the third-party login page
                    if(isBind==0){
                        Bundle b1=new Bundle();
                        // Sends the same id chosen for keyId, along with the nickname and avatar
                        // URL from the profile map.
                        b1.putString("openId",map.get(isWx?"unionid":"openid"));
                        b1.putString("nickName",map.get("screen_name"));
                        b1.putString("imageUrl",map.get("profile_image_url"));
                        b1.putString("method",isWx?"wx":"qq");
                        YUtils.startActivityForResult(LoginActivity.this,ThirdPartyLoginActivity.class,b1,FINISH_SELF);
                    }else {
                        // Bound accounts are handled like password login, except that user, sign
                        // and jsData sit one level deeper, under data.detail.
                        User user = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("detail").getAsJsonObject().get("user"), User.class);
                        if (user != null && !TextUtils.isEmpty("" + user.getId())) {
                            String sign = json.get(CM.Data).getAsJsonObject().get("detail").getAsJsonObject().get("sign").getAsString();
                            String jsData = json.get(CM.Data).getAsJsonObject().get("detail").getAsJsonObject().get("jsData").getAsString();
                            getSharedPreferences(CM.Prefer, MODE_PRIVATE)
                                    .edit()
                                    .putString("sign", sign)
                                    .commit();
                            getSharedPreferences(CM.Prefer, MODE_PRIVATE)
                                    .edit()
                                    .putString("jsData", jsData)
                                    .commit();
                            App.getInstance(LoginActivity.this).setUser(user);
                            finish();
                        } else {
                            ToastUtils.showLong(LoginActivity.this, "登录失败");
                        }
                    }

                } else {
                    ToastUtils.showLong(LoginActivity.this, "登录失败");
                }
            }
        },true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the FINISH_SELF check, so UMShareAPI gets every result and can fire
        // umAuthListener.
        UMShareAPI.get(this ).onActivityResult( requestCode, resultCode, data);
        // This screen closes only when both conditions hold: the result is RESULT_OK and the
        // request code is FINISH_SELF. A cancelled third-party login keeps it open.
        if(resultCode== Activity.RESULT_OK){
            if (requestCode == FINISH_SELF){
                    finish();
            }
        }
    }
}
