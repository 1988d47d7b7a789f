/*
 * A RecyclerView that keeps a running count of its attached child views through a hierarchy
 * listener and logs adapter and layout-manager changes. It also holds an AppBarLayout set from
 * outside, from which scrollAppbar chooses the app bar's scroll flags.
 */
package com.pririlix.dljr.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.pririlix.dljr.R;
import com.pririlix.dljr.utils.L;

public class CoorRecyclerView extends RecyclerView {

    private AppBarLayout appbar;
    private boolean beginCharge = true;
    /**
     * Counts views attached as children, which in a RecyclerView are the item views laid out at
     * the moment, not the adapter's item count.
     */
    private int itemCount = 0;
    private boolean changed=false;

    public CoorRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Field initializers run after super returns, so mHierarchyListener is already set when
        // each constructor registers it.
        setOnHierarchyChangeListener(mHierarchyListener);
    }

    public CoorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(mHierarchyListener);
    }

    public CoorRecyclerView(Context context) {
        super(context);
        setOnHierarchyChangeListener(mHierarchyListener);
    }

    private OnHierarchyChangeListener mHierarchyListener=new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            itemCount++;
            L.v(itemCount+" add");
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            itemCount--;
            L.v(itemCount+" duce");
        }
    };

    public void setAppbar(AppBarLayout appBarLayout) {
        this.appbar = appBarLayout;
    }

    /**
     * Needs setAppbar called first and the app bar's layout params to be
     * AppBarLayout.LayoutParams, or the cast and the field access fail.
     */
    private void scrollAppbar(){
        AppBarLayout.LayoutParams para = (AppBarLayout.LayoutParams) appbar.getLayoutParams();
        int offset = 0 ;
        // Flags of 0 mean the app bar does not scroll with content; this branch adds the
        // appbar_height dimension to the bottom before comparing.
        if(para.getScrollFlags()==0) {
            //如果已经故意折叠，添加一个appbar 的高度
            offset = getContext().getResources().getDimensionPixelSize(R.dimen.appbar_height);
            if(this.getBottom()+offset>=this.getBottom()) {
                // SCROLL with ENTER_ALWAYS makes the app bar scroll away with the list and come
                // back on any scroll toward the top; 0 pins it.
                para.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            }else {
                para.setScrollFlags(0);
            }
        }else{
            if (this.getBottom() >= this.getBottom()) {
                para.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            } else {
                para.setScrollFlags(0);
            }

        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Both overrides only log the change after the normal setup.
        L.v("adp Changed");
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        L.v("lmm Changed");
    }
}
