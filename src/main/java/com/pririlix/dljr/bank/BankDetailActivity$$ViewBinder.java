/*
 * Connects BankDetailActivity's view fields and click handler to an inflated layout. bind walks a
 * fixed list of layout ids. For each id it finds the view through the Finder in the given source,
 * casts it to the field's type and stores it on the target. Four of those views (back icon, more,
 * dismiss and apply) also get a click listener that forwards to target.onViewClicked. unbind
 * clears every field that bind set, so bind must run before any field is read, and unbind only
 * once the views are no longer used.
 */
package com.pririlix.dljr.bank;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.pririlix.dljr.R;

/**
 * The type bound lets the same binder fill a subclass of BankDetailActivity, since it only touches
 * fields declared there.
 */
public class BankDetailActivity$$ViewBinder<T extends BankDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every id. Each listener is attached right after its own lookup,
    // so moving a lookup between a findRequiredView and its setOnClickListener would put the
    // listener on the wrong view.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. The
    // quoted description is used only in that error message, to name the field and method that
    // needed the view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type (ImageView here) and fails
    // with a similar message on a mismatch.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, and onViewClicked tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_lable, "field 'tvLable'");
    target.tvLable = finder.castView(view, R.id.tv_lable, "field 'tvLable'");
    view = finder.findRequiredView(source, R.id.ll_mid, "field 'llMid'");
    target.llMid = finder.castView(view, R.id.ll_mid, "field 'llMid'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_amountable, "field 'tvAmountable'");
    target.tvAmountable = finder.castView(view, R.id.tv_amountable, "field 'tvAmountable'");
    view = finder.findRequiredView(source, R.id.et_period, "field 'etPeriod'");
    target.etPeriod = finder.castView(view, R.id.et_period, "field 'etPeriod'");
    view = finder.findRequiredView(source, R.id.tv_periodable, "field 'tvPeriodable'");
    target.tvPeriodable = finder.castView(view, R.id.tv_periodable, "field 'tvPeriodable'");
    // pie_chart must be a PieChart from the charting library, or the cast fails during bind.
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pieChart'");
    target.pieChart = finder.castView(view, R.id.pie_chart, "field 'pieChart'");
    view = finder.findRequiredView(source, R.id.tv_point_text1, "field 'tvPointText1'");
    target.tvPointText1 = finder.castView(view, R.id.tv_point_text1, "field 'tvPointText1'");
    view = finder.findRequiredView(source, R.id.tv_point_text2, "field 'tvPointText2'");
    target.tvPointText2 = finder.castView(view, R.id.tv_point_text2, "field 'tvPointText2'");
    view = finder.findRequiredView(source, R.id.tv_point_text3, "field 'tvPointText3'");
    target.tvPointText3 = finder.castView(view, R.id.tv_point_text3, "field 'tvPointText3'");
    view = finder.findRequiredView(source, R.id.tv_point_text4, "field 'tvPointText4'");
    target.tvPointText4 = finder.castView(view, R.id.tv_point_text4, "field 'tvPointText4'");
    // tv_more, tv_dismiss and tv_apply repeat the iv_back pattern: lookup, cast, then a forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onViewClicked'");
    target.tvDismiss = finder.castView(view, R.id.tv_dismiss, "field 'tvDismiss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_bank_detail, "field 'activityBankDetail'");
    target.activityBankDetail = finder.castView(view, R.id.activity_bank_detail, "field 'activityBankDetail'");
    view = finder.findRequiredView(source, R.id.tv_term_type, "field 'tvTermType'");
    target.tvTermType = finder.castView(view, R.id.tv_term_type, "field 'tvTermType'");
    view = finder.findRequiredView(source, R.id.tv_rate_desc, "field 'tvRateDesc'");
    target.tvRateDesc = finder.castView(view, R.id.tv_rate_desc, "field 'tvRateDesc'");
    view = finder.findRequiredView(source, R.id.tv_repay_desc, "field 'tvRepayDesc'");
    target.tvRepayDesc = finder.castView(view, R.id.tv_repay_desc, "field 'tvRepayDesc'");
    view = finder.findRequiredView(source, R.id.tv_fee_difference, "field 'tvFeeDifference'");
    target.tvFeeDifference = finder.castView(view, R.id.tv_fee_difference, "field 'tvFeeDifference'");
    view = finder.findRequiredView(source, R.id.tv_requirement, "field 'tvRequirement'");
    target.tvRequirement = finder.castView(view, R.id.tv_requirement, "field 'tvRequirement'");
    // If any required id is missing here, bind stops with the fields before it already assigned.
    view = finder.findRequiredView(source, R.id.information, "field 'information'");
    target.information = finder.castView(view, R.id.information, "field 'information'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvName = null;
    target.tvGuide = null;
    target.toolbar = null;
    target.ivLogo = null;
    target.tvDes = null;
    target.tvDetail = null;
    target.tvLable = null;
    target.llMid = null;
    target.etAmount = null;
    target.tvAmountable = null;
    target.etPeriod = null;
    target.tvPeriodable = null;
    target.pieChart = null;
    target.tvPointText1 = null;
    target.tvPointText2 = null;
    target.tvPointText3 = null;
    target.tvPointText4 = null;
    target.tvMore = null;
    target.tvDismiss = null;
    target.llMore = null;
    target.tvApply = null;
    target.activityBankDetail = null;
    target.tvTermType = null;
    target.tvRateDesc = null;
    target.tvRepayDesc = null;
    target.tvFeeDifference = null;
    target.tvRequirement = null;
    target.information = null;
  }
}
