// Stand-in for MPAndroidChart's LineChart: draws lines over x/y axes; a tap selects the nearest entry, a drag scrolls a zoomed chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    private static final int GRID_COLOR = Color.rgb(220, 220, 220);
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDragEnabled = true;
    private boolean mDrawBorders;
    private float mDownX;
    private float mLastX;
    private boolean mDragged;
    // Data range and content area, worked out by computeBounds().
    private float mXMin, mXMax, mYMin, mYMax;
    private float mLeft, mTop, mRight, mBottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** The stand-in never zooms by touch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
        invalidate();
    }

    /** Works out the data range and the content area; false when there are no entries. */
    private boolean computeBounds() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXMin > mXMax) {
            return false;
        }
        mXMin = Math.min(mXAxis.getAxisMinimum(mXMin), mXMin);
        mYMin = Math.min(mAxisLeft.getAxisMinimum(mYMin), mYMin);
        if (mXMax == mXMin) {
            mXMax = mXMin + 1;
        }
        if (mYMax == mYMin) {
            mYMax = mYMin + 1;
        }
        mYMax += (mYMax - mYMin) * 0.1f;
        mLeft = dp(16);
        mTop = dp(12);
        mRight = getWidth() - dp(16);
        mBottom = getHeight() - (mXAxis.isDrawLabelsEnabled() ? dp(24) : dp(8));
        return true;
    }

    private float px(float x) {
        return mLeft + mViewPortHandler.getTransX()
                + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft) * mViewPortHandler.getScaleX();
    }

    private float py(float y) {
        return mBottom - (y * mPhase - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    @Override
    protected boolean drawChart(Canvas canvas) {
        if (!computeBounds()) {
            return false;
        }
        Paint p = mPaint;
        p.setStrokeWidth(dp(1));
        if (mAxisLeft.isDrawGridLinesEnabled()) {
            p.setColor(GRID_COLOR);
            // Always four grid lines, at quarters of the content height. The library places them
            // at the axis' computed label values instead.
            for (int i = 1; i <= 4; i++) {
                float y = mBottom - (mBottom - mTop) * i / 4f;
                canvas.drawLine(mLeft, y, mRight, y, p);
            }
        }
        if (mAxisLeft.isDrawLabelsEnabled()) {
            p.setColor(mAxisLeft.getTextColor());
            p.setTextSize(dp(9));
            p.setTextAlign(Paint.Align.LEFT);
            // Only the two end values are labelled here, not every grid line as in the library.
            canvas.drawText(mAxisLeft.getFormattedLabel(mYMin), mLeft + dp(2), mBottom - dp(2), p);
            canvas.drawText(mAxisLeft.getFormattedLabel(mYMax), mLeft + dp(2), mTop + dp(10), p);
        }
        canvas.save();
        canvas.clipRect(mLeft - dp(12), 0, mRight + dp(12), getHeight());
        p.setTextSize(dp(10));
        p.setTextAlign(Paint.Align.CENTER);
        for (float x = mXMin; x <= mXMax; x += mXAxis.getLabelStep()) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                p.setColor(GRID_COLOR);
                canvas.drawLine(px(x), mTop, px(x), mBottom, p);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                p.setColor(mXAxis.getTextColor());
                canvas.drawText(mXAxis.getFormattedLabel(x), px(x), mBottom + dp(16), p);
            }
        }
        drawLines(canvas);
        canvas.restore();
        p.setColor(Color.GRAY);
        p.setStrokeWidth(dp(1));
        p.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawAxisLineEnabled() || mDrawBorders) {
            canvas.drawLine(mLeft, mBottom, mRight, mBottom, p);
        }
        if (mAxisLeft.isDrawAxisLineEnabled() || mDrawBorders) {
            canvas.drawLine(mLeft, mTop, mLeft, mBottom, p);
        }
        // Only the right axis line is drawn here. The library also draws that axis' labels and
        // grid lines; this stub ignores them.
        if (mAxisRight.isDrawAxisLineEnabled() || mDrawBorders) {
            canvas.drawLine(mRight, mTop, mRight, mBottom, p);
        }
        if (mDrawBorders) {
            canvas.drawLine(mLeft, mTop, mRight, mTop, p);
        }
        p.setStyle(Paint.Style.FILL);
        return true;
    }

    private void drawLines(Canvas canvas) {
        Paint p = mPaint;
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            Path path = new Path();
            List<Entry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            p.setStyle(Paint.Style.STROKE);
            p.setColor(set.getColor());
            p.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, p);
            p.setStyle(Paint.Style.FILL);
            for (Entry e : values) {
                if (set.isDrawCirclesEnabled()) {
                    p.setColor(set.getColor());
                    // The radii are fixed at 4 and 2 dp here. The library takes them from the data
                    // set's circle and hole radius.
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(4), p);
                    if (set.isDrawCircleHoleEnabled()) {
                        p.setColor(Color.WHITE);
                        canvas.drawCircle(px(e.getX()), py(e.getY()), dp(2), p);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    p.setColor(Color.DKGRAY);
                    // Values are formatted with the left axis formatter here, not with the data
                    // set's own value formatter as in the library.
                    canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), px(e.getX()), py(e.getY()) - dp(6), p);
                }
            }
        }
        if (mHighlights == null) {
            return;
        }
        for (Highlight h : mHighlights) {
            if (h == null || h.getDataSetIndex() >= sets.size()) {
                continue;
            }
            ILineDataSet set = sets.get(h.getDataSetIndex());
            float[] dash = set.getHighlightDash();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(dp(1));
            p.setColor(set.getHighLightColor());
            p.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0));
            canvas.drawLine(px(h.getX()), mTop, px(h.getX()), mBottom, p);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mLeft, py(h.getY()), mRight, py(h.getY()), p);
            }
            p.setPathEffect(null);
            p.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragged = true;
                }
                if (mDragged && mDragEnabled) {
                    mViewPortHandler.translateX(event.getX() - mLastX, mRight - mLeft);
                    invalidate();
                }
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragged) {
                    performClick();
                    selectNearest(event.getX());
                }
                break;
        }
        return true;
    }

    /** Highlights the entry nearest to x (in pixels) and tells the listener. */
    private void selectNearest(float x) {
        Entry nearest = null;
        int nearestSet = -1;
        if (computeBounds()) {
            List<ILineDataSet> sets = mData.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                for (Entry e : sets.get(i).getValues()) {
                    if (nearest == null || Math.abs(px(e.getX()) - x) < Math.abs(px(nearest.getX()) - x)) {
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
        }
        if (nearest == null) {
            highlightValues(null);
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        // A second tap on the same entry highlights it again here. The library clears the
        // highlight instead.
        Highlight h = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        highlightValues(new Highlight[]{h});
        if (mSelectionListener != null) {
            mSelectionListener.onValueSelected(nearest, h);
        }
    }
}
