/*
 * Lets the user confirm a phone-number change by entering the current login password. When the
 * view is created, it shows the stored mobile with its middle digits masked and wires a checkbox
 * that toggles whether the password is shown. The confirm button posts the mobile, password and
 * user id to /user/changeMobileWithPass. On a success code it opens ChangePhoneActivity and
 * finishes the host activity.
 */
package com.pririlix.dljr.mine;

import android.os.Bundle;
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
 * Description:通过现登录密码
 */
public class ByPassFragment extends Fragment {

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
    private String mobile;
    private String maskNumber;
    @Bind(R.id.btn_text)
    Button btnText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_by_pass, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobile = App.getMyUser().getMobile();
        // Masks the number the same way as ByMessageFragment, so 13812345678 becomes 138****5678.
        // A mobile shorter than seven characters makes substring throw.
        maskNumber = mobile.substring(0,3) + "****" + mobile.substring(7,mobile.length());
        tvOldPhone.setText(maskNumber);
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is torn down. They are set again by the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_text)
    public void onViewClicked() {
        // Only emptiness is checked here. Any non-empty text is sent as typed, and the server
        // decides whether it matches.
        if(pwdEdit.getText().toString().length() == 0){
            ToastUtils.showShort(getContext(),"密码不能为空");
        }else {
            Map<String,String> mp = DataHandler.getNewParams("/user/changeMobileWithPass");
            mp.put("mobile",App.getMyUser().getMobile());
            mp.put("pass",pwdEdit.getText().toString());
            mp.put(CM.USER_ID,App.getMyUserId());
            DataHandler.sendTrueRequest(mp, getContext(), new VolleyRequest.CallResult() {
                @Override
                public void handleMessage(JsonObject json) {
                    // On any other code this callback does nothing, and the user stays on this
                    // screen.
                    if(json.get(CM.Code).getAsInt() == CM.SUCCESS){
                        YUtils.startActivity(getContext(),ChangePhoneActivity.class);
                        getActivity().finish();
                    }
                }
            },true);
        }
    }

    private void initListener(){
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Checked shows the password as plain text and unchecked masks it.
                    // TYPE_CLASS_TEXT is kept in both cases so only the variation changes.
                    pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }else {
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }
}
