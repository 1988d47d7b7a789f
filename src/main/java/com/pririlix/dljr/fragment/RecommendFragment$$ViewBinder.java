/*
 * Looks up the recycler and swipe views by id in the source and casts them into the target
 * fragment's fields of the same names; unbind clears both.
 */
package com.pririlix.dljr.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

public class RecommendFragment$$ViewBinder<T extends com.pririlix.dljr.fragment.RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks the
    // id, so a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    // After this, the fragment's response callbacks see swipe as null and drop late answers.
    target.recycler = null;
    target.swipe = null;
  }
}
