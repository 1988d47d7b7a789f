/*
 * Connects the verification screen's layout to ChangePassVerifyActivity. bind finds each required
 * view by id, casts it to the field's type, and routes clicks on the get-code, submit and back
 * buttons to the target's onViewClicked. unbind sets all thirteen fields back to null. A missing
 * id makes bind fail with the quoted field description.
 */
package com.pririlix.dljr.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class ChangePassVerifyActivity$$ViewBinder<T extends ChangePassVerifyActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each click listener is attached to the local view right after its field is set, before the
   * local is reused for the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    // The description names both the field and the method because this one view feeds the
    // getCodeBtn field and the click handler.
    view = finder.findRequiredView(source, R.id.getCode_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    target.getCodeBtn = finder.castView(view, R.id.getCode_btn, "field 'getCodeBtn'");
    // The debouncing listener drops rapid repeat taps; all three wired views share onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    // view3 is declared as a plain View, so the found view is stored with no cast.
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass'");
    target.tvPass = finder.castView(view, R.id.tv_pass, "field 'tvPass'");
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.pwd_edit, "field 'pwdEdit'");
    view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    target.cbDisplayPassword = finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    view = finder.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode'");
    target.tvPhoneCode = finder.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'");
    view = finder.findRequiredView(source, R.id.btn_text, "field 'btnText' and method 'onViewClicked'");
    target.btnText = finder.castView(view, R.id.btn_text, "field 'btnText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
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
  }

  /**
   * The click listeners stay on the views and only the target's references are dropped, which is
   * why the activity's countdown checks getCodeBtn for null.
   */
  @Override public void unbind(T target) {
    target.phoneEdit = null;
    target.getCodeBtn = null;
    target.view3 = null;
    target.tvCode = null;
    target.tvPass = null;
    target.pwdEdit = null;
    target.cbDisplayPassword = null;
    target.tvPhoneCode = null;
    target.btnText = null;
    target.tvPhone = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibRight = null;
  }
}
