/*
 * Uses the same reflection pattern for a Samsung Pay wrapper. checkPaymentOptionAvailability loads
 * com.payu.samsungpay.SamsungWrapper, builds it with invocationHandler and asks it to check
 * availability. The handler forwards the results to payUCallback and keeps UpiSession's option
 * list in step. On initialisation success it also registers this bridge as the session's
 * activeWrapper. startPayment then calls makePayment on the wrapper made by that check, and all
 * errors are passed to the callback rather than thrown.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSession;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

public class SamsungPayBridge extends PaymentWrapperBase {
    /**
     * Replaced by each availability check; startPayment depends on it, so a check must come first.
     */
    public Object samsungWrapper;
    public UpiConfig upiConfig;
    // Receives the callbacks of the reflectively loaded Samsung Pay wrapper, dispatched by method name.
    public final InvocationHandler invocationHandler = new InvocationHandler() {
        // Success and failure forward only the first argument, stringified, and always pass null
        // as the second callback argument.
        @Override public Object invoke(Object proxy, Method method, Object[] args)  {
            if (method.getName().equalsIgnoreCase("onSamsungPaySuccess")){
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Sampay " + "PAYMENT_OPTION_SUCCESS");
                if (payUCallback != null) {
                    payUCallback.onPaymentSuccess("" +  args[0], null);
                }
            }
            else if (method.getName().equalsIgnoreCase("onSamsungPayFailure")){
                if (payUCallback != null) {
                    payUCallback.onPaymentFailure("" + args[0], null);
                }
            }
            else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationSuccess")) {
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Sampay ispaymentoption available init sucess upidk samsung" );
                if (payUCallback != null) {
                    // Here the option is added only when a callback is set, while on
                    // initialisation failure the removal happens either way.
                    UpiSession.SINGLETON.availablePaymentOptions.add(
                            PaymentOption.SAMSUNGPAY.getPaymentName());
                }
                // Makes this bridge the session's active wrapper; this happens only on
                // initialisation success.
                UpiSession.SINGLETON.activeWrapper = SamsungPayBridge.this;
                if (payUCallback != null) {
                    payUCallback.isPaymentOptionAvailable(true, PaymentOption.SAMSUNGPAY);
                }
            }
            else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationFailure")) {
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Sampay " + "ispaymentoption available init failure upidk sam wrapper 0: "+ args[0] +"  1:"+ args[1]);
                if (payUCallback != null) {
                    payUCallback.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
                }
                UpiSession.SINGLETON.availablePaymentOptions.remove(PaymentOption.SAMSUNGPAY.getPaymentName());
            }

            return null;
        }
    };

    public SamsungPayBridge() {
        super(0);
    }

    /**
     * Unlike the PhonePe bridge, a failure here is not thrown: it is logged and the callback is
     * told that Samsung Pay is unavailable. Each call creates a new wrapper.
     */
    @Override public void checkPaymentOptionAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) {

        if (UpiSession.SINGLETON.upiCallback != null)
        {payUCallback = UpiSession.SINGLETON.upiCallback;}

        try {
            Class<?> sampayWrapperClazz = SamsungPayBridge.class.getClassLoader()
                    .loadClass("com.payu.samsungpay.SamsungWrapper");

            Constructor<?> samsungWrapperCtor = sampayWrapperClazz.getDeclaredConstructor(InvocationHandler.class);
            samsungWrapperCtor.setAccessible(true);
            samsungWrapper = samsungWrapperCtor.newInstance(invocationHandler);

            Method checkAvailability = samsungWrapper.getClass()
                    .getMethod("checkSamsungPayAvailability",
                            String.class, String.class, String.class, Context.class);

            // The argument order differs from the PhonePe wrapper: the Context comes last.
            checkAvailability.invoke(samsungWrapper, paymentOptionHash, merchantKey, userCredentials, context);
        }
        catch (Exception e) {
            UpiLogger.log("Class Name: " + SamsungPayBridge.class.getCanonicalName() + "Sampay " + "ca exception " + e.getMessage());
            if (payUCallback != null) {
                payUCallback.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
            }
        }
    }

    /**
     * Depends on samsungWrapper from an earlier availability check. Without one, or when the call
     * fails, the callback gets a payment failure.
     */
    @Override public void startPayment(Activity activity, String postData) {
        try {
            if (UpiSession.SINGLETON.upiCallback != null) {
            payUCallback = UpiSession.SINGLETON.upiCallback;
            }
            // Builds a fresh config holding only the post data, replacing any earlier one.
            upiConfig = new UpiConfig();
            upiConfig.setPayuPostData(postData);

            Method samsungPayment = samsungWrapper.getClass().getMethod("makePayment", Activity.class, String.class);

            // Logs the wrapper's public methods and their count; this has no effect on the
            // payment.
            Method[] samsungMethod=samsungWrapper.getClass().getMethods();

            UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Sampay Methods"+Arrays
                    .toString(samsungMethod));
            UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Sampay Methods Length"+samsungWrapper.getClass().getMethods().length);

            samsungPayment.invoke(samsungWrapper, activity, postData);
        }
        catch (Exception e) {
            UpiLogger.log("Class Name: " + SamsungPayBridge.class.getCanonicalName() + "Sampay " + "makePayment exception " + e.getMessage());
            if (payUCallback != null) {
                // The failure text comes from the exception message; a null message becomes the
                // text "null".
                payUCallback.onPaymentFailure("" + e.getMessage(), null);
            }
        }
    }
}
