/*
 * Lets the user enter a new password twice and sends it to the server. Clicking submit checks the
 * two fields locally, then posts the user id, mobile and new password to the /user/changePass path
 * through DataHandler. A success code shows a toast and closes the screen. Two checkboxes switch
 * the entry fields between masked and visible text by changing their input type, and the back
 * button simply closes the screen.
 */
package com.pririlix.dljr.mine;

import android.os.Bundle;
import android.text.InputType;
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
import com.pririlix.dljr.widget.ClearEditText;

import java.util.Map;

public class ChangePassActivity extends BaseActivity {


    /**
     * The fields are package-private, not private, because the binder in the same package assigns
     * and clears them directly.
     */
    @Bind(R.id.tv_newpass)
    TextView tvNewpass;
    @Bind(R.id.newpwd_edit)
    ClearEditText newpwdEdit;
    @Bind(R.id.oldcbDisplayPassword)
    CheckBox oldcbDisplayPassword;
    @Bind(R.id.tv_newpasssure)
    TextView tvNewpasssure;
    @Bind(R.id.pwd_edit_sure)
    ClearEditText pwdEditSure;
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @Bind(R.id.btn_text)
    Button btnText;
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

    /**
     * Order matters: setContentView must come before ButterKnife.bind so the views exist, and
     * initbar and initListener use bound fields, so they come after bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);
        tintbar();
        initbar();
        initListener();
    }

    private void initbar() {
        fillText(R.id.tv_title, "修改密码");
        // Only the right image button is hidden; tvRight keeps whatever the layout gives it.
        ibRight.setVisibility(View.GONE);

    }

    @OnClick({R.id.btn_text, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_text:
                // The empty-password toast appears only when both fields are empty. With "abc" and
                // "" the check falls through to the mismatch toast instead, and any two equal
                // non-empty strings go on to the request.
                if ((newpwdEdit.getText().toString().length() == 0) && (pwdEditSure.getText().toString().length() == 0)) {
                    ToastUtils.showShort(this, "密码不能为空");
                } else if (!newpwdEdit.getText().toString().equals(pwdEditSure.getText().toString())) {
                    ToastUtils.showShort(this, "两次输入密码不一致");
                } else {

                    // The confirm field is not sent, since it equals newPass once this branch is
                    // reached.
                    Map<String, String> mp = DataHandler.getNewParams("/user/changePass");
                    mp.put(CM.USER_ID, App.getMyUserId());
                    mp.put("mobile", App.getMyUser().getMobile());
                    mp.put("newPass", newpwdEdit.getText().toString());
                    DataHandler.sendTrueRequest(mp, this, new VolleyRequest.CallResult() {
                        @Override
                        public void handleMessage(JsonObject json) {
                            // Any other code leaves the screen open with no toast from this
                            // callback.
                            if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                                ToastUtils.showShort(ChangePassActivity.this, "修改成功");
                                finish();
                            }

                        }
                    },true);
                }

                break;
        }
    }

    private void initListener() {

        // cbDisplayPassword acts on the confirm field pwdEditSure; VISIBLE_PASSWORD shows the
        // characters and PASSWORD masks them.
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ChangePassActivity.this.pwdEditSure.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ChangePassActivity.this.pwdEditSure.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // oldcbDisplayPassword acts on newpwdEdit, the first new-password field, in the same way.
        oldcbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ChangePassActivity.this.newpwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ChangePassActivity.this.newpwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

}
