/*
 * Runs a full-screen camera barcode scanner with an album-image fallback, hands the decoded text
 * to a static listener, then finishes. start stores the listener and launches the activity once
 * camera permission is held. Each onResume builds a new CameraManager in initConfig and opens the
 * camera either at once or from surfaceCreated, whichever finds the preview surface. initCamera
 * then creates a CaptureActivityHandler and the crop rect, which getHandler, getCameraManager and
 * getCropRect expose. onPause quits the handler and closes the camera, so the cycle repeats on the
 * next resume. Album images decoded in scanImageQR go through the public handleDecode.
 */
package com.cyvera.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.google.zxing.decode.CaptureActivityHandler;
import cn.google.zxing.decode.DecodeFormats;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.List;

import camera.CameraManager;
import scanner.BeepManager;
import scanner.InactivityTimer;

public final class CaptureActivity extends AppCompatActivity implements
        SurfaceHolder.Callback, View.OnClickListener {
	private CameraManager cameraManager;
	private CaptureActivityHandler handler;
	private InactivityTimer inactivityTimer;
	private BeepManager beepManager;


	private SurfaceView scanPreview = null;

	private Rect mCropRect = null;
	/**
	 * True once the preview surface exists; it decides whether initConfig opens the camera now or
	 * waits for surfaceCreated.
	 */
	private boolean hasSurface;
	private Collection<com.google.zxing.BarcodeFormat> decodeFormats;
	private String characterSet;

	private TextView mSetTorch;

	private boolean isOpenTorch;

	/**
	 * Static, so it outlives the activity instance: start sets it before launch, and it stays in
	 * place for later scans until replaced.
	 */
	private static OnScanResultListener scanResultListener;

	public interface OnScanResultListener {
		void onResult(String resultCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(CaptureLayoutRes.captureLayout);
		initView();
	}

	/**
	 * Returns early when the camera is already open, so the calls from initConfig and
	 * surfaceCreated cannot open it twice. An openDriver failure is only logged, which leaves no
	 * handler for this resume.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			// initConfig and onPause both null handler, so one is created per resume.
			if (handler == null) {
				handler = new CaptureActivityHandler(this, decodeFormats,
						characterSet, cameraManager);
			}
			initCrop();
		} catch (IOException ioe) {
			LogUtils.e(ioe);
		} catch (RuntimeException e) {
			LogUtils.e(e);
		}
	}

	private void initConfig() {
		// A fresh manager is built on each resume because onPause closed the previous driver.
		// beepManager and inactivityTimer come from initView, so onCreate must have run first.
		cameraManager = new CameraManager(getApplication());
		handler = null;
		decodeFormats = null;
		characterSet = null;

		beepManager.update();

		inactivityTimer.onResume();

		SurfaceHolder surfaceHolder = scanPreview.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			// With no surface yet, surfaceCreated opens the camera later.
			surfaceHolder.addCallback(this);
		}
	}

	/**
	 * Swaps the resolution's axes: a resolution of x=1920, y=1080 gives Rect(0, 0, 1080, 1920),
	 * the whole frame with width and height exchanged.
	 */
	private void initCrop() {
		Point cameraResolution = cameraManager.getCameraResolution();

		int width = cameraResolution.y;
		int height = cameraResolution.x;

		int x = 0;
		int y = 0;

		mCropRect = new Rect(x, y, width, height);
	}

	private void initView() {

		BarUtils.transparentStatusBar(this);
		BarUtils.transparentNavBar(this);
		BarUtils.addMarginTopEqualStatusBarHeight(findViewById(CaptureViewIds.capture_top_bar));


		this.scanPreview = ((SurfaceView) findViewById(CaptureViewIds.capture_preview));
		ImageView scanLine = findViewById(CaptureViewIds.capture_scan_line);
		mSetTorch = findViewById(CaptureViewIds.capture_torch);

		hasSurface = false;

		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);

		// Slides the scan line from the top of its parent to 90% of the parent's height every 2000
		// ms, repeating without end (-1) and restarting at the top each time.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.9f);

		animation.setDuration(2000);
		animation.setRepeatCount(-1);
		animation.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(animation);

		mSetTorch.setOnClickListener(this);
		findViewById(CaptureViewIds.capture_back).setOnClickListener(this);
		findViewById(CaptureViewIds.capture_album).setOnClickListener(this);

	}

	@Override
	public void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

		initConfig();

		// The torch state resets to off on every resume, so the label offers to turn it on.
		isOpenTorch = false;
		mSetTorch.setText(getString(CaptureStringRes.openTorchText));

	}

	@Override
	public void onPause() {
		// Teardown order: the decode handler, built with cameraManager, is stopped before that
		// camera's driver is closed.
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		inactivityTimer.onPause();
		beepManager.close();
		cameraManager.closeDriver();
		// With no surface, the callback added in initConfig is removed so a late surfaceCreated
		// cannot open the camera while paused.
		if (!hasSurface) {
			SurfaceHolder surfaceHolder = scanPreview.getHolder();
			surfaceHolder.removeCallback(this);
		}

		super.onPause();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Makes the next initConfig wait for surfaceCreated.
		hasSurface = false;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public Rect getCropRect() {
		return mCropRect;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Passes the decoded text to the listener if one is set, and finishes the activity either way.
	 */
	public void handleDecode(Result result) {
		inactivityTimer.onActivity();
		beepManager.playBeep();
		
		String text = result.getText();

		inactivityTimer.onActivity();
		beepManager.playBeep();
		if(scanResultListener!=null){
			scanResultListener.onResult(text);
		}
		finish();
	}

	/**
	 * On grant it launches the scanner; on denial, including permanent denial, it shows a dialog
	 * whose button opens the app's settings page.
	 */
	private static void requestPermission(Activity context) {
		PermissionUtils.permission(Manifest.permission.CAMERA)
				.callback(new PermissionUtils.FullCallback() {
					@Override
					public void onGranted(List<String> permissionsGranted) {
						ActivityUtils.startActivity(CaptureActivity.class);
					}

					@Override
					public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
						new AlertDialog.Builder(context)
								.setMessage("请打开相机权限")
								.setPositiveButton("去打开", (dialog, which) -> PermissionUtils.launchAppDetailsSettings()).show();
					}
				})
				.request();
	}

	/**
	 * The listener is stored before either branch, so it is in place whether the activity starts
	 * now or after the permission dialogs. Without permission, an explanation dialog comes first,
	 * and its positive button starts the system request.
	 */
	public static void start(Activity context,OnScanResultListener result) {
		scanResultListener = result;
		if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
			ActivityUtils.startActivity(CaptureActivity.class);
		} else {
			new AlertDialog.Builder(context)
					.setMessage("我们需要获取您的相机权限，用于扫描识别二维码")
					.setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
					.setPositiveButton("确定", (dialog, which) -> {
						requestPermission(context);
						dialog.dismiss();
					}).show();
		}
	}

	public void pickPictureFromAlbum() {

		// Request code 1 is what onActivityResult checks for.
		Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
		innerIntent.setType("image/*");
		innerIntent.addCategory(Intent.CATEGORY_DEFAULT);
		startActivityForResult(innerIntent, 1);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == CaptureViewIds.capture_torch) {
			// Flips the flag, sets the label to the action the next tap will take, then applies
			// the new state to the camera.
			if (isOpenTorch) {
				isOpenTorch = false;
				mSetTorch.setText(getString(CaptureStringRes.openTorchText));
			} else {
				isOpenTorch = true;
				mSetTorch.setText(getString(CaptureStringRes.closeTorchText));

			}
			cameraManager.setTorch(isOpenTorch);
		}

		if (v.getId() == CaptureViewIds.capture_back) {
			finish();
		}

		if (v.getId() == CaptureViewIds.capture_album) {
			pickPictureFromAlbum();
		}
	}

	// 扫描结果处理（扫图片）
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful album pick is decoded; a null result means nothing was found, and a
		// toast says so.
		if (resultCode == RESULT_OK && requestCode == 1) {
			Uri uri = data.getData();
			Result result = scanImageQR(uri);
			if(result==null){
				ToastUtils.showShort(CaptureStringRes.noQrCodeFoundText);
			} else {
				handleDecode(result);
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}


	// 扫图片获取二维码信息
	private Result scanImageQR(Uri uri) {
		// Decodes the picked image. The stream becomes a bitmap, and its pixels are copied row by
		// row into one int array: a 1000x800 image gives 800000 entries with stride 1000. The
		// array is wrapped as an RGBLuminanceSource, binarized with HybridBinarizer, and read by
		// QRCodeReader with a UTF-8 hint and the format list. Any exception, including no code
		// found or an undecodable stream, returns null.
		Result result = null;
		QRCodeReader qrCodeReader = new QRCodeReader();
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		Collection<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
		formats.addAll(DecodeFormats.PRODUCT_FORMATS);
		formats.addAll(DecodeFormats.INDUSTRIAL_FORMATS);
		formats.addAll(DecodeFormats.QR_CODE_FORMATS);
		formats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
		formats.addAll(DecodeFormats.AZTEC_FORMATS);
		formats.addAll(DecodeFormats.PDF417_FORMATS);
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 传值写字符集
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		Bitmap bitmap = null;
		try {
			// 通过输入流解析
			bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();
			int[] data = new int[bitmapWidth * bitmapHeight];
			bitmap.getPixels(data, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
			RGBLuminanceSource luminanceSource = new RGBLuminanceSource(bitmapWidth, bitmapHeight, data); //转灰
			BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource)); // 位图标准定义
				result = qrCodeReader.decode(binaryBitmap, hints);
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
		return result;
	}
}
