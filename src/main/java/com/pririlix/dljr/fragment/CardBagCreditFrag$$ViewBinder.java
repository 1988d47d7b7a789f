/*
 * Binds the four view fields of CardBagCreditFrag to views looked up by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.pririlix.dljr.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

public class CardBagCreditFrag$$ViewBinder<T extends com.pririlix.dljr.fragment.CardBagCreditFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which reports the quoted field name if the id is
   * absent, then cast to the field's declared type by castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Drops every view reference so the fragment no longer holds the old view tree.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.totalAmount = null;
    target.emptyLayout = null;
  }
}
