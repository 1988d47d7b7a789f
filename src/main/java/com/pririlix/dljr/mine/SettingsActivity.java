/*
 * Settings screen with two rows: one opens ChangePassVerifyActivity, the other logs out.
 */
package com.pririlix.dljr.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.YUtils;

/**
 * Settings: change the password, log out.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        tintbar();
        setupAppbar();
        fillText(R.id.tv_title, "设置");
        $(R.id.rl_change_pass).setOnClickListener(this);
        $(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_pass:
                YUtils.startActivity(this, ChangePassVerifyActivity.class);
                break;
            case R.id.btn_logout:
                // User data is cleared before MainActivity is started, so it is already gone when
                // that screen is created.
                App.getInstance().clearUserInfo();
                // A fresh main screen, as LoginActivity's back does, so no screen keeps the old user.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Also closes this screen, which runs BaseActivity's exit animation; CLEAR_TASK
                // already removes the task's other activities.
                finish();
                break;
        }
    }
}
