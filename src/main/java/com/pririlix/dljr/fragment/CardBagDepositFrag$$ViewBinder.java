/*
 * Binds the card-list fragment's four view fields to views in an inflated layout and clears them
 * again. bind looks up each id in source and casts the view to the field's type, and unbind sets
 * the same four fields back to null so the fragment keeps no view references after teardown.
 */
package com.pririlix.dljr.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;
import com.pririlix.dljr.custom.CardBagSlipRecycleview;
import com.pririlix.dljr.widget.MultiSwipeRefreshLayout;

public class CardBagDepositFrag$$ViewBinder<T extends CardBagDepositFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted field name is the
    // text used in that error.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.tv_total_amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  /**
   * Only the fields are cleared here, since this binder attaches no listeners.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.totalAmount = null;
    target.emptyLayout = null;
  }
}
