/*
 * Fragment counterpart of SwipeListActivity: it inflates frag_swipe_list, and in onViewCreated it
 * finds the LoadMoreList, sends item clicks to onListItemClick and installs the same scroll-up
 * check for swipe refresh. moreList lives only as long as the fragment's view, because
 * onDestroyView clears it so the next view resolves its own list. setListAdapter and loadFinish
 * depend on that lookup, so they work only between onViewCreated and onDestroyView.
 */
package com.pririlix.dljr.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.MultiSwipeRefreshLayout;
import com.pririlix.dljr.widget.loadmore.LoadMoreList;

public abstract class SwipeListFragment extends SwipeFragment {
    protected LoadMoreList moreList;
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onListItemClick(parent, view, position, id);
        }
    };

    private MultiSwipeRefreshLayout.CanChildScrollUpCallback mCanChildScrollUp = new
            MultiSwipeRefreshLayout.CanChildScrollUpCallback() {
                @Override
                public boolean canSwipeRefreshChildScrollUp() {
                    if (getContentView().isShown()) {
                        return ViewCompat.canScrollVertically(getContentView(), -1);
                    } else {
                        return getErrorView() == null ? false : ViewCompat.canScrollVertically(getErrorView(), -1);
                    }
                }
            };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_swipe_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup runs before setCanChildScrollUp, so a missing list throws before the refresh
        // callback is installed.
        ensureList();
        setCanChildScrollUp(mCanChildScrollUp);
    }

    /**
     * Resolves moreList as either the content view itself or its child with id
     * R.id.list_container. If a list is already held, it only re-attaches the click listener. A
     * view of another type under that id fails the cast with ClassCastException and never reaches
     * the null check.
     */
    private void ensureList() {
        if (moreList != null) {
            moreList.setOnItemClickListener(mItemClickListener);
            return;
        }
        if (getContentView() instanceof LoadMoreList) {
            moreList = ((LoadMoreList) getContentView());
        } else {
            moreList = ((LoadMoreList) getContentView().findViewById(R.id.list_container));
        }
        if (moreList == null)
            throw new RuntimeException("content must have a LoadMoreList with id of R.id.list_container");
        moreList.setOnItemClickListener(mItemClickListener);
    }

    @Override
    public void onDestroyView() {
        // Without this reset, ensureList would return early after the view is re-created and keep
        // the list from the destroyed view.
        moreList = null;
        super.onDestroyView();
    }

    public void setListAdapter(ListAdapter adp) {
        moreList.setAdapter(adp);
    }

    @Override
    protected int getContentId() {
        return R.layout.view_loadmore_list;
    }

    protected void loadFinish(boolean hasMore) {
        moreList.loadMoreFinish(false, hasMore);
    }

    public abstract void onListItemClick(AdapterView<?> parent, View view, int position, long id);
}
