/*
 * Relays payment outcomes to the wrapped Razorpay instance's oncomplete and logs an analytics
 * event for each; on error it first tries to add the numeric code to the JSON response.
 */
package com.razorpay;

import java.util.HashMap;

import org.json.JSONObject;

final class InternalCallbackForwarder implements RzpInternalCallback
{
    private Razorpay razorpay;

    public InternalCallbackForwarder(Razorpay razorpay){
        this.razorpay = razorpay;
    }
    @Override
    public void onPaymentError(int code, String response)
    {
        HashMap map = new HashMap();
        map.put("response", response);
        map.put("code", code);
        AnalyticsUtil.trackEvent(AnalyticsEvent.CUSTOMUI_INTERNAL_CALLBACK_ERROR, AnalyticsUtil.getJSONResponse(map));
        try
        {
            // A response that isn't valid JSON makes this constructor throw, so the catch forwards
            // the raw string without the code.
            JSONObject json_response = new JSONObject(response);
            json_response.put("sdk_error_code", code);
            razorpay.oncomplete(json_response.toString());
        }
        catch (Exception e)
        {
            AnalyticsUtil.trackEvent(AnalyticsEvent.CUSTOMUI_INTERNAL_CALLBACK_ERROR_EXCEPTION);
            razorpay.oncomplete(response);
        }
    }

    @Override
    public void onPaymentSuccess(String response)
    {
        AnalyticsUtil.trackEvent(AnalyticsEvent.CUSTOMUI_INTERNAL_CALLBACK_SUCCESS, AnalyticsUtil.getJSONResponse(response));
        // Success responses are forwarded unchanged, with no code added.
        razorpay.oncomplete(response);
    }

  
    
}
