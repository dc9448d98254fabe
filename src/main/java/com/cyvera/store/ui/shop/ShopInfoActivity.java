/*
 * A plain screen that only shows the shop info layout, with no other logic.
 */
package com.cyvera.store.ui.shop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.resource.ids.LayoutRes;

public class ShopInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.SHOP_INFO);
    }
}
