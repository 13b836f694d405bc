/*
 * Billing schedule for a recurring payment, with every field set at once by the constructor.
 * Amount and dates are plain strings, so their format is whatever the caller supplies; only the
 * interval is an int.
 */
package nortetor.app.model.entity;

public class SubscriptionDetails {

    public SubscriptionDetails(String billingCycle, int billingInterval, String billingAmount, String billingCurrency, String paymentStartDate, String paymentEndDate) {
        this.billingCycle = billingCycle;
        this.billingInterval = billingInterval;
        this.billingAmount = billingAmount;
        this.billingCurrency = billingCurrency;
        this.paymentStartDate = paymentStartDate;
        this.paymentEndDate = paymentEndDate;
    }

    public String billingCycle;
    public int billingInterval;
    public String billingAmount;
    public String billingCurrency;
    public String paymentStartDate;
    public String paymentEndDate;
}
