/*
 * Binds HotFragment's recycler and swipe fields by id in bind, throwing with the quoted field name
 * if a view is absent or of another type, and clears both fields again in unbind.
 */
package com.pririlix.dljr.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");

    }

    @Override
    public void unbind(T target) {
        target.recycler = null;
        target.swipe = null;
    }
}
