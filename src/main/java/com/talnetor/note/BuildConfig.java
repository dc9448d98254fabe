package com.talnetor.note;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.talnetor.notese";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "HW";
    public static final int VERSION_CODE = 32;
    public static final String VERSION_NAME = "5.0.4";
}
