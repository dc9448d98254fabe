/*
 * Lists products fetched from the server and opens a product's download link when it is tapped.
 * initView binds an empty list to ProductAdapter, and loadData sends the request. On success, the
 * response's page array is parsed into that same list, and then the adapter is notified. A failed
 * request leaves the list as it was.
 */
package com.zenraria.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.ApiUrls;
import app.http.RequestBuilder;
import res.ColorUtils;
import app.screen.JsonUtils;

/**
 * 产品列表
 */
public class ProductActivity extends BaseActivity
        implements AdapterView.OnItemClickListener {
    ListView listView;
    ProductAdapter adapter;
    List<ProductBean> products;

    @Override
    protected int getContentLayoutId() {
        return LayoutResources.activityProduct;
    }

    @Override
    protected void initView() {
        showLoadingView();
        listView = findViewById(IdResources.productList);
        setTitle(ColorUtils.getString(StringResources.products));

        // The field is never reassigned; later loads clear and refill this same object, which is
        // the one passed to the adapter's constructor.
        products = new ArrayList<>();
        adapter = new ProductAdapter(products, this);
        listView.setAdapter(adapter);

    }

    @Override
    protected void setupListeners() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String download_url = products.get(position).getDownload_url();
        // Taps on products without a download URL do nothing, matching the adapter, which hides
        // their download hint.
        if (TextUtils.isEmpty(download_url)) return;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(download_url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("tag", "uzcPcANnwyM7fxXN");

        RequestBuilder.create(ApiUrls.PRODUCTS)
                .addParams(map)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {

                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        updateProductsFrom(ProductActivity.this, result.getData());
                    }
                });
    }

    static void updateProductsFrom(ProductActivity host, String json) {
        host.applyProductJson(json);
    }

    private void applyProductJson(String json) {
        // Reads the page array from the response JSON and maps each element to a ProductBean.
        List<ProductBean> products = JsonUtils.fromJsonList(JsonUtils.getJSONArray(json, "page"), ProductBean[].class);

        // Clearing before adding means a reload replaces the old rows instead of appending to
        // them.
        this.products.clear();
        this.products.addAll(products);
        this.adapter.notifyDataSetChanged();
    }
}
