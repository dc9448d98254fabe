/*
 * Holds a display label and an arbitrary value; the label serves as both the page title and the
 * popup text.
 */
package app.tabs2;

public class OptionItem {

    private CharSequence label;
    private Object value;

    public OptionItem(String label, Object value) {
        this.label = label;
        this.value = value;
    }

    public CharSequence getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }
}
