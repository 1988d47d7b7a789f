/*
 * Callback that fetches the next page when the container asks for one.
 */
package com.pririlix.dljr.widget.loadmore;

public interface LoadMoreHandler {

	public void onLoadMore(LoadMoreContainer loadMoreContainer);
}
