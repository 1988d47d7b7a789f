/*
 * Lets a wheel read items from a list by position; the constructor keeps the list reference it is
 * given, so later changes to that list show through.
 */
package com.pririlix.dljr.city;

import java.util.List;

/**
 * WheelAdapter over a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
