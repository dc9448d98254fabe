/*
 * Shows a coin reward dialog only after a native ad has loaded into it. Each show call sets the
 * title and randomly picks whether an ad click earns extra coins and whether the video button
 * appears. It then loads the native ad behind a loading dialog. On success the dialog opens at
 * full screen width with the video button pulsing; on failure a GoodDialog with the same title
 * opens instead. Coin grants go through CoinsApi and are keyed by numeric codes. Dismissing the
 * dialog destroys the ad manager and pauses the animations.
 */
package com.cyvera.task.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenraria.common.dialog.LoadingDialog;
import com.zenraria.common.utils.UserUtils;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.cyvera.ad.callback.NativeAdListener;
import com.cyvera.ad.callback.VideoAdListener;
import com.cyvera.task.R;
import com.cyvera.task.TaskAdManager;

import java.util.ArrayList;
import java.util.List;

public class CoinsDialog implements View.OnClickListener {

    /**
     * Built once in init and reused by later show calls; it becomes visible only in the native ad
     * success callback.
     */
    private Dialog dialog;
    private final Activity activity;
    /**
     * Owned by this dialog and destroyed from the dismiss listener.
     */
    private final TaskAdManager taskAdManager = new TaskAdManager();
    private String title;

    /**
     * Set again on every show call and read only in the native ad click callback.
     */
    private boolean isAward = false;
    private final List<ObjectAnimator> animators = new ArrayList<>();

    public CoinsDialog(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        dialog = new Dialog(activity);
        // Not cancelable, so only the close icon or the ad callbacks can dismiss it.
        dialog.setCancelable(false);
        View view = View.inflate(activity, R.layout.dialog_coins, null);
        ImageView mIvClose = view.findViewById(R.id.dialog_coins_iv_close);
        Button btnVideo = view.findViewById(R.id.dialog_coins_btn_video);
        mIvClose.setOnClickListener(this);
        btnVideo.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.setOnDismissListener(di -> {
            taskAdManager.onDestroy();
            stopAnimator();
        });
        // Each animator takes the button scale from 1 down to 0.92 and back, giving a pulse.
        animators.add(ObjectAnimator.ofFloat(btnVideo, "scaleX", 1, 0.92f, 1));
        animators.add(ObjectAnimator.ofFloat(btnVideo, "scaleY", 1, 0.92f, 1));
    }

    public void show(String title) {
        this.title = title;
        // findViewById works before the dialog is shown because init already set the content view.
        TextView tvTitle = dialog.findViewById(R.id.dialog_coins_tv_title);
        tvTitle.setText(title);
        // award ranges from 0 to 9. Values 0 and 1 set isAward (20%), and only 8 shows the video
        // button (10%), so one show call never gets both.
        int award = (int) (Math.random() * 10);
        if (award < 2) {
            isAward = true;
            tvTitle.append("\n ↓ ↓ ↓点击广告额外+100金币");
        } else {
            isAward = false;
        }
        Button btnVideo = dialog.findViewById(R.id.dialog_coins_btn_video);
        if (award == 8) {
            btnVideo.setVisibility(View.VISIBLE);
        } else {
            btnVideo.setVisibility(View.GONE);
        }
        // The dialog itself is not shown here; that waits for the native ad result.
        loadNative();
        startAnimator();
    }

    private void startAnimator() {
        for (ObjectAnimator animator : animators) {
            animator.setDuration(1200L);
            // Repeat settings are applied again on each show, so every pulse lasts 1200 ms and
            // loops until paused.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    private void stopAnimator() {
        for (ObjectAnimator animator : animators) {
            // The animators are paused rather than cancelled; start() in the next show call runs
            // them again from the beginning.
            animator.pause();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_coins_iv_close) {
            dialog.dismiss();
        } else if (v.getId() == R.id.dialog_coins_btn_video) {
            loadVideo();
        }
    }

    private void loadNative() {
        showLoadWindow();
        ViewGroup layout = dialog.findViewById(R.id.dialog_coins_fl_ad);
        taskAdManager.loadNative(activity, layout, 375, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new NativeAdListener() {
            @Override
            public void onSuccess() {
                // Logged-in users get code 102 on both load success and load failure, with the
                // current milliseconds as the second argument.
                if (UserUtils.isLogin()) {
                    CoinsApi.getInstance().getCoins(102, String.valueOf(System.currentTimeMillis()));
                }
                dismissWindow();
                dialog.show();
                // Clears the window background and sets the window width to the display's full
                // pixel width.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager manager = dialog.getWindow().getWindowManager();
                    DisplayMetrics metrics = new DisplayMetrics();
                    manager.getDefaultDisplay().getMetrics(metrics);
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = metrics.widthPixels;
                    dialog.getWindow().setAttributes(params);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (UserUtils.isLogin()) {
                    CoinsApi.getInstance().getCoins(102, String.valueOf(System.currentTimeMillis()));
                }
                dismissWindow();
                // On failure this dialog is never shown; a GoodDialog with the same title takes
                // its place.
                new GoodDialog(activity).showTitle(title);
            }

            @Override
            public void onAdClick() {
                if (isAward) {
                    // Without login the method toasts and returns before dismiss, so the dialog
                    // stays open.
                    if (!UserUtils.isLogin()) {
                        ToastUtils.showShort("登录后才能领取金币哦！");
                        return;
                    } else {
                        CoinsApi.getInstance().getCoins(105, String.valueOf(System.currentTimeMillis()));
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onAdClose() {
                dialog.dismiss();
            }
        });
    }

    private void loadVideo() {
        showLoadWindow();
        taskAdManager.loadVideo(activity, new VideoAdListener() {
            @Override
            public void onSuccess() {
                dismissWindow();
                // A successful load only closes this dialog; coins are granted separately in
                // onReward.
                dialog.dismiss();
            }

            @Override
            public void onFail(Exception e) {
                dismissWindow();
                ToastUtils.showShort(R.string.request_ad_error);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onReward() {
                if (!UserUtils.isLogin()) {
                    ToastUtils.showShort("登录后才能领取金币哦！");
                } else {
                    // Code 103 is granted once for each reward callback, and only for logged-in
                    // users.
                    CoinsApi.getInstance().getCoins(103, String.valueOf(System.currentTimeMillis()));
                }
            }
        });
    }

    private void showLoadWindow() {
        // Opens a non-cancelable loading dialog with an empty message; the success and failure
        // callbacks of both loads call dismissWindow.
        LoadingDialog.show("", false, activity);
    }

    private void dismissWindow() {
        LoadingDialog.dismiss();
    }
}
