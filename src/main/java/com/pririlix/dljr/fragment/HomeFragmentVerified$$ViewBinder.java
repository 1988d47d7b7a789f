/*
 * Connects the home-screen fragment's fields to the views of its inflated layout, and routes
 * clicks from five of those views to the fragment's single onViewClicked handler. After bind runs
 * on a view tree, every bound field is non-null. unbind clears the same fields, and the fragment
 * treats a null field afterwards as the sign that its views are gone.
 */
package com.pririlix.dljr.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragmentVerified$$ViewBinder<T extends com.pririlix.dljr.fragment.HomeFragmentVerified> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so Butter Knife raises an error when an id is absent from the source
   * view; the quoted text names the field or method in that error. castView likewise fails when a
   * view is not of the field's declared type, so a layout cannot end up half-bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_que, "field 'ivQue' and method 'onViewClicked'");
    target.ivQue = finder.castView(view, R.id.iv_que, "field 'ivQue'");
    // Butter Knife's debouncing listener ignores repeat clicks in quick succession, so a double
    // tap reaches onViewClicked once. p0 is the clicked view, and the handler switches on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_act, "field 'ibAct' and method 'onViewClicked'");
    target.ibAct = finder.castView(view, R.id.ib_act, "field 'ibAct'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The views from here down to the apply button are bound as fields only; the fragment attaches
    // the radio group's listener itself.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_able_amount, "field 'tvAbleAmount'");
    target.tvAbleAmount = finder.castView(view, R.id.tv_able_amount, "field 'tvAbleAmount'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.btn_halfmonth, "field 'btnHalfmonth'");
    target.btnHalfmonth = finder.castView(view, R.id.btn_halfmonth, "field 'btnHalfmonth'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.btn_onemonth, "field 'btnOnemonth'");
    target.btnOnemonth = finder.castView(view, R.id.btn_onemonth, "field 'btnOnemonth'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.tv_return_amount, "field 'tvReturnAmount'");
    target.tvReturnAmount = finder.castView(view, R.id.tv_return_amount, "field 'tvReturnAmount'");
    view = finder.findRequiredView(source, R.id.tv_servicefee, "field 'tvServicefee'");
    target.tvServicefee = finder.castView(view, R.id.tv_servicefee, "field 'tvServicefee'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    // The apply button shares the same handler, and debouncing here keeps a quick double tap from
    // reaching it twice.
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bike, "field 'ivBike' and method 'onViewClicked'");
    target.ivBike = finder.castView(view, R.id.iv_bike, "field 'ivBike'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_act, "field 'ivAct' and method 'onViewClicked'");
    target.ivAct = finder.castView(view, R.id.iv_act, "field 'ivAct'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears exactly the fields set in bind. The fragment's pending details reply checks
   * tvAbleAmount for null to tell that this has run.
   */
  @Override public void unbind(T target) {
    target.ivQue = null;
    target.ibAct = null;
    target.toolbar = null;
    target.tvAbleAmount = null;
    target.etAmount = null;
    target.btnHalfmonth = null;
    target.textView2 = null;
    target.btnOnemonth = null;
    target.radiogroup = null;
    target.tvReturnAmount = null;
    target.tvServicefee = null;
    target.tvProtocol = null;
    target.btnApply = null;
    target.ivBike = null;
    target.ivAct = null;
  }
}
