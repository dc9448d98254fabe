/*
 * Callback through which a calendar grid reports a tapped day string.
 */
package com.talnetor.note.ui.caleandar;

public interface CaleandarListener {

    void onDateSelect(String date);
}
