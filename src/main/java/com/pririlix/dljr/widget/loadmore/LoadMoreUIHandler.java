package com.pririlix.dljr.widget.loadmore;

/**
 * @detail provide ui handler for load more.
 */
public interface LoadMoreUIHandler {

    /**
     * 加载中
     */
    public void onLoading(LoadMoreContainer container);

	/**
	 * 加载完成
	 */
	public void onLoadFinish(LoadMoreContainer container, boolean empty,
			boolean hasMore);

    /**
     * 等待更多
     */
	public void onWaitToLoadMore(LoadMoreContainer container);

	/**
	 * 加载出错
     */
	public void onLoadError(LoadMoreContainer container, int errorCode,
			String errorMessage);
}
