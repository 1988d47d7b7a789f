package com.pririlix.dljr.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

public class BusinessFrag$$ViewBinder<T extends BusinessFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so the layout must contain red_packet_recycleview and empty_layout.
    view = finder.findRequiredView(source, R.id.red_packet_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.red_packet_recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled on unbind, so any later use of them in the fragment would throw.
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
