package com.pririlix.dljr.widget.stickyheader;

/**
 * Lets header logic ask whether a position is currently on screen.
 */
public interface ItemVisibilityAdapter {
    /**
     * 判断指定item是否可见
     *
     * @param position 要判断的item位置
     */
    boolean isPositionVisible(int position);
}
