// Stand-in for MPAndroidChart's ColorTemplate: named colour palettes (this stand-in's own colours).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * The palettes hold five colours each, and the stub's values differ from the library's.
 */
public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 235, 160), Color.rgb(255, 245, 150), Color.rgb(255, 205, 140),
            Color.rgb(150, 215, 245), Color.rgb(255, 160, 160)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(215, 70, 110), Color.rgb(250, 150, 20), Color.rgb(245, 200, 60),
            Color.rgb(100, 180, 90), Color.rgb(50, 130, 200)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 40), Color.rgb(235, 180, 0), Color.rgb(110, 180, 50),
            Color.rgb(40, 120, 190), Color.rgb(140, 60, 170)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(205, 230, 225), Color.rgb(150, 200, 195), Color.rgb(110, 165, 170),
            Color.rgb(70, 125, 140), Color.rgb(40, 85, 105)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(170, 110, 150), Color.rgb(210, 170, 200), Color.rgb(230, 210, 170),
            Color.rgb(170, 200, 220), Color.rgb(190, 220, 180)
    };

    public static int getHoloBlue() {
        // The library's holo blue is rgb(51, 181, 229), so this stub's shade is slightly off.
        return Color.rgb(50, 180, 230);
    }
}
