/*
 * Holds the custom permission name as a compile-time string constant.
 */
package com.evritor.community.office;

public  final class Manifest {
  public static final class permission {
    public static final String office="getui.permission.GetuiService.com.evritor.community.office";
  }
}
