// Stand-in for MPAndroidChart's PieEntry: one slice value with a label or some data.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;
    private Object data;

    public PieEntry(float value, String label) {
        super(0, value);
        this.label = label;
    }

    public PieEntry(float value, Object data) {
        super(0, value);
        this.data = data;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
