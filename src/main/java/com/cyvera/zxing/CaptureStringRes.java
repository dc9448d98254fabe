/*
 * Holds the string resource ids for the torch labels and the no-code toast.
 */
package com.cyvera.zxing;

public final class CaptureStringRes {
	public static final int closeTorchText = 2131951676;
	public static final int openTorchText = 2131951677;
	public static final int noQrCodeFoundText = 2131952138;
}
