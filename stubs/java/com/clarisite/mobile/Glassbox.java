package com.clarisite.mobile;

import android.app.Application;
import android.view.View;

import com.clarisite.mobile.exceptions.GlassboxRecordingException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Glassbox session-recording SDK (not served): the two calls the app makes.
 * It records nothing; it keeps which views it was asked to track once started.
 */
public final class Glassbox {
    private static Application application;
    private static final List<View> trackedViews = new ArrayList<>();

    private Glassbox() {}

    public static void start(Application app) {
        application = app;
    }

    public static void trackView(View view) throws GlassboxRecordingException {
        if (application == null) {
            throw new GlassboxRecordingException("Glassbox is not started");
        }
        trackedViews.add(view);
    }
}
