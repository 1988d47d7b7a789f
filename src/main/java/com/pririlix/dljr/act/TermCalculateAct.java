/*
 * Sets up a titled screen with a bank selector, term count row, term limit input, start button and
 * result views, bound through ButterKnife. onCreate sets the layout, binds the views, tints the
 * bar and sets the title. Clicks on the four clickable views all arrive in onViewClick, which
 * dispatches by view id.
 */
package com.pririlix.dljr.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.ToastUtils;

public class TermCalculateAct extends BaseActivity {

    /**
     * 选择银行
     */
    @Bind(R.id.layout_select_bank)
    LinearLayout selectBank;
    /**
     * 分期期数
     */
    @Bind(R.id.layout_term_sum)
    LinearLayout termNum;
    @Bind(R.id.edit_term_limit)
    EditText termLimit;
    /**
     * 开始计算
     */
    @Bind(R.id.tv_start_calculate)
    TextView startCalculate;
    /**
     * 总还款
     */
    @Bind(R.id.tv_repay_total)
    TextView repayTotal;
    /**
     * 总手续费
     */
    @Bind(R.id.tv_service_total)
    TextView serviceTotal;
    /**
     * 本金
     */
    @Bind(R.id.tv_repay_capital)
    TextView repayCapital;
    /**
     * 手续费
     */
    @Bind(R.id.tv_service_charge)
    TextView serviceCharge;
    /**
     * 退回按钮
     */
    @Bind(R.id.ib_back)
    ImageButton ivBack;
    /**
     * 标题
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_term_calculate);
        // Binding must come before initBar, which writes tvTitle and hides ibRight.
        ButterKnife.bind(this);
        tintbar();
        initBar();
    }

    private void initBar() {
        tvTitle.setText("分期计算");
        ibRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.ib_back, R.id.layout_select_bank, R.id.layout_term_sum, R.id.tv_start_calculate})
    void onViewClick(View view) {
        // The back button finishes the screen. The bank selector, term count row and start button
        // each show the same short toast and change nothing else. An id not listed falls through
        // the switch with no effect.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.layout_select_bank:
                ToastUtils.showShort(this, "待开发");
                break;
            case R.id.layout_term_sum:
                ToastUtils.showShort(this, "待开发");
                break;
            case R.id.tv_start_calculate:
                ToastUtils.showShort(this, "待开发");
                break;
        }
    }
}
