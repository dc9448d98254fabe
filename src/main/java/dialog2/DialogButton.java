/*
 * Pairs a button label with the click listener that DialogBuilder calls; the listener may be null,
 * in which case clicks do nothing beyond the builder's own handling.
 */
package dialog2;

public class DialogButton {
    public String text;
    public DialogBuilder.ButtonClickListener listener;

    public DialogButton(String text, DialogBuilder.ButtonClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
