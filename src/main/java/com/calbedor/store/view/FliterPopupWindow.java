/*
 * Full-width drop-down holding three radio options that map to order indexes 0, 1 and 2. A check
 * reports the index to the registered listener and closes the popup; tapping the spacer view also
 * closes it. clearCheck resets the selection without reporting anything.
 */
package com.calbedor.store.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zenraria.store.R;

public class FliterPopupWindow extends PopupWindow implements RadioGroup.OnCheckedChangeListener {

    private Context mContext;
    private RadioGroup mRg;
    private View mV;
    /**
     * -1 means no option chosen; otherwise 0 to 2 for rb1 to rb3.
     */
    private int mOrder = -1;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public FliterPopupWindow(Context context) {
        super(context);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);

        mContext = context;
        init();
    }

    private void init() {
        initView();
        initListerer();
    }

    private void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.popup_fliter, null);
        mRg = (RadioGroup) root.findViewById(R.id.popup_fliter_rg);
        mV = root.findViewById(R.id.popup_view_space);

        setContentView(root);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void initListerer() {
        mRg.setOnCheckedChangeListener(this);
        mV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.popup_fliter_rb1) {
            mOrder = 0;
        } else if (checkedId == R.id.popup_fliter_rb2) {
            mOrder = 1;
        } else if (checkedId == R.id.popup_fliter_rb3) {
            mOrder = 2;
        }

        // An id outside rb1 to rb3 leaves mOrder as it was, and a value still at -1 is never
        // reported.
        if (mOnCheckedChangeListener != null && mOrder >= 0) {
            mOnCheckedChangeListener.onCheckedChanged(mOrder);
        }

        // Closes after every check change, whether or not it was reported.
        dismiss();
    }

    public void clearCheck() {
        mOrder = -1;
        // Detach the listener so clearing the check doesn't report a change
        mRg.setOnCheckedChangeListener(null);
        mRg.clearCheck();
        // Reattached right away, so later user checks are reported again.
        mRg.setOnCheckedChangeListener(this);
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    interface OnCheckedChangeListener {
        void onCheckedChanged(int orderIndex);
    }
}
