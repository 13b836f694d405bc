package com.payu.crashlogger;

import android.util.Log;

/** Stand-in for PayU crash logger's Logger (its artifact holds only shrunk classes): only Logger.instance.log, which ReportSender calls. */
public final class Logger {
    public static final Logger instance = new Logger();

    private Logger() {
    }

    public void log(String message) {
        Log.d("PayUCrashLogger", message);
    }
}
