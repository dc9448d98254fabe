/*
 * Fragment that reads an image URL, a code and a share URL from its arguments before its views are
 * set up. It then shows the image, a QR code generated from the share URL, and the code text.
 * Tapping the code button copies the displayed code to the clipboard and shows a toast. The fields
 * are only displayed correctly if the base fragment calls onBeforeInit before initViews.
 */
package qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.common.BindingIds;
import app.ids.common.LayoutIds;
import app.ids.common.StringIds;
import res.ColorUtils;
import app.screen.DensityUtils;
import app.screen.ToastUtils2;

import com.zenraria.ercode.QrCodeUtils;

import com.blankj.utilcode.util.ClipboardUtils;

import imageloader.GlideImageLoader;

import ui.base.BaseFragment;

/**
 * Shows an image, a QR code for shareUrl and a text code. All three fields stay null if getArguments()
 * returns null.
 */
public class QrCodeFragment extends BaseFragment implements View.OnClickListener {
    private String imageUrl;
    private String code;
    private String shareUrl;
    /**
     * Kept as a field because onClick reads the code from it; it is assigned in initViews.
     */
    private TextView codeView;

    @Override
    protected int getLayoutId() {
        return LayoutIds.qrCodeFragment;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // getArguments() is called again for each key, so this check only covers the value seen here.
        if(getArguments()!=null) {
            imageUrl = getArguments().getString("image");
            code = getArguments().getString("code");
            shareUrl = getArguments().getString("share_url");
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Only the code button gets this fragment as its click listener, and onClick checks for
        // that id.
        bindClickListeners(this, BindingIds.codeButton);
    }

    @Override
    protected void initViews() {
        ImageView image = (ImageView) findView(BindingIds.image);
        ImageView sImage = (ImageView) findView(BindingIds.qrCode);
        codeView = (TextView) findView(BindingIds.codeText);
        GlideImageLoader.getInstance().display(image, imageUrl);
        // Width and height are both 90dp converted to pixels, for example 270px at 3x density.
        sImage.setImageBitmap(QrCodeUtils.createQRImage(shareUrl, DensityUtils.dp2px(90), DensityUtils.dp2px(90)));
        codeView.setText(code);
        showContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == BindingIds.codeButton) {
            // Copies the TextView's current text rather than the code field, so the copied value
            // matches what is on screen.
            ClipboardUtils.copyText(codeView.getText());
            ToastUtils2.showToast(ColorUtils.getString(StringIds.codeToast));
        }
    }
}
