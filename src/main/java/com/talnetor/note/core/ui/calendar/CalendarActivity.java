/*
 * Shows the calendar layout as its content view and adds no logic of its own beyond BaseActivity.
 */
package com.talnetor.note.core.ui.calendar;

import android.os.Bundle;

import app.base.BaseActivity;
import app.res.LayoutIds;

public class CalendarActivity
        extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_calendar);
    }

}
