package app.util.function;

/**
 * Represents an operation that accepts two input arguments. This is the
 * two-arity specialization of {@code Consumer}.
 *
 * @param <T1> the first input type
 * @param <T2> the second input type
 */
public interface BiConsumer<T1, T2> {
    /**
     * Performs this operation on the given arguments.
     *
     * @param t1 first argument
     * @param t2 second argument
     */
    void accept(T1 t1, T2 t2);
}
