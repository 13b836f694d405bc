package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf is not served): only
 * instrument(), which ReportSender calls. Nothing is measured; the connection is handed back as it is.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /**
     * Firebase Performance returns a timing wrapper for HTTP connections; this stub does not.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
