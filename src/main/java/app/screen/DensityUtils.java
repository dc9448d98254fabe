package app.screen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.config.AppConfig;

/**
 * Screen size and dp/sp conversions. screenWidth and screenHeight are set by AppConfig.init.
 */
public class DensityUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1f;

    public static int dp2px(float dp) {
        return (int) (dp * AppConfig.app.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                AppConfig.app.getResources().getDisplayMetrics());
    }

    /**
     * Dims (alpha below 1) or restores (1) the activity window behind a popup.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Moves the view below the status bar with a top margin of the status bar height.
     */
    public static void fitStatusBar(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += statusBarHeight();
            view.setLayoutParams(params);
        }
    }

    /**
     * Grows the view's top padding (and a fixed height) by the status bar height.
     */
    public static void addStatusBarPadding(View view) {
        int statusBarHeight = statusBarHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int statusBarHeight() {
        int id = AppConfig.app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? AppConfig.app.getResources().getDimensionPixelSize(id) : 0;
    }
}
