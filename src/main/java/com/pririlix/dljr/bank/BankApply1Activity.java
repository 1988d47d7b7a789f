package com.pririlix.dljr.bank;

import android.os.Bundle;
import android.view.View;

import com.pririlix.dljr.R;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.YUtils;

/**
 * Step 1 of a bank loan: shows the amount and term chosen on BankDetailActivity and hands the same
 * extras (loanAmount, loanPeriod, loanProductId) on to step 2.
 */
public class BankApply1Activity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_apply1);
        tintbar();
        fillText(R.id.tv_title, "贷款申请");
        // The amount is in units of 万, as typed on BankDetailActivity.
        fillText(R.id.tv_loan_amount, getIntent().getStringExtra("loanAmount") + "万");
        // The term is shown exactly as passed.
        fillText(R.id.tv_loan_period, getIntent().getStringExtra("loanPeriod"));
        $(R.id.ib_back).setOnClickListener(this);
        $(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_next:
                // Step 2 gets the extras unchanged; finishing here means back from step 2 skips
                // this page.
                YUtils.startActivity(this, BankApply2Activity.class, getIntent().getExtras());
                finish();
                break;
        }
    }
}
