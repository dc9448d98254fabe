/*
 * Shows a short custom toast with the increment text, centred and pushed down by 60dp.
 */
package com.zenraria.comtool.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppConfig;
import app.screen.DensityUtils;

import moduleres.ModuleLayoutIds;
import moduleres.ModuleViewIds;

/**
 * 提示增加的数量
 */
public class ToastUtils2 {

	public static void showIncrement(int num) {

		View rootView = LayoutInflater.from(AppConfig.app).inflate(ModuleLayoutIds.toastIncrement, null);
		TextView text1 = rootView.findViewById(ModuleViewIds.incrementText);
		// Example: num 5 shows "+5".
		text1.setText("+" + num);

		Toast toast = new Toast(AppConfig.app);
		toast.setDuration(Toast.LENGTH_SHORT);
		// The y offset is 60dp converted to pixels, so the distance stays the same across screen
		// densities.
		toast.setGravity(Gravity.CENTER, 0, DensityUtils.dp2px(60));
		toast.setView(rootView);
		toast.show();
	}
}
