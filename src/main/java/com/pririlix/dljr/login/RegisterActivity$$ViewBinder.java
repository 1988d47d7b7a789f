package com.pririlix.dljr.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.ClearEditText;

/**
 * Binds each layout view to its matching RegisterActivity field and sends clicks on five views to
 * onViewClicked. The field names, view ids and types must match the activity exactly, or binding
 * fails.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = (ClearEditText) finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'pwdEdit'");
    target.pwdEdit = (ClearEditText) finder.castView(view, R.id.pwd_edit, "field 'pwdEdit'");
    view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    target.cbDisplayPassword = (CheckBox) finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = (ClearEditText) finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.getCode_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    target.getCodeBtn = (Button) finder.castView(view, R.id.getCode_btn, "field 'getCodeBtn'");
    // The debouncing listener drops repeated taps that arrive before the current click has
    // finished, which limits double submits of the same request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button, protocol link, login link and back button are all routed to the same
    // handler, which switches on the view id.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = (Button) finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = (TextView) finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = (ImageButton) finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = (ImageView) finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd'");
    target.ivPwd = (ImageView) finder.castView(view, R.id.iv_pwd, "field 'ivPwd'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = (ImageView) finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.iv_invite, "field 'mIvInvite'");
    target.mIvInvite = (ImageView) finder.castView(view, R.id.iv_invite, "field 'mIvInvite'");
    view = finder.findRequiredView(source, R.id.invite_edit, "field 'mInviteEdit'");
    target.mInviteEdit = (ClearEditText) finder.castView(view, R.id.invite_edit, "field 'mInviteEdit'");
  }

  /**
   * Clears every bound field. After this the activity must not touch the views, which is why the
   * timer callbacks null-check getCodeBtn.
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
