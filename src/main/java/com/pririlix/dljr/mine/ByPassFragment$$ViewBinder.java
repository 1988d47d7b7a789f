/*
 * Wires ByPassFragment's eight view fields. bind finds each required view by id in the source,
 * casts it to the field's type and assigns it. It gives only the confirm button a click listener,
 * which calls the no-argument onViewClicked. unbind clears the same fields.
 */
package com.pririlix.dljr.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.ClearEditText;

public class ByPassFragment$$ViewBinder<T extends ByPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_old_phone, "field 'tvOldPhone'");
    target.tvOldPhone = finder.castView(view, R.id.tv_old_phone, "field 'tvOldPhone'");
    // The get-code button is bound only as a field. No listener is attached here, so taps on it
    // reach no handler of the fragment.
    view = finder.findRequiredView(source, R.id.getCode_btn, "field 'getCodeBtn'");
    target.getCodeBtn = finder.castView(view, R.id.getCode_btn, "field 'getCodeBtn'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass'");
    target.tvPass = finder.castView(view, R.id.tv_pass, "field 'tvPass'");
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.pwd_edit, "field 'pwdEdit'");
    view = finder.findRequiredView(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    target.cbDisplayPassword = finder.castView(view, R.id.cbDisplayPassword, "field 'cbDisplayPassword'");
    // A missing view or one of the wrong type makes findRequiredView or castView throw, with the
    // quoted field name in the message.
    view = finder.findRequiredView(source, R.id.btn_text, "field 'btnText' and method 'onViewClicked'");
    target.btnText = finder.castView(view, R.id.btn_text, "field 'btnText'");
    // Debouncing drops extra clicks delivered before the main thread re-enables it, so a quick
    // double tap yields one password submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvOldPhone = null;
    target.getCodeBtn = null;
    target.view3 = null;
    target.tvCode = null;
    target.tvPass = null;
    target.pwdEdit = null;
    target.cbDisplayPassword = null;
    target.btnText = null;
  }
}
