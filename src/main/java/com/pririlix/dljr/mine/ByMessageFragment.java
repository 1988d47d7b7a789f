/*
 * Lets the user confirm a phone-number change with an SMS code. When the view is created, it shows
 * the stored mobile with its middle digits masked and builds a 60-second countdown. Tapping
 * get-code posts /user/sendCode, starts the countdown and disables the button until onFinish
 * re-enables it. Tapping confirm posts the typed code to /user/changeMobileWithCode. On a success
 * code it opens ChangePhoneActivity and finishes the host activity. A checkbox toggles whether the
 * code field shows its text.
 */
package com.pririlix.dljr.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.ClearEditText;

import java.util.Map;

/**
 * Description:通过验证码
 */
public class ByMessageFragment extends Fragment {

    @Bind(R.id.tv_old_phone)
    TextView tvOldPhone;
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

    /**
     * Current user's mobile, read once in onViewCreated. onFinish re-checks it with
     * YUtils.checkPhone to decide whether the button comes back enabled.
     */
    private String mobile;
    private String maskNumber;
    private boolean codeSent;
    private CountDownTimer timer;
    private boolean timerStarted;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_by_message, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobile = App.getMyUser().getMobile();
        // Keeps the first three characters and everything from index 7 on, and puts four stars in
        // place of indices 3 to 6, so 13812345678 becomes 138****5678. The mobile needs at least
        // seven characters, or substring throws StringIndexOutOfBoundsException.
        maskNumber = mobile.substring(0,3) + "****" + mobile.substring(7,mobile.length());
        tvOldPhone.setText(maskNumber);
        initListener();
        // Counts down 60 000 ms in 1 000 ms ticks and shows whole seconds left on the button. For
        // example, 59 000 ms left becomes 59秒 through integer division. It is only built here and
        // is started only by a get-code click.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers ticks that arrive after onDestroyView has unbound the
                // views, since nothing here cancels the running timer.
                if (getCodeBtn != null)
                    getCodeBtn.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                timerStarted = false;
                if(getCodeBtn != null){
                    getCodeBtn.setEnabled(YUtils.checkPhone(mobile));
                    getCodeBtn.setText("获取验证码");
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the timer callbacks test getCodeBtn for null.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_text, R.id.getCode_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_text://确定
                // Empty input only shows a toast, and no request is sent.
                if(pwdEdit.getText().toString().length() == 0){
                    ToastUtils.showShort(getContext(),"请输入验证码");
                }else {
                    Map<String,String> mp = DataHandler.getNewParams("/user/changeMobileWithCode");
                    mp.put("mobile",App.getMyUser().getMobile());
                    mp.put(CM.USER_ID,App.getMyUserId());
                    mp.put("code",pwdEdit.getText().toString());
                    DataHandler.sendTrueRequest(mp, getContext(), new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject json) {
                            // Only a success code navigates away. Any other code leaves the user
                            // on this screen.
                            if(json.get(CM.Code).getAsInt() == CM.SUCCESS){
                                YUtils.startActivity(getContext(),ChangePhoneActivity.class);
                                getActivity().finish();
                            }
                        }
                    },true);
                }
                break;
            case R.id.getCode_btn://获取验证码
                Map<String, String> map = DataHandler.getNewParams("/user/sendCode");
                map.put("mobile", App.getMyUser().getMobile());
                map.put("flag", "2");
                DataHandler.sendTrueRequest(map, getContext(), new VolleyRequest.CallResult() {
                    @Override
                    public void handleMessage(JsonObject json) {
                        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                            ToastUtils.showShort(getContext(), "发送成功");
                        }
                    }
                },false);
                // The countdown starts and the button is disabled as soon as the request is
                // queued, without waiting for its reply, so the button stays locked for 60 seconds
                // whatever the server answers.
                timer.start();
                timerStarted = true;
                getCodeBtn.setEnabled(false);
                codeSent = true;
                break;
        }
    }

    private void initListener(){
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Checked shows the typed characters and unchecked masks them. TYPE_CLASS_TEXT
                    // is kept in both cases so only the variation changes.
                    pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }else {
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }
}
