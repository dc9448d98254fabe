/*
 * Activity that only inflates activity_shop_info, extending AppCompatActivity directly rather than
 * BaseActivity.
 */
package com.calbedor.store.ui.shop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenraria.store.R;

public class ShopInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
    }
}
