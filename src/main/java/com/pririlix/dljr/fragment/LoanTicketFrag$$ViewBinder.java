/*
 * Binds LoanTicketFrag's list and empty-state layout by id in bind, throwing with the quoted field
 * name if a view is absent or of another type, and clears both fields in unbind.
 */
package com.pririlix.dljr.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

public class LoanTicketFrag$$ViewBinder<T extends LoanTicketFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.red_packet_recycleview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.red_packet_recycleview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");

    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.emptyLayout=null;
    }
}
