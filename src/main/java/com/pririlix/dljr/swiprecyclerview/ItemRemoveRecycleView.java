/*
 * Adds swipe-to-delete to a RecyclerView. On each ACTION_DOWN, onDown finds the row under the
 * finger, its delete view and that view's parent, and records the start point.
 * onInterceptTouchEvent takes over once the gesture turns horizontal. onTouchEvent then scrolls
 * the parent so the delete view slides in, snaps it open or shut on release, or reports a tap. The
 * fields describe the current gesture and are reset by the next down.
 */
package com.pririlix.dljr.swiprecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pririlix.dljr.R;

/**
 * RecyclerView whose rows slide left to show a delete button (getDeleteId()). The button sits past
 * the right edge of its parent, beside the row's content; the parent is scrolled to show it.
 */
public class ItemRemoveRecycleView extends RecyclerView {
    private OnItemClickListener mListener;
    private View mItemLayout;
    private View mDelete;
    private View mRow;
    private int mPosition;
    /**
     * Width of the delete view, which is the farthest the row may scroll.
     */
    private int mMaxLength;
    /**
     * mStartOffset is the parent's scroll at touch-down, so a drag on an open row continues from
     * where it is.
     */
    private float mDownX, mDownY, mStartOffset;
    private boolean mSliding;
    /**
     * The system's minimum distance, in pixels, before a move counts as a drag.
     */
    private final int mTouchSlop;

    public ItemRemoveRecycleView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRemoveRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The id onDown looks for in each row; a subclass can return another id.
     */
    protected int getDeleteId() {
        return R.id.item_delete;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDown(e);
                break;
            case MotionEvent.ACTION_MOVE:
                // Taking only horizontal drags leaves vertical ones to the list's own scrolling.
                if (isHorizontalDrag(e)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mSliding || isHorizontalDrag(e)) {
                    mSliding = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Moving the finger left of the down point scrolls further. For example, start
                    // offset 0, down at x=300 and now x=220 gives 80, which slide clamps to
                    // 0..mMaxLength.
                    slide((int) (mStartOffset + mDownX - e.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSliding) {
                    mSliding = false;
                    // Snaps to the nearer end: with a 200 px button, an offset of 120 opens fully
                    // and an offset of 80 closes.
                    slide(offset() > mMaxLength / 2 ? mMaxLength : 0);
                    return true;
                }
                // A tap is an up that moved less than the touch slop on both axes.
                boolean tap = e.getAction() == MotionEvent.ACTION_UP && mRow != null
                        && Math.abs(e.getX() - mDownX) < mTouchSlop && Math.abs(e.getY() - mDownY) < mTouchSlop;
                if (tap && mStartOffset > 0) {
                    // A tap on an open row closes it.
                    slide(0);
                } else if (tap && mListener != null && mPosition != NO_POSITION) {
                    mListener.onItemClick(mRow, mPosition);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Picks the row under the finger; an open row elsewhere is closed first.
     */
    private void onDown(MotionEvent e) {
        mDownX = e.getX();
        mDownY = e.getY();
        mSliding = false;
        View row = findChildViewUnder(mDownX, mDownY);
        // Touching another row, or empty space, closes the row still open.
        if (mItemLayout != null && row != mRow) {
            slide(0);
        }
        mRow = row;
        mDelete = row == null ? null : row.findViewById(getDeleteId());
        mItemLayout = mDelete == null ? null : (View) mDelete.getParent();
        mPosition = row == null ? NO_POSITION : getChildAdapterPosition(row);
        mMaxLength = mDelete == null ? 0 : mDelete.getWidth();
        mStartOffset = offset();
        if (mDelete != null) {
            // Set again on every down, so the click uses this gesture's position.
            mDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    slide(0);
                    if (mListener != null && mPosition != NO_POSITION) {
                        mListener.onDeleteClick(mPosition);
                    }
                }
            });
        }
    }

    private boolean isHorizontalDrag(MotionEvent e) {
        float dx = Math.abs(e.getX() - mDownX);
        // Needs a row with a delete view, travel past the slop, and more horizontal than vertical
        // travel.
        return mItemLayout != null && dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY);
    }

    private int offset() {
        return mItemLayout == null ? 0 : mItemLayout.getScrollX();
    }

    private void slide(int x) {
        if (mItemLayout == null) {
            return;
        }
        // Clamps into 0..mMaxLength, so the row can neither open past the button nor scroll right.
        mItemLayout.scrollTo(Math.max(0, Math.min(x, mMaxLength)), 0);
    }
}
