/*
 * Shows one subject: its title, banner and copyable text come from the launching intent, and its
 * goods fill a two-column grid. The grid is first seeded from the disk cache entry for the
 * subject's id. initData then asks the presenter for fresh items. Success replaces the list and
 * rewrites the same cache entry, while failure shows the error view only when nothing is on
 * screen. The retry action repeats the request, and onDestroy releases the presenter so its
 * model's requests are cancelled.
 */
package com.calbedor.store.ui.store.subject.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.constants.Res;
import com.zenraria.common.diskcache.DiskCacheLoader;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.utils.ToastUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.ui.store.featured.view.GoodGvAdapter;
import com.calbedor.store.ui.store.subject.contract.ISubjectContract;
import com.calbedor.store.ui.store.subject.presenter.SubjectPressenter;
import com.calbedor.store.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BaseActivity implements ISubjectContract.IView {
    private ISubjectContract.IPressenter mPressenter;
    private int mId;
    private GoodGvAdapter mAdapter;
    private List<GoodsBean> mData;
    ImageView mIvBanner;
    TextView mTvContent;
    RecyclerView mRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.act_subject;
    }

    @Override
    protected void initView() {
        // The presenter is created here because initData and onTryClick both use it, so initView
        // has to run before them.
        mPressenter = new SubjectPressenter(this);

        GridLayoutManager gridLayoutManager;

        mIvBanner = (ImageView) findViewById(R.id.act_subject_iv_banner);
        mTvContent = (TextView) findViewById(R.id.act_subject_tv_content);
        mRv = (RecyclerView) findViewById(R.id.act_subject_gv);

        // mData is handed to the adapter, so later updates change this list in place and then
        // notify the adapter.
        mData = new ArrayList<>();
        // Cached goods under this subject's key are shown right away while the request is in flight.
        List<GoodsBean> cacheData = DiskCacheLoader.getInstance().getList("store_f_" + getIntent().getIntExtra("id", -1), GoodsBean[].class);
        mData.addAll(cacheData);
        mAdapter = new GoodGvAdapter(mData);

        // 设置列数
        mAdapter.setSpan(2);
        gridLayoutManager = new GridLayoutManager(this,2);

        mRv.setLayoutManager(gridLayoutManager);
        mRv.setAdapter(mAdapter);

        // Nested scrolling and focus are turned off so the grid neither runs its own nested scroll
        // nor takes focus.
        mRv.setNestedScrollingEnabled(false);
        mRv.setFocusable(false);

        Intent intent = getIntent();
        // An intent without an id gives -1, the same value used for the cache key above, and it is
        // sent as the request id.
        mId = intent.getIntExtra("id", -1);
        String content = intent.getStringExtra("content");
        String image = intent.getStringExtra("image");
        String name = intent.getStringExtra("name");
        setTitle(name);
        mTvContent.setText(content);
        ImageLoader.getInstance().loadImage(mIvBanner, image);

        // When the cache supplied items, the content view is shown at once, before any network
        // result arrives.
        if (mAdapter.getData().isEmpty() == false) {
            showContentView();
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean data = (GoodsBean) mAdapter.getItem(position);
                // Opens goods detail with the tapped item and its own item id, passing null as the
                // third argument.
                StoreUtils.startGoodsDetail(SubjectActivity.this, data, null, data.getItemid());
            }
        });

        mTvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text to the clipboard and confirms with a toast; returning
                // true consumes the long press.
                cmb.setText(mTvContent.getText().toString());
                ToastUtils.show(Res.getStr(R.string.fuzhichenggong));
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // The loading window opened here is closed in both result callbacks.
        mLoadingWindow.showLoading();
        mPressenter.getSubjectItems(mId);
    }

    @Override
    public void onGetSubjectItemsSuccess(List<GoodsBean> list) {
        mLoadingWindow.dismiss();

        showContentView();

        // The list is cleared and refilled in place rather than reassigned, since the adapter was
        // given this list object.
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();

        // The fresh list is written under the same store_f_ key read in initView, so the next
        // visit starts from it.
        DiskCacheLoader.getInstance().put("store_f_" + mId, list);
    }

    @Override
    public void onGetSubjectItemsFailure(String msg) {
        mLoadingWindow.dismiss();

        // On failure, items already shown, whether cached or from an earlier success, stay
        // visible; only an empty grid switches to the error view.
        if (mAdapter.getData().isEmpty()) {
            showErrorView();
        }
    }

    @Override
    protected void onTryClick() {
        super.onTryClick();
        // Retry repeats the initData request with the same id.
        mLoadingWindow.showLoading();
        mPressenter.getSubjectItems(mId);
    }

    @Override
    public void onDestroy() {
        // The null check and the reset make a second onDestroy call do nothing, and the presenter
        // cancels its model's requests.
        if (mPressenter != null) {
            mPressenter.onDestroy();
            mPressenter = null;
        }
        super.onDestroy();
    }
}
