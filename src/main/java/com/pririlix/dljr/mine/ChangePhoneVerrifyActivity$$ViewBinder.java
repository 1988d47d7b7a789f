/*
 * Binds the seven view fields of a ChangePhoneVerrifyActivity from its layout by id, casting each
 * to its field type, and clears all seven again in unbind. Only the back button gets a click
 * listener.
 */
package com.pririlix.dljr.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class ChangePhoneVerrifyActivity$$ViewBinder<T extends com.pririlix.dljr.mine.ChangePhoneVerrifyActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
		target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
		// The target's onViewClicked takes no argument, so the clicked view is not passed on. The
		// debouncing base class ignores a click that comes while an earlier one is still being
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked();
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
		target.tabLayout = null;
		target.viewPager = null;
		target.ibBack = null;
		target.tvTitle = null;
		target.ibRight = null;
		target.tvRight = null;
		target.toolbar = null;
	}
}
