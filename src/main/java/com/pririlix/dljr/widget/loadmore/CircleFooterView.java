/*
 * Footer view that turns the load-more container's state callbacks into changes to its own
 * visibility and to the prompt text in the footer_circle layout. LoadMoreBase creates it hidden,
 * wraps it in a frame as the list footer and registers it as the UI handler, so onLoading and
 * onWaitToLoadMore are what first make it visible.
 */
package com.pririlix.dljr.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririlix.dljr.R;

/**
 * @detail default circle load more ui handler.
 */
public class CircleFooterView extends RelativeLayout implements LoadMoreUIHandler {

    private TextView text;

    public CircleFooterView(Context context) {
        this(context, null);
    }

    public CircleFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }


    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.footer_circle, this);
        // The layout must contain footer_text, because every callback below uses this reference
        // without a null check.
        text = (TextView) findViewById(R.id.footer_text);
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        text.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty,
                             boolean hasMore) {

    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        text.setVisibility(View.VISIBLE);
        text.setText("点击加载更多");
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode,
                            String errorMessage) {
        // Only the text is made visible here, so the view's own visibility stays as an earlier
        // onLoading or onWaitToLoadMore call set it.
        text.setVisibility(View.VISIBLE);
        text.setText("加载失败，请点击重试");
    }

}
