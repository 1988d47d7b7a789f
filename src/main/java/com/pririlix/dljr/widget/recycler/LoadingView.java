/*
 * Drives the load-more footer view: it finds a spinner, a retry button and a tap-to-load text in
 * the given layout, and asks an OnLoadMoreListener for the next page. setContent() must run before
 * the other view methods, since they use the views it finds. A request goes out only while none is
 * pending: loadMore() sets isRequestSent and onLoadFinish() clears it. A failed load shows the
 * retry button, and tapping it or the text calls onLoadMore() again.
 */
package com.pririlix.dljr.widget.recycler;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.pririlix.dljr.R;

public class LoadingView implements View.OnClickListener {
    private ViewGroup viewGroup;
    private View retryView;
    private View progress;
    private Animation mAnimation;
    private TextView staticLoadText;
    private RecyclerAdapter.OnLoadMoreListener mListener;
    private boolean autoLoadMore = true, isRequestSent = false;
    /**
     * When true, the first tap on the text switches the footer to auto mode for good.
     */
    private boolean manuallyLoadOnce;


    public LoadingView() {

    }

    public LoadingView(ViewGroup view, @Nullable RecyclerAdapter.OnLoadMoreListener listener) {
        setContent(view, listener);

    }

    public void setContent(ViewGroup view, @Nullable RecyclerAdapter.OnLoadMoreListener listener) {
        this.viewGroup = view;
        progress = view.findViewById(R.id.progress);
        retryView = view.findViewById(R.id.bn_retry);
        staticLoadText = (TextView) view.findViewById(R.id.bn_load);
        retryView.setOnClickListener(this);
        staticLoadText.setOnClickListener(this);
        setOnLoadMoreListener(listener);
        // Turns the spinner once every 500 ms around its own centre, repeated forever; it runs
        // only while the footer is attached.
        mAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setDuration(500);
        viewGroup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // When auto mode is on, attaching the footer is enough to trigger the next page
                // request, unless it shows the retry after a failed one.
                if (autoLoadMore && retryView.getVisibility() != View.VISIBLE) {
                    progress.startAnimation(mAnimation);
                    loadMore();
                }
                // Layout passes retry loading while auto mode is on and no retry is shown, and
                // loadMore() drops duplicate calls while a request is pending. The listener is
                // removed on detach.
                viewGroup.addOnLayoutChangeListener(mLayoutChangeListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                progress.clearAnimation();
                viewGroup.removeOnLayoutChangeListener(mLayoutChangeListener);
            }
        });


    }

    private View.OnLayoutChangeListener mLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (autoLoadMore && retryView.getVisibility() != View.VISIBLE) {
                loadMore();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only the text can switch auto mode on, and only when manuallyLoadOnce is set. A tap on
        // retry keeps the current mode.
        if (v.getId() == R.id.bn_load && manuallyLoadOnce)
            autoLoadMore = true;
        onLoadMore();
    }

    public void onLoadMore() {
        // Any shown retry is hidden on every call. In manual mode the text replaces the spinner
        // and nothing is requested.
        retryView.setVisibility(View.GONE);
        if (autoLoadMore) {
            staticLoadText.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            loadMore();
        } else {
            staticLoadText.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    }

    private void loadMore() {
        if (mListener != null && !isRequestSent) {
            mListener.onLoadMoreRequested();
            isRequestSent = true;
        }
    }

    public void onLoadFinish(boolean success) {
        // On success this only clears the pending flag and leaves the footer as it is. On failure
        // it also swaps the spinner for the retry button.
        isRequestSent = false;
        if (!success) {
            progress.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
        }
    }


    public RecyclerAdapter.OnLoadMoreListener getOnLoadMoreListener() {
        return mListener;
    }

    public void setOnLoadMoreListener(RecyclerAdapter.OnLoadMoreListener listener) {
        mListener = listener;
    }

    public View getView() {
        return viewGroup;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    /**
     * setAutoLoadMore(false, true) shows the text first and loads automatically after one tap.
     */
    public void setAutoLoadMore(boolean autoLoadMore, boolean manuallyLoadOnce) {
        this.autoLoadMore = autoLoadMore;
        this.manuallyLoadOnce = manuallyLoadOnce;
    }

    public void setStaticLoad(String loadText) {
        if (staticLoadText != null)
            staticLoadText.setText(loadText);
    }


}
