/*
 * Shows a verified user's loan screen: it loads the user's details from the server, displays the
 * available credit, and recomputes the service fee and the repayment total as the amount is typed
 * or the term is switched. The term chosen in the radio group is kept in isMonth, which both the
 * fee display and the loan request read. Pressing apply opens a confirmation dialog, and its
 * positive button sends the loan request; on success the details are reloaded. Two image buttons
 * open web pages in MyWebActivity, with URLs built from the server domain and values from stored
 * preferences.
 */
package com.pririlix.dljr.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.User;
import com.pririlix.dljr.bean.UserBaseInfo;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.ConfirmDialog;
import com.pririlix.dljr.web.MyWebActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;

import java.util.Map;

// 完成认证的用户页面

public class HomeFragmentVerified extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    @Bind(R.id.ib_act)
    ImageButton ibAct;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.tv_able_amount)
    TextView tvAbleAmount;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.btn_halfmonth)
    RadioButton btnHalfmonth;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.btn_onemonth)
    RadioButton btnOnemonth;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.tv_return_amount)
    TextView tvReturnAmount;
    @Bind(R.id.tv_servicefee)
    TextView tvServicefee;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.btn_apply)
    Button btnApply;
    @Bind(R.id.iv_bike)
    ImageView ivBike;
    @Bind(R.id.iv_act)
    ImageView ivAct;
    @Bind(R.id.iv_que)
    ImageButton ivQue;
    /**
     * Taken from App when the view is created; only its mobile number is used here, in the bike
     * page URL.
     */
    private User mUser;
    /**
     * Built in initView. It reads isMonth on every edit, so the rate it applies follows whichever
     * term was selected last.
     */
    private TextWatcher editWatcher;
    private UserBaseInfo userBaseInfo;
    /**
     * Starts false, so until a term is picked the 1.5% rate and the half-month request values
     * apply.
     */
    private boolean isMonth;      //true表示月付
    private SharedPreferences sp;
    private Intent intent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the listener is set and before initData runs, because both the
        // reply handler and initView write to the bound fields.
        View view = inflater.inflate(R.layout.frag_homepage_verified, container, false);
        ButterKnife.bind(this, view);
        radiogroup.setOnCheckedChangeListener(this);
        mUser = App.getMyUser();
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Requests details for the logged-in user id. On a success code it parses the data into
     * userBaseInfo and fills the view; any other code changes nothing. It runs at startup and
     * again after a successful loan application, so the shown credit is refreshed.
     */
    private void initData() {
        Map<String, String> map = DataHandler.getNewParams("/user/details");
        map.put(CM.USER_ID, App.getMyUserId());
        DataHandler.sendTrueRequest(map, getContext(), new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // A reply that arrives after the views were unbound (the screen was left) is dropped.
                if (tvAbleAmount == null) {
                    return;
                }
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    userBaseInfo = YUtils.fromJson(json.get(CM.Data), UserBaseInfo.class);
                    initView();
                }
            }
        }, false);
    }

    private void initView() {
        tvAbleAmount.setText(userBaseInfo.getUser().getAvailableCreditAmount() + "");
        editWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etAmount.getText().toString().length() == 0) {
                    tvServicefee.setText("含服务费：¥ 0.0");
                    tvReturnAmount.setText("¥ 0.0");
                } else if (isMonth) {
                    tvServicefee.setText("含服务费：¥ " + Integer.parseInt(etAmount.getText().toString()) * 0.03);
                    tvReturnAmount.setText("¥ " + (Integer.parseInt(etAmount.getText() + "") + Integer.parseInt(etAmount.getText() + "") * 0.03));
                } else {
                    tvServicefee.setText("含服务费：¥ " + Integer.parseInt(etAmount.getText().toString()) * 0.015);
                    tvReturnAmount.setText("¥ " + (Integer.parseInt(etAmount.getText() + "") + Integer.parseInt(etAmount.getText() + "") * 0.015));
                }
            }
        };
        // The watcher is attached only after the details reply arrives, so typing before then
        // leaves the totals unchanged.
        etAmount.addTextChangedListener(editWatcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is how a late details reply detects that the
        // screen is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ib_act, R.id.btn_apply, R.id.iv_bike, R.id.iv_act, R.id.iv_que})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_act:
                ToastUtils.showLong(getContext(), "点击了活动");
                break;
            case R.id.btn_apply://申请贷款
                // An empty amount only shows a prompt. The request itself is sent later, from
                // onClick, once the user confirms.
                if (etAmount.getText().toString().length() == 0) {
                    ToastUtils.showLong(getContext(), "请先输入借款金额");
                } else {
                    // The dialog is built with this fragment, and the fragment's onClick below
                    // acts on the positive button's id.
                    ConfirmDialog.getInstance(this).setMessage("确认进行借款吗?")
                            .setNegativeString("取消")
                            .setPositiveString("确定")
                            .show(getChildFragmentManager(), "");
                }
                break;
            case R.id.iv_bike:
                Intent intent = new Intent(getContext(), MyWebActivity.class);
                sp = getContext().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
                // The stored sign defaults to an empty string. It is added as a query parameter
                // next to the user's mobile number in the bike page URL.
                String sign = sp.getString("sign", "");
                intent.putExtra(CM.URL, DataHandler.getDomain() + "/bikestatic/bikeApp/test/home.html?" + CM.MOBILE + "=" + mUser.getMobile() + "&" + CM.SIGN + "=" + sign);
                intent.putExtra(CM.TITLE, "绿惠出行");
                startActivity(intent);
                break;
            case R.id.iv_act://我的活动
                ToastUtils.showLong(getContext(), "点击了活动");
                break;
            case R.id.iv_que://点击了问号
                sp = getContext().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
                // The help-center path is read from preferences, with an empty default, and
                // appended to the server domain.
                String helpCenterUrl = DataHandler.getDomain() + sp.getString(CM.HELPCENTER, "");
                this.intent = new Intent(getContext(), MyWebActivity.class);
                this.intent.putExtra(CM.URL, helpCenterUrl);
                this.intent.putExtra(CM.TITLE, "常见问题");
                startActivity(this.intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_halfmonth:
                isMonth = false;
                // 未输入金额时不计算
                if (etAmount.getText().toString().length() == 0) {
                    break;
                }
                if (isMonth) {
                    tvServicefee.setText("含服务费：¥ " + Integer.parseInt(etAmount.getText().toString()) * 0.03);
                    tvReturnAmount.setText("¥ " + (Integer.parseInt(etAmount.getText() + "") + Integer.parseInt(etAmount.getText() + "") * 0.03));
                } else {
                    tvServicefee.setText("含服务费：¥ " + Integer.parseInt(etAmount.getText().toString()) * 0.015);
                    tvReturnAmount.setText("¥ " + (Integer.parseInt(etAmount.getText() + "") + Integer.parseInt(etAmount.getText() + "") * 0.015));
                }
                break;
            case R.id.btn_onemonth:
                isMonth = true;
                // 未输入金额时不计算
                if (etAmount.getText().toString().length() == 0) {
                    break;
                }
                if (isMonth) {
                    tvServicefee.setText("含服务费：¥ " + Integer.parseInt(etAmount.getText().toString()) * 0.03);
                    tvReturnAmount.setText("¥ " + (Integer.parseInt(etAmount.getText() + "") + Integer.parseInt(etAmount.getText() + "") * 0.03));
                } else {
                    tvServicefee.setText("含服务费：¥ " + Integer.parseInt(etAmount.getText().toString()) * 0.015);
                    tvReturnAmount.setText("¥ " + (Integer.parseInt(etAmount.getText() + "") + Integer.parseInt(etAmount.getText() + "") * 0.015));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positive:
                Map<String, String> map = DataHandler.getNewParams("/finance/loanApply");
                map.put("loanAmount", etAmount.getText().toString());
                // The term sets three request values together: monthly sends period 1, rate 3 and
                // unit 0, and half-month sends period 15, rate 1.5 and unit 1. The repayment count
                // is 1 in both cases.
                if (isMonth) {
                    map.put("loanPeriod", "1");
                } else {
                    map.put("loanPeriod", "15");
                }
                if (isMonth) {
                    map.put("loanRate", "3");
                } else {
                    map.put("loanRate", "1.5");
                }
                if (isMonth) {
                    map.put("periodUnit", "0");
                } else {
                    map.put("periodUnit", "1");
                }
                map.put("repaymentPeriods", "1");
                map.put(CM.USER_ID, App.getMyUserId());

                DataHandler.sendTrueRequest(map, getContext(), new VolleyRequest.CallResult() {
                    @Override
                    public void handleMessage(JsonObject json) {
                        // On success a toast confirms the application and initData reloads the
                        // details to update the available credit. Any other code does nothing.
                        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                            ToastUtils.showLong(getContext(), "申请借款成功，请等待打款");
                            initData();
                        }
                    }
                }, true);
                break;
        }
    }
}
