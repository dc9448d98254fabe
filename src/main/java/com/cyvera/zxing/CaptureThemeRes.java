/*
 * Holds a single integer theme resource id as a compile-time constant.
 */
package com.cyvera.zxing;

public final class CaptureThemeRes {
	public static final int theme = 2131886080;
}
