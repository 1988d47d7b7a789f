/*
 * Binds BillDetailsFrag's single RecyclerView field to R.id.bill_recycle and clears it again on
 * unbind. A missing id fails at bind time.
 */
package com.pririlix.dljr.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

public class BillDetailsFrag$$ViewBinder<T extends BillDetailsFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bill_recycle, "field 'billRecycler'");
    target.billRecycler = finder.castView(view, R.id.bill_recycle, "field 'billRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.billRecycler = null;
  }
}
