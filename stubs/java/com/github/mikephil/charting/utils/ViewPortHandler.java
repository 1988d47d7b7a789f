// Stand-in for MPAndroidChart's ViewPortHandler: the chart's zoom (x scale) and horizontal scroll.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrix;
    }

    public float getScaleX() {
        matrix.getValues(values);
        return Math.max(1f, values[Matrix.MSCALE_X]);
    }

    public float getTransX() {
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /** Scrolls by dx pixels, kept within the zoomed content of the given width. */
    public void translateX(float dx, float contentWidth) {
        float min = -(getScaleX() - 1f) * contentWidth;
        float trans = Math.max(min, Math.min(0f, getTransX() + dx));
        matrix.postTranslate(trans - getTransX(), 0);
    }
}
