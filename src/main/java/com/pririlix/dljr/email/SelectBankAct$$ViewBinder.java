/*
 * Connects the bank-search screen to its layout. It stores five views in fields and attaches one
 * debounced click listener to the back button, which calls the screen's onViewClick; unbind clears
 * those fields again.
 */
package com.pririlix.dljr.email;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class SelectBankAct$$ViewBinder<T extends SelectBankAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is named ivBack but is bound to the view with id ib_back.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = finder.castView(view, R.id.ib_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no arguments, so the clicked view is not passed on.
        target.onViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'search'");
    target.search = finder.castView(view, R.id.et_search, "field 'search'");
    view = finder.findRequiredView(source, R.id.bank_recycleview, "field 'bankList'");
    target.bankList = finder.castView(view, R.id.bank_recycleview, "field 'bankList'");
  }

  /**
   * Only field references are cleared; the back button keeps its listener.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.search = null;
    target.bankList = null;
  }
}
