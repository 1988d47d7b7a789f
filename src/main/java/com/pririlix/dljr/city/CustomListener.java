package com.pririlix.dljr.city;

import android.view.View;

/**
 * 自定义 Layout 的接口
 */
public interface CustomListener {

    /**
     * Called with the custom view so the implementer can set up its own layout and listeners on
     * it.
     */
    void customLayout(View v);
}
