/*
 * Connects the fields of Self139NumEmailUiActivity to the views of its layout and sends their
 * clicks back to the activity. bind looks up each id in source through finder, casts the view into
 * the matching field and, for the five clickable ids, attaches a DebouncingOnClickListener that
 * calls onViewClicked. unbind sets the same fourteen fields back to null. bind has to run after
 * the layout is inflated, because findRequiredView fails on any id the layout lacks.
 */
package com.pririlix.dljr.email;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.ClearEditText;

/**
 * The type bound on T lets bind and unbind assign the activity's package-visible fields directly.
 */
public class Self139NumEmailUiActivity$$ViewBinder<T extends Self139NumEmailUiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: castView's result goes to the field, while the raw
    // view is the one that gets the listener.
    View view;
    // The description string is the text ButterKnife puts in its error when the id is missing,
    // naming the field and the click method tied to it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap on back reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured final, so the click goes to the same activity instance that bind
        // filled.
        target.onViewClicked(p0);
      }
    });
    // Title, right container, toolbar, labels, edits and checkbox are bound as fields only, with
    // no click handling.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd'");
    target.tvPwd = finder.castView(view, R.id.tv_pwd, "field 'tvPwd'");
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.pwd_edit, "field 'pwdEdit'");
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    // This id is tied to both onViewClicked overloads, so its single listener calls the two in
    // turn.
    view = finder.findRequiredView(source, R.id.tv_message_login, "field 'tvMessageLogin', method 'onViewClicked', and method 'onViewClicked'");
    target.tvMessageLogin = finder.castView(view, R.id.tv_message_login, "field 'tvMessageLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked(View) runs first, opening Add139EmailUiActivity and finishing, and only
        // then is the no-argument onViewClicked called.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields bind assigned and does not remove the listeners set on the
    // views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.toolbar = null;
    target.tvNum = null;
    target.phoneEdit = null;
    target.tvPwd = null;
    target.pwdEdit = null;
    target.cbAgree = null;
    target.tvProtocol = null;
    target.tvApply = null;
    target.tvRead = null;
    target.tvMessageLogin = null;
  }
}
