/*
 * Empty final class with no fields or methods.
 */
package nortetor.app.common;

public final class NullMarker {
}
