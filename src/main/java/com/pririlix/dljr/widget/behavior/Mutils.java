package com.pririlix.dljr.widget.behavior;

public class Mutils {

    /**
     * Clamps a value between a minimum and maximum range.
     *
     * @param amount value to clamp
     * @param low    minimum value
     * @param high   maximum value
     * @return the clamped value
     */
    public static int constrain(int amount, int low, int high) {
        // If low is greater than high, any amount below low returns low, so the result can be
        // larger than high.
        return (amount < low) ? low : (amount > high) ? high : amount;
    }

    /**
     * Clamps a value between a minimum and maximum range.
     *
     * @param amount value to clamp
     * @param low    minimum value
     * @param high   maximum value
     * @return the clamped value
     */
    public static float constrain(float amount, float low, float high) {
        return (amount < low) ? low : (amount > high) ? high : amount;
    }
}
