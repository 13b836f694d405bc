package com.truecaller.android.sdk.oAuth;

import android.content.Context;

/** Stand-in for the one-tap sign-in SDK (not served): the options the login screen builds; looks are ignored. */
public final class TcSdkOptions {
    final Context context;
    final TcOAuthCallback callback;

    private TcSdkOptions(Builder builder) {
        context = builder.context;
        callback = builder.callback;
    }

    public static final class Builder {
        private final Context context;
        private final TcOAuthCallback callback;

        public Builder(Context context, TcOAuthCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder sdkOptions(int options) { return this; }

        /**
         * These styling setters return the builder unchanged; the real SDK uses them to style its
         * consent screen.
         */
        public Builder buttonColor(int color) { return this; }

        public Builder buttonTextColor(int color) { return this; }

        public Builder loginTextPrefix(int prefix) { return this; }

        public Builder ctaText(int text) { return this; }

        public Builder buttonShapeOptions(int shape) { return this; }

        public Builder footerType(int footer) { return this; }

        public Builder consentTitleOption(int option) { return this; }

        public TcSdkOptions build() {
            return new TcSdkOptions(this);
        }
    }
}
