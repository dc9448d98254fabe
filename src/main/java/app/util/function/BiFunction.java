/*
 * Declares a function that maps two arguments to a single result.
 */
package app.util.function;

public interface BiFunction<T1, T2, R> {
    R apply(T1 t, T2 u);
}
