package com.razorpay;

/** Stand-in for Razorpay Custom UI's analytics events: only the ones InternalCallbackForwarder tracks. */
enum AnalyticsEvent {
    CUSTOMUI_INTERNAL_CALLBACK_ERROR,
    CUSTOMUI_INTERNAL_CALLBACK_ERROR_EXCEPTION,
    CUSTOMUI_INTERNAL_CALLBACK_SUCCESS
}
