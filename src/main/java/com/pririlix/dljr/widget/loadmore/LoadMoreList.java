/*
 * ListView-backed load-more container. The base constructor calls initAbsListView to create the
 * list, and the load-more footer is handled as a ListView footer view.
 */
package com.pririlix.dljr.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pririlix.dljr.widget.WrapListView;

public class LoadMoreList extends LoadMoreBase {


    public LoadMoreList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreList(Context context) {
        super(context);
    }

    public LoadMoreList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected AbsListView initAbsListView(AttributeSet attrs) {
        if (nested)mView=new WrapListView(getContext(),attrs);
        else mView=new ListView(getContext(),attrs);
        mView.setId(android.R.id.list);
        mView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mView.setFooterDividersEnabled(false);
        // Index 0 keeps the list first, ahead of any XML children, which is the order
        // onFinishInflate expects.
        addView(mView, 0);
        return mView;
    }

    @Override
    public void setLoadMoreView(View view) {
        super.setLoadMoreView(view);
        mView.addFooterView(view);
    }

    @Override
    public void removeLoadMoreView(View view) {
        mView.removeFooterView(view);
    }

    /**
     * Assigned during the base constructor through initAbsListView, so an initializer here would
     * run afterwards and reset it to null.
     */
    private ListView mView;

    public void setAdapter(ListAdapter adapter) {
        mView.setAdapter(adapter);
        // A non-empty adapter counts as a finished load with no further pages, which removes the
        // footer and installs the empty view.
        if(!adapter.isEmpty()){
            loadMoreFinish(false,false);
        }
    }
}
