/*
 * Connects NotBillFragment's five annotated view fields to views found by resource id in an
 * inflated layout, and clears them again. In bind, each findRequiredView fails when the id is
 * absent from the source. castView then converts the view to the field's declared type, and the
 * quoted text names the field in that failure message.
 */
package com.pririlix.dljr.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.MultiSwipeRefreshLayout;

public class NotBillFragment$$ViewBinder<T extends com.pririlix.dljr.fragment.NotBillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.isEmpty_show, "field 'isEmptyShow'");
    target.isEmptyShow = finder.castView(view, R.id.isEmpty_show, "field 'isEmptyShow'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the fragment let go of its views; NotBillFragment triggers
    // this through ButterKnife.unbind in onDestroyView.
    target.recycler = null;
    target.swipe = null;
    target.iv = null;
    target.textContent = null;
    target.isEmptyShow = null;
  }
}
