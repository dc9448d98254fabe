/*
 * Single-method test that decides whether an Item passes by returning a boolean.
 */
package app.callback;

import app.model.Item;

public interface Filter {
    boolean accept(Item item);
}
