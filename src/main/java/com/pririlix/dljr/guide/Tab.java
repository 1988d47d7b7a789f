package com.pririlix.dljr.guide;

/**
 * One bottom tab of MainActivity: icon, title and the fragment it shows.
 */
public class Tab {
    private int image;
    private int text;
    private Class<?> fragment;

    /**
     * All three are fixed here; there are no setters, so a tab never changes after it is made.
     */
    public Tab(int image, int text, Class<?> fragment) {
        this.image = image;
        this.text = text;
        this.fragment = fragment;
    }

    public int getImage() {
        return image;
    }

    public int getText() {
        return text;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
