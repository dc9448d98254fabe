/*
 * Binds the frag_people layout, whose root is the only view it refers to. bind casts the root to
 * FrameLayout and stores that one object twice, as rootView and as fragPeopleFl.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenraria.store.R;

public final class FragPeopleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView. bind does no child lookup, so this binding cannot fail on a missing
     * ID.
     */
    @NonNull
    public final FrameLayout fragPeopleFl;

    private FragPeopleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragPeopleFl) {
        this.rootView = rootView;
        this.fragPeopleFl = fragPeopleFl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPeopleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPeopleBinding bind(@NonNull View rootView) {
        // Needed because nothing else here touches rootView before the cast, and casting null
        // succeeds in Java. A null argument therefore throws here, with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        FrameLayout fragPeopleFl = (FrameLayout) rootView;

        return new FragPeopleBinding((FrameLayout) rootView, fragPeopleFl);
    }
}
