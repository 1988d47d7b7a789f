/*
 * Wires PleasedActivity's title bar, list and eleven score rows to its fields by resource id, and
 * routes clicks on the back button and the right-hand text to its onViewClicked. Each
 * findRequiredView fails if the id is absent, and castView converts the view to the field's type.
 * The quoted text names the field, and the method where one is bound, for that failure message.
 * unbind only nulls the fields.
 */
package com.pririlix.dljr.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.NormalItemViewColor;

public class PleasedActivity$$ViewBinder<T extends com.pririlix.dljr.fragment.PleasedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // recycler is bound first and gets no listener; item clicks are handled by the adapter that
    // PleasedActivity installs.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
    // processed the previous one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The right image button gets no listener; only the text on the right submits.
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Shares onViewClicked with the back button, which tells the two apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The rows are bound from nivc_10 down to nivc_0. Each is a required view, so the layout must
    // contain all eleven ids.
    view = finder.findRequiredView(source, R.id.nivc_10, "field 'nivc10'");
    target.nivc10 = finder.castView(view, R.id.nivc_10, "field 'nivc10'");
    view = finder.findRequiredView(source, R.id.nivc_9, "field 'nivc9'");
    target.nivc9 = finder.castView(view, R.id.nivc_9, "field 'nivc9'");
    view = finder.findRequiredView(source, R.id.nivc_8, "field 'nivc8'");
    target.nivc8 = finder.castView(view, R.id.nivc_8, "field 'nivc8'");
    view = finder.findRequiredView(source, R.id.nivc_7, "field 'nivc7'");
    target.nivc7 = finder.castView(view, R.id.nivc_7, "field 'nivc7'");
    view = finder.findRequiredView(source, R.id.nivc_6, "field 'nivc6'");
    target.nivc6 = finder.castView(view, R.id.nivc_6, "field 'nivc6'");
    view = finder.findRequiredView(source, R.id.nivc_5, "field 'nivc5'");
    target.nivc5 = finder.castView(view, R.id.nivc_5, "field 'nivc5'");
    view = finder.findRequiredView(source, R.id.nivc_4, "field 'nivc4'");
    target.nivc4 = finder.castView(view, R.id.nivc_4, "field 'nivc4'");
    view = finder.findRequiredView(source, R.id.nivc_3, "field 'nivc3'");
    target.nivc3 = finder.castView(view, R.id.nivc_3, "field 'nivc3'");
    view = finder.findRequiredView(source, R.id.nivc_2, "field 'nivc2'");
    target.nivc2 = finder.castView(view, R.id.nivc_2, "field 'nivc2'");
    view = finder.findRequiredView(source, R.id.nivc_1, "field 'nivc1'");
    target.nivc1 = finder.castView(view, R.id.nivc_1, "field 'nivc1'");
    view = finder.findRequiredView(source, R.id.nivc_0, "field 'nivc0'");
    target.nivc0 = finder.castView(view, R.id.nivc_0, "field 'nivc0'");
    view = finder.findRequiredView(source, R.id.ll_email_add, "field 'llEmailAdd'");
    target.llEmailAdd = finder.castView(view, R.id.ll_email_add, "field 'llEmailAdd'");
  }

  @Override
  public void unbind(T target) {
    // Listeners attached in bind stay on the views; only the field references are cleared.
    target.recycler = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tvRight = null;
    target.nivc10 = null;
    target.nivc9 = null;
    target.nivc8 = null;
    target.nivc7 = null;
    target.nivc6 = null;
    target.nivc5 = null;
    target.nivc4 = null;
    target.nivc3 = null;
    target.nivc2 = null;
    target.nivc1 = null;
    target.nivc0 = null;
    target.llEmailAdd = null;
  }
}
