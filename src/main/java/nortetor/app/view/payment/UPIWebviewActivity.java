/*
 * Runs one UPI payment and reports how it ended through static fields. onCreate reads a JSON event
 * from the intent and, if the network and a UPI-capable app are available, posts an order request
 * (code 6). onSuccess case 6 then starts either the Razorpay checkout inside the WebView or the
 * PayU UPI SDK, depending on the event's payment_sdk value. Either SDK's success sends the payment
 * data to a verify endpoint (code 7), whose reply sets success or failure. Every exit path writes
 * resultStatus, resultMessage and sometimes resultCode before finish(), so the caller reads them
 * once this activity closes.
 */
package nortetor.app.view.payment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.clarisite.mobile.Glassbox;
import com.clarisite.mobile.exceptions.GlassboxRecordingException;
import com.google.gson.Gson;
import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.paymentparamhelper.siparams.enums.BillingCycle;
import com.payu.paymentparamhelper.siparams.enums.BillingLimit;
import com.payu.paymentparamhelper.siparams.enums.BillingRule;
import com.payu.upisdk.Upi;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.generatepostdata.PaymentParamsUpiSdk;
import com.payu.upisdk.generatepostdata.PostDataGenerate;
import com.razorpay.BaseRazorpay;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidationListener;

import java.io.IOException;
import java.util.Map;

import nortetor.app.Resources2;
import nortetor.app.common.Constants;
import nortetor.app.common.CustomWebViewClient;
import nortetor.app.databinding.ActivityHomeScreenBinding;
import nortetor.app.model.AppLocalData;
import nortetor.app.model.api.ApiCallback;
import nortetor.app.model.api.ApiInterface;
import nortetor.app.model.api.RetroConnect;
import nortetor.app.model.entity.ApiResponse;
import nortetor.app.model.entity.ErrorWrapper;
import nortetor.app.model.entity.PaymentRequest;
import nortetor.app.model.entity.SubscriptionDetails;
import nortetor.app.view.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UPIWebviewActivity extends BaseActivity implements ApiCallback {

    /**
     * Intent extra keys read in onCreate: the JSON event string, and a flag that adds the chosen
     * UPI app package to the Razorpay options.
     */
    public static final String EXTRA_UPI_EVENT_OBJ = "UPIEventObj";
    public static final String EXTRA_FOR_UPI_APP = "ForUpiApp";
    /**
     * The two values the exit paths assign to resultStatus. It stays "" after resetResults() until
     * one of those paths runs.
     */
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAILURE = "failure";

    /**
     * These are static, so they keep their values after this activity finishes; the exit paths
     * below set them before calling finish(), and the caller clears them with resetResults() before
     * each payment.
     */
    public static String resultStatus = "";
    /**
     * Only set to 1, on back press and when there is no network or no UPI-capable app. Otherwise
     * it keeps whatever value it had, and resetResults() puts it back to 0.
     */
    public static int resultCode;
    /**
     * Filled from the server's MESSAGE or ERRMESSAGE, from an SDK error text, or from a fixed or
     * resource fallback. Back press and JSON errors in onCreate leave it unchanged.
     */
    public static String resultMessage;
    /**
     * Set only when a rejected order response (case 6) carries ONEHOUR.
     */
    public static String oneHourMessage = "";
    /**
     * Set to true in onCreate and never cleared in this class, and resetResults() leaves it alone.
     */
    public static boolean isWebViewReady;

    /**
     * Puts the four result fields back to their defaults. It does not change isWebViewReady.
     */
    public static void resetResults() {
        resultStatus = "";
        resultCode = 0;
        resultMessage = null;
        oneHourMessage = "";
    }

    private ActivityHomeScreenBinding binding;
    /**
     * Created only in startRazorpayPayment, so it stays null in the PayU flow. onActivityResult
     * checks it for that reason.
     */
    private Razorpay razorpay;

    /**
     * Read from RecurringFlag before the order request. It is sent as RENEWALFLAG and, unless it
     * is "0", as Razorpay's recurring option.
     */
    private String recurringFlag;
    /**
     * From AppPkgName, "" when absent. It is sent to the backend as UPIPAKNAME and used as PayU's
     * target app. Razorpay gets it only when isForUpiApp is set.
     */
    private String upiPackageName;
    private boolean isForUpiApp;

    /**
     * Order id from the case-6 response. verifyUpiOrder sends it alongside the Razorpay payment
     * id.
     */
    private String razorpayOrderId;
    private String customerId;
    private ProgressDialog progressDialog;

    /**
     * From merchant_key in the Razorpay flow. A null or empty value makes startRazorpayPayment use
     * Constants' Razorpay key instead.
     */
    private String merchantKey;
    /**
     * True for any payment_sdk other than "RAZORPAY" (compared ignoring case). payuKey then comes
     * from "Key", and an empty key sends case 6 to its failure branch.
     */
    private boolean isPayUFlow = false;
    private String payuKey = "";

    private ApiInterface apiService = RetroConnect.Companion.getInstance().getNgRetrofit().create(ApiInterface.class);
    /**
     * Passed as the callback for the order request, so its reply reaches this activity's onSuccess
     * or onError.
     */
    private ApiCallback apiCallback = this;
    /**
     * Stored by startPayuPayment so payUCallback's success handler can send it to verification.
     */
    private String txnId;

    // Back press handling
    private final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back press always closes as a failure with code 1 and leaves resultMessage as it
            // was.
            resultCode = 1;
            resultStatus = RESULT_FAILURE;
            finish();
        }
    };

    /**
     * Sets up the dialog, the WebView and the back handler, then parses the event and fires the
     * order request. The calls must stay in this order, because the order reply relies on binding
     * and progressDialog.
     */
    @Override @SuppressLint({"SetJavaScriptEnabled", "MissingPermission"})
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(
                this,
                Resources2.Layouts.activity_home_screen
        );

        // Register back press callback
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        // Not cancelable, so the user cannot dismiss it by tapping outside while the order or
        // verification request is pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(Resources2.Strings.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // The loader starts hidden, and the page callbacks below only ever hide it.
        binding.loader.setVisibility(View.GONE);

        isWebViewReady = true;

        binding.webApps.setWebViewClient(new CustomWebViewClient(this, binding.webApps, this) {

            // The empty body with no super call skips CustomWebViewClient's own page-start
            // handling.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stop loader once WebView page finishes
                binding.loader.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Stop loader even on error
                binding.loader.setVisibility(View.GONE);
            }

            // Returning true after loadUrl marks the navigation as handled, so every link opens in
            // this same WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Load URL in the same WebView
                view.loadUrl(url);

                return true;
            }
        });

        // GLASSBOX: Track this WebView for recording
        if (AppLocalData.Companion.initialize(this).get(Constants.Companion.getGlassboxEnableKey(),"0").equals("1")) {
            try {
                Glassbox.trackView(binding.webApps);
            } catch (GlassboxRecordingException e) {
                e.printStackTrace();
            }
        }

        Intent intent = getIntent();
        String eventString = intent.getStringExtra(EXTRA_UPI_EVENT_OBJ);
        isForUpiApp = intent.getBooleanExtra(EXTRA_FOR_UPI_APP, false);
        // With no event extra, nothing is requested and the activity stays open until the back
        // press handler closes it.
        if (eventString != null) {
            try {
                JSONObject jsonObject = new JSONObject(eventString);
                upiPackageName = jsonObject.optString("AppPkgName", "");

                // A missing payment_sdk defaults to the Razorpay flow.
                String paymentSdk = jsonObject.optString("payment_sdk", "RAZORPAY");

                if (paymentSdk.equalsIgnoreCase("RAZORPAY")) {
                    isPayUFlow = false;
                    merchantKey = jsonObject.optString("merchant_key", "");
                } else {
                    isPayUFlow = true;
                    payuKey = jsonObject.optString("Key", "");
                }

                boolean isConnected = Constants.Companion.isNetworkAvailable(this.getApplicationContext());

                // Both checks must pass: the device has a network, and Razorpay's helper lists at
                // least one UPI-capable app. Otherwise the activity closes with resultCode 1 and
                // an error toast.
                if (isConnected && BaseRazorpay.getAppsWhichSupportUpi(this.getApplicationContext()).size() > 0) {
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }

                    // getString throws JSONException when Name, Package or RecurringFlag is
                    // missing. The catch below then closes the activity without setting any result
                    // field.
                    String eventName = jsonObject.getString("Name");
                    String productId = jsonObject.getString("Package");
                    recurringFlag = jsonObject.getString("RecurringFlag");

                    // Base parameters from buildParams, plus stored ID, ATN and RTN (each "" when
                    // missing) and the event's product and UPI app fields.
                    ArrayMap<String, String> map = Constants.Companion.buildParams(getApplicationContext());
                    map.put("name", eventName);

                    AppLocalData localData = AppLocalData.Companion.initialize(getApplicationContext());

                    map.put("ID", localData.get(Constants.Companion.getMatriIdKey(), "").toString());

                    localData = AppLocalData.Companion.initialize(getApplicationContext());
                    map.put("ATN", localData.get(Constants.Companion.getAtnKey(), "").toString());

                    localData = AppLocalData.Companion.initialize(getApplicationContext());
                    map.put("RTN", localData.get(Constants.Companion.getRtnKey(), "").toString());
                    map.put("method", "upi");
                    map.put("RENEWALFLAG", recurringFlag);
                    map.put("productId", productId);
                    map.put("UPIPAKNAME", upiPackageName);
                    map.put("appVersion", Constants.Companion.getAppVersionName(this));

                    Call<PaymentRequest> paymentsCall = apiService.getRazorPayOrderId(map);
                    // Request code 6 is what onSuccess and onError match to handle this order
                    // reply.
                    RetroConnect.Companion.getInstance().enqueueRequest(paymentsCall, apiCallback, 6, this);
                } else {
                    // Only resultCode is set here, so resultStatus keeps the value resetResults()
                    // gave it.
                    resultCode = 1;
                    Toast.makeText(getApplicationContext(),
                            Constants.Companion.htmlToSpanned
                                    (
                                            getResources()
                                                    .getString
                                                            (
                                                                    Resources2
                                                                            .Strings
                                                                            .error_upi
                                                            )
                                    ),
                            Toast.LENGTH_SHORT
                    ).show();
                    finish();
                }
            } catch (JSONException e) {
                // Malformed event JSON or a missing required key closes the activity with no
                // result fields set.
                finish();
            }
        }
    }

    /**
     * Razorpay success path. It sends the Razorpay payment id as upi_order_id and the stored order
     * id as razorpay_order_id, with code 7 so the reply lands in onSuccess case 7.
     */
    private void verifyUpiOrder(String orderId) {
        ArrayMap<String, String> map = Constants.Companion.buildParams(getApplicationContext());
        String tmpString = AppLocalData.Companion.initialize(getApplicationContext()).get(Constants.Companion.getMatriIdKey(), "").toString();
        map.put("ID", tmpString.toString());
        tmpString = AppLocalData.Companion.initialize(getApplicationContext()).get(Constants.Companion.getAtnKey(), "").toString();
        map.put("ATN", tmpString.toString());
        tmpString = AppLocalData.Companion.initialize(getApplicationContext()).get(Constants.Companion.getRtnKey(), "").toString();
        map.put("RTN", tmpString.toString());
        map.put("upi_order_id", orderId);
        map.put("razorpay_order_id",razorpayOrderId);

        map.toString();
        Call<ApiResponse> verifyCall = apiService.verifyRazorPayOrderId(map);
        RetroConnect.Companion.getInstance().enqueueRequest(verifyCall, UPIWebviewActivity.this, 7, UPIWebviewActivity.this);
    }

    /**
     * Called from the PayU success callback. It sends txnId as both id fields, copies fields from
     * the PayU response's "result" object plus the whole response, and posts to the same verify
     * endpoint as code 7.
     */
    private void verifyRazorpayPayment(String razorPayPaymentId, String fullResponse) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        ArrayMap<String, String> map = Constants.Companion.buildParams(getApplicationContext());
        map.put("ID", AppLocalData.Companion.initialize(getApplicationContext()).get(Constants.Companion.getMatriIdKey(), "").toString());
        map.put("ATN", AppLocalData.Companion.initialize(getApplicationContext()).get(Constants.Companion.getAtnKey(), "").toString());
        map.put("RTN", AppLocalData.Companion.initialize(getApplicationContext()).get(Constants.Companion.getRtnKey(), "").toString());
        map.put("upi_order_id", razorPayPaymentId);
        map.put("razorpay_order_id", razorPayPaymentId);

        // If the response is not JSON or has no "result" object, getJSONObject throws before any
        // field is added. Only the ids and base parameters are then sent.
        try {
            JSONObject json = new JSONObject(fullResponse);
            JSONObject result = json.getJSONObject("result");
            // Add all necessary PayU fields
            map.put("txnid", result.optString("txnid"));
            // optString gives "" for any key missing from result, so every key is always present
            // in the map.
            map.put("hash", result.optString("hash"));
            map.put("mihpayid", result.optString("mihpayid"));
            map.put("status", result.optString("status"));
            map.put("email", result.optString("email"));
            map.put("firstname", result.optString("firstname"));
            map.put("productinfo", result.optString("productinfo"));
            map.put("amount", result.optString("amount"));
            map.put("response", json.toString());
            map.toString();

        } catch (JSONException e) {
            e.getMessage();
        }

        Call<ApiResponse> verifyCall = apiService.verifyRazorPayOrderId(map);
        RetroConnect.Companion.getInstance().enqueueRequest(verifyCall, UPIWebviewActivity.this, 7, UPIWebviewActivity.this);
    }

    /**
     * Forwards activity results to Razorpay only when the Razorpay flow created it. The resultCode
     * parameter here shadows the static field, which is not changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (razorpay != null) {
            razorpay.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onSuccess(int requestCode, @NotNull Response<?> response, @NotNull String message) {
        switch (requestCode) {

            // Order reply. The dialog is dismissed first, because every branch below either hands
            // off to an SDK or finishes.
            case 6:
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // parseResponseSafe may throw IOException, handled by the catch below. A null
                    // result is treated the same as a rejected order.
                    PaymentRequest paymentRequest =
                            RetroConnect.Companion.getInstance()
                                    .parseResponseSafe(response, PaymentRequest.class);

                    // ClearPayment is run in the WebView on the UI thread whatever the order
                    // outcome.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.webApps.loadUrl("javascript:ClearPayment()");
                        }
                    });

                    // An order counts as accepted only when RESPONSECODE is 1 and ERRCODE is 0.
                    // For example, RESPONSECODE 1 with ERRCODE 2 takes the rejection branch.
                    if (paymentRequest != null &&
                            paymentRequest.RESPONSECODE == 1 &&
                            paymentRequest.ERRCODE == 0) {

                        // PayU also needs a non-empty key, hash and txnid. If any is missing, the
                        // activity closes as a failure without a message.
                        if (!isPayUFlow) {
                            // 🔹 Razorpay flow
                            startRazorpayPayment(paymentRequest);

                        } else if (isPayUFlow
                                && !payuKey.isEmpty()
                                && paymentRequest.hash != null && !paymentRequest.hash.isEmpty()
                                && paymentRequest.txnid != null && !paymentRequest.txnid.isEmpty()) {

                            // 🔹 PayU flow
                            startPayuPayment(paymentRequest);

                        } else {
                            // 🔹 Safety fallback
                            resultStatus = RESULT_FAILURE;
                            finish();
                        }

                    } else {
                        // A rejected order passes the server's ERRMESSAGE and ONEHOUR on to the
                        // caller.
                        resultStatus = RESULT_FAILURE;
                        if (paymentRequest != null) {
                            resultMessage = paymentRequest.ERRMESSAGE;
                            oneHourMessage= paymentRequest.ONEHOUR;
                        }
                        finish();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    resultStatus = RESULT_FAILURE;
                    finish();
                }
                break;

            // Verification reply. Only this case ever sets RESULT_SUCCESS, and both outcomes copy
            // the server's MESSAGE when a response was parsed.
            case 7:
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    ApiResponse apiResponse = RetroConnect.Companion.getInstance().parseResponseSafe(response, ApiResponse.class);
                    if (apiResponse != null && apiResponse.RESPONSECODE == 1 && apiResponse.ERRCODE == 0) {
                        apiResponse.toString();
                        resultStatus = RESULT_SUCCESS;
                        resultMessage = apiResponse.MESSAGE;

                        finish();
                     } else {
                        resultStatus = RESULT_FAILURE;
                        if (apiResponse != null) {
                            resultMessage = apiResponse.MESSAGE;
                        }
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    resultStatus = RESULT_FAILURE;
                    finish();
                }
                break;
        }
    }

    /**
     * Request codes other than 6 and 7 fall through the switch and are ignored.
     */
    @Override
    public void onError(int requestCode, @NotNull String error_header, @NotNull String message) {
        // Failed order (code 6) and verification (code 7) calls close with a fixed message.
        switch (requestCode) {
            case 6:
            case 7:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                resultStatus = RESULT_FAILURE;
                resultMessage = "We are facing some technical difficulties. Please try again";
                finish();
                break;
        }
    }

    /**
     * Matches ignoring case, so "Monthly" gives MONTHLY. Any other text, such as "quarterly" or
     * "", gives ONCE, and a null string throws NullPointerException.
     */
    private BillingCycle toPaymentCycle(String billingCycle) {

        if (billingCycle.equalsIgnoreCase("yearly")) {
            return BillingCycle.YEARLY;
        } else if (billingCycle.equalsIgnoreCase("monthly")) {
            return BillingCycle.MONTHLY;
        } else if (billingCycle.equalsIgnoreCase("weekly")) {
            return BillingCycle.WEEKLY;
        } else if (billingCycle.equalsIgnoreCase("daily")) {
            return BillingCycle.DAILY;
        } else if (billingCycle.equalsIgnoreCase("adhoc")) {
            return BillingCycle.ADHOC;
        } else {
            return BillingCycle.ONCE;
        }
    }

    /**
     * Copies amount, currency, dates and interval from the server's subscription details. The
     * billing limit and rule are fixed to ON and EXACT whatever the server sends.
     */
    private SIParamsDetails buildSiParams(SubscriptionDetails si) {

        SIParamsDetails siParam = new SIParamsDetails();

        siParam.billingAmount = si.billingAmount;
        siParam.billingCurrency = si.billingCurrency;

        // Billing cycle string -> enum
        siParam.billingCycle = toPaymentCycle(si.billingCycle);

        siParam.paymentStartDate = si.paymentStartDate;
        siParam.paymentEndDate = si.paymentEndDate;
        siParam.billingInterval = si.billingInterval;

        // Billing limit and rule
        siParam.billingLimit = BillingLimit.ON;
        siParam.billingRule = BillingRule.EXACT;

        return siParam;
    }

    /**
     * Builds PayU parameters, turns them into POST data, wraps that in a UpiConfig and starts the
     * SDK. The outcome arrives through payUCallback.
     */
    private void startPayuPayment(PaymentRequest paymentRequest) {

        txnId = paymentRequest.txnid;

        // Build payment params
        PaymentParamsUpiSdk paymentParams = new PaymentParamsUpiSdk();
        paymentParams.setKey(payuKey);
        paymentParams.setProductInfo(paymentRequest.productinfo);
        paymentParams.setFirstName(paymentRequest.firstname);
        paymentParams.setEmail(paymentRequest.email);
        paymentParams.setTxnId(txnId);
        paymentParams.setAmount(paymentRequest.amount);
        paymentParams.setSurl(paymentRequest.surl);
        paymentParams.setFurl(paymentRequest.furl);
        // These values feed PayU's hash check, so they must equal what the server used when it
        // made paymentRequest.hash.
        paymentParams.setUdf1("");
        paymentParams.setUdf2("");
        paymentParams.setUdf3("");
        paymentParams.setUdf4("");
        paymentParams.setUdf5("");
        paymentParams.setUserCredentials("default");
        paymentParams.setPhone(paymentRequest.phone);
        paymentParams.setHash(paymentRequest.hash);
        // SI params
        if (paymentRequest.si == 1 && paymentRequest.si_details != null) {

            // Create SI params object
            SIParams siParams = new SIParams();

            siParams.isFreeTrial = false;

            // Assign SI details
            siParams.siDetails = buildSiParams(paymentRequest.si_details);

            paymentParams.setSiParams(siParams);
        }

        // Generate POST data
        String postData = new PostDataGenerate.PostDataBuilder(this)
                .setPaymentMode(paymentRequest.bankcode)
                .setPaymentParamUpiSdk(paymentParams)
                .build().toString();

        // Configure UPI SDK
        UpiConfig upiConfig = new UpiConfig();
        upiConfig.setMerchantKey(payuKey);
        upiConfig.setPayuPostData(postData);
        // Targets the UPI app named in the event, and the post URL is fixed to PayU's payment
        // endpoint.
        upiConfig.setPackageNameForSpecificApp(upiPackageName);
        upiConfig.setPostUrl("https://secure.payu.in/_payment");

        // Call PayU UPI SDK
        Upi.getInstance().makePayment(payUCallback, this, upiConfig);
    }

    /**
     * Creates the Razorpay client, fills the checkout options, validates them and then submits.
     * Success leads to verifyUpiOrder, and failures set the result fields and finish.
     */
    private void startRazorpayPayment(PaymentRequest paymentRequest) {
        if (merchantKey != null && !merchantKey.isEmpty()) {
            razorpay = new Razorpay(this, merchantKey);
        } else {
            razorpay = new Razorpay(this, Constants.Companion.getRazorpayKey());
        }
        // Razorpay runs its checkout inside this activity's WebView.
        razorpay.setWebView(binding.webApps);

        // Contact falls back from the response to the stored mobile number, then to a fixed
        // number, so it is never empty.
        String mobileNo = paymentRequest.MOBILENO;
        if (mobileNo == null || mobileNo.equals("")) {
            mobileNo = AppLocalData.Companion.initialize(getApplicationContext()).get(Constants.Companion.getMobileNoKey(), "").toString();
            if (mobileNo.equals("")) {
                mobileNo = "9000000000";
            }
        }

        // A null or empty EMAILID is replaced with a fixed address.
        String email = paymentRequest.EMAILID;
        if (email == null || email.equals("")) {
            email = "payments@app.example";
        }

        this.razorpayOrderId = paymentRequest.orderId;
        this.customerId = paymentRequest.customerId;

        try {
            final JSONObject options = new JSONObject();
            options.put("amount", paymentRequest.amount);

            options.put("currency", paymentRequest.currency);
            options.put("order_id", razorpayOrderId);
            options.put("email", email);
            // recurringFlag is non-null here, because onCreate's getString succeeded before the
            // order request. A value of "0" omits the recurring option, and any other value is
            // sent as it is.
            if (!recurringFlag.equals("0")) {
                options.put("recurring", recurringFlag);
            }
            options.put("customer_id", customerId);
            options.put("contact", mobileNo);

            options.put("method", "upi");

            // Razorpay's intent flow, which hands the payment to a UPI app rather than a collect
            // request.
            options.put("_[flow]", "intent");

            if (isForUpiApp) {
                options.put("upi_app_package_name", upiPackageName);
            }

            // submit runs only after validation succeeds.
            razorpay.validateFields(options, new ValidationListener() {
                @Override
                public void onValidationSuccess() {
                    try {
                        razorpay.submit(options, new PaymentResultListener() {
                            @Override
                            public void onPaymentSuccess(String razorpayPaymentId) {
                                razorpayPaymentId.toString();
                                // No result is set yet. The status is decided by the case-7
                                // verification reply.
                                verifyUpiOrder(razorpayPaymentId);
                            }

                            @Override
                            public void onPaymentError(int code, String response) {
                                // A non-JSON error string, or one without error.description or
                                // that does not fit ErrorWrapper, falls to the generic message.
                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    ErrorWrapper errorResponse = new Gson().fromJson(response, ErrorWrapper.class);

                                    errorResponse.error.description.toString();
                                    errorResponse.error.toString();

                                    resultStatus = RESULT_FAILURE;
                                    resultMessage = errorResponse.error.description;
                                    finish();

                                } catch (JSONException | RuntimeException ignore) {
                                    resultStatus = RESULT_FAILURE;
                                    resultMessage = getResources().getString(Resources2.Strings.razor_pay_error);
                                    finish();
                                }
                            }
                        });
                    } catch (Exception ignored) {
                        resultStatus = RESULT_FAILURE;
                        resultMessage = getResources().getString(Resources2.Strings.razor_pay_error);
                        finish();
                    }
                }

                // Only shows a toast. The dialog was already dismissed and the activity stays open
                // until back press closes it with code 1.
                @Override
                public void onValidationError(Map<String, String> error) {
                    Toast.makeText(getApplicationContext(), "Validation: " + error.get("field") + " " + error.get("description"), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // payment call back
    private PayUUPICallback payUCallback = new PayUUPICallback() {

        // PayU reports success, and the full PayU response is passed on to verification under the
        // stored txnId.
        @Override
        public void onPaymentSuccess(String payuResponse, String merchantResponse) {
            super.onPaymentSuccess(payuResponse, merchantResponse);
            // Call verify API with full PayU response
            verifyRazorpayPayment(txnId, payuResponse);
        }

        // The failure text comes from result.error_Message in PayU's response. A null, non-JSON or
        // incomplete response uses the generic resource text instead.
        @Override
        public void onPaymentFailure(String payuResponse, String merchantResponse) {
            super.onPaymentFailure(payuResponse, merchantResponse);
            if (payuResponse != null) {
                try {
                    JSONObject errorResponse = new JSONObject(payuResponse);
                    resultStatus = RESULT_FAILURE;
                    resultMessage = errorResponse.getJSONObject("result").getString("error_Message");
                    finish();

                } catch (JSONException ignore) {
                    resultStatus = RESULT_FAILURE;
                    resultMessage = getResources().getString(Resources2.Strings.razor_pay_error);
                    finish();
                }
            } else {
                resultStatus = RESULT_FAILURE;
                resultMessage = getResources().getString(Resources2.Strings.razor_pay_error);
                finish();
            }
        }

        // SDK-level UPI errors close as a failure, and the SDK's message is passed on to the
        // caller as it is.
        @Override
        public void onUpiErrorReceived(int errorCode, String message) {
            super.onUpiErrorReceived(errorCode, message);
            resultStatus = RESULT_FAILURE;
            resultMessage = message;
            finish();
        }
    };

}
