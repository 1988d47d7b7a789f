/*
 * Binds SystemMsgAct's RecyclerView, back button, title and right button from the layout into its
 * fields. It also gives the back button a debounced listener that calls target.onViewClicked. Each
 * lookup is required, so a missing id stops bind with the quoted field name. unbind clears the
 * four fields.
 */
package com.pririlix.dljr.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class SystemMsgAct$$ViewBinder<T extends SystemMsgAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.system_recycle, "field 'infoRecycle'");
    target.infoRecycle = finder.castView(view, R.id.system_recycle, "field 'infoRecycle'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ib_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
  }

  /**
   * Only the field references are dropped; the listener on the back view stays in place.
   */
  @Override public void unbind(T target) {
    target.infoRecycle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ibRight = null;
  }
}
