/*
 * Holds one static method that does nothing when called.
 */
package nortetor.app.common;

public final class NoopUtils {
    public static void noop() {
    }
}
