/*
 * Wires a ChangePhoneActivity to its inflated layout. bind looks up each view by id, casts it to
 * the type of the matching field and stores it on the target, and unbind later sets all thirteen
 * of those fields back to null. Three views also get click listeners, and each listener forwards
 * the clicked view to the same onViewClicked method, which tells the buttons apart by id.
 */
package com.pririlix.dljr.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class ChangePhoneActivity$$ViewBinder<T extends com.pririlix.dljr.mine.ChangePhoneActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the id is absent from source, and the quoted text names the
		// field in that error, so a layout missing any of these ids fails during binding rather
		// than later with a null field.
		view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
		target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
		view = finder.findRequiredView(source, R.id.getCode_btn, "field 'getCodeBtn' and method 'onViewClicked'");
		target.getCodeBtn = finder.castView(view, R.id.getCode_btn, "field 'getCodeBtn'");
		// The listener goes on the view just found, before the shared local variable is reused.
		// The debouncing base class drops a click that arrives while an earlier click is still
		// being handled on the main thread.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
		// Stored without castView because the field is declared as a plain View.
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
		// Same forwarding as the get-code button, so the submit button reaches onViewClicked with
		// its own id.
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
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
		target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
		view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
		target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
	}

	@Override
	public void unbind(T target) {
		target.phoneEdit = null;
		target.getCodeBtn = null;
		target.view3 = null;
		target.tvCode = null;
		target.tvPass = null;
		target.pwdEdit = null;
		target.cbDisplayPassword = null;
		target.btnText = null;
		target.ibBack = null;
		target.tvTitle = null;
		target.ibRight = null;
		target.tvRight = null;
		target.toolbar = null;
	}
}
