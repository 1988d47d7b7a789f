/*
 * Lets a picker obtain each item's display text through one method.
 */
package com.pririlix.dljr.bean;

public interface IPickerViewData {
    /**
     * Picker显示的名称
     */
    String getPickerViewText();
}
