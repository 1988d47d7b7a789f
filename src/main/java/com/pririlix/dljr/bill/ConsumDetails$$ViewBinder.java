/*
 * Wires the ConsumDetails screen's views into its fields and routes its clicks. bind looks up six
 * views in the source by id and stores each cast view on the target. It also gives the back button
 * and both flip arrows a debouncing click listener that forwards to the target's onViewClick.
 * unbind clears the same six fields, so bind must run before the target reads any of them.
 */
package com.pririlix.dljr.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class ConsumDetails$$ViewBinder<T extends ConsumDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source and uses the quoted description
    // in its message, so a layout without this view fails at bind time.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The listener is attached while view still holds this button; it must stay before the next
    // lookup reassigns view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flip_over_left, "field 'flipLeft' and method 'onViewClick'");
    target.flipLeft = finder.castView(view, R.id.flip_over_left, "field 'flipLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flip_over_right, "field 'flipRight' and method 'onViewClick'");
    target.flipRight = finder.castView(view, R.id.flip_over_right, "field 'flipRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The amount, date and list views get no listener; they are only stored for the target to
    // fill.
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount_tv, "field 'amount'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'date'");
    target.date = finder.castView(view, R.id.date_tv, "field 'date'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields drops the target's references to the views.
    target.ibBack = null;
    target.flipLeft = null;
    target.flipRight = null;
    target.amount = null;
    target.date = null;
    target.recyclerView = null;
  }
}
