/*
 * Final class with no members; there is nothing to call on it.
 */
package nortetor.app.view.login;

public final class LoginUtils {}
