/*
 * Final class with no members; there is nothing to call on it.
 */
package nortetor.app.view;

public final class ViewUtils {}
