/*
 * Formats amounts with grouping commas and at most two fraction digits, optionally prefixed with
 * ￥; for example, 1234.5 gives "1,234.5".
 */
package com.pririlix.dljr.utils;

import java.text.DecimalFormat;

public class T {
    private static DecimalFormat moneyFormat = new DecimalFormat("###,###,##0.##");

    public static String getMoney(float money, boolean addPrefix) {
        // The shared formatter's prefix is reset on every call, so a ￥ set by an earlier call
        // never carries over to a later one.
        moneyFormat.setPositivePrefix(addPrefix ? "￥" : "");
        return moneyFormat.format(money);
    }

    public static String getMoney(float money) {
        return getMoney(money, false);
    }
}
