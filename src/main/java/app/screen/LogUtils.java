package app.screen;

/**
 * Everything passed here is discarded, so exceptions caught across these helpers leave no trace.
 */
public class LogUtils {
    // Intentionally a no-op.
    public static void logException(Exception e) {
    }

    // Intentionally a no-op.
    public static void logMessage(String message) {
    }
}
