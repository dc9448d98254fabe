/*
 * Shows a short toast in the middle of the screen that announces a coin gain. It uses a custom
 * layout and the shared static context, so no Activity is needed.
 */
package com.zenraria.comtool.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenraria.common.base.Config;
import app.screen.DensityUtils;
import com.zenraria.comtool.R;

public class ComtoolUtils {

    /**
     * 金币Toast
     */
    public static void showCoins(int coins) {
        // The parent is null, so the layout's root layout params are not applied and the toast
        // measures the view itself.
        View inflate = LayoutInflater.from(Config.mContext).inflate(R.layout.toast_coins, null);
        TextView textView = inflate.findViewById(R.id.toast_tv_coins);
        // Adds a plus sign in front, so 5 shows as "+5". A negative value would show as "+-5".
        textView.setText("+" + coins);
        Toast toast = new Toast(Config.mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Places the toast 60dp below the exact centre, converted to pixels for the screen
        // density.
        toast.setGravity(Gravity.CENTER, 0, DensityUtils.dp2px(60));
        toast.setView(inflate);
        toast.show();
    }

}
