/*
 * Reserves a gap after each row and paints the divider drawable into it. getItemOffsets adds
 * size() pixels below or right of each row that hasLine accepts. onDraw sets the drawable's bounds
 * into that same gap for every attached child. Both steps use hasLine and size(), so the reserved
 * space and the painted line stay in step. A light grey colour fills the gap until setDivider
 * replaces it.
 */
package com.pririlix.dljr.widget.stickyheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines between the rows of a list. Orientation HORIZONTAL (0) draws horizontal lines
 * under the rows, otherwise vertical lines right of them. A size of 0 takes the drawable's own.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private int mSize;
    private int mPaddingStart, mPaddingEnd;
    private boolean mDrawLast = true;
    private Drawable mDivider = new ColorDrawable(Color.LTGRAY);

    public LinearDivider(Context context, int orientation, int size) {
        mOrientation = orientation;
        mSize = size;
    }

    public void setDrawLast(boolean drawLast) {
        mDrawLast = drawLast;
    }

    /** size 0 keeps the current size; the paddings inset each line at its two ends. */
    public void setDivider(Drawable divider, int size, int paddingStart, int paddingEnd) {
        mDivider = divider;
        if (size > 0) mSize = size;
        mPaddingStart = paddingStart;
        mPaddingEnd = paddingEnd;
    }

    private int size() {
        if (mSize > 0) return mSize;
        // A ColorDrawable reports no intrinsic size (-1), so the default drawable with size 0
        // falls through to 1 pixel.
        int s = mOrientation == LinearLayoutManager.HORIZONTAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return s > 0 ? s : 1;
    }

    private boolean hasLine(View child, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(child);
        // NO_POSITION covers a row that has no adapter position, such as one being removed.
        // Without mDrawLast, the adapter's last item gets neither space nor line: with 5 items,
        // only positions 0 to 3 get one.
        return pos != RecyclerView.NO_POSITION && (mDrawLast || pos < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) continue;
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom();
                // Horizontal lines span the list's inner width, inset by the padding pair. For
                // example, a list 720 wide with 16 padding each side, mPaddingStart 10 and
                // mPaddingEnd 0 gives a line from x 26 to 704.
                mDivider.setBounds(parent.getPaddingLeft() + mPaddingStart, top,
                        parent.getWidth() - parent.getPaddingRight() - mPaddingEnd, top + size());
            } else {
                int left = child.getRight();
                mDivider.setBounds(left, parent.getPaddingTop() + mPaddingStart,
                        left + size(), parent.getHeight() - parent.getPaddingBottom() - mPaddingEnd);
            }
            mDivider.draw(c);
        }
    }
}
