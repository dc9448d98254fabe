package app.util.function;

/**
 * Represents a predicate (boolean-valued function) of two arguments.  This is
 * the two-arity specialization of {@code Predicate}.
 *
 * @param <T1> the type of the first argument to the predicate
 * @param <T2> the type of the second argument to the predicate
 */
public interface BiPredicate<T1, T2> {
    /**
     * Not java.util.function.BiPredicate. Lambdas fit both, but instances do not.
     */
    boolean test(T1 t1, T2 t2);
}
