/*
 * Turns epoch-millisecond timestamps into short date strings in the device's default time zone,
 * and splits a double's decimal text at its dot.
 */
package com.pririlix.dljr.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalculateUtil {

    /**
     * 将时间戳转化为MM-dd格式的String
     */
    public static String getRepayDate(long time) {
        Date date = new Date(time);
        // For example, a timestamp falling on 5 March formats as "03-05".
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    /**
     * 截取时间戳的日期
     */
    public static String getRepaymentDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date);
    }

    public static String getDecimal(double value) {
        // String.valueOf(12.5) is "12.5", so this returns ".5", keeping the dot. NaN and Infinity
        // have no dot, so they give "".
        String inString = String.valueOf(value);
        if (inString.contains(".")) {
            return inString.substring(inString.indexOf("."), inString.length());
        } else {
            return "";
        }
    }

    public static String getInteger(double value) {

        // For 12.5 the text before the dot gives "12". Text without a dot, such as "Infinity", is
        // returned whole.
        String inString = String.valueOf(value);
        if (inString.contains(".")) {
            return inString.substring(0, inString.indexOf("."));
        } else {
            return String.valueOf(value);
        }
    }

}
