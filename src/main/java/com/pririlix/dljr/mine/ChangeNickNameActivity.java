/*
 * Edits the current user's nickname. onCreate fills the field from the cached user at once, then
 * asks /user/details for a fresh copy, which replaces the cached user in App and refills the
 * field. Pressing the right-hand text posts the field's content to /user/changeNickname. On
 * success it shows a toast and repeats the details fetch so the cache and the field show the
 * stored name.
 */
package com.pririlix.dljr.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.User;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.ClearEditText;

import java.util.Map;

/**
 * 修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.edit_nickname)
    ClearEditText editNickname;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);
        ButterKnife.bind(this);
        tintbar();
        initBar();
        // initView runs before initUser, so the field shows the cached user straight away. It
        // reads App's current user, which must already be set, or getNickname throws a
        // NullPointerException.
        initView();
        initUser();
        user = App.getInstance().getCurrentUser();
    }

    private void initBar() {
        fillText(R.id.tv_title, "修改昵称");
        ibRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
    }
    private void initUser() {
        Map<String,String> mp = DataHandler.getNewParams("/user/details");
        mp.put("userId",App.getMyUserId());
        DataHandler.sendTrueRequest(mp, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                if(json.get(CM.Code).getAsInt() == CM.SUCCESS){
                    // Parses data.user into a User and stores it as App's current user before
                    // initView reads it back.
                    User user = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("user"),User.class);
                    App.getInstance().setUser(user);
                    initView();
                }
            }
        },true);
    }

    private void initView(){
        // A null nickname falls back to the mobile number. An empty nickname is shown as is.
        if(App.getInstance().getCurrentUser().getNickname() == null)
            editNickname.setText(App.getInstance().getCurrentUser().getMobile());
        else
            editNickname.setText(App.getInstance().getCurrentUser().getNickname());
    }

    @OnClick({R.id.ib_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_right:
                Map<String,String> mp = DataHandler.getNewParams("/user/changeNickname");
                mp.put("userId",App.getMyUserId());
                // The text is sent without any check, so an empty field is posted too.
                mp.put("nickname",editNickname.getText().toString());
                DataHandler.sendTrueRequest(mp, this, new VolleyRequest.CallResult() {
                    @Override
                    public void handleMessage(JsonObject json) {
                        if(json.get(CM.Code).getAsInt() == CM.SUCCESS){
                            ToastUtils.showShort(ChangeNickNameActivity.this,"修改成功");
                            // Fetching the details again after a change refreshes both App's
                            // cached user and the text field.
                            initUser();
                        }
                    }
                },true);
                break;
        }
    }
}
