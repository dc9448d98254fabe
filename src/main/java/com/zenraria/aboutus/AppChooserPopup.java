/*
 * Bottom-anchored popup that lists the package strings in AppUtils.appStores as a grid. Picking
 * one opens this app's own package in the chosen store. The constructor builds the whole view
 * through initViews, and show places the popup along the parent's bottom edge. The close button
 * and an item pick both dismiss it.
 */
package com.zenraria.aboutus;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import app.screen.AppUtils;

/**
 * 应用商店选择框
 */
public class AppChooserPopup extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;

    private ImageButton closeButton;
    private GridView appGrid;

    private AppGridAdapter adapter;

    public AppChooserPopup(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(LayoutResources.popupAppChooser, null);
        closeButton = contentView.findViewById(IdResources.closeButton);
        appGrid = contentView.findViewById(IdResources.appGrid);

        closeButton.setOnClickListener(this);
        appGrid.setOnItemClickListener(this);

        setAnimationStyle(StyleResources.popupAnimationStyle);

        // Outside touch plus focus let a tap off the popup or the back key dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(contentView);

        adapter = new AppGridAdapter(AppUtils.appStores, context);
        appGrid.setAdapter(adapter);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid adapter is built from this same appStores list, so position indexes it
        // directly. The current package name is what gets opened.
        String stor = AppUtils.appStores.get(position);
        AppUtils.openMarket(context, context.getPackageName(), stor);
        dismiss();
    }
}
