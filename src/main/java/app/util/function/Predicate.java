package app.util.function;

/**
 * 处理数据是否符合要求
 */
public interface Predicate<T> {
    /**
     * Evaluates this predicate on the given argument.
     */
    boolean test(T t);
}
