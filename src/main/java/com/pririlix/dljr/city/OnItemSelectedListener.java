package com.pririlix.dljr.city;

/**
 * 选择器选择了某个 Item 后的监听接口
 */
public interface OnItemSelectedListener {
    /**
     * Receives only the index of the chosen item, not the item itself.
     */
    void onItemSelected(int options1);
}
