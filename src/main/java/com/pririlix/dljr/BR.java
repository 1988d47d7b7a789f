/*
 * Holds one binding id constant, _all, whose value is 0.
 */
package com.pririlix.dljr;

public class BR {
  public static final int _all = 0;
}
