/*
 * Binds the seven views of AddEmailListtActivity into its fields and connects the back and right
 * buttons to its onViewClicked(View). bind looks up each view by id, casts it to the field's type
 * and sets a debouncing listener on the two buttons; unbind sets all seven fields back to null.
 */
package com.pririlix.dljr.email;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.swiprecyclerview.ItemRemoveRecycleView;

public class AddEmailListtActivity$$ViewBinder<T extends com.pririlix.dljr.email.AddEmailListtActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        // Both buttons forward the clicked view, and onViewClicked picks the action by id: finish
        // for back, open AddEmailActivity for right.
        view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight' and method 'onViewClicked'");
        target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // Here the toolbar field is a RelativeLayout, so castView casts to that, and a layout with
        // another class at this id fails when bound.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The swipe list is the one the activity fills; the plain recycler above is bound but gets
        // no listener.
        view = finder.findRequiredView(source, R.id.swiperecycler, "field 'swiperecycler'");
        target.swiperecycler = finder.castView(view, R.id.swiperecycler, "field 'swiperecycler'");
    }

    /**
     * Clears the fields in the same order bind set them; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.recycler = null;
        target.ibBack = null;
        target.ibRight = null;
        target.tvRight = null;
        target.toolbar = null;
        target.swiperecycler = null;
    }
}
