package com.razorpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Razorpay Custom UI's BaseRazorpay (com.razorpay:customui is not served): only the member UPIWebviewActivity calls. */
public class BaseRazorpay {

    /** Package names of the installed apps that open upi:// payment links. */
    public static List<String> getAppsWhichSupportUpi(Context context) {
        List<String> apps = new ArrayList<>();
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(upi, 0)) {
            apps.add(info.activityInfo.packageName);
        }
        return apps;
    }
}
