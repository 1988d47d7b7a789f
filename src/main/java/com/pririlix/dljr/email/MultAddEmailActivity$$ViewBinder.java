/*
 * Connects the credit-card-bill screen to its inflated layout. bind looks up twelve views by id,
 * casts each to the type of the matching field and stores it on the screen. Five of those views
 * also get a click listener that forwards to the screen's single onViewClicked, which then tells
 * them apart by view id. unbind clears the same twelve fields. The screen must call bind after its
 * layout is inflated, or no lookups can succeed.
 */
package com.pririlix.dljr.email;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class MultAddEmailActivity$$ViewBinder<T extends MultAddEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to whichever view
    // was looked up just before it.
    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method and is used in that failure message.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The debouncing listener drops a click that arrives while another click from these listeners
    // is still being handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only read or changed by the screen's own code, for
    // example the title text.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_email_add, "field 'llEmailAdd' and method 'onViewClicked'");
    target.llEmailAdd = finder.castView(view, R.id.ll_email_add, "field 'llEmailAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scan_add, "field 'llScanAdd' and method 'onViewClicked'");
    target.llScanAdd = finder.castView(view, R.id.ll_scan_add, "field 'llScanAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here, so this view is not one of the clickable entries.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.ll_internetbank_add, "field 'llInternetbankAdd' and method 'onViewClicked'");
    target.llInternetbankAdd = finder.castView(view, R.id.ll_internetbank_add, "field 'llInternetbankAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mult_add, "field 'llMultAdd' and method 'onViewClicked'");
    target.llMultAdd = finder.castView(view, R.id.ll_mult_add, "field 'llMultAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand image button is only bound so the screen can hide it; the clickable
    // right-hand control is the text view above.
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    // The view with id layout_add_bill is stored in the field creditLayout, which the screen shows
    // or hides from a launch extra.
    view = finder.findRequiredView(source, R.id.layout_add_bill, "field 'creditLayout'");
    target.creditLayout = finder.castView(view, R.id.layout_add_bill, "field 'creditLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; listeners set in bind stay on the views.
    target.ibBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llEmailAdd = null;
    target.llScanAdd = null;
    target.imageView = null;
    target.llInternetbankAdd = null;
    target.llMultAdd = null;
    target.ibRight = null;
    target.toolbar = null;
    target.recycler = null;
    target.creditLayout = null;
  }
}
