/*
 * Looks up four views by id in the source and assigns them to the target activity's
 * package-private fields, hooking the back button to the activity's no-argument click method.
 * unbind clears the same fields. bind has to run after the layout is in place, because each lookup
 * needs the view to exist.
 */
package com.pririlix.dljr.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class MsgDetailsAct$$ViewBinder<T extends MsgDetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so a layout without the
    // back button stops binding here.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.<ImageButton>castView(view, R.id.ib_back, "field 'ivBack'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.<ImageButton>castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.info_details_recycle, "field 'detailsRecycle'");
    target.detailsRecycle = finder.<RecyclerView>castView(view, R.id.info_details_recycle, "field 'detailsRecycle'");
  }

  /**
   * Dropping the references keeps the activity from holding views past the layout's life.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.detailsRecycle = null;
  }
}
