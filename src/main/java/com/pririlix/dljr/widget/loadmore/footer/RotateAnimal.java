/*
 * Draws one grey dot and makes its host View move sideways and fade by animating that View's x and
 * alpha properties; the drawn circle itself never moves within the drawable. The constructor only
 * stores settings. The first onBoundsChange builds an ObjectAnimator from the new bounds, starts
 * it and seeks it by a phase offset, and each later bounds change rebuilds it. stop() cancels the
 * current animator.
 */
package com.pririlix.dljr.widget.loadmore.footer;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 小点转动
 */

public class RotateAnimal extends Drawable implements Animatable {
    private Paint paint;
    private float initialTime;
    private float r;
    private float mx;
    private float my;
    private long duration;
    private View holder;
    private ObjectAnimator animator;
    private String stage;
    private float res;

    /**
     * The animation is built on the first bounds change, so start() must not be called before the
     * drawable gets bounds, because animator is still null then.
     */
    public RotateAnimal(final View parent, float curTime, float radius) {
        r = radius;
        duration = 2500;
        // curTime is divided by 9 and later used as a fraction of the 2500 ms cycle. So curTime =
        // 1 starts the dot about 278 ms (1/9) into its cycle, and dots given different values run
        // out of step.
        initialTime = curTime / 9.0f;
        holder = parent;
        paint = new Paint();
        paint.setColor(Color.parseColor("#b2b2b2"));
        paint.setAntiAlias(true);

    }

    private class MyInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float t) {

            if (t <= 0.2f) {
                res = 57f * t / 35f - t * t;
                stage = "减速";
            } else if (t <= 0.8f) {
                res = (5f * t + 1f) / 7f;
                stage = "均匀";
            } else {

                res = (15f * t * t + 13f * t) / 28f;
                stage = "加速";

            }


            return res;
        }
    }

    @SuppressLint("NewApi")
    private void buildAnimation(Rect bound) {
        // The circle touches the left edge of the bounds and is centred vertically, and draw()
        // uses these fixed coordinates on every frame.
        mx = bound.left + r;
        my = bound.exactCenterY();

        // The path spans 12 radii centred on the middle of the bounds. With centerX = 50 and r =
        // 5, x runs 17.5, 37.5, 57.5, 77.5.
        float start = bound.exactCenterX() - 6.5f * r;

        Keyframe kx0 = Keyframe.ofFloat(0.0f, start);
        Keyframe kx1 = Keyframe.ofFloat(0.11111111f, start + 4.0f * r);
        // Each segment covers 4 radii, but the middle one takes about 1667 ms of the 2500, the
        // first about 278 ms and the last about 556 ms. The dot therefore darts in, creeps across
        // and darts out.
        Keyframe kx2 = Keyframe.ofFloat(0.7777778f, start + 8.0f * r);
        Keyframe kx3 = Keyframe.ofFloat(1f, start + 12.0f * r);

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("x", kx0, kx1, kx2, kx3);


        Keyframe ka0 = Keyframe.ofFloat(0f, 0f);
        Keyframe ka1 = Keyframe.ofFloat(0.11111111f, 1f);
        Keyframe ka2 = Keyframe.ofFloat(0.7777778f, 1f);
        // Alpha is 0 at both ends of the cycle, so the jump back to the start on each repeat is
        // not visible.
        Keyframe ka3 = Keyframe.ofFloat(1, 0);

        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofKeyframe("alpha", ka0, ka1, ka2, ka3);
        animator = ObjectAnimator.ofPropertyValuesHolder(holder, pvhX, pvhAlpha);


        animator.setDuration(duration);

        animator.setRepeatCount(ValueAnimator.INFINITE);
        LinearInterpolator lin = new LinearInterpolator();
        animator.setInterpolator(lin);

        start();
        // Seeking after start() places the running animation at the offset computed in the
        // constructor.
        animator.setCurrentPlayTime((long) (duration * initialTime));

    }

    @Override
    public void start() {

        animator.start();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Every bounds change builds and starts a new animator, so the earlier one is cancelled.
        if (animator != null) animator.cancel();
        buildAnimation(bounds);

    }

    @Override
    public void stop() {
        holder.clearAnimation();
        if (animator != null) animator.cancel();

    }

    @Override
    public boolean isRunning() {
        // This always reports false, whatever state animator is in.
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(mx, my, r, paint);


    }

    @Override
    public void setAlpha(int alpha) {
        Log.v("way", "cc");
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Log.v("way", "cc");
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
