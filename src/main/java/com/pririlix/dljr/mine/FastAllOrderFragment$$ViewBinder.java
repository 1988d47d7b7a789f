/*
 * Copies five views from an inflated layout into FastAllOrderFragment's fields (recycler, swipe,
 * iv, textContent, isEmptyShow) and clears them again; bind must run after the layout exists, and
 * unbind nulls the same fields so the fragment holds no reference to a destroyed view.
 */
package com.pririlix.dljr.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

public class FastAllOrderFragment$$ViewBinder<T extends FastAllOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing from source, so each of
    // these five ids must exist in the inflated layout.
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
   * Run from ButterKnife.unbind in the fragment's onDestroyView; the fields read null until the
   * next bind.
   */
  @Override public void unbind(T target) {
    target.recycler = null;
    target.swipe = null;
    target.iv = null;
    target.textContent = null;
    target.isEmptyShow = null;
  }
}
