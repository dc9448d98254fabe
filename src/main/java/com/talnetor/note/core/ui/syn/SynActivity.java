/*
 * Shows when notes and counts were last synced, plus a log of past sync runs, and lets the user
 * start a new sync. The sync button starts a note backup and then a count backup. Once its backup
 * succeeds, the count job calls its own updateCounts. Every final outcome of either job redraws
 * the status. refreshStatus reads the stored times from NoteDao parameters and the history from
 * HistoryStore, and rewrites the log text each time. Tapping the log opens a dialog that explains
 * the symbols the log uses.
 */
package com.talnetor.note.core.ui.syn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.talnetor.note.core.utils.syn.HistoryStore;
import com.talnetor.note.core.utils.syn.SynCount;
import com.talnetor.note.core.utils.syn.SynNote;

import app.base.BaseActivity;
import app.res.ColorRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.screen.DateUtils;

import app.db.NoteDao;
import res.ColorUtils;

import java.util.List;

public class SynActivity extends BaseActivity {
    TextView noteSizeView, countSizeView, syncLogView;

    @SuppressLint("SetTextI18n")
    private void startSync() {
        // The note job and the count job are started back to back, and each redraws the status on
        // its own outcome, so one sync can refresh the screen more than once.
        new SynNote() {
            @Override
            public void onError(String err) {
                refreshStatus();
            }

            @Override
            public void onBackupSuccess() {
                refreshStatus();
            }

            @Override
            public void onUpdateSuccess() {
                refreshStatus();
            }
        }.backupNotes();
        new SynCount() {
            @Override
            public void onError(String err) {
                refreshStatus();
            }
            
            @Override
            public void onBackupSuccess() {
                // Once the backup is done, pull the counts back down.
                updateCounts();
            }

            @Override
            public void onUpdateSuccess() {
                refreshStatus();
            }
        }.backupCounts();
    }

    @SuppressLint("SetTextI18n")
    private void refreshStatus() {
        String noteHash = NoteDao.getParamValue("b2");
        if (!TextUtils.isEmpty(noteHash)) {
            // The stored value must be a decimal number: a non-empty value that is not numeric
            // makes parseLong throw NumberFormatException. When the value is empty or missing, the
            // else branch shows placeholder text instead.
            long noteTime = Long.parseLong(noteHash);
            noteSizeView.setText(ColorUtils.getText(StringRes.noteSyncLabel) + DateUtils.formatDateTime(noteTime));
        } else {
            noteSizeView.setText(ColorUtils.getText(StringRes.noteSyncLabel) + "无");
        }
        String countHash = NoteDao.getParamValue("c");
        if (!TextUtils.isEmpty(countHash)) {
            long countTime = Long.parseLong(countHash);
            countSizeView.setText(ColorUtils.getText(StringRes.countSyncLabel) + DateUtils.formatDateTime(countTime));
        } else {
            countSizeView.setText(ColorUtils.getText(StringRes.countSyncLabel) + "无");
        }
        List<String> history = HistoryStore.loadHistory();
        // setText resets the log before the loop appends entries, so calling refreshStatus again
        // does not duplicate earlier lines.
        syncLogView.setText("更新日志\n");
        for (String message : history) {
            // Each known phrase in a log line is replaced by the symbol that showLegend explains.
            // This mapping and the legend text must be changed together.
            String processedText = message
                    .replace("备份账户", "\ud83d\udcb3\u2b06")
                    .replace("更新账户", "\ud83d\udcb3\u2b07")
                    .replace("备份记录", "\ud83d\udcc3\u2b06")
                    .replace("更新记录", "\ud83d\udcc3\u2b07")
                    .replace("成功：", "\u2705：")
                    .replace("失败：", "\u274c：");
            syncLogView.append("\n" + processedText);
        }
    }

    private void onHelpClick(View view) {
        showLegend();
    }

    private void onSyncClick(View view) {
        startSync();
    }

    /**
     * A static method that matches DialogInterface.OnClickListener, used as a method reference for
     * the dialog's close button.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showLegend() {
        String symbols = "\ud83d\udcc3：记录\n" +
                "\ud83d\udcb3：账户\n" +
                "\u2b06\ufe0f：上传\n" +
                "\u2b07\ufe0f：下载\n" +
                "\u2705：成功\n" +
                "\u274c：失败";

        new AlertDialog.Builder(this)
                .setMessage(symbols)
                .setNegativeButton("关闭", SynActivity::dismissDialog)
                .show();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        setTitleText(ColorUtils.getString(StringRes.syncTitle));
        refreshStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySyn);
        noteSizeView = findViewById(ViewIds.noteSyncTime);
        countSizeView = findViewById(ViewIds.countSyncTime);
        syncLogView = findViewById(ViewIds.syncLog);

        syncLogView.setOnClickListener(view -> onHelpClick(view));
        findViewById(ViewIds.syncButton).setOnClickListener(view -> onSyncClick(view));

        init();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        int statusBarColor = ColorRes.statusBarColor;
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(statusBarColor));
        BarUtils.setNavBarColor(this, ColorUtils.getColor(statusBarColor));
    }
}
