/*
 * Binds the caleand_act_main_ril layout, a LinearLayout root holding a MyListView, a RadioGroup
 * and a ViewPager, to public final fields. inflate builds the view tree and hands its root to
 * bind. bind checks the three children in a fixed order and throws at the first one that is
 * absent. Callers reach the views only through the fields and getRoot, since the constructor is
 * private.
 */
package com.talnetor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talnetor.note.R;
import com.talnetor.note.view.MyListView;

public final class CaleandActMainRilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView actCalendarLv;

  @NonNull
  public final RadioGroup actRilRg;

  @NonNull
  public final ViewPager actRilVp;

  private CaleandActMainRilBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView actCalendarLv, @NonNull RadioGroup actRilRg,
      @NonNull ViewPager actRilVp) {
    this.rootView = rootView;
    this.actCalendarLv = actCalendarLv;
    this.actRilRg = actRilRg;
    this.actRilVp = actRilVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaleandActMainRilBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout
    // params, so the caller must supply params when it adds the root elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaleandActMainRilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caleand_act_main_ril, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaleandActMainRilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_calendar_lv;
      // The generic lookup casts to MyListView at this assignment. A view with this id but of
      // another type throws ClassCastException here and never reaches the null check.
      MyListView actCalendarLv = ViewBindings.findChildViewById(rootView, id);
      if (actCalendarLv == null) {
        break missingId;
      }

      id = R.id.act_ril_rg;
      RadioGroup actRilRg = ViewBindings.findChildViewById(rootView, id);
      if (actRilRg == null) {
        break missingId;
      }

      id = R.id.act_ril_vp;
      ViewPager actRilVp = ViewBindings.findChildViewById(rootView, id);
      if (actRilVp == null) {
        break missingId;
      }

      return new CaleandActMainRilBinding((LinearLayout) rootView, actCalendarLv, actRilRg,
          actRilVp);
    }
    // The order of the checks decides the message. For example, if the list view is found but
    // act_ril_rg and act_ril_vp are both absent, id still holds act_ril_rg, and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
