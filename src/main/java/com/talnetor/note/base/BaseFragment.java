/*
 * Base fragment that inflates its layout once into rootView and hands back that same view whenever
 * the fragment's view is rebuilt, plus view lookup, click wiring, login-gated navigation and one
 * progress dialog. setLayout must run before any findViewById call, because lookups go through
 * rootView. init runs exactly once, right after the first inflation. The dialog field is shared by
 * showProgressDialog, hideProgressDialog and onDestroy.
 */
package com.talnetor.note.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenraria.common.utils.UserUtils;
import com.calbedor.store.ui.user.login.view.LoginActivity;
import com.talnetor.note.R;

abstract public class BaseFragment extends Fragment {

    protected View rootView;
    protected boolean mIsResume = false;
    protected boolean mIsDestroy = false;
    private Dialog dialog;

    protected void setLayout(int layoutResId) {
        // On later calls the cached view is detached from its old parent so it can be attached
        // again; layoutResId is then ignored, and nothing happens if the view has no parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent == null) {
                return;
            }
            parent.removeView(rootView);
        } else {
            // Inflated with a null parent, so layout params on the XML root are not applied.
            rootView = LayoutInflater.from(getActivity()).inflate(layoutResId, null);
            // Called only on first inflation, so subclass view setup in init is not repeated when
            // the view is reused.
            init();
        }
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(int id) {
        return (T) rootView.findViewById(id);
    }

    protected void addOnClickListener(View.OnClickListener onClickListener, int... id) {
        // Each id must exist in rootView, or the lookup returns null and setOnClickListener
        // throws.
        for (int i = 0; i < id.length; i++) {
            findViewById(id[i]).setOnClickListener(onClickListener);
        }
    }

    abstract protected void init();

    // ===========生命周期控制========================//
    @Override
    public void onResume() {
        super.onResume();
        mIsResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsResume = false;
    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
        mIsDestroy = true;
    }

    protected void startAct(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    protected void startActForLogin(Class<?> clazz, int requestCode) {
        // When logged out, LoginActivity is opened instead under the same requestCode, so the
        // result arrives with that code whichever screen was shown.
        if (!UserUtils.isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, requestCode);
            return;
        }
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    public void showProgressDialog(String text) {
        if (dialog == null) {
            View dialog_layout = LinearLayout.inflate(getActivity(), R.layout.progress_dialog, null);
            if (!TextUtils.isEmpty(text)) {
                TextView tv = (TextView) dialog_layout.findViewById(R.id.progress_info);
                tv.setText(text);
                tv.setVisibility(View.VISIBLE);
            }
            // An existing dialog is reused, so a new text argument is ignored until
            // hideProgressDialog clears the field.
            dialog = new AlertDialog.Builder(getActivity(), R.style.ProgressDialog).create();
            dialog.setCancelable(false);
            dialog.show();
            // getWindow() is checked so a dialog without a window keeps its default content
            // instead of throwing.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setContentView(dialog_layout);
            }
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Same behaviour as addOnClickListener; both remain available to subclasses.
     */
    protected void addOnclickListener(View.OnClickListener onClickListener, int... id) {
        for (int i : id) {
            findViewById(i).setOnClickListener(onClickListener);
        }
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
