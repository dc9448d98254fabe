/*
 * Generic one-method consumer that accepts a single value of type T.
 */
package app.callback;

public interface Consumer2<T> {
    void accept(T callback);
}
