// Stand-in for MPAndroidChart's Legend: the stand-in draws it as square colour forms with labels right of the chart.
package com.github.mikephil.charting.components;

/**
 * Only the form size and the vertical entry space are stored; the position, direction, form, wrap
 * and x-space setters ignore their arguments, unlike the library's Legend, which applies them.
 */
public class Legend extends ComponentBase {
    private float formSize = 8f;
    private float yEntrySpace = 0f;

    public enum LegendPosition {
        RIGHT_OF_CHART_CENTER
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT
    }

    public enum LegendForm {
        SQUARE
    }

    public void setPosition(LegendPosition position) {
    }

    public void setDirection(LegendDirection direction) {
    }

    public void setForm(LegendForm form) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }
}
