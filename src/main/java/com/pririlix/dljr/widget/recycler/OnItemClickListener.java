/*
 * Receives a clicked row view with its position, and a position to delete.
 */
package com.pririlix.dljr.widget.recycler;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
    void onDeleteClick(int position);
}
