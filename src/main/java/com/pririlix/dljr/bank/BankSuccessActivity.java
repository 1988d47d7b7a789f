/*
 * Confirmation screen with a title and two buttons. Back and done both just close it, because
 * onClick finishes the activity for any view id.
 */
package com.pririlix.dljr.bank;

import android.os.Bundle;
import android.view.View;

import com.pririlix.dljr.R;
import com.pririlix.dljr.ui.BaseActivity;

/**
 * The result page BankApply2Activity opens once the application is accepted.
 */
public class BankSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_success);
        tintbar();
        fillText(R.id.tv_title, "申请成功");
        $(R.id.ib_back).setOnClickListener(this);
        $(R.id.tv_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // onClick does not switch on the id, so every click this activity is registered for closes
        // the screen.
        finish();
    }
}
