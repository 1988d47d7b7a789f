/*
 * Operations a load-more host offers its handlers: setting up the footer, the handlers and the
 * scroll listener, and reporting each load's outcome through loadMoreFinish or loadMoreError.
 */
package com.pririlix.dljr.widget.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreContainer {

    public void removeLoadMoreView(View view);

    public void setShowLoadingForFirstPage(boolean showLoading);

    public void setAutoLoadMore(boolean autoLoadMore);

    public void setOnScrollListener(AbsListView.OnScrollListener listener);

    public void setLoadMoreView(View view);

    public void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    public void setLoadMoreHandler(LoadMoreHandler handler);

    public void loadMoreFinish(boolean empty, boolean hasMore);

    public void loadMoreError(int errorCode, String errorMessage);
}
