/*
 * Connects FreePeriodActivity's recycler, empty layout, title, right button and back button to its
 * fields by id. A debounced back-button click is routed to onViewClicked. unbind sets all five
 * fields back to null.
 */
package com.pririlix.dljr.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class FreePeriodActivity$$ViewBinder<T extends FreePeriodActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.period_recycler, "field 'period_recycler'");
    target.period_recycler = finder.castView(view, R.id.period_recycler, "field 'period_recycler'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ib_back, "field 'ivBack'");
    // onViewClicked takes no argument, so the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // ibRight is bound without a listener; the activity only hides it.
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override public void unbind(T target) {
    target.period_recycler = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.emptyLayout = null;
  }
}
