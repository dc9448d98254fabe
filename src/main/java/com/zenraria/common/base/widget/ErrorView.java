/*
 * Placeholder view that shows an image, a message and an action label for a failed, offline or
 * empty load. show(int) maps the three state codes to preset strings. Any other code falls into
 * the error text with the code appended. show(resId, desc, action) sets all three parts directly,
 * and the caller wires the action's click through setOnActionClickListener.
 */
package com.zenraria.common.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenraria.common.R;
import res.ColorUtils;

public class ErrorView extends FrameLayout {
    private ImageView mIv;
    private TextView mTvDesc;
    private TextView mTvAction;

    public static final int ERROR = 0;
    public static final int BADNET = 1;
    public static final int EMPTY = 2;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_error, this);
        mIv = findViewById(R.id.error_view_img);
        mTvDesc = findViewById(R.id.error_view_tv_desc);
        mTvAction = findViewById(R.id.error_view_tv_action);
    }

    public void show(int state) {
        switch (state) {
            case BADNET:
                show(R.drawable.logo, ColorUtils.getString(R.string.request_bad_net), ColorUtils.getString(R.string.chongshi));
                break;
            case EMPTY:
                show(R.drawable.logo, ColorUtils.getString(R.string.request_empty_data), ColorUtils.getString(R.string.shuaxin));
                break;
            case ERROR:
            default:
                // Unknown codes land here too. For example, show(404) gives the error text
                // followed by "，code：404", and show(ERROR) appends 0.
                show(R.drawable.logo, ColorUtils.getString(R.string.request_error) + "，code：" + state, ColorUtils.getString(R.string.chongshi));
                break;
        }
    }

    public void show(int resId, String desc, String action) {
        mIv.setImageDrawable(ColorUtils.getDrawable(resId));
        mTvDesc.setText(desc);
        mTvAction.setText(action);
    }

    public void setOnActionClickListener(OnClickListener listener) {
        mTvAction.setOnClickListener(listener);
    }
}
