/*
 * Builds an instance from a class name via its no-arg constructor, returning null on any failure.
 */
package app.screen;

public class ReflectUtils {
    public static <T> T createInstance(String className) {
        T instance;

        try {
            instance = (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            instance = null;
        }

        return instance;
    }
}
