/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package nortetor.app.view.payment;

public final class EmptyPaymentHolder {
}
