/*
 * Holds two permission names as string constants: one platform permission and one defined under
 * this app's own package name.
 */
package com.solsaza.pointhelp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String WRITE_APN_SETTINGS = "android.permission.WRITE_APN_SETTINGS";

    public static final String JPUSH_MESSAGE = "com.solsaza.pointhelp.permission.JPUSH_MESSAGE";
  }
}
