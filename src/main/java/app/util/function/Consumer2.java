package app.util.function;

/**
 * A single abstract method, so lambdas fit. This is a distinct type from
 * java.util.function.Consumer.
 */
public interface Consumer2<T> {
    /**
     * Performs this operation on the given argument.
     */
    void accept(T t);
}
