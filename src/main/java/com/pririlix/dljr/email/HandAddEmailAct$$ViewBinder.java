/*
 * Binds the manual credit-card-bill screen's views into the fields of a HandAddEmailAct. bind
 * looks up each view by id through the Finder, casts it into the matching target field, and gives
 * five of them a click listener. All five listeners call the one target.onViewClicked, which
 * branches on the clicked view's id. unbind clears every field that bind set, so the target holds
 * no views once the screen is gone.
 */
package com.pririlix.dljr.email;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.ClearEditText;

/**
 * Binds a target of type T, which must be HandAddEmailAct or a subclass, because it writes that
 * class's package-visible view fields and calls its onViewClicked.
 */
public class HandAddEmailAct$$ViewBinder<T extends HandAddEmailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for each lookup, so every setOnClickListener must come right
   * after the lookup of the view it belongs to. findRequiredView fails when an id is absent from
   * source, and the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ib_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so rapid taps on back do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.tv_account_tail, "field 'accountTail'");
    target.accountTail = finder.castView(view, R.id.tv_account_tail, "field 'accountTail'");
    view = finder.findRequiredView(source, R.id.tv_select_bank, "field 'selectBank'");
    target.selectBank = finder.castView(view, R.id.tv_select_bank, "field 'selectBank'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_bank_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_select_billdate, "field 'selectBillDate'");
    target.selectBillDate = finder.castView(view, R.id.tv_select_billdate, "field 'selectBillDate'");
    view = finder.findRequiredView(source, R.id.tv_select_repaymentdate, "field 'selectRepaymentDate'");
    target.selectRepaymentDate = finder.castView(view, R.id.tv_select_repaymentdate, "field 'selectRepaymentDate'");
    view = finder.findRequiredView(source, R.id.tv_credit_limit, "field 'creditLimit'");
    target.creditLimit = finder.castView(view, R.id.tv_credit_limit, "field 'creditLimit'");
    view = finder.findRequiredView(source, R.id.tv_bill_amount, "field 'billAmount'");
    target.billAmount = finder.castView(view, R.id.tv_bill_amount, "field 'billAmount'");
    // The submit button gets a debounced listener so that a double tap cannot send the bill
    // request twice.
    view = finder.findRequiredView(source, R.id.tv_sure_apply, "field 'apply' and method 'onViewClicked'");
    target.apply = finder.castView(view, R.id.tv_sure_apply, "field 'apply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four hint views, numbered 1 to 4, overlay the account tail, name, limit and amount
    // inputs. The activity's text watchers toggle them.
    view = finder.findRequiredView(source, R.id.hint_view_1, "field 'hintTail'");
    target.hintTail = finder.castView(view, R.id.hint_view_1, "field 'hintTail'");
    view = finder.findRequiredView(source, R.id.hint_view_2, "field 'hintName'");
    target.hintName = finder.castView(view, R.id.hint_view_2, "field 'hintName'");
    view = finder.findRequiredView(source, R.id.hint_view_3, "field 'hintLimit'");
    target.hintLimit = finder.castView(view, R.id.hint_view_3, "field 'hintLimit'");
    view = finder.findRequiredView(source, R.id.hint_view_4, "field 'hintAmount'");
    target.hintAmount = finder.castView(view, R.id.hint_view_4, "field 'hintAmount'");
    // The three selection rows are clickable containers. Their inner TextViews, bound above, only
    // display the chosen value.
    view = finder.findRequiredView(source, R.id.layout_select_bank, "field 'layoutSelectBank' and method 'onViewClicked'");
    target.layoutSelectBank = finder.castView(view, R.id.layout_select_bank, "field 'layoutSelectBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_billdate, "field 'layoutSelectBill' and method 'onViewClicked'");
    target.layoutSelectBill = finder.castView(view, R.id.layout_select_billdate, "field 'layoutSelectBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_repaymentdate, "field 'layoutSelectRepay' and method 'onViewClicked'");
    target.layoutSelectRepay = finder.castView(view, R.id.layout_select_repaymentdate, "field 'layoutSelectRepay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same 18 fields that bind assigned, so after this the target must not touch any bound
   * view.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.accountTail = null;
    target.selectBank = null;
    target.name = null;
    target.selectBillDate = null;
    target.selectRepaymentDate = null;
    target.creditLimit = null;
    target.billAmount = null;
    target.apply = null;
    target.hintTail = null;
    target.hintName = null;
    target.hintLimit = null;
    target.hintAmount = null;
    target.layoutSelectBank = null;
    target.layoutSelectBill = null;
    target.layoutSelectRepay = null;
  }
}
