/*
 * Connects the payment SDK to a PhonePe wrapper class that is loaded by reflection at runtime.
 * initWrapper builds that wrapper and passes it invocationHandler, and the wrapper reports each
 * result by invoking the handler. The handler picks a branch by method name, forwards the result
 * to payUCallback and updates the shared UpiSession list of available options.
 * checkPaymentOptionAvailability always builds a fresh wrapper, while makePayment reuses an
 * existing one. makePayment also captures the activity, config and analytics that
 * logTransactionStatus reads, so until it runs activityRef is null and status logging is skipped.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiSession;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.util.PayUtils;
import com.payu.upisdk.util.UpiLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class PhonePeBridge extends PaymentWrapperBase {

    /**
     * Instance of com.payu.phonepe.PhonePeWrapper, reached only through reflection; it stays null
     * until initWrapper succeeds.
     */
    public Object phonePeWrapper;
    public PayUtils helper;
    public PayUAnalytics analytics;
    public UpiConfig upiConfig;
    /**
     * Held weakly so the bridge does not keep the payment activity alive; it is set only in
     * makePayment.
     */
    public WeakReference<Activity> activityRef;

    // Receives the callbacks of the reflectively loaded PhonePe wrapper, dispatched by method name.
    public final InvocationHandler invocationHandler = new InvocationHandler() {
        // Names are compared case-insensitively, and any other name falls through to return null.
        // Success and failure read two arguments and turn them into strings by concatenating with
        // an empty string, so a null argument becomes the text "null".
        @Override public Object invoke(Object proxy, Method method, Object[] args) {
            if(method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                logTransactionStatus(PhonePeBridge.this, "success_transaction_upi_sdk_phonepe");
                if (payUCallback != null) {
                    payUCallback.onPaymentSuccess("" + args[0], "" + args[1]);
                }
            }
            else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                logTransactionStatus(PhonePeBridge.this, "failure_transaction_upi_sdk_phonepe");
                UpiLogger.log("Classname :" + getClass()
                        .getCanonicalName() + " PAYMENT_OPTION_FAILURE");
                if (payUCallback != null) {
                    payUCallback.onPaymentFailure("" + args[0], "" + args[1]);
                }
            }
            else if (method.getName()
                    .equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                logTransactionStatus(PhonePeBridge.this, "onPaymentOptionInitialisationSuccess");
                UpiLogger.log(
                        "Class Name: " + getClass().getCanonicalName() + "ispaymentoption available init sucess upidk phonepewrapper");
                if (payUCallback != null) {
                    payUCallback.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
                }
                // The option is recorded in the session whether or not a callback is set.
                UpiSession.SINGLETON.availablePaymentOptions.add(PaymentOption.PHONEPE.getPaymentName());
            }
            else if (method.getName()
                    .equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                logTransactionStatus(PhonePeBridge.this, "onPaymentOptionInitialisationFailure");
                UpiLogger.log(
                        "Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr " + payUCallback);
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Value " + args[0]);
                if (payUCallback != null) {
                    payUCallback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
                }
                // The option is removed from the session even when no callback is set, so a later
                // check sees PhonePe as unavailable.
                UpiSession.SINGLETON.availablePaymentOptions.remove(PaymentOption.PHONEPE.getPaymentName());
            }
            else if (method.getName().equalsIgnoreCase("onBackApprove")){
                logTransactionStatus(PhonePeBridge.this, "onBackApprove");
                if (payUCallback != null) {
                    payUCallback.onBackApprove();
                }
            }
            else if (method.getName().equalsIgnoreCase("onBackDismiss")){
                logTransactionStatus(PhonePeBridge.this, "onBackDismiss");
                if (payUCallback != null) {
                    payUCallback.onBackDismiss();
                }
            }
            else if (method.getName().equalsIgnoreCase("onPaymentTerminate")){
                logTransactionStatus(PhonePeBridge.this, "onPaymentTerminate");
                if (payUCallback != null) {
                    payUCallback.onPaymentTerminate();
                }
            }

            return null;
        }
    };

    public PhonePeBridge() {
        super(0);
    }

    /**
     * Loads the wrapper through this class's own class loader, so the class must be on the app's
     * classpath. Any failure, such as a missing class or no constructor taking an
     * InvocationHandler, is logged and rethrown wrapped in a new Exception.
     */
    public final void initWrapper() throws Exception {
        try {
            Class<?> wrapperClz = PhonePeBridge.class
                    .getClassLoader()
                    .loadClass("com.payu.phonepe.PhonePeWrapper");
            Constructor<?> constructor = wrapperClz.getDeclaredConstructor(InvocationHandler.class);
            // Needed so that a non-public constructor can still be called.
            constructor.setAccessible(true);
            phonePeWrapper = constructor.newInstance(invocationHandler);
        }
        catch (Exception e) {
            UpiLogger.log("Class name " + PhonePeBridge.class.getCanonicalName() + " Exception "+ e.getMessage());
            throw new Exception(e);
        }
    }

    /**
     * Recreates the wrapper on every call, then calls checkForPaymentAvailability(Context, String,
     * String, String). The answer arrives later through the handler as an initialisation success
     * or failure, not as a return value.
     */
    @Override public void checkPaymentOptionAvailability(Context context,  String paymentOptionHash,
                                               String merchantKey, String userCredentials) throws Exception {
        if (UpiSession.SINGLETON.upiCallback != null) {
            payUCallback = UpiSession.SINGLETON.upiCallback;
        }
        try {
            initWrapper();
            UpiLogger.log("Class Name: " + getClass().getCanonicalName() + " PaymentOptionHash " + paymentOptionHash + "\n Merchant key "  + merchantKey + "\nUser credentials " + userCredentials);
            Class wrapperClz = phonePeWrapper.getClass();
            Method checkForPaymentAvailability =
                    wrapperClz.getMethod("checkForPaymentAvailability",Context.class, String.class, String.class, String.class);
            // Method.invoke wraps anything the wrapper throws in an InvocationTargetException,
            // which is why the log below prints getCause.
            checkForPaymentAvailability.invoke(phonePeWrapper, context,paymentOptionHash, merchantKey, userCredentials);
        }
        catch (Exception e) {
            UpiLogger.log("Class Name: " + PhonePeBridge.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getCause());
            throw new Exception(e);
        }
    }

    /**
     * Does nothing for PhonePe; payments start through makePayment, which takes a full UpiConfig.
     */
    @Override public void startPayment(Activity activity, String postData) {
    }

    public void makePayment(Activity context, UpiConfig upiConfig) throws Exception {
        try {
            if (UpiSession.SINGLETON.upiCallback != null) {
                payUCallback = UpiSession.SINGLETON.upiCallback;
            }
            // Reuses the wrapper left by an earlier availability check, so the same handler
            // instance goes on receiving callbacks.
            if(phonePeWrapper == null){
                initWrapper();
            }

            // These fields must be set before the reflective call, because logTransactionStatus,
            // run from handler callbacks during the payment, reads the activity, helper, config
            // and analytics.
            activityRef = new WeakReference<>(context);
            helper = new PayUtils();
            this.upiConfig = upiConfig;
            analytics = UpiLogger.getAnalytics(context.getApplicationContext());

            UpiLogger.log("Class Name: " + getClass().getCanonicalName() + " Postdata " + upiConfig.getPayuPostData());
            helper.addVersionInfo("com.payu.phonepe.PhonePe", Upi.cbVersion, "cb_version_name");
            helper.addVersionInfo("com.payu.phonepe.PhonePe", "1.7.2", "upi_sdk_version");
            Class wrapperClz = phonePeWrapper.getClass();
            Method makePayment =
                    wrapperClz.getMethod("makePayment", new Class[] { Activity.class, String.class, Boolean.class, View.class });
            // The lookup uses Boolean.class, so the wrapper's method must take the boxed Boolean,
            // not a primitive boolean, or getMethod throws. The progress view comes from the
            // config as passed.
            makePayment.invoke(phonePeWrapper, context, upiConfig.getPayuPostData(), upiConfig.isPhonePeUserCacheEnabled(), upiConfig.getProgressDialogCustomView());
        }
        catch (Exception e) {
            UpiLogger.log("Class name " + PhonePeBridge.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }


    /**
     * Logs only when an activity has been captured and is neither finishing nor destroyed. The
     * event carries the key and txnid fields read from the stored post data. Any exception, for
     * example from a null config or analytics, is caught and only logged, so a logging failure
     * does not stop the callback that called it.
     */
    public static void logTransactionStatus(PhonePeBridge phonePeBridge, String trxnStatus) {
        try {
            if (phonePeBridge.activityRef != null && !phonePeBridge.activityRef.get()
                    .isFinishing() && !phonePeBridge.activityRef.get()
                    .isDestroyed()) {
                phonePeBridge.analytics.log(PayUtils.buildAnalyticsEvent(
                        phonePeBridge.activityRef.get().getApplicationContext(),
                        "trxn_status_upi_sdk", trxnStatus,
                        phonePeBridge.helper.getPostDataValue(phonePeBridge.upiConfig.getPayuPostData(), "key"),
                        phonePeBridge.helper.getPostDataValue(phonePeBridge.upiConfig.getPayuPostData(), "txnid")));
            }
        }
        catch (Exception e) {
            UpiLogger.log("Class analyticsLogging: " + "trxn_status_upi_sdk" + " " + trxnStatus + " " + e.getMessage());
        }
    }
}
