package com.pririlix.dljr.widget.pagerindicator;

/**
 * This interface allows for the relation between {@link ViewPager}s and
 * {@link PageIndicator}.
 */
public interface IconPagerAdapter {
    /**
     * @return A count of icons you want to show.
     */
    int getCount();

    /**
     * @return A resource identifier of a icon for a given index in adapter.
     */
    int getIconResId(int index);
}
