/*
 * Holds the integer layout resource id that CaptureActivity passes to setContentView.
 */
package com.cyvera.zxing;

public final class CaptureLayoutRes {
	public static final int captureLayout = 2131558457;
}
