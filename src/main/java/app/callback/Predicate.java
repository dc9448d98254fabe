/*
 * Single-method boolean test applied to one Item at a time.
 */
package app.callback;

import app.model.Item;

public interface Predicate {
    boolean test(Item item);
}
