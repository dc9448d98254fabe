package app.util.function;

/**
 * Function that accepts an argument and returns R
 * @param <T> 参数类型
 * @param <R> 返回值类型
 */
public interface Function<T, R> {
    /**
     * Not interchangeable with java.util.function.Function, though the same lambda fits both.
     */
    R apply(T t);
}
