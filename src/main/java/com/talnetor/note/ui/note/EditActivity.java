/*
 * Edits one existing TNote received as the Serializable extra "data". The note's classify picks
 * the form: NoteRFragment when it equals either of two string resources, otherwise NoteLFragment
 * with the note's type as well. The right-hand toolbar button asks for confirmation and then
 * deletes the note from SQLite, sets RESULT_OK and finishes; NoteDetailActivity closes itself when
 * it gets that result for request 1000.
 */
package com.talnetor.note.ui.note;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.zenraria.common.constants.Res;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.ToastUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.db.SqliteExecute;

public class EditActivity extends BaseActivity {
    ImageButton actCountIbDelete;
    NoteLFragment mLFragment;
    NoteRFragment mRFragment;
    private TNote mNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // The base layout's second right button serves as the delete button on this screen.
        actCountIbDelete = (ImageButton) findViewById(R.id.act_base_ib_right2);
        actCountIbDelete.setOnClickListener(v -> showDialog());
        initView();
    }

    private void initView() {
        setTitle(Res.getStr(R.string.xiugaijilu));
        actCountIbDelete.setVisibility(View.VISIBLE);
        actCountIbDelete.setImageDrawable(Res.getDrawable(R.drawable.icon_delete_blue));
        // mNote has to be read before initFragment, which puts it in the bundle and reads its type
        // and classify.
        mNote = (TNote) getIntent().getSerializableExtra("data");
        initFragment();
    }

    private void initFragment() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mNote);

        if (isTran()) {
            mRFragment = new NoteRFragment();
            mRFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.act_edit_fl, mRFragment).commit();
        } else {
            // Only NoteLFragment gets "type"; NoteRFragment receives the note alone.
            bundle.putInt("type", mNote.getType());
            LogUtils.w("type = " + mNote.getType());
            mLFragment = new NoteLFragment();
            mLFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.act_edit_fl, mLFragment).commit();
        }
    }

    private boolean isTran() {
        // Compares classify with two string resources; any other value, including null, sends the
        // note to NoteLFragment.
        return Res.getStr(R.string.zhuangchu).equals(mNote.getClassify()) || Res.getStr(R.string.zhuangru).equals(mNote.getClassify());
    }

    private void showDialog() {
        new DialogBuilder(this)
            .setMessage(Res.getStr(R.string.shifoushanchugaijilu))
            .setLeftButton(new DialogButton(Res.getStr(R.string.quxiao), new DialogBuilder.OnClickListener() {
                @Override
                public void onClick(Dialog dialog, int which) {
                    dialog.dismiss();
                }
            }))
            .setRightButton(new DialogButton(Res.getStr(R.string.queding), new DialogBuilder.OnClickListener() {
                @Override
                public void onClick(Dialog dialog, int which) {
                    // delete() finishes the activity, and the dialog is dismissed right after.
                    delete();
                    dialog.dismiss();
                }
            })).build();
    }

    private void delete() {
        SqliteExecute.deleteNote(mNote);
        ToastUtils.show(Res.getStr(R.string.shanchuchenggong));
        // RESULT_OK tells the caller that the note no longer exists.
        setResult(RESULT_OK);
        finish();
    }
}
