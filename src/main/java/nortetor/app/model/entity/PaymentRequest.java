/*
 * Payment request object that also carries reply fields, since it extends the base response and
 * adds RESPONSE, ERRMESSAGE and customer fields. The constructor fills only the request fields.
 * vpa, pg, bankcode, customerId, MOBILENO, EMAILID, orderId and ONEHOUR stay null, and
 * txn_s2s_flow stays 0, unless set afterwards. si and si_details are stored exactly as passed, the
 * latter as a SubscriptionDetails schedule.
 */
package nortetor.app.model.entity;

public class PaymentRequest extends BaseResponse {

    public String amount;
    public String currency;
    public int txn_s2s_flow = 0;
    public String vpa;
    public String recurring;
    public String pg;
    public String bankcode;
    public String txnid;
    public String productinfo;
    public String firstname;
    public String email;
    public String phone;
    public String surl;
    public String furl;
    public String hash;
    public int si;
    public SubscriptionDetails si_details;
    public String RESPONSE;
    public String ERRMESSAGE;
    public String customerId;
    public String MOBILENO;
    public String EMAILID;
    public String orderId;
    public String ONEHOUR;

    public PaymentRequest(String amount, String currency, String recurring, String txnid, String productinfo, String firstname, String email, String phone, String surl, String furl, String hash, int si, SubscriptionDetails si_details) {
        this.amount = amount;
        this.currency = currency;
        this.recurring = recurring;
        this.txnid = txnid;
        this.productinfo = productinfo;
        this.firstname = firstname;
        this.email = email;
        this.phone = phone;
        this.surl = surl;
        this.furl = furl;
        this.hash = hash;
        this.si = si;
        this.si_details = si_details;
    }
}
