/*
 * Shows the user's avatar, nickname and mobile from App.getMyUser, and its rows open the nickname
 * and mobile change screens. The fields are filled in onStart rather than onCreate, so whatever
 * those screens stored is shown on return.
 */
package com.pririlix.dljr.mine;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.User;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.CircleImageView;

/**
 * The user's avatar, nickname and mobile; the ways to change the nickname and the mobile.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        tintbar();
        setupAppbar();
        fillText(R.id.tv_title, "个人信息");
        $(R.id.rl_nickname).setOnClickListener(this);
        $(R.id.rl_phone).setOnClickListener(this);
    }

    /**
     * Refilled on every start, so a changed nickname shows on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Read afresh on each start; this activity keeps no copy between starts.
        User user = App.getMyUser();
        fillText(R.id.tv_nickname, user.getNickname());
        fillText(R.id.tv_phone, user.getMobile());
        CircleImageView head = $(R.id.civ_head);
        // The avatar address is APP_DOMAIN + "/file/download/" + the image path; default_head
        // shows until Glide has the image.
        Glide.with(this).load(DataHandler.APP_DOMAIN + "/file/download/" + user.getImageUrl())
                .placeholder(R.drawable.default_head).dontAnimate().into(head);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_nickname:
                YUtils.startActivity(this, ChangeNickNameActivity.class);
                break;
            case R.id.rl_phone:
                YUtils.startActivity(this, ChangePhoneVerrifyActivity.class);
                break;
        }
    }
}
