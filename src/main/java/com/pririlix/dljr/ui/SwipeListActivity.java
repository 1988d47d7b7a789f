/*
 * Base activity for a screen whose content is a LoadMoreList inside a swipe-refresh layout. After
 * the content is set, onContentChanged finds the list, installs a scroll-up check for the refresh
 * gesture and sends item clicks to the abstract onListItemClick. Subclasses then attach data with
 * setListAdapter and report paging with loadFinish, and both need moreList to have been found
 * first.
 */
package com.pririlix.dljr.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.pririlix.dljr.R;
import com.pririlix.dljr.widget.MultiSwipeRefreshLayout;
import com.pririlix.dljr.widget.loadmore.LoadMoreList;

public abstract class SwipeListActivity extends SwipeActivity {
    protected LoadMoreList moreList;
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onListItemClick(parent, view, position, id);
        }
    };

    /**
     * Tells the refresh layout whether its visible child can still scroll up (direction -1). It
     * checks the content view if that is shown, otherwise the error view, and returns false when
     * there is no error view, which lets pull-to-refresh start.
     */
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

    protected int getContentId() {
        return R.layout.view_loadmore_list;
    }

    protected void loadFinish(boolean hasMore) {
        moreList.loadMoreFinish(false, hasMore);
    }

    public void setListAdapter(ListAdapter adp) {
        moreList.setAdapter(adp);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        setCanChildScrollUp(mCanChildScrollUp);
        moreList = $(R.id.list_container);
        // A missing list fails here at once, instead of later as a NullPointerException in
        // setListAdapter or loadFinish.
        if (moreList == null) {
            throw new RuntimeException("Your content must have a loadmorelist with the id R.list_container");
        }
        moreList.setOnItemClickListener(mItemClickListener);
    }

    public abstract void onListItemClick(AdapterView<?> parent, View view, int position, long id);
}
