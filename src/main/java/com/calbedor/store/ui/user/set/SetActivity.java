/*
 * Settings screen whose clear-cache row shows the current size of the cache directory and deletes
 * that directory when tapped. The two other rows open the service agreement or the privacy policy
 * in PactActivity.
 */
package com.calbedor.store.ui.user.set;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.DIRManager;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.SDUtils;
import com.zenraria.comtool.utils.PactActivity;
import com.zenraria.store.R;

public class SetActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvClear;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        setTitle(Res.getStr(R.string.shezhi));
        showContentView();
        mTvClear = findViewById(R.id.act_set_tv_clear);
        setCacheSize();
    }

    @Override
    protected void initListener() {
        mTvClear.setOnClickListener(this);
        addClickListener(this, R.id.act_set_tv_agreement);
        addClickListener(this, R.id.act_set_tv_pact);
    }

    @Override
    protected void initData() {
    }


    private void setCacheSize() {
        // Converts bytes to megabytes by dividing by 1024 twice; the multiplication by 1.0 makes
        // the division floating point. Example: 3,670,016 bytes gives 3.5, which the pattern
        // "0.00" formats as 3.50.
        double cacheSize = (SDUtils.getSize(DIRManager.cache()) * 1.0) / 1024 / 1024;
        String size = DoubleUtils.cutDecimal(cacheSize, "0.00");
        String info = Res.getStr(R.string.qingchuhuancun) + "(" + size + "M)";
        mTvClear.setText(info);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.act_set_tv_clear) {
            // Recomputing after the delete updates the label to whatever size remains.
            FileUtils.delete(DIRManager.cache());
            setCacheSize();
        }

        if (id == R.id.act_set_tv_agreement) {
            // Both documents open in the same activity; the two intents differ only in their
            // pactName and title extras.
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "serviceAgreement");
            intent.putExtra("title", "服务协议");
            startActivity(intent);
        }

        if (id == R.id.act_set_tv_pact) {
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "privacy");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }


    }
}
