/*
 * Generated ButterKnife binder that assigns BankOrderFragment's recycler, refresh layout, image,
 * text and empty-state container from its inflated view. unbind resets those five fields to null.
 */
package com.pririlix.dljr.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.MultiSwipeRefreshLayout;

public class BankOrderFragment$$ViewBinder<T extends BankOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the fragment_simpledetail layout lacks one of these ids, binding
    // throws with the quoted field name rather than leaving the field null.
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

  /**
   * Called via ButterKnife.unbind from onDestroyView after the view hierarchy is torn down.
   */
  @Override public void unbind(T target) {
    target.recycler = null;
    target.swipe = null;
    target.iv = null;
    target.textContent = null;
    target.isEmptyShow = null;
  }
}
