/*
 * Generic class exposing setItems, which takes an ArrayList of T and an animate flag.
 */
package app.callback;

import java.util.ArrayList;

public class ItemList<T> {
    public void setItems(ArrayList<T> items, boolean animate) {
        throw null;
    }
}
