// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie and their colours (used in turn).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> values;
    private final List<Integer> colors = new ArrayList<>();

    /**
     * The label is dropped here, unlike the library.
     */
    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getValues() {
        return values;
    }

    /** Slices are drawn without gaps in the stand-in. */
    public void setSliceSpace(float space) {
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
