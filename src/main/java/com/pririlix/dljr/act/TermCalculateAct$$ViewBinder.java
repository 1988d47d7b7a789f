/*
 * Binds TermCalculateAct's eleven views from the layout into its fields and attaches click
 * handling. The bank selector, term count row, start button and back button each get their own
 * debounced listener. Each listener forwards the clicked view to target.onViewClick, which tells
 * the four apart by id. The term limit EditText and the result TextViews are bound without
 * listeners. unbind nulls all eleven fields.
 */
package com.pririlix.dljr.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class TermCalculateAct$$ViewBinder<T extends TermCalculateAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_select_bank, "field 'selectBank' and method 'onViewClick'");
    target.selectBank = finder.castView(view, R.id.layout_select_bank, "field 'selectBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the view that was clicked. Passing it is what lets one method serve all four
        // listeners, so onViewClick must switch on its id.
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_term_sum, "field 'termNum' and method 'onViewClick'");
    target.termNum = finder.castView(view, R.id.layout_term_sum, "field 'termNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // Bound as a field only; typing in this EditText triggers nothing from this binder.
    view = finder.findRequiredView(source, R.id.edit_term_limit, "field 'termLimit'");
    target.termLimit = finder.castView(view, R.id.edit_term_limit, "field 'termLimit'");
    view = finder.findRequiredView(source, R.id.tv_start_calculate, "field 'startCalculate' and method 'onViewClick'");
    target.startCalculate = finder.castView(view, R.id.tv_start_calculate, "field 'startCalculate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // The four result views are looked up in this order. If any id is missing from the layout,
    // findRequiredView fails before the later fields are bound.
    view = finder.findRequiredView(source, R.id.tv_repay_total, "field 'repayTotal'");
    target.repayTotal = finder.castView(view, R.id.tv_repay_total, "field 'repayTotal'");
    view = finder.findRequiredView(source, R.id.tv_service_total, "field 'serviceTotal'");
    target.serviceTotal = finder.castView(view, R.id.tv_service_total, "field 'serviceTotal'");
    view = finder.findRequiredView(source, R.id.tv_repay_capital, "field 'repayCapital'");
    target.repayCapital = finder.castView(view, R.id.tv_repay_capital, "field 'repayCapital'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'serviceCharge'");
    target.serviceCharge = finder.castView(view, R.id.tv_service_charge, "field 'serviceCharge'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = finder.castView(view, R.id.ib_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
  }

  /**
   * Nulls the fields in the order bind set them; the listeners set on the four clickable views are
   * not removed.
   */
  @Override public void unbind(T target) {
    target.selectBank = null;
    target.termNum = null;
    target.termLimit = null;
    target.startCalculate = null;
    target.repayTotal = null;
    target.serviceTotal = null;
    target.repayCapital = null;
    target.serviceCharge = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ibRight = null;
  }
}
