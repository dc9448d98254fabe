/*
 * Binds the note preview layout and groups its views into two holders: Bar for the edit and delete
 * icons, and Form for the note fields. inflate builds the layout without a parent and hands it to
 * bind, which fills both holders from the same root. Every lookup goes through require, so a
 * binding exists only when all fourteen views were found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for the note preview screen: the title bar actions (bodyView) and the note form.
 */
public final class NotePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Bar bodyView;
    @NonNull
    public final Form form;

    private NotePreviewBinding(@NonNull LinearLayout rootView, @NonNull Bar bodyView, @NonNull Form form) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.form = form;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false means the caller must attach
        // getRoot() itself, for example through setContentView. With no parent, the root's XML
        // layout params are not applied at inflation.
        return bind(inflater.inflate(LayoutIds.activityNotePreview, null, false));
    }

    @NonNull
    public static NotePreviewBinding bind(@NonNull View view) {
        // Java evaluates the arguments left to right. The LinearLayout cast runs first, then Bar,
        // then Form, so if views are missing from both holders the exception names the Bar view.
        return new NotePreviewBinding((LinearLayout) view, new Bar(view), new Form(view));
    }

    /**
     * The generic return type lets each field assignment take its own view class without a cast at
     * the call site. The class is not checked here, so a view with the right id but another class
     * fails with ClassCastException at the assignment.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** The edit and delete actions of the title bar. */
    public static final class Bar {
        @NonNull
        public final ImageView editIv;
        @NonNull
        public final ImageView deleteIv;

        Bar(View root) {
            editIv = require(root, ViewIds.editIv);
            deleteIv = require(root, ViewIds.deleteIv);
        }
    }

    /** The note's fields. */
    public static final class Form {
        @NonNull
        public final TextView amountValue;
        @NonNull
        public final TextView amountText;
        @NonNull
        public final ImageView fileIv;
        @NonNull
        public final LinearLayout llClassify;
        @NonNull
        public final TextView typeText;
        @NonNull
        public final TextView classifyText;
        @NonNull
        public final LinearLayout llCount;
        @NonNull
        public final TextView countText;
        @NonNull
        public final LinearLayout llCountExt;
        @NonNull
        public final TextView countExtText;
        @NonNull
        public final TextView dateText;
        @NonNull
        public final EditText remarkEdit;

        /**
         * Lookups run in field order and stop at the first missing view, which is the one named in
         * the exception.
         */
        Form(View root) {
            amountValue = require(root, ViewIds.amountValue);
            amountText = require(root, ViewIds.amountText);
            fileIv = require(root, ViewIds.fileIv);
            llClassify = require(root, ViewIds.llClassify);
            typeText = require(root, ViewIds.typeText);
            classifyText = require(root, ViewIds.classifyText);
            llCount = require(root, ViewIds.llCount);
            countText = require(root, ViewIds.countText);
            llCountExt = require(root, ViewIds.llCountExt);
            countExtText = require(root, ViewIds.countExtText);
            dateText = require(root, ViewIds.dateText);
            remarkEdit = require(root, ViewIds.remarkEdit);
        }
    }
}
