/*
 * Binds the views of SimpleBillAct's layout into its fields and wires up its back button. bind
 * looks up each id in the source, requires it to be there, casts it to the field's type and stores
 * it on the target. The back button also gets a debounced listener that calls target.onClickView.
 * unbind nulls the same five fields, so the target stops referencing its views afterwards.
 */
package com.pririlix.dljr.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class SimpleBillAct$$ViewBinder<T extends SimpleBillAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every one of
    // these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClickView'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.layout_header, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.simple_recycle, "field 'simpleRecycle'");
    target.simpleRecycle = finder.castView(view, R.id.simple_recycle, "field 'simpleRecycle'");
  }

  /**
   * Only the field references are dropped; the listener set on the back view stays attached to it.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.headerLayout = null;
    target.simpleRecycle = null;
  }
}
