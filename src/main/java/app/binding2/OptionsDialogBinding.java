/*
 * Binds a dialog layout with a LinearLayout root: a title and description, an options container, a
 * text input, seven radio buttons, an included sub-layout wrapped in its own ContentBinding, a
 * notice text and two radio groups. Callers either use one of the inflate() overloads, which both
 * end in bind(), or pass an already inflated root to bind() directly. bind() either returns a
 * binding whose view fields are all non-null or throws, so code reading those fields never has to
 * null-check them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionsDialogBinding implements ViewBinding {
    /**
     * Exposed through getRoot(); it is the very object passed to bind(), cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;
    public final LinearLayout optionsContainer;
    public final EditText inputField;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioButton radioButton6;
    public final RadioButton radioButton7;
    /**
     * Not a view: built by ContentBinding.bind from the view found under ViewIds.includeContent,
     * so views of the included layout are reached through it.
     */
    public final ContentBinding footerBinding;
    public final TextView noticeView;
    public final RadioGroup actionGroup;
    public final RadioGroup levelGroup;

    /**
     * Arguments are stored by position, and several share a type (seven RadioButtons, two
     * RadioGroups, two TextViews), so reordering them in a call still compiles but puts views into
     * the wrong fields.
     */
    private OptionsDialogBinding(LinearLayout rootView, TextView titleView, androidx.appcompat.widget.AppCompatTextView descriptionView, LinearLayout optionsContainer, EditText inputField, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, ContentBinding footerBinding, TextView noticeView, RadioGroup actionGroup, RadioGroup levelGroup) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.optionsContainer = optionsContainer;
        this.inputField = inputField;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.footerBinding = footerBinding;
        this.noticeView = noticeView;
        this.actionGroup = actionGroup;
        this.levelGroup = levelGroup;
    }

    /**
     * Views are checked in a fixed order and the first null stops the chain. id always holds the
     * ID looked up last, so that is the one reported. A view that exists but has a different type
     * fails on its assignment with ClassCastException instead.
     */
    public static OptionsDialogBinding bind(View root) {
        int id = ViewIds.optionsTitle;
        TextView titleView = ViewBindings.findChildViewById(root, id);
        if (titleView != null) {
            id = ViewIds.optionsDescription;
            // findChildViewById is generic and takes its return type from the variable, which is
            // why no cast is written; the cast still happens at runtime on this assignment.
            androidx.appcompat.widget.AppCompatTextView descriptionView = ViewBindings.findChildViewById(root, id);
            if (descriptionView != null) {
                id = ViewIds.optionsContainer;
                LinearLayout optionsContainer = ViewBindings.findChildViewById(root, id);
                if (optionsContainer != null) {
                    id = ViewIds.optionsInput;
                    EditText inputField = ViewBindings.findChildViewById(root, id);
                    if (inputField != null) {
                        id = ViewIds.optionsRadio1;
                        RadioButton radioButton1 = ViewBindings.findChildViewById(root, id);
                        if (radioButton1 != null) {
                            id = ViewIds.optionsRadio2;
                            RadioButton radioButton2= ViewBindings.findChildViewById(root, id);
                            if (radioButton2 != null) {
                                id = ViewIds.optionsRadio3;
                                RadioButton radioButton3 = ViewBindings.findChildViewById(root, id);
                                if (radioButton3 != null) {
                                    id = ViewIds.optionsRadio4;
                                    RadioButton radioButton4 = ViewBindings.findChildViewById(root, id);
                                    if (radioButton4 != null) {
                                        id = ViewIds.optionsRadio5;
                                        RadioButton radioButton5 = ViewBindings.findChildViewById(root, id);
                                        if (radioButton5 != null) {
                                            id = ViewIds.optionsRadio6;
                                            RadioButton radioButton6 = ViewBindings.findChildViewById(root, id);
                                            if (radioButton6 != null) {
                                                id = ViewIds.optionsRadio7;
                                                RadioButton radioButton7 = ViewBindings.findChildViewById(root, id);
                                                if (radioButton7 != null) {
                                                    id = ViewIds.includeContent;
                                                    // Looked up as a plain View because it is only
                                                    // handed to ContentBinding.bind, which receives the
                                                    // included root rather than this dialog's root.
                                                    View footer = ViewBindings.findChildViewById(root, id);
                                                    if (footer != null) {
                                                        // This runs before noticeView and the two groups are
                                                        // checked. If ContentBinding.bind throws, that
                                                        // exception escapes instead of the missing-ID
                                                        // message below; if a later view is missing, the
                                                        // footer binding just built is dropped.
                                                        final ContentBinding footerBinding = ContentBinding.bind(footer);
                                                        id = ViewIds.optionsNotice;
                                                        TextView noticeView = ViewBindings.findChildViewById(root, id);
                                                        if (noticeView != null) {
                                                            id = ViewIds.optionsActionGroup;
                                                            RadioGroup actionGroup = ViewBindings.findChildViewById(root, id);
                                                            if (actionGroup != null) {
                                                                id = ViewIds.optionsLevelGroup;
                                                                RadioGroup levelGroup = ViewBindings.findChildViewById(root, id);
                                                                if (levelGroup != null) {
                                                                    // The cast on root happens only here, after all
                                                                    // fifteen lookups pass, so a non-LinearLayout root
                                                                    // is detected last.
                                                                    return new OptionsDialogBinding((LinearLayout)root,
                                                                            titleView,
                                                                            descriptionView,
                                                                            optionsContainer,
                                                                            inputField,
                                                                            radioButton1,
                                                                            radioButton2,
                                                                            radioButton3,
                                                                            radioButton4,
                                                                            radioButton5,
                                                                            radioButton6,
                                                                            radioButton7,
                                                                            footerBinding,
                                                                            noticeView,
                                                                            actionGroup,
                                                                            levelGroup);

                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null, with id still holding that lookup's ID.
        // Example: the first six radio buttons are present and optionsRadio7 is absent, so id is
        // ViewIds.optionsRadio7 and the message names it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OptionsDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    public static OptionsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
        // layout's own root instead of parent; bind() needs that root.
        View root = inflater.inflate(LayoutIds.optionsDialog, parent, false);
        if (attachToParent) {
            // Adding by hand gives the attach behaviour back. parent must be non-null when
            // attachToParent is true, or this call throws NullPointerException.
            parent.addView(root);
        }
        // bind() runs after attaching, so when a view is missing, root has already been added to
        // parent by the time the exception is thrown.
        return bind(root);
    }


    @Override
    public LinearLayout getRoot() {
        return rootView;
    }



}
