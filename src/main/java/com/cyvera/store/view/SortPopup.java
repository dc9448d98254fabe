/*
 * Shows three sort options as a full-width drop-down radio group. Checking one maps its view id to
 * an index from 0 to 2, passes it to the listener and closes the window. The close button also
 * dismisses it, and clearSelection lets the owner uncheck the group without a callback.
 */
package com.cyvera.store.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

public class SortPopup extends PopupWindow implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup orderGroup;
    private View closeButton;
    private Context context;
    private OnSortSelectedListener listener;
    /**
     * -1 means no option is checked.
     */
    private int selectedIndex = -1;

    
    interface OnSortSelectedListener {
        void onSortSelected(int index);
    }
    
    public SortPopup(Context context) {
        super(context);
        
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);

        this.context = context;
        setup();
    }


    private void setup(){
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        orderGroup.setOnCheckedChangeListener(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is given because the view becomes the popup's content rather than joining a
        // view hierarchy.
        View popupView = inflater.inflate(LayoutRes.popup_sort, null);
        
        orderGroup = popupView.findViewById(ViewIds.sort_radio_group);
        closeButton = popupView.findViewById(ViewIds.sort_popup_close);
        
        
        setContentView(popupView);
        setOutsideTouchable(true);
        // Outside touches and, being focusable, the back key dismiss the popup.
        setFocusable(true);
    }
    

    
    public void clearSelection() {
        selectedIndex = -1;
        // The listener is detached around clearCheck so unchecking does not reach
        // onCheckedChanged, which would dismiss the popup.
        orderGroup.setOnCheckedChangeListener(null);
        orderGroup.clearCheck();
        orderGroup.setOnCheckedChangeListener(this);
    }
    
    public void setOnSortSelectedListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // An unknown id leaves selectedIndex unchanged, so a previously chosen index would be
        // reported again.
        if (checkedId == ViewIds.sort_option_first) {
            selectedIndex = 0;
        } else if (checkedId == ViewIds.sort_option_second) {
            selectedIndex = 1;
        } else if (checkedId == ViewIds.sort_option_third) {
            selectedIndex = 2;
        }
        
        
        if (listener != null && selectedIndex >= 0) {
            listener.onSortSelected(selectedIndex);
        }
        
        
        // Dismisses after every change, even when nothing is reported.
        dismiss();
    }
}
