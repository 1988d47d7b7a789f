/*
 * RecyclerView that records the vertical touch position in its own coordinates and reports it
 * through isDragable for ScrollableHeadBehavior. The behavior casts the nested-scroll target to
 * CurrentMotion and moves the header only while isDragable is true.
 */
package com.pririlix.dljr.widget.behavior;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CoorRecyclerView extends RecyclerView implements ScrollableHeadBehavior.CurrentMotion{

    /**
     * Starts above the 93 threshold, so isDragable is false until the first touch.
     */
    private float currentMotionY = 900;
    private final int INVALID_POINTER = -1;
    private int mActivePointerId = INVALID_POINTER;

    public CoorRecyclerView(Context context) {
        super(context);
    }

    public CoorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoorRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Intercept and touch both do the same tracking, so the position is recorded whether or
        // not the list takes the gesture.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = e.getPointerId(0);
                currentMotionY = e.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Tracking stops once the position is below 93. Example: a touch going down at
                // y=400 stays false while moving; if it moves to y=80 it becomes true and stays
                // true until the next ACTION_DOWN.
                if (!isDragable()) {
                    final int pointerIndex = e.findPointerIndex(mActivePointerId);
                    // A negative index means the tracked pointer is not in this event, so the last
                    // position is kept.
                    if (pointerIndex < 0) {
                    } else {
                        currentMotionY = e.getY(pointerIndex);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = INVALID_POINTER;
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = e.getPointerId(0);
                currentMotionY = e.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragable()) {
                    final int pointerIndex = e.findPointerIndex(mActivePointerId);
                    if (pointerIndex < 0) {
                    } else {
                        currentMotionY = e.getY(pointerIndex);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = INVALID_POINTER;
                break;
        }
        return super.onTouchEvent(e);
    }

    private void resetMotionY() {
        this.currentMotionY = 900;
    }

    @Override
    public boolean isDragable() {
        // Example: a touch going down at y=50 makes this true right away.
        return currentMotionY < 93;
    }
}
