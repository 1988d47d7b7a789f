/*
 * An ImageView that tints its drawable with a ColorStateList from the imgScl attribute. init wraps
 * the drawable set from XML with DrawableCompat and tints it, and setImageDrawable wraps and tints
 * any drawable set later in the same way. drawableStateChanged passes the view's state on to the
 * wrapped drawable, so the tint follows states such as pressed.
 */
package com.pririlix.dljr.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pririlix.dljr.R;

public class TintedImage extends ImageView {
    private ColorStateList cs;
    private Drawable mCompDrawable;

    public TintedImage(Context context) {
        // Skips init, so cs stays null and later drawables are wrapped without a tint.
        super(context);
    }

    public TintedImage(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintedImage);
        // Null when the attribute is absent, which leaves drawables untinted.
        cs = a.getColorStateList(R.styleable.TintedImage_imgScl);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Wraps the drawable already set from XML and applies the tint now that cs has been
            // read.
            mCompDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(mCompDrawable, cs);
            setImageDrawable(mCompDrawable);
        }
        a.recycle();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Skips drawables that are already the wrapped one, so init's own call does not wrap
        // twice. A null drawable clears the image.
        if (drawable != mCompDrawable) {
            mCompDrawable = drawable == null ? null : DrawableCompat.wrap(drawable);
            if (mCompDrawable != null) DrawableCompat.setTintList(mCompDrawable, cs);
            super.setImageDrawable(mCompDrawable);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only stateful drawables take the new state; invalidate then redraws with the matching
        // tint.
        if (mCompDrawable != null && mCompDrawable.isStateful()) {
            mCompDrawable.setState(getDrawableState());
            invalidate();
        }
    }

}
