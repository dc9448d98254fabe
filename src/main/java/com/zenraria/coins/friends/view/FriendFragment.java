/*
 * Shows a background image, a QR image and a code string, all read from the fragment arguments,
 * and copies the code to the clipboard when its row is tapped. initFirst reads the arguments
 * before initView uses them. The QR bitmap is built through reflection, so the screen still shows
 * the image and code when that class or method can't be reached.
 */
package com.zenraria.coins.friends.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenraria.coins.R;
import com.zenraria.common.base.base.BaseFragment;
import res.ColorUtils;
import com.zenraria.common.imagecache.ImageLoader;
import app.screen.LogUtils;
import app.screen.DensityUtils;
import app.screen.ToastUtils2;

public class FriendFragment extends BaseFragment implements View.OnClickListener {
    private ImageView mIv;
    private ImageView mIvCode;
    private TextView mTvCode;
    private String image;
    private String code;
    private String share_url;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_friends;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        // Needs arguments set before the fragment starts, with the keys image, code and share_url;
        // getArguments() returning null would throw here.
        image = getArguments().getString("image");
        code = getArguments().getString("code");
        share_url = getArguments().getString("share_url");
    }

    @Override
    protected void initView() {
        mIv = findViewById(R.id.frag_friends_iv_bac);
        mIvCode = findViewById(R.id.frag_friends_iv_ercode);
        mTvCode = findViewById(R.id.frag_friends_tv_code);
        ImageLoader.getInstance().loadImage(mIv, image);
        try {
            // Looks up the QR builder by class name at runtime and calls it as a static method
            // with share_url and a 90dp by 90dp size, both converted to pixels.
            Bitmap bitmap = (Bitmap) Class.forName("com.zenraria.ercode.QrCodeUtils")
                    .getMethod("createQRImage", String.class, int.class, int.class)
                    .invoke(null, share_url, DensityUtils.dp2px(90), DensityUtils.dp2px(90));
            // A null bitmap leaves the QR view unchanged instead of clearing it.
            if (bitmap != null)
                mIvCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Any reflection failure, such as a missing class or method, is only logged, and the
            // rest of initView still runs.
            LogUtils.logException(e);
        }
        mTvCode.setText(code);
        // Shows the content at once, because everything shown comes from the arguments and no
        // network request is made.
        showContentView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        addClickListener(this, R.id.frag_friends_ll_code);
    }

    @Override
    public void onClick(View v) {
        // Copies the code text shown on screen to the system clipboard, then shows a confirmation
        // toast.
        if (v.getId() == R.id.frag_friends_ll_code) {
            ClipboardManager clipboard = (ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(mTvCode.getText());
            ToastUtils2.show(ColorUtils.getString(R.string.fuzhichenggong));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
