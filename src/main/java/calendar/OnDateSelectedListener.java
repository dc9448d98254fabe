package calendar;

/**
 * Callback interface for date selection events.
 * Activities or Fragments implementing this interface will be notified
 * when a date is selected in the calendar.
 */
public interface OnDateSelectedListener {
    /**
     * Called when a date is selected.
     * @param date The selected date in yyyy年MM月dd日 format.
     */
    void onDateSelected(String date);
}
