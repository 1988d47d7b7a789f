/*
 * Exposes the app's custom permission name as a string constant.
 */
package com.pririlix.dljr;

public final class Manifest {
  public static final class permission {
    public static final String dljr = "getui.permission.GetuiService.com.pririlix.dljr";
  }
}
