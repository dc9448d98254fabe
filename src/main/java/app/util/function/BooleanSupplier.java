package app.util.function;

/**
 * boolean supplier
 */
public interface BooleanSupplier {
    /**
     * result
     */
    boolean getAsBoolean();
}
