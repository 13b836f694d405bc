package com.clarisite.mobile.exceptions;

/** Stand-in for the Glassbox SDK's checked exception (not served). */
public class GlassboxRecordingException extends Exception {
    public GlassboxRecordingException(String message) {
        super(message);
    }
}
