/*
 * Owns a root view that inflateContent inflates once and findView searches, plus flags for resumed
 * state and destruction. Subclasses implement initViews, which runs right after the first
 * inflation. rootView is cleared in both onDestroyView and onDestroy, so a later inflateContent
 * inflates again.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected boolean isViewDestroyed = false;
    protected boolean isResumed = false;
    protected View rootView;

    @Override
    public void onDestroy() {
        rootView = null;
        super.onDestroy();
        isViewDestroyed = true;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * 批量设置控件监听器
     *
     * @param listener 监听器
     * @param views    views
     */
    protected void setClickListeners(View.OnClickListener listener, int... views) {
        for (int id : views) {
            findView(id).setOnClickListener(listener);
        }
    }

    protected void bindClickListeners(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            findView(id).setOnClickListener(listener);
        }
    }

    protected abstract void initViews();

    /**
     * If rootView is already set, it is only detached from its parent so it can be added again,
     * and layoutRes is ignored; with no parent it returns unchanged. Otherwise the layout is
     * inflated with no parent and initViews follows.
     */
    protected void inflateContent(int layoutRes) {
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (null == parent) {
                return;
            }

            parent.removeView(rootView);
        } else {
            rootView = LayoutInflater.from(getActivity()).inflate(layoutRes, null);
            initViews();
        }
    }

    /**
     * rootView must be set, so this works only between inflateContent and onDestroyView.
     */
    protected final <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }
}
