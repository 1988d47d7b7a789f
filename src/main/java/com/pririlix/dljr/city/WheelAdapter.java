package com.pririlix.dljr.city;

/**
 * Index-based source of items for a wheel; getItem and indexOf are expected to agree on positions.
 */
public interface WheelAdapter<T> {
    /*   提供给 WheelView 的 Item 的数量  */
    int getItemsCount();
    /*  获取 Item */
    T getItem(int index);
    /* 获取 Item 的索引, 即 Item 的位置的索引, 例如某个城市,就是排序完后的城市列表的某个城市的索引 */
    int indexOf(T o);
}
