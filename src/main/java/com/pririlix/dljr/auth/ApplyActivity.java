/*
 * Shows the user's stored identity, bank, address and contact details for review before they
 * submit verification. onCreate binds the views, then initData requests /user/details and fills
 * the text fields when the reply's code is success. The agreement checkbox is mirrored into
 * agreed. A tap on the apply button posts /user/verify only if agreed is true. On success it opens
 * MainActivity and closes this screen.
 */
package com.pririlix.dljr.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.UserBaseInfo;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;

import java.util.Map;

public class ApplyActivity extends BaseActivity {
    /**
     * Starts false and changes only through the checkbox listener, so apply stays blocked until
     * the box is checked.
     */
    private boolean agreed;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
   @Bind(R.id.iv_next)
    TextView ivNext;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.iv_idcard)
    ImageView ivIdcard;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_change_idcard)
    TextView tvChangeIdcard;
    @Bind(R.id.tv_idcard_number)
    TextView tvIdcardNumber;
    @Bind(R.id.iv_bank)
    ImageView ivBank;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_change_bank)
    TextView tvChangeBank;
    @Bind(R.id.tv_bank_num)
    TextView tvBankNum;
    @Bind(R.id.tv_live_city_address)
    TextView tvLiveCityAddress;
    @Bind(R.id.tv_live_detail_address)
    TextView tvLiveDetailAddress;
    @Bind(R.id.tv_company_city_address)
    TextView tvCompanyCityAddress;
    @Bind(R.id.tv_company_detail_address)
    TextView tvCompanyDetailAddress;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_company_telphone)
    TextView tvCompanyTelphone;
    @Bind(R.id.tv_change_address_company)
    TextView tvChangeAddressCompany;
    @Bind(R.id.tv_family_phone)
    TextView tvFamilyPhone;
    @Bind(R.id.tv_friend_phone)
    TextView tvFriendPhone;
    @Bind(R.id.tv_company_mate_phone)
    TextView tvCompanyMatePhone;
    @Bind(R.id.tv_change_contact)
    TextView tvChangeContact;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.btn_apply)
    Button btnApply;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        // Binding must come before initData, because the reply callback writes into these fields.
        ButterKnife.bind(this);
        initData();
        fillText(R.id.tv_title,"提交认证");
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed=isChecked;
            }
        });



    }

    private void initData() {
        // Builds the request map for /user/details. The logged-in user's id is added to it.
        Map<String, String> params = DataHandler.getNewParams("/user/details");
        params.put(CM.USER_ID, App.getMyUserId());

        DataHandler.sendTrueRequest(params, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject resultJson) {
                // The fields are filled only on a success code. Any other code leaves them as the
                // layout defined them.
                if (resultJson.get(CM.Code).getAsInt() == CM.SUCCESS) {

                    UserBaseInfo userBaseInfo = YUtils.fromJson(resultJson.get(CM.Data), UserBaseInfo.class);
                    tvName.setText(userBaseInfo.getUser().getRealName());
                    tvIdcardNumber.setText(userBaseInfo.getUser().getIdNo());
                    tvBankName.setText(userBaseInfo.getBanks().getBankName());
                    tvBankNum.setText(userBaseInfo.getBanks().getAccount());
                    tvLiveCityAddress.setText(userBaseInfo.getAddress().getHomeCity());
                    tvLiveDetailAddress.setText(userBaseInfo.getAddress().getHomeAddress());
                    tvCompanyCityAddress.setText(userBaseInfo.getAddress().getCompanyCity());
                    tvCompanyDetailAddress.setText(userBaseInfo.getAddress().getCompanyAddress());
                    tvCompanyName.setText(userBaseInfo.getAddress().getCompanyName());
                    tvCompanyTelphone.setText(userBaseInfo.getAddress().getCompanyNo());
                    // The contacts list is read by fixed index 0, 1 and 2, shown as family, friend
                    // and coworker. Each is formatted as "name(number)", so the reply must contain
                    // at least three contacts.
                    tvFamilyPhone.setText(  userBaseInfo.getContacts().get(0).getContactName()+"("+ userBaseInfo.getContacts().get(0).getContactNo()+")");
                    tvFriendPhone.setText(  userBaseInfo.getContacts().get(1).getContactName()+"("+ userBaseInfo.getContacts().get(1).getContactNo()+")");
                    tvCompanyMatePhone.setText(  userBaseInfo.getContacts().get(2).getContactName()+"("+ userBaseInfo.getContacts().get(2).getContactNo()+")");

                }
            }
        }, false);
        }

    @OnClick({R.id.tv_change_idcard, R.id.tv_change_bank, R.id.tv_change_address_company, R.id.tv_change_contact, R.id.btn_apply, R.id.iv_back, R.id.tv_protocol})
    public void onViewClicked(View view) {
        // Only back and apply are handled. The other bound ids reach this method but fall through
        // with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.btn_apply:
                // Without agreement a toast asks the user to accept the loan agreement, and no
                // request is sent.
                if(agreed)
                    apply();
                else
                    ToastUtils.showLong(this, "请先同意借款协议");
                break;
        }
    }

    /**
     * 提交认证
     */
    private void apply(){
        // The verification request carries only the user id.
        Map<String, String> params = DataHandler.getNewParams("/user/verify");
        params.put(CM.USER_ID, App.getMyUserId());

        DataHandler.sendTrueRequest(params, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject resultJson) {
                if (resultJson.get(CM.Code).getAsInt() == CM.SUCCESS) {

                    ToastUtils.showLong(ApplyActivity.this,"认证成功");
                    // MainActivity is started before finish, so this screen is removed from the
                    // back stack after a successful submit.
                    YUtils.startActivity(ApplyActivity.this, MainActivity.class);
                    finish();


                }
            }
        }, true);
    }
}
