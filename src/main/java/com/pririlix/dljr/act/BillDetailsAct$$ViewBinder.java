/*
 * Connects BillDetailsAct's view fields to the views of its inflated layout. bind looks each id up
 * in the source, casts the view to the field's type and stores it on the target, and also gives
 * the back button a click listener that calls the activity's onViewClicked. unbind clears the same
 * fields so the activity stops referring to those views.
 */
package com.pririlix.dljr.act;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.VerticalIndicatorTabs;

/**
 * T is bounded by BillDetailsAct, so the package-visible view fields of the activity, or of any
 * subclass, can be assigned directly.
 */
public class BillDetailsAct$$ViewBinder<T extends BillDetailsAct> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides where views come from, and source is passed on to each lookup unchanged.
   * Fields are filled in the same order as they appear below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is absent, so every
    // id below must exist in the layout. The text names both a field and a method because this one
    // view serves both.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ib_back, "field 'ivBack'");
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap calls
    // onViewClicked once instead of finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views are bound as fields only, with no listeners. castView casts to the
    // declared field type, so a layout element of a different widget type fails at this point
    // rather than later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.details_bill_tailNum, "field 'tailNum'");
    target.tailNum = finder.castView(view, R.id.details_bill_tailNum, "field 'tailNum'");
    view = finder.findRequiredView(source, R.id.details_bill_expend, "field 'expend'");
    target.expend = finder.castView(view, R.id.details_bill_expend, "field 'expend'");
    view = finder.findRequiredView(source, R.id.details_expend_sum, "field 'expendSum'");
    target.expendSum = finder.castView(view, R.id.details_expend_sum, "field 'expendSum'");
    view = finder.findRequiredView(source, R.id.details_min_repay, "field 'minRepay'");
    target.minRepay = finder.castView(view, R.id.details_min_repay, "field 'minRepay'");
    view = finder.findRequiredView(source, R.id.details_repay_time, "field 'repayTime'");
    target.repayTime = finder.castView(view, R.id.details_repay_time, "field 'repayTime'");
    view = finder.findRequiredView(source, R.id.details_expend_time, "field 'expendTime'");
    target.expendTime = finder.castView(view, R.id.details_expend_time, "field 'expendTime'");
    view = finder.findRequiredView(source, R.id.details_free_period, "field 'freePeriod'");
    target.freePeriod = finder.castView(view, R.id.details_free_period, "field 'freePeriod'");
    view = finder.findRequiredView(source, R.id.details_limit_sum, "field 'limitSum'");
    target.limitSum = finder.castView(view, R.id.details_limit_sum, "field 'limitSum'");
    view = finder.findRequiredView(source, R.id.details_tabs, "field 'detailsTabs'");
    target.detailsTabs = finder.castView(view, R.id.details_tabs, "field 'detailsTabs'");
    view = finder.findRequiredView(source, R.id.details_viewp, "field 'detailsViewp'");
    target.detailsViewp = finder.castView(view, R.id.details_viewp, "field 'detailsViewp'");
    view = finder.findRequiredView(source, R.id.verticalIndicatorTabs, "field 'verticalIndicatorTabs'");
    target.verticalIndicatorTabs = finder.castView(view, R.id.verticalIndicatorTabs, "field 'verticalIndicatorTabs'");
  }

  /**
   * Nulls all fourteen fields that bind assigns. Any activity code that touches these views after
   * unbind would hit null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tailNum = null;
    target.expend = null;
    target.expendSum = null;
    target.minRepay = null;
    target.repayTime = null;
    target.expendTime = null;
    target.freePeriod = null;
    target.limitSum = null;
    target.detailsTabs = null;
    target.detailsViewp = null;
    target.verticalIndicatorTabs = null;
  }
}
