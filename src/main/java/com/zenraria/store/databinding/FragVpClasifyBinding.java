/*
 * Binds the frag_vp_clasify layout, giving typed access to a RecyclerView and a TextView under a
 * LinearLayout root. The layout and class names are spelled clasify, while the view IDs are
 * spelled classify. bind looks up both IDs in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.store.R;

public final class FragVpClasifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view reference is stored here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView fragVpClassifyRv;

    @NonNull
    public final TextView fragVpClassifyTvAll;

    private FragVpClasifyBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView fragVpClassifyRv, @NonNull TextView fragVpClassifyTvAll) {
        this.rootView = rootView;
        this.fragVpClassifyRv = fragVpClassifyRv;
        this.fragVpClassifyTvAll = fragVpClassifyTvAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragVpClasifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragVpClasifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_vp_clasify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragVpClasifyBinding bind(@NonNull View rootView) {
        int id;
        // If frag_vp_classify_rv is missing, the second lookup never runs, and the message names
        // the RecyclerView's ID.
        missingId:
        {
            id = R.id.frag_vp_classify_rv;
            RecyclerView fragVpClassifyRv = ViewBindings.findChildViewById(rootView, id);
            if (fragVpClassifyRv == null) {
                break missingId;
            }

            id = R.id.frag_vp_classify_tv_all;
            TextView fragVpClassifyTvAll = ViewBindings.findChildViewById(rootView, id);
            if (fragVpClassifyTvAll == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed; any other root
            // type throws ClassCastException here.
            return new FragVpClasifyBinding((LinearLayout) rootView, fragVpClassifyRv,
                fragVpClassifyTvAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
