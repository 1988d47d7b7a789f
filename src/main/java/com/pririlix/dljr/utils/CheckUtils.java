package com.pririlix.dljr.utils;

/**
 * Formatting checks for user-entered values.
 */
public class CheckUtils {

    /** Card number in groups of four, e.g. "6222 0212 3456 7890". */
    public static String bankFormat(String account) {
        if (account == null) return "";
        String s = account.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        // Spaces are stripped first, so formatting twice gives the same result: "6222 02123"
        // becomes "6222 0212 3".
        for (int i = 0; i < s.length(); i += 4) {
            if (i > 0) sb.append(' ');
            sb.append(s, i, Math.min(i + 4, s.length()));
        }
        return sb.toString();
    }
}
