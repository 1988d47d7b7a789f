/*
 * Contract a list adapter uses to map each item's view type to a layout id.
 */
package com.pririlix.dljr.baseadapter;

/**
 * 根据不同的类型加载不同的布局
 */
public interface MultiItemTypeSupport<T>
{
	int getLayoutId(int itemType,T item);

	int getViewTypeCount();

	int getItemViewType(int position, T item);
}
