/*
 * Vertical layout that holds a list built by a subclass, a footer and an empty-state view, and
 * turns scrolling near the end into paged load requests. The constructor reads attributes and asks
 * the subclass for the list, and the empty view and default footer are attached after inflation.
 * Scrolling or a footer tap goes through onReachBottom and tryToPerformLoadMore to the
 * LoadMoreHandler. The host must answer with loadMoreFinish or loadMoreError, which clear the
 * loading flag, update the footer and empty view, and notify the LoadMoreUIHandler.
 */
package com.pririlix.dljr.widget.loadmore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririlix.dljr.R;

public abstract class LoadMoreBase extends LinearLayout implements LoadMoreContainer {
    /**
     * Caller's listener. The internal listener installed in init passes every scroll event on to
     * it before running its own bottom check.
     */
    private AbsListView.OnScrollListener mOnScrollListener;
    private LoadMoreHandler mLoadMoreHandler;
    private LoadMoreUIHandler mLoadMoreUIHandler;
    private View mLoadMoreView;
    private AbsListView mListView;

    /**
     * Set when a load is dispatched and cleared only by loadMoreFinish or loadMoreError, so the
     * many onScroll calls at the bottom produce a single request.
     */
    private boolean mIsLoading = false;

    private boolean mHasMore = true;
    private boolean mAutoLoadMore = true;
    /**
     * While true, reaching the bottom does nothing, and only a footer tap clears it.
     */
    private boolean mLoadError = false;

    protected boolean nested;
    /**
     * Becomes true at the first scroll-state change and is never reset here, so onScroll calls
     * made during the first layout cannot start a load.
     */
    private boolean mHumanTouched = false;

    public LoadMoreBase(Context context) {
        super(context);
        init(null);
    }


    public LoadMoreBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @SuppressLint("NewApi")
    public LoadMoreBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private View mEmptyView;
    private int emptySrc;
    private String emptyString;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LinearLayout emptyLayout=new LinearLayout(getContext());
        emptyLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyLayout.setGravity(Gravity.CENTER);
        emptyLayout.setOrientation(VERTICAL);
        ImageView emptyImage=new ImageView(getContext());
        emptyImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emptyImage.setImageResource(emptySrc);
        emptyImage.setId(R.id.cube_image);
        emptyLayout.addView(emptyImage);
        TextView emptyText=new TextView(getContext());
        emptyText.setText(emptyString);
        emptyText.setId(R.id.cube_text);
        emptyLayout.addView(emptyText,new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Child 0 is the list added in the constructor, so a second child means the XML supplied
        // its own empty view. In that case setEmptyRes and setEmptyText need it to contain
        // cube_image and cube_text.
        if (getChildCount()<2) {
            mEmptyView=emptyLayout;
            addView(mEmptyView);//未定义空视图时使用默认空视图
        }else {
            mEmptyView = getChildAt(1);
        }
        useDefaultFooter();
    }

    public void useDefaultFooter(){
        CircleFooterView footerView = new CircleFooterView(getContext());
        mLoadMoreView=footerView;
        mLoadMoreView.setVisibility(View.GONE);
        // The frame, not the circle view, becomes the list footer and the click target. The footer
        // slot therefore stays in the list while the circle view inside stays hidden until a load
        // callback shows it.
        FrameLayout footerHolder = new FrameLayout(getContext());
        footerHolder.addView(footerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setLoadMoreView(footerHolder);
        setLoadMoreUIHandler(footerView);
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public void setLoadMoreView(View view) {
        if (mLoadMoreView != null) {
            removeLoadMoreView(mLoadMoreView);
        }
        mLoadMoreView = view;
        mLoadMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadError = false; // a tap on the footer is the retry after an error
                onReachBottom();
            }
        });
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mLoadMoreUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean empty, boolean hasMore) {
        // Re-attaches the footer that an earlier call with hasMore false removed.
        if (!mHasMore && hasMore == true) {
            setLoadMoreView(mLoadMoreView);
        }
        this.mHasMore = hasMore;
        this.mIsLoading = false;
        // The empty view is handed to the list on the first finish call, not at inflation.
        if (mListView.getEmptyView()==null)
            mListView.setEmptyView(mEmptyView);
        if (!this.mHasMore) {
            removeLoadMoreView(mLoadMoreView);
        }
        // An adapter must already be set. The empty view follows the adapter's contents, not the
        // empty argument, which only reaches the UI handler.
        mEmptyView.setVisibility(mListView.getAdapter().isEmpty()?VISIBLE:GONE);
        mLoadMoreUIHandler.onLoadFinish(this, empty, hasMore);
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mLoadError = true;
        mIsLoading = false;
        mLoadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
    }

    protected abstract AbsListView initAbsListView(AttributeSet attrs);

    private void init(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,  R.styleable.LoadMoreBase);
        emptySrc = typedArray.getResourceId(R.styleable.LoadMoreBase_emptySrc, 0);
        emptyString=typedArray.getString(R.styleable.LoadMoreBase_emptyString);
        // Read before initAbsListView below because subclasses use nested to choose the list type.
        nested=typedArray.getBoolean(R.styleable.LoadMoreBase_nested,false);
        if (emptySrc==0) emptySrc=R.drawable.ic_load_empty;
        if (emptyString==null) emptyString="暂无数据";
        typedArray.recycle();

        setOrientation(VERTICAL);
        mListView = initAbsListView(attrs);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
                mHumanTouched = true; // 只有人触摸过，才加载更多
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // True when the last visible row is within one of the end. For example, first 5
                // plus visible 10 gives 15, and against a total of 16 the check 15 >= 15 passes.
                boolean loadMore = visibleItemCount + firstVisibleItem >= totalItemCount - 1;
                if (loadMore && mHumanTouched) {
                    onReachBottom();
                }
            }

        });
    }

    private void onReachBottom() {
        // Nothing happens after an error or when no pages remain. With autoLoadMore off, the UI
        // handler is only asked to show its waiting state and no load is dispatched.
        if (!mLoadError && mHasMore) {
            if (mAutoLoadMore) {
                tryToPerformLoadMore();
            } else {
                if (mLoadMoreUIHandler != null && mHasMore) {
                    // show footer view
                    mLoadMoreUIHandler.onWaitToLoadMore(this);
                }
            }
        }
    }

    private void tryToPerformLoadMore() {
        if (mIsLoading) {
            return;
        }
        // The flag is set before the callbacks so that a handler finishing synchronously clears it
        // afterwards instead of having it overwritten.
        mIsLoading = true;

        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoading(this);
        }
        if (mLoadMoreHandler != null) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Also reports that it can scroll whenever the empty view has a nonzero height, even when
        // the list itself cannot scroll.
        return mListView.canScrollVertically(direction)||mEmptyView.getHeight()>0;
    }

    public void setEmptyRes(int resId){
        // Depends on the empty view containing cube_image, as the default one built in
        // onFinishInflate does.
        ImageView image=(ImageView)mEmptyView.findViewById(R.id.cube_image);
        image.setImageResource(resId);
    }
    public void setEmptyText(CharSequence text){
        TextView tv=(TextView)mEmptyView.findViewById(R.id.cube_text);
        tv.setText(text);
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        mListView.setOnItemClickListener(listener);
    }
}
