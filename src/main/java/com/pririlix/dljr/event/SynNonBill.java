/*
 * Holds the Map it is built with in a public field that anyone may change.
 */
package com.pririlix.dljr.event;

import java.util.Map;

public class SynNonBill {
    public Map mMap;
    public SynNonBill(Map map) {
        mMap = map;
    }
}
