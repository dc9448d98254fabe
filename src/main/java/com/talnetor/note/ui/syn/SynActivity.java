/*
 * Shows the last backup and update times and a log for a sync run started by a button. Each tap
 * clears synMsg, shows a progress dialog and calls submit on an anonymous Syn whose callbacks
 * append timestamped lines to synMsg. Only the note-update success and failure callbacks hide the
 * dialog, show the log, persist it under "note_b" and re-read the times; the other two callbacks
 * only append.
 */
package com.talnetor.note.ui.syn;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenraria.common.constants.Res;
import com.zenraria.common.sharepreferences.SPUtils;
import com.zenraria.common.utils.TimeUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.bean.TParams;
import com.talnetor.note.utils.Syn;

public class SynActivity extends BaseActivity {

    TextView mTvSubmit;
    TextView mTvTimeUpdate;
    TextView mTvSynmsg;

    /**
     * Holds the log for the current run only; it is reset on every tap so earlier runs are not
     * repeated on screen.
     */
    String synMsg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syn);

        mTvSubmit = findViewById(R.id.act_syn_tv_time_submit);
        mTvTimeUpdate = findViewById(R.id.act_syn_tv_time_update);
        mTvSynmsg = findViewById(R.id.act_syn_tv_synmsg);

        findViewById(R.id.act_syn_tv_syn).setOnClickListener(v -> {
            synMsg = "";
            initSyn();
        });

        init();
    }

    private void init() {
        setTitle(Res.getStr(R.string.shujutongbu));
        initSynTime();

        // Restores the log saved by the last finished run, so it is still shown after the screen
        // is reopened.
        String msg = SPUtils.getString("note_b","");
        if(!TextUtils.isEmpty(msg)){
            mTvSynmsg.setText("更新日志\n" + msg);
        }
    }

    private void initSynTime() {
        // Both stored values are read as millisecond timestamps in string form; a present but
        // non-numeric value makes Long.parseLong throw. An empty or missing value shows the
        // placeholder instead.
        String b2 = TParams.get("b2");
        if(!TextUtils.isEmpty(b2)){
            long time = Long.parseLong(b2);
            mTvSubmit.setText(Res.getStr(R.string.jinqibeifen) + TimeUtils.yyMMddHHmmss(time));
        }else{
            mTvSubmit.setText(Res.getStr(R.string.jinqibeifen) + "无");
        }


        String c = TParams.get("c");
        if(!TextUtils.isEmpty(c)){
            long time = Long.parseLong(c);
            mTvTimeUpdate.setText(Res.getStr(R.string.jinqigengxin) + TimeUtils.yyMMddHHmmss(time));
        }else{
            mTvTimeUpdate.setText(Res.getStr(R.string.jinqigengxin) + "无");
        }
    }

    private void initSyn() {

        showProgressDialog();

        new Syn(){

            @Override
            public void onUpdateNoteSuccess() {

                hideProgressDialog();
                synMsg += TimeUtils.yyMMddHHmmss(System.currentTimeMillis()) + "：更新记录成功\n";
                mTvSynmsg.setText("更新日志\n" + synMsg);
                SPUtils.setString("note_b",synMsg);

                initSynTime();
            }

            @Override
            public void onUpdateCountSuccess() {
                // Only appends; the text reaches the screen and storage when a later note-success
                // or failure callback writes it.
                synMsg += TimeUtils.yyMMddHHmmss(System.currentTimeMillis()) + "：更新账户成功\n";
            }

            @Override
            public void onSubmitSuccess() {
                synMsg += TimeUtils.yyMMddHHmmss(System.currentTimeMillis()) + "：备份成功\n";
            }

            @Override
            public void onFail(String msg) {
                hideProgressDialog();
                synMsg += TimeUtils.yyMMddHHmmss(System.currentTimeMillis()) + "：" + msg + "\n";

                SPUtils.setString("note_b",synMsg);

                mTvSynmsg.setText("更新日志\n" + synMsg);
                initSynTime();
            }
        }.submit();
    }
}
