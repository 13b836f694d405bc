/*
 * Payment screen that loads a gateway page in a web view and lets that page drive the app through
 * a JavaScript bridge. onCreate shows a loading dialog, configures the view with caching off,
 * installs a client that dismisses the dialog when a page finishes, and attaches the bridge as
 * "onWebAppsClick". The page then calls onResponse with a JSON event. Payment events store their
 * result in static fields of UPIWebviewActivity and close this screen, leaving the outcome there
 * for other code to read.
 */
package nortetor.app.view.payment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.clarisite.mobile.Glassbox;
import com.clarisite.mobile.exceptions.GlassboxRecordingException;

import nortetor.app.Resources2;
import nortetor.app.common.Constants;
import nortetor.app.common.CustomWebViewClient;
import nortetor.app.databinding.ActivityHomeScreenBinding;
import nortetor.app.model.AppLocalData;
import nortetor.app.view.BaseActivity;
import nortetor.app.view.SplashScreenActivity;

import org.json.JSONObject;

public class PaymentWebviewActivity extends BaseActivity {
	public static final String EXTRA_WEBVIEW_URL = "WebviewUrl";
	public static final String EXTRA_POST_DATA = "PostData";
	public ProgressDialog progressDialog;
	public ActivityHomeScreenBinding binding;

	/**
	 * Starts the splash screen in a new task; CLEAR_TASK removes every activity of the current
	 * task, so the back stack starts empty.
	 */
	private void openSplashScreen() {
		Intent intent = new Intent(this, SplashScreenActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK |
				Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, Resources2.Layouts.activity_home_screen);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(Resources2.Strings.loading));
		progressDialog.show();

		UPIWebviewActivity.isWebViewReady = true;
		binding.loader.setVisibility(View.GONE);
		binding.webApps.getSettings().setJavaScriptEnabled(true);
		binding.webApps.getSettings().setBuiltInZoomControls(true);
		binding.webApps.getSettings().setUseWideViewPort(true);
		binding.webApps.getSettings().setLoadWithOverviewMode(true);
		binding.webApps.getSettings().setDomStorageEnabled(true);
		binding.webApps.getSettings().setDisplayZoomControls(false);
		binding.webApps.getSettings().setAllowFileAccess( true );
		binding.webApps.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Caching is off, so each page is fetched fresh.
		binding.webApps.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		binding.webApps.getSettings().setAllowContentAccess( true );
		binding.webApps.getSettings().setMediaPlaybackRequiresUserGesture(false);

		CustomWebViewClient appWebViewClients = new CustomWebViewClient(this,  binding.webApps, this) {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

			}

			@Override
			public void onPageFinished(WebView view, String url) {

				try {
					// Dismisses the dialog only while it is showing; any exception from dismissing
					// is swallowed.
					if (progressDialog != null && progressDialog.isShowing()){
						progressDialog.dismiss();
					}


				} catch (Exception e) {

				}

			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The bridge goes along only to pages on the host this screen was opened with.
				String pageHost = Uri.parse(String.valueOf(getIntent().getStringExtra(EXTRA_WEBVIEW_URL))).getHost();
				// Hosts are compared ignoring case. If the launching URL has no host, or the extra
				// is missing, pageHost is null and the bridge is always removed. A missing extra
				// fails because valueOf turns it into "null", which parses without a host.
				if (pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
					view.addJavascriptInterface(new PaymentJsBridge(), "onWebAppsClick");
				} else {
					view.removeJavascriptInterface("onWebAppsClick");
				}
				view.loadUrl(url);

				// Returning true marks the navigation as handled here through the loadUrl call
				// above.
				return true;
			}
		};//end webviewclient

		binding.webApps.setWebViewClient(appWebViewClients);


		AppLocalData appLocalData  = AppLocalData.Companion.initialize(this);

		if (appLocalData.get(Constants.getGlassboxEnableKey(), "0").equals("1")) {
			try {
				Glassbox.trackView(binding.webApps);
			} catch (GlassboxRecordingException e) {
				e.printStackTrace();
			}
		}


		// Attached before the first load so the starting page can reach the bridge; later
		// navigations add or remove it according to host.
		binding.webApps.addJavascriptInterface(new PaymentJsBridge(), "onWebAppsClick");

		String webViewUrl  = getIntent().getStringExtra(EXTRA_WEBVIEW_URL);
		String postData    = getIntent().getStringExtra(EXTRA_POST_DATA);
		// With a URL and non-empty form data, the page is opened by POSTing the data's
		// default-charset bytes. Otherwise a plain load is made; for example, an empty PostData
		// extra leads to loadUrl(webViewUrl).
		if (webViewUrl != null && !webViewUrl.equals("") && postData != null && !postData.equals("")) {
			binding.webApps.postUrl(webViewUrl, postData.getBytes());
		} else {
			binding.webApps.loadUrl(webViewUrl);
		}

	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Methods here are called by page JavaScript on a web view background thread, not on the main
	 * thread.
	 */
	public class PaymentJsBridge {

		@JavascriptInterface
		public void onResponse(String dataObject) {
			try {
				// dataObject must be a JSON object with an event_name string. Malformed JSON, a
				// missing key or any failure below is caught and only printed.
				JSONObject data 		 = new JSONObject(dataObject);
				String actionName = data.getString("event_name");
                   int actionCode;
				// Only these six exact, case-sensitive names map to codes 0 to 5; any other name
				// becomes -1 and is ignored.
				switch (actionName) {
					case "PageClose":
						actionCode = 0;
						break;
					case "payment_status":
						actionCode = 1;
						break;
					case "payment_status_time":
						actionCode = 2;
						break;
					case "DIALPAD":
						actionCode = 3;
						break;
					case "MAILTO":
						actionCode = 4;
						break;
					case "MoveToSplash":
						actionCode = 5;
						break;
					default:
						actionCode = -1;
				}
				switch (actionCode) {
					case 0: {
						PaymentWebviewActivity.this.finish();
						break;
					}
					case 1: {
						UPIWebviewActivity.resultStatus = data.getString("status");
						PaymentWebviewActivity.this.finish();
						break;
					}
					case 2: {
						// status, message and ONEHOUR must all be present. If message is missing,
						// for example, resultStatus is already overwritten, getString throws, and
						// the screen stays open.
						UPIWebviewActivity.resultStatus = data.getString("status");
						UPIWebviewActivity.resultMessage = data.getString("message");
						UPIWebviewActivity.oneHourMessage= data.getString("ONEHOUR");
						PaymentWebviewActivity.this.finish();
						break;
					}
					case 3: {
						Intent intent = new Intent(Intent.ACTION_DIAL);
						// Opens the dialer prefilled with MobileNumber without placing the call; a
						// failure to start it falls to the outer catch.
						intent.setData(Uri.parse("tel:" + data.getString("MobileNumber")));
						startActivity(intent);
						break;
					}
					case 4: {
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("message/rfc822");
						intent.putExtra(Intent.EXTRA_EMAIL, new String[]{data.getString("EmailId")});
						intent.putExtra(Intent.EXTRA_SUBJECT, "");
						intent.putExtra(Intent.EXTRA_TEXT, "");
						try {
							startActivity(Intent.createChooser(intent, "Send mail..."));
						} catch (ActivityNotFoundException ex) {
							Toast.makeText(PaymentWebviewActivity.this.getApplicationContext(), Constants.htmlToSpanned(getString(Resources2.Strings.no_email_clients)),
									Toast.LENGTH_SHORT).show();
						}
						break;
					}
					case 5: {
						// The screen closes first, and the splash screen then opens in a fresh,
						// cleared task.
						PaymentWebviewActivity.this.finish();
						PaymentWebviewActivity.this.openSplashScreen();
						break;
					}
					default:
						break;
				}


			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}





}
