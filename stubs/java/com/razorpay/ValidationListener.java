package com.razorpay;

import java.util.Map;

/** Stand-in for Razorpay Custom UI's ValidationListener: the two callbacks UPIWebviewActivity implements. */
public interface ValidationListener {
    void onValidationSuccess();

    void onValidationError(Map<String, String> error);
}
