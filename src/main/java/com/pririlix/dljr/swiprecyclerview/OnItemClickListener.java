package com.pririlix.dljr.swiprecyclerview;

/**
 * Row tap and delete callbacks of ItemRemoveRecycleView; the same as widget.recycler's.
 */
public interface OnItemClickListener extends com.pririlix.dljr.widget.recycler.OnItemClickListener {
}
