/*
 * Connects the FastSuccessActivity layout to its fields. bind looks up twelve views in the source
 * by id, then casts each one and stores it on the target. Clicks on the back image and on the
 * show-progress text reach the target's onViewClicked through debouncing listeners. unbind sets
 * the same twelve fields back to null. Every lookup is required, so bind fails at the first id the
 * layout lacks.
 */
package com.pririlix.dljr.borrow;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class FastSuccessActivity$$ViewBinder<T extends FastSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names both the field and the method and appears in the error if
    // iv_back is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener is attached before view is reused for the next lookup; both listeners call
    // onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from tvName through tvStatus get no listener and are only stored on the target.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'tvWaitTime'");
    target.tvWaitTime = finder.castView(view, R.id.tv_wait_time, "field 'tvWaitTime'");
    view = finder.findRequiredView(source, R.id.iv_company_logo, "field 'ivCompanyLogo'");
    target.ivCompanyLogo = finder.castView(view, R.id.iv_company_logo, "field 'ivCompanyLogo'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    // tv_show_progress is bound last and is the second view whose clicks go to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_show_progress, "field 'tvShowProgress' and method 'onViewClicked'");
    target.tvShowProgress = finder.castView(view, R.id.tv_show_progress, "field 'tvShowProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references; the listeners set in bind stay on the
    // views themselves.
    target.ivBack = null;
    target.tvName = null;
    target.tvGuide = null;
    target.toolbar = null;
    target.tvWaitTime = null;
    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.tvDetail = null;
    target.tvRate = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvShowProgress = null;
  }
}
