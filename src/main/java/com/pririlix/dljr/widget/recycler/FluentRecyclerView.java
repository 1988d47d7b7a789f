/*
 * A RecyclerView that measures a drag from the pointer that most recently went down. It declines
 * to intercept a gesture that moves mostly along an axis it cannot scroll, so its child views keep
 * receiving that gesture. ACTION_DOWN and ACTION_POINTER_DOWN record the pointer and its start
 * point. ACTION_MOVE, while not yet dragging, decides from the distance moved, and every other
 * case defers to RecyclerView.
 */
package com.pririlix.dljr.widget.recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class FluentRecyclerView extends RecyclerView{

    private int mTouchSlop;
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Holds the id of the pointer whose movement is measured; it stays INVALID_POINTER until the
     * first ACTION_DOWN.
     */
    private int mScrollPointerId = INVALID_POINTER;
    private static final int INVALID_POINTER = -1;

    public FluentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    public FluentRecyclerView(Context context) {
        this(context,null);
    }

    public FluentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            }

            case MotionEventCompat.ACTION_POINTER_DOWN: {
                // A new finger becomes the tracked pointer, and the slop is measured from where it
                // landed.
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            }

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // The tracked pointer is not in this event, so nothing is intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    // Example with slop 8 on a list that scrolls only horizontally: dx = 10 and dy
                    // = 20 pass the slop but fail abs(dx) >= abs(dy), so no drag starts. When both
                    // axes scroll, passing the slop on either axis is enough.
                    if (getLayoutManager().canScrollHorizontally()&&Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) ||getLayoutManager().canScrollVertically())) {
                        startScroll = true;
                    }
                    if (getLayoutManager().canScrollVertically()&&Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx)||getLayoutManager().canScrollHorizontally())) {
                        startScroll = true;
                    }
                    // Even after the slop test passes, RecyclerView's own logic still decides.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
        }

        return super.onInterceptTouchEvent(e);

    }
}
