// Stand-in for MPAndroidChart's PieChart: draws slices as arcs with a hole, centre text, labels and a legend on the right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * A pie renderer that sums the slice values, sweeps each slice in proportion from the rotation
 * angle, writes its labels midway across the ring, then draws the hole and the centre text. When
 * the legend is enabled, the pie fits into the left 55% of the width and the legend is drawn
 * beside it.
 */
public class PieChart extends Chart<PieData> {
    private float mHoleRadius = 50f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private float mRotationAngle = 270f;
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** The stand-in never rotates by touch. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    @Override
    protected boolean drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getValues();
        float total = 0;
        for (PieEntry e : entries) {
            total += e.getValue();
        }
        if (total <= 0) {
            return false;
        }
        Paint p = mPaint;
        float width = getWidth();
        if (mLegend.isEnabled()) {
            width = getWidth() * 0.55f;
        }
        // The library lays out its legend from the legend's own settings; this stub reserves a
        // fixed share of the width and always puts the legend on the right.
        float radius = Math.min(width, getHeight()) / 2f - dp(4);
        float cx = width / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float hole = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        float angle = mRotationAngle;
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(dp(10));
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getValue() / total * 360f * mPhase;
            p.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, p);
            String text = "";
            if (mDrawEntryLabels && e.getLabel() != null) {
                text = e.getLabel().replace('\t', ' ').trim();
            }
            if (mData.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
                text += " " + String.format("%.1f", value) + (mUsePercentValues ? "%" : "");
            }
            if (sweep > 0 && text.trim().length() > 0) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = (radius + hole) / 2f;
                p.setColor(mEntryLabelColor);
                canvas.drawText(text.trim(), cx + r * (float) Math.cos(mid), cy + r * (float) Math.sin(mid), p);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            p.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, hole, p);
            if (mDrawCenterText && !TextUtils.isEmpty(mCenterText)) {
                p.setColor(mCenterTextColor);
                p.setTextSize(dp(mCenterTextSize));
                canvas.drawText(mCenterText.toString(), cx, cy + p.getTextSize() / 3f, p);
            }
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas, set, entries, width + dp(8));
        }
        return true;
    }

    private void drawLegend(Canvas canvas, PieDataSet set, List<PieEntry> entries, float left) {
        Paint p = mPaint;
        float form = dp(mLegend.getFormSize());
        p.setTextSize(dp(11));
        p.setTextAlign(Paint.Align.LEFT);
        float line = Math.max(form, p.getTextSize()) + dp(mLegend.getYEntrySpace()) + dp(4);
        float y = getHeight() / 2f - line * entries.size() / 2f;
        for (int i = 0; i < entries.size(); i++) {
            p.setColor(set.getColor(i));
            canvas.drawRect(left, y, left + form, y + form, p);
            p.setColor(mLegend.getTextColor());
            String label = entries.get(i).getLabel();
            if (label != null) {
                canvas.drawText(label.replace('\t', ' '), left + form + dp(6), y + form, p);
            }
            y += line;
        }
    }
}
