/*
 * Wires AddEmailResultActivity's layout views into its fields and routes four of them to its click
 * handler, as the ButterKnife binder for that activity. bind looks up each view by id in the
 * source, casts it to the field's type and stores it, and attaches a debouncing click listener
 * right after the lookup for the clickable ones. unbind later clears every field that bind set.
 * The two calls must pair, since the fields point at live views only between bind and unbind.
 */
package com.pririlix.dljr.email;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

/**
 * The type bound lets this binder fill the package-private fields of the activity or of any
 * subclass; the binder has to sit in the activity's package to reach those fields.
 */
public class AddEmailResultActivity$$ViewBinder<T extends AddEmailResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with its description string when the id is absent from the
     * source, so a layout missing any of these sixteen ids breaks binding rather than leaving a
     * null field. The local variable view is reused for every lookup, so each listener must be
     * attached before the next lookup overwrites it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // cannot call onViewClicked twice; it passes the clicked view on so the activity can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_bank_num, "field 'tvBankNum'");
        target.tvBankNum = finder.castView(view, R.id.tv_bank_num, "field 'tvBankNum'");
        view = finder.findRequiredView(source, R.id.tv_bill_num, "field 'tvBillNum'");
        target.tvBillNum = finder.castView(view, R.id.tv_bill_num, "field 'tvBillNum'");
        view = finder.findRequiredView(source, R.id.tv_email_address, "field 'tvEmailAddress'");
        target.tvEmailAddress = finder.castView(view, R.id.tv_email_address, "field 'tvEmailAddress'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        // Forwards clicks the same way as the back button; tv_next is one of the four ids that
        // onViewClicked handles.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.result, "field 'result'");
        target.result = finder.castView(view, R.id.result, "field 'result'");
        view = finder.findRequiredView(source, R.id.toolbar_loading, "field 'toolbarLoading'");
        target.toolbarLoading = finder.castView(view, R.id.toolbar_loading, "field 'toolbarLoading'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.iv_back_empty, "field 'ivBackEmpty' and method 'onViewClicked'");
        target.ivBackEmpty = finder.castView(view, R.id.iv_back_empty, "field 'ivBackEmpty'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add_other, "field 'tvAddOther' and method 'onViewClicked'");
        target.tvAddOther = finder.castView(view, R.id.tv_add_other, "field 'tvAddOther'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    }

    /**
     * Sets all sixteen references back to null so the activity no longer holds its views; the
     * click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.toolbar = null;
        target.tvBankNum = null;
        target.tvBillNum = null;
        target.tvEmailAddress = null;
        target.recycler = null;
        target.tvNext = null;
        target.result = null;
        target.toolbarLoading = null;
        target.loading = null;
        target.ivBackEmpty = null;
        target.tvAddOther = null;
        target.empty = null;
    }
}
