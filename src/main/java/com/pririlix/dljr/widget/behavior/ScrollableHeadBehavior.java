package com.pririlix.dljr.widget.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Header behavior that moves its view between offset 0 (fully shown) and -getChildScrollRange
 * (fully scrolled away), following nested scrolls only when the target reports isDragable().
 */
public class ScrollableHeadBehavior<V extends View> extends HeadBehavior<V> {

    public interface CurrentMotion{
        boolean isDragable();
    }

    private boolean mSkipNestedPreScroll;
    private boolean mWasNestFlung;
    private ValueAnimator mAnimator;
    private WeakReference<View> mLastNestedScrollingChildRef;

    public ScrollableHeadBehavior() {}
    public ScrollableHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Return true if we're nested scrolling along the Y axis and the scrolling body fits below the header
        final boolean started = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && coordinatorLayout.getHeight() - directTargetChild.getHeight() <= child.getHeight();

        // A new gesture stops any running snap animation so it does not fight the finger.
        if (started && mAnimator != null) {
            mAnimator.cancel();
        }

        // Clear the reference to the previous nested scrolling child
        mLastNestedScrollingChildRef = null;

        return started;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // Every nested scrolling target must implement CurrentMotion; any other target throws
        // ClassCastException here.
        CurrentMotion motions = (CurrentMotion) target;
        mSkipNestedPreScroll =!motions.isDragable();
        if (dy != 0 && !mSkipNestedPreScroll) {
            int min, max;
            min = -getChildScrollRange(child);
            max = 0;
            // The header takes up the vertical scroll first, clamped to the range [-930, 0], and
            // reports how much it used so the list scrolls only by the rest.
            consumed[1] = scroll(coordinatorLayout, child, dy, min, max);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A negative unconsumed dy means the list could not scroll any further toward its top, so
        // the rest of the scroll goes to the header.
        if (dyUnconsumed < 0) {
            // If the scrolling view is scrolling down but not consuming, it's probably be at
            // the top of it's content
            scroll(coordinatorLayout, child, dyUnconsumed, -getChildScrollRange(child), 0);
            // Set the expanding flag so that onNestedPreScroll doesn't handle any events
            mSkipNestedPreScroll = true;
        } else {
            // As we're no longer handling nested scrolls, reset the skip flag
            mSkipNestedPreScroll = false;
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        final CurrentMotion motion = (CurrentMotion) target;
        // A fling that started outside the drag zone is left entirely to the list.
        if(!motion.isDragable()){
            return false;
        }
        if (velocityY < 0) {
            // We're flinging up...
            final int targetScroll = 0;
            if (getTopBottomOffsetForScrollingSibling() < targetScroll) {
                // If we're currently not going to end up scrolled to the top,
                // animate to the top
                animateOffsetTo(coordinatorLayout, child, targetScroll);
                mWasNestFlung = true;
                return true;

            }
        } else {
            // We're flinging down
            final int targetScroll = -getChildScrollRange(child);
            if (getTopBottomOffsetForScrollingSibling() > targetScroll) {
                // If we're currently not going to end up scrolled to the bottom,
                // then animate there
                animateOffsetTo(coordinatorLayout, child, targetScroll);
                mWasNestFlung = true;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        if (!target.canScrollVertically(-1)) {
            mWasNestFlung = false;
            // The target is at the top of its content
            if (consumed) {
                if (velocityY < 0) {
                    // We're flinging up...
                    final int targetScroll = 0;
                    if (getTopBottomOffsetForScrollingSibling() < targetScroll) {
                        // If we're will currently not end up scrolled to the top,
                        // animate to the top
                        animateOffsetTo(coordinatorLayout, child, targetScroll);
                        mWasNestFlung = true;
                        return true;
                    }
                } else {
                    // We're flinging down
                    final int targetScroll = -getChildScrollRange(child);
                    if (getTopBottomOffsetForScrollingSibling() > targetScroll) {
                        // If we're will currently not end up scrolled to the bottom,
                        // animate to the bottom
                        animateOffsetTo(coordinatorLayout, child, -getChildScrollRange(child));
                        mWasNestFlung = true;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void animateOffsetTo(final CoordinatorLayout coordinatorLayout, final V child, final int offset) {
        final int currentOffset = getTopBottomOffsetForScrollingSibling();

        if (currentOffset == offset) {
            if (mAnimator != null && mAnimator.isRunning()) {
                mAnimator.cancel();
            }
            return;
        }

        if (mAnimator == null) {
            mAnimator = new ValueAnimator();
            mAnimator.setInterpolator(AnimatorUtils.DECELERATE_INTERPOLATOR);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame is clamped to [-930, 0]. The listener captures the coordinator
                    // and child from the first call, so it is only valid while the same pair is
                    // used.
                    setHeaderTopBottomOffset(coordinatorLayout, child,
                            (int) animation.getAnimatedValue(),
                            -getChildScrollRange(child), 0);
                }
            });
        } else {
            mAnimator.cancel();
        }

        // Animate at a speed of 800dp per second
        final float density = coordinatorLayout.getContext().getResources().getDisplayMetrics().density;
        // Distance in dp: for example, 465 px at a density of 2.0 is 232.5 dp, which takes
        // Math.round(1000 × 232.5 / 800) = 291 ms.
        final float dpDist = Math.abs(currentOffset - offset) / density;

        final int duration = Math.round(1000f * dpDist / 800f);

        mAnimator.setDuration(duration);
        mAnimator.setIntValues(currentOffset, offset);
        mAnimator.start();
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);

        if (!mWasNestFlung) {
            final int top = -getTopBottomOffsetForScrollingSibling();
            // The header snaps fully away when it is more than two thirds scrolled (top × 1.5 >
            // 930, so top > 620) and snaps back to 0 otherwise. A fling has already started its
            // own animation, so no snap is done after one.
            final int newOffset = top * 1.5 > getChildScrollRange(child) ? -getChildScrollRange(child) : 0;
            animateOffsetTo(coordinatorLayout, child, newOffset);
        }
        mLastNestedScrollingChildRef = new WeakReference<>(child);
        mWasNestFlung = false;
    }

    int getChildScrollRange(V child) {
        // The range is a fixed 930 px whatever the child's size, so every clamp and snap target in
        // this class uses it.
        return 930;
    }

    @Override
    protected boolean canDragView(V view) {
        // Dragging the header view itself is disabled; it only moves through nested scrolls from
        // the list.
        return false;
    }
}
