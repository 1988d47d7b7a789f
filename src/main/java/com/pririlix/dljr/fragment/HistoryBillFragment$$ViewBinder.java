/*
 * Connects HistoryBillFragment's five view fields to its layout: bind looks up each view by id and
 * casts it into its field, and unbind clears the same fields. The quoted field name passed with
 * each lookup appears in the error raised when a view is missing or of the wrong type.
 */
package com.pririlix.dljr.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

public class HistoryBillFragment$$ViewBinder<T extends HistoryBillFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
        view = finder.findRequiredView(source, R.id.isEmpty_show, "field 'isEmptyShow'");
        target.isEmptyShow = finder.castView(view, R.id.isEmpty_show, "field 'isEmptyShow'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the old views be released once the fragment's view is gone;
        // ButterKnife.unbind in the fragment leads here.
        target.recycler = null;
        target.swipe = null;
        target.iv = null;
        target.textContent = null;
        target.isEmptyShow = null;

    }
}
