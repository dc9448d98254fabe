/*
 * Wraps a detail screen's inflated view tree in typed references: bind looks up twenty child views
 * by id under a LinearLayoutCompat root and stops at the first one it cannot find. bind is the
 * only factory here, so the caller supplies an already inflated root. The resulting object holds
 * only final references and is read after it is built.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ViewIds;

public final class DetailScreenBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot() with its concrete LinearLayoutCompat type.
     */
    private final LinearLayoutCompat root;

    public final TextView primaryTitle;

    public final TextView secondaryTitle;

    public final ImageFilterView avatar;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    public final LinearLayout sectionFour;

    public final LinearLayout sectionFive;

    public final LinearLayout sectionSix;

    public final LinearLayout sectionSeven;

    public final LinearLayout sectionEight;

    public final EditText searchInput;

    /**
     * bind only finds the three lists; it does not set adapters or layout managers on them.
     */
    public final RecyclerView listOne;

    public final RecyclerView listTwo;

    public final RecyclerView listThree;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    private DetailScreenBinding(LinearLayoutCompat root, TextView primaryTitle, TextView secondaryTitle,
            ImageFilterView avatar, LinearLayout sectionOne, LinearLayout sectionTwo,
            LinearLayout sectionThree, LinearLayout sectionFour, LinearLayout sectionFive,
            LinearLayout sectionSix, LinearLayout sectionSeven, LinearLayout sectionEight,
            EditText searchInput, RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree,
            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
            TextView labelFive) {
        this.root = root;
        this.primaryTitle = primaryTitle;
        this.secondaryTitle = secondaryTitle;
        this.avatar = avatar;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.searchInput = searchInput;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static DetailScreenBinding bind(View rootView) {
        // Holds the id currently being looked up, so on a break the error names exactly the view
        // that was missing.
        int id;
        // Each lookup leaves this block on null; the return inside is reached only when all twenty
        // views are found.
        missingId: {
            id = ViewIds.primaryTitle;
            // findChildViewById searches the root's descendants and returns null when no view has
            // this id; a view with the id but a different type fails at this assignment with a
            // ClassCastException instead.
            TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (primaryTitle == null) {
                break missingId;
            }
            id = ViewIds.secondaryTitle;
            TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTitle == null) {
                break missingId;
            }
            id = ViewIds.avatar;
            ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = ViewIds.sectionOne;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }
            // Lookup order decides which id is reported when several are missing: if sectionTwo
            // and listOne are both absent, the block stops at sectionTwo and only that id is
            // named.
            id = ViewIds.sectionTwo;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }
            id = ViewIds.sectionThree;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }
            id = ViewIds.sectionFour;
            LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }
            id = ViewIds.sectionFive;
            LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingId;
            }
            id = ViewIds.sectionSix;
            LinearLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
            if (sectionSix == null) {
                break missingId;
            }
            id = ViewIds.sectionSeven;
            LinearLayout sectionSeven = ViewBindings.findChildViewById(rootView, id);
            if (sectionSeven == null) {
                break missingId;
            }
            id = ViewIds.sectionEight;
            LinearLayout sectionEight = ViewBindings.findChildViewById(rootView, id);
            if (sectionEight == null) {
                break missingId;
            }
            id = ViewIds.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = ViewIds.listOne;
            RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) {
                break missingId;
            }
            id = ViewIds.listTwo;
            RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }
            id = ViewIds.listThree;
            RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }
            id = ViewIds.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = ViewIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = ViewIds.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }
            id = ViewIds.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }
            id = ViewIds.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // The root cast assumes the caller passed the layout's top-level LinearLayoutCompat;
            // any other root type throws ClassCastException here, after all lookups have
            // succeeded.
            return new DetailScreenBinding((LinearLayoutCompat) rootView, primaryTitle, secondaryTitle,
                    avatar, sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix,
                    sectionSeven, sectionEight, searchInput, listOne, listTwo, listThree, labelOne,
                    labelTwo, labelThree, labelFour, labelFive);
        }
        // Reached only through a break. id still holds the failed lookup, and getResourceName
        // turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
