/*
 * Binds the login screen's views to the fields of a LoginActivity and wires its click handlers.
 * bind looks up seventeen views by resource id in source, casts each to its field's type and
 * assigns it straight to the target, so those fields must be reachable from this package. Seven of
 * them also get a debouncing click listener, and every one of those listeners forwards to the
 * single target.onViewClicked. unbind later nulls the same seventeen fields, so it must run after
 * bind on the same target.
 */
package com.pririlix.dljr.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.ClearEditText;

public class LoginActivity$$ViewBinder<T extends com.pririlix.dljr.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source passed in is the object whose view tree is searched. The target receives the
   * results. Lookups run in a fixed order, so the first missing or wrongly typed view stops
   * binding, and fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the tree. The quoted description only
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.pwd_edit, "field 'pwdEdit'");
    // The description names both the field and the method, because this view is bound and also
    // gets a click handler.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs. This keeps
    // a double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All seven listeners call the same method. It tells the views apart by view.getId(), so
        // an id added here also needs a case in that switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // These six views are bound as fields only and get no click listener.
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
    view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    target.cbDisplayPassword = finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = finder.castView(view, R.id.iv_qq, "field 'ivQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = finder.castView(view, R.id.iv_wx, "field 'ivWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvAgreement is the last view that gets a click handler, which makes seven in all along with
    // btnLogin, tvRegister, tvForget, ibBack, ivQq and ivWx.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.protocol, "field 'protocol'");
    target.protocol = finder.castView(view, R.id.protocol, "field 'protocol'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity drops its view references. A field
   * added to bind must be added here too.
   */
  @Override public void unbind(T target) {
    target.phoneEdit = null;
    target.pwdEdit = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.ivPhone = null;
    target.ivPwd = null;
    target.cbDisplayPassword = null;
    target.ivQq = null;
    target.ivWx = null;
    target.tvAgreement = null;
    target.protocol = null;
  }
}
