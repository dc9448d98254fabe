/*
 * Screen that lists a user's saved or browsed goods in a single-column grid; the "type" intent
 * extra chooses which list it shows. The presenter loads the records in initData and answers
 * through loadGoodRecordSuccess. A long press stores the row position and opens a one-item dialog.
 * Picking that item deletes the record through the presenter, which answers through
 * deleteGoodsRecordSuccess, and that callback removes the stored row. Both callbacks switch to the
 * error view when the list ends up empty.
 */
package com.calbedor.store.ui.user.collection.view;

import android.app.Dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.constants.Res;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.store.R;
import com.calbedor.store.bean.state.GoodGen;
import com.calbedor.store.ui.store.featured.view.GoodGvAdapter;
import com.calbedor.store.ui.user.collection.contract.ICollectionRecord;
import com.calbedor.store.ui.user.collection.presenter.CollectionPresenter;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

/**
 * 我的收藏/足迹
 *
 */
public class CollectionActivity extends BaseActivity implements ICollectionRecord.IView {

    private ICollectionRecord.IPresenter mPresenter;

    private GoodGvAdapter<GoodGen> mAdapter;

    /**
     * Row of the last long press. It is read when the dialog item is picked and again when the
     * delete is confirmed, so it must not change between the two.
     */
    private int mPosition;

    /**
     * Record kind: 1 selects the first title and the un-save text, and 2 selects the delete-record
     * text. It defaults to 1 when the extra is absent.
     */
    private int mType = 1;

    private Dialog mDialog;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.recyclerview;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        mPresenter = new CollectionPresenter(this);
        mAdapter = new GoodGvAdapter<>(null);
        mType = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        mAdapter.setSpan(1);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setBackgroundColor(ColorUtils.getColor(R.color.main_gray));
        // Any type other than 1 gets the second title.
        if (mType == 1) {
            setTitle(Res.getStr(R.string.wodeshoucang));
        } else {
            setTitle(Res.getStr(R.string.wodezhuji));
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            showAlert(position);
            return true;
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> StoreUtils.startGoodsDetail(CollectionActivity.this, mAdapter.getItem(position)));
    }

    @Override
    protected void initData() {
        mPresenter.loadGoodsRecord(mType);
    }

    @Override
    protected void onTryClick() {

    }

    @Override
    public void loadGoodRecordSuccess(List<GoodGen> list) {
        mAdapter.setList(list);
        // An empty list shows the error view as the empty state.
        if (mAdapter.getData().isEmpty()) {
            showErrorView();
        } else {
            showContentView();
        }
    }

    @Override
    public void deleteGoodsRecordSuccess() {
        mAdapter.removeAt(mPosition);
        if (mAdapter.getData().isEmpty()) {
            showErrorView();
        } else {
            showContentView();
        }
    }

    private void showAlert(int position) {
        mPosition = position;
        // Stays null when the type is neither 1 nor 2.
        String[] strings = null;
        if (mType == 1) {
            strings = new String[]{"取消收藏"};
        }
        if (mType == 2) {
            strings = new String[]{"删除记录"};
        }
        // The dialog is built only once, so its item labels come from the first call. Its listener
        // reads mPosition at click time, so later long presses delete their own row.
        if (mDialog == null) {
            mDialog = new DialogBuilder(this)
                    .setItems(strings, (parent, view, position1, id) -> {
                        mDialog.dismiss();
                        // delete the long-pressed goods, not the dialog entry index
                        mPresenter.deleteGoodsRecord(mType, mAdapter.getItem(mPosition).getItemid());
                    })
                    .build();
        }
        mDialog.setCancelable(true);
        mDialog.show();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }


}
