/*
 * Connects RegisterActivity's layout to its fields. bind looks up each view by resource ID in the
 * source, casts it to the field's declared type and stores it on the target. It attaches click
 * listeners to the five clickable views, all of which route to the single onViewClicked
 * dispatcher. unbind clears the same eighteen fields so the activity no longer holds its views.
 * bind has to run after the layout is inflated, because every lookup is required.
 */
package com.pririlix.dljr.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

/**
 * T is bounded to RegisterActivity so the binder can write the activity's package-private fields
 * directly, which requires it to sit in the same package.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder does the lookups inside source. A missing ID or a view of the wrong type makes the call
   * fail with the quoted description naming the field, so a layout change that drops or retypes
   * any of these views fails at bind time instead of later as a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each setOnClickListener acts on whatever it holds at
    // that moment, so each listener call must stay right after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.pwd_edit, "field 'pwdEdit'");
    view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    target.cbDisplayPassword = finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    // The description names both the field and the method because this one view is stored and also
    // gets the click listener below.
    view = finder.findRequiredView(source, R.id.getCode_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    target.getCodeBtn = finder.castView(view, R.id.getCode_btn, "field 'getCodeBtn'");
    // Debouncing drops a repeat click that arrives before the previous one has been handled, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its ID.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only stored and get no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd'");
    target.ivPwd = finder.castView(view, R.id.iv_pwd, "field 'ivPwd'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.iv_invite, "field 'mIvInvite'");
    target.mIvInvite = finder.castView(view, R.id.iv_invite, "field 'mIvInvite'");
    view = finder.findRequiredView(source, R.id.invite_edit, "field 'mInviteEdit'");
    target.mInviteEdit = finder.castView(view, R.id.invite_edit, "field 'mInviteEdit'");
  }

  /**
   * Clears every field that bind set, in the same order. The click listeners stay on the views
   * themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.phoneEdit = null;
    target.pwdEdit = null;
    target.cbDisplayPassword = null;
    target.codeEdit = null;
    target.getCodeBtn = null;
    target.btnRegister = null;
    target.tvProtocol = null;
    target.tvLogin = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.ivPhone = null;
    target.ivPwd = null;
    target.ivCode = null;
    target.mIvInvite = null;
    target.mInviteEdit = null;
  }
}
