/*
 * Handles WebView callbacks. HTTP authentication is answered from credentials the WebView has
 * stored, mailto: links open an email app and tel: links open the dialer. All other URLs load in
 * the WebView as usual, and the page lifecycle callbacks do nothing.
 */
package nortetor.app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import nortetor.app.Resources2;

public class CustomWebViewClient extends WebViewClient {
    public final Context context;
    public Activity activity;

    public final WebView webView;

    public CustomWebViewClient(Context context, WebView webView, Activity activity) {
        this.context = context;
        this.activity = activity;

        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * Uses the stored pair only when the handler allows it and exactly two strings come back;
     * otherwise it proceeds with empty strings. A stored null value leaves the request neither
     * answered nor cancelled.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String userName = "";
        String userPassword = "";

        if (handler.useHttpAuthUsernamePassword() && view != null) {
            String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
            if (credentials != null && credentials.length == 2) {
                userName = credentials[0];
                userPassword = credentials[1];
            }
        }

        if (userName != null && userPassword != null) {
            handler.proceed(userName, userPassword);
        }

    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // -1 means no error is set
        if (error.getPrimaryError() == -1) {
            handler.proceed();
        }


        handler.cancel();

    }


    /**
     * Returning true keeps the WebView from loading the link itself; false hands every other URL
     * back to it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.startsWith("mailto:")) {

            String email = url.substring(7);
            String[] recipients = new String[]{email};
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            // The message/rfc822 type narrows the choice to apps that handle email.
            intent.setType("message/rfc822");
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, Constants.htmlToSpanned(context.getString(Resources2.Strings.no_email_clients)), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (url.startsWith("tel:")) {
            // The whole tel: URI goes to the dialer, which shows the number without placing a
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }
}
