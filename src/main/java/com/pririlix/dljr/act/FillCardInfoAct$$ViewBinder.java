/*
 * Connects FillCardInfoAct's fields to the views in its layout by looking each one up by id and
 * casting it to the field's type. It also routes debounced clicks on the back button and the save
 * text to the activity's viewClick. bind must run before the activity reads any of these fields,
 * and unbind sets the same ten fields back to null.
 */
package com.pririlix.dljr.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class FillCardInfoAct$$ViewBinder<T extends FillCardInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so an error about a missing
    // ib_back view says which binding needed it.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap calls viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The views from here on are bound without listeners, so ib_back and tv_save are the only
    // views that reach viewClick.
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.hint_view_1, "field 'tailHint'");
    target.tailHint = finder.castView(view, R.id.hint_view_1, "field 'tailHint'");
    view = finder.findRequiredView(source, R.id.tv_account_tail, "field 'etTail'");
    target.etTail = finder.castView(view, R.id.tv_account_tail, "field 'etTail'");
    view = finder.findRequiredView(source, R.id.tv_card_bankname, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.tv_card_bankname, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.tv_card_accountname, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.tv_card_accountname, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.tv_card_limit, "field 'limit'");
    target.limit = finder.castView(view, R.id.tv_card_limit, "field 'limit'");
    view = finder.findRequiredView(source, R.id.tv_card_billdate, "field 'billdate'");
    target.billdate = finder.castView(view, R.id.tv_card_billdate, "field 'billdate'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'save' and method 'viewClick'");
    target.save = finder.castView(view, R.id.tv_save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views; only the activity's references to the
   * views are dropped.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.ibRight = null;
    target.title = null;
    target.tailHint = null;
    target.etTail = null;
    target.bankName = null;
    target.accountName = null;
    target.limit = null;
    target.billdate = null;
    target.save = null;
  }
}
