/*
 * Connects the password-change screen's layout to ChangePassActivity. bind looks up each view by
 * id in the source, casts it to the target field's type and stores it. It also hooks the submit
 * and back buttons to the target's onViewClicked. unbind later clears the same twelve fields so
 * the activity no longer refers to its views. bind must run after the layout is set, because every
 * lookup is required.
 */
package com.pririlix.dljr.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class ChangePassActivity$$ViewBinder<T extends ChangePassActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for each lookup; for views that also take clicks, the listener
   * is attached to that same local before it is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_newpass, "field 'tvNewpass'");
    target.tvNewpass = finder.castView(view, R.id.tv_newpass, "field 'tvNewpass'");
    view = finder.findRequiredView(source, R.id.newpwd_edit, "field 'newpwdEdit'");
    target.newpwdEdit = finder.castView(view, R.id.newpwd_edit, "field 'newpwdEdit'");
    view = finder.findRequiredView(source, R.id.oldcbDisplayPassword, "field 'oldcbDisplayPassword'");
    target.oldcbDisplayPassword = finder.castView(view, R.id.oldcbDisplayPassword, "field 'oldcbDisplayPassword'");
    view = finder.findRequiredView(source, R.id.tv_newpasssure, "field 'tvNewpasssure'");
    target.tvNewpasssure = finder.castView(view, R.id.tv_newpasssure, "field 'tvNewpasssure'");
    view = finder.findRequiredView(source, R.id.pwd_edit_sure, "field 'pwdEditSure'");
    target.pwdEditSure = finder.castView(view, R.id.pwd_edit_sure, "field 'pwdEditSure'");
    view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    target.cbDisplayPassword = finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    view = finder.findRequiredView(source, R.id.btn_text, "field 'btnText' and method 'onViewClicked'");
    target.btnText = finder.castView(view, R.id.btn_text, "field 'btnText'");
    // The debouncing listener drops rapid repeat taps, then forwards to onViewClicked, which tells
    // the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvNewpass = null;
    target.newpwdEdit = null;
    target.oldcbDisplayPassword = null;
    target.tvNewpasssure = null;
    target.pwdEditSure = null;
    target.cbDisplayPassword = null;
    target.btnText = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tvRight = null;
    target.toolbar = null;
  }
}
