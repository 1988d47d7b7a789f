/*
 * Wires ByMessageFragment's views. bind looks up each required view in the source by id, casts it
 * to the field's declared type and stores it on the target. It also gives the get-code and confirm
 * buttons click listeners that pass the clicked view to onViewClicked, which tells them apart by
 * id. unbind nulls the same eight fields, so the fragment keeps no views after its view is
 * destroyed.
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

public class ByMessageFragment$$ViewBinder<T extends ByMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_old_phone, "field 'tvOldPhone'");
    target.tvOldPhone = finder.castView(view, R.id.tv_old_phone, "field 'tvOldPhone'");
    // The same view serves as both the field and the click target, so the listener below must be
    // set on the get-code button before view is reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.getCode_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    target.getCodeBtn = finder.castView(view, R.id.getCode_btn, "field 'getCodeBtn'");
    // DebouncingOnClickListener drops extra clicks delivered before the main thread re-enables it,
    // so a quick double tap sends one code request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.btn_text, "field 'btnText' and method 'onViewClicked'");
    target.btnText = finder.castView(view, R.id.btn_text, "field 'btnText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
