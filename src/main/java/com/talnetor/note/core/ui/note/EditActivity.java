/*
 * Hosts editing of one note. onCreate inflates the layout, points the toolbar action button at an
 * exit prompt, runs AppSetup.init and then initView. initView reads the TNote passed under the
 * "data" extra and puts either an EditorFragment or a DetailFragment in the content container,
 * chosen by the note's type name. Confirming the exit prompt saves the note through NoteManager,
 * shows a success toast, returns RESULT_OK to the caller and finishes.
 */
package com.talnetor.note.core.ui.note;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.talnetor.note.core.bean.TNote;

import l4.IconRes;
import l4.IdRes;
import l4.LayoutRes;
import l4.StringRes;

import app.base.BaseActivity;

import q4.NoteManager;

import dialog2.DialogButton;
import dialog2.DialogBuilder;

import w4.DetailFragment;
import w4.EditorFragment;

import app.screen.LogUtils;
import app.screen.ToastUtils2;

import c5.AppSetup;

import res.ColorUtils;

/**
 * @desc ：编辑
 */
public class EditActivity extends BaseActivity {

    ImageButton actionButton;
    DetailFragment detailFragment;
    EditorFragment editorFragment;
    private TNote note;

    private void initView() {
        setToolbarTitle(ColorUtils.getString(StringRes.TITLE));
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setImageDrawable(ColorUtils.getDrawable(IconRes.BACK));
        // The note must arrive as a Serializable extra under "data". showContentFragment
        // dereferences it at once, through isSpecialType, so it has to be present.
        note = (TNote) getIntent().getSerializableExtra("data");
        showContentFragment();
    }


    /**
     * Saves the same note object that was put into the fragment's bundle. RESULT_OK tells the
     * caller that a save took place.
     */
    private void saveNote() {
        NoteManager.save(note);
        ToastUtils2.show(ColorUtils.getString(StringRes.SAVE_SUCCESS));
        setResult(RESULT_OK);
        finish();
    }

    private void showContentFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", note);
        // A note whose type name matches either special-type string gets the editor. Every other
        // note gets the detail fragment, which also receives the numeric type.
        if (isSpecialType()) {
            editorFragment = new EditorFragment();
            editorFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(IdRes.CONTENT_CONTAINER, editorFragment).commit();
        } else {
            bundle.putInt("type", note.getType());
            LogUtils.logMessage("type = " + note.getType());
            detailFragment = new DetailFragment();
            detailFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(IdRes.CONTENT_CONTAINER, detailFragment).commit();
        }
    }

    /**
     * 是否为特殊类型
     */
    private boolean isSpecialType() {
        // Calling equals on the resource string means a null type name gives false rather than an
        // exception.
        return ColorUtils.getString(StringRes.SPECIAL_TYPE_1).equals(note.getTypeName()) || ColorUtils.getString(StringRes.SPECIAL_TYPE_2).equals(note.getTypeName());
    }

    private void onCloseClick(View view) {
        showExitDialog();
    }

    /**
     * Cancel handler: it closes the prompt without saving, and the int argument is ignored.
     */
    private static void dismissDialog(Dialog d, int w) {
        d.dismiss();
    }

    /**
     * Confirm handler: saveNote already finishes the activity, and the dialog is dismissed after
     * that.
     */
    private void confirmSave(Dialog d, int w) {
        saveNote();
        d.dismiss();
    }

    /**
     * 退出弹窗
     */
    private void showExitDialog() {
        new DialogBuilder(this)
                .setMessage(ColorUtils.getString(StringRes.EXIT_MESSAGE))
                .setNegativeButton(new DialogButton(ColorUtils.getString(StringRes.CANCEL), EditActivity::dismissDialog))
                .setPositiveButton(new DialogButton(ColorUtils.getString(StringRes.CONFIRM), this::confirmSave))
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.ACTIVITY_EDIT);
        actionButton = (ImageButton) findViewById(IdRes.ACTION_BUTTON);
        // initView gives the button a back icon, but a tap always opens the exit prompt instead of
        // closing directly.
        actionButton.setOnClickListener(this::onCloseClick);
        // AppSetup.init runs before initView, which is where resources and the intent are first
        // read.
        AppSetup.init();
        initView();
    }

}
