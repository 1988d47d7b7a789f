/*
 * Sliding list for the card bag; the only thing it adds to ItemRemoveRecycleView is which view id
 * inside a row acts as the delete button.
 */
package com.pririlix.dljr.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.pririlix.dljr.R;
import com.pririlix.dljr.swiprecyclerview.ItemRemoveRecycleView;

/**
 * The card bag's list: rows (iten_card_bag) slide left to show card_item_delete.
 */
public class CardBagSlipRecycleview extends ItemRemoveRecycleView {

    public CardBagSlipRecycleview(Context context) {
        super(context);
    }

    public CardBagSlipRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getDeleteId() {
        return R.id.card_item_delete;
    }
}
