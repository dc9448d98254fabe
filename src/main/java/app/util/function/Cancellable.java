/*
 * Declares a single cancel operation that takes no arguments and returns nothing.
 */
package app.util.function;

public interface Cancellable {

    void cancel();
}
