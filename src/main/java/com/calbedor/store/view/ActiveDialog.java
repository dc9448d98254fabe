/*
 * Shows a non-cancelable popup for one randomly chosen ThemeBean, with an image, a title and two
 * buttons. The constructor builds the dialog once; each setNewData call picks a bean, sizes the
 * image, fills the views and shows the dialog. The next button opens the chosen bean through
 * StoreUtils.handlerUri and then closes; the close button only closes.
 */
package com.calbedor.store.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraria.common.constants.Res;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.zenraria.store.R;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

public class ActiveDialog implements View.OnClickListener {
    private final Activity mActivity;
    private Dialog mDialog;
    private View mRoot;
    private ImageView mIv;
    /**
     * Image height from the layout, kept so a bean that is not type 108 can undo the 270dp height
     * set for type 108.
     */
    private int mIvHeight;
    private ThemeBean mThemebean;
    private TextView mTvTitle;

    public ActiveDialog(Activity activity) {
        mActivity = activity;
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mActivity);
        // Back and outside taps cannot close it, so only the buttons or dismiss() do.
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_active);
        mRoot = mDialog.findViewById(R.id.dialog_active_root);
        mIv = (ImageView) mDialog.findViewById(R.id.dialog_active_iv);
        mIvHeight = mIv.getLayoutParams().height;
        mTvTitle = (TextView) mDialog.findViewById(R.id.dialog_active_title);
        mDialog.findViewById(R.id.dialog_active_next).setOnClickListener(this);
        mDialog.findViewById(R.id.dialog_active_close).setOnClickListener(this);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.getDecorView().setBackgroundColor(Res.getColor(R.color.transparent));
        }
    }

    public void setNewData(List<ThemeBean> themeBeans) {
        // A null or empty list does nothing and leaves any earlier bean in place.
        if (themeBeans != null && themeBeans.size() != 0) {
            mRoot.setVisibility(View.VISIBLE);
            // Uniform index in 0..size-1: with 3 beans and a random value of 0.7, 2.1 truncates to
            // 2.
            int i = (int) (Math.random() * themeBeans.size());
            mThemebean = themeBeans.get(i);
            if (mThemebean.type == 108) {
                // Assumes the image's parent is a LinearLayout; the existing params object is
                // changed in place.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIv.getLayoutParams();
                layoutParams.height = ScreenUtils.dp2px(270);
            } else {
                ((LinearLayout.LayoutParams) mIv.getLayoutParams()).height = mIvHeight;
            }
            ImageLoader.getInstance().loadImage(mIv, mThemebean.image);
            mTvTitle.setText(mThemebean.name);
            show();
        }
    }

    private void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_active_next) {
            StoreUtils.handlerUri(mActivity, mThemebean);
            mDialog.dismiss();
        }
        if (view.getId() == R.id.dialog_active_close) {
            mDialog.dismiss();
        }
    }
}
