package com.pririlix.dljr.iinterface;

import android.view.View;

/**
 * Button click in a list row, handed to the screen that owns the list.
 */
public interface CreditCallBack {
    /**
     * Receives the clicked button's own view, not its row or position.
     */
    void btnClick(View v);
}
