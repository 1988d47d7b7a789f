// Stand-in for MPAndroidChart's ILineDataSet: what a line chart reads of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    int getColor();

    float getLineWidth();

    boolean isDrawValuesEnabled();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    int getHighLightColor();

    /** Dash and gap of the highlight line in dp, or null for a solid line. */
    float[] getHighlightDash();

    boolean isHorizontalHighlightIndicatorEnabled();
}
