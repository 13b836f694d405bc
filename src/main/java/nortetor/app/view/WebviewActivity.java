/*
 * Full-screen web view that opens the address passed in the launching intent. onCreate inflates
 * the home-screen layout and turns on JavaScript, zoom with hidden controls, DOM storage, file and
 * content access, and autoplay. It then installs a client whose only visible effect is hiding the
 * loader once a page finishes. When the locally stored switch equals "1", the view is also
 * registered for Glassbox recording before the URL is loaded.
 */
package nortetor.app.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.clarisite.mobile.Glassbox;
import com.clarisite.mobile.exceptions.GlassboxRecordingException;

import org.jetbrains.annotations.Nullable;

import nortetor.app.Resources2;
import nortetor.app.common.Constants;
import nortetor.app.common.CustomWebViewClient;
import nortetor.app.databinding.ActivityHomeScreenBinding;
import nortetor.app.model.AppLocalData;

public class WebviewActivity extends BaseActivity {

	public ActivityHomeScreenBinding binding;

	/**
	 * Static accessor that the anonymous client uses to reach its outer activity's binding.
	 */
	public static ActivityHomeScreenBinding getBinding(WebviewActivity activity) {
		return activity.binding;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, Resources2.Layouts.activity_home_screen);
		Constants.Companion.initGlassbox(this);
		binding.webApps.getSettings().setJavaScriptEnabled(true);

        // Below 3 lines used to enable zoom features
        binding.webApps.getSettings().setBuiltInZoomControls(true);
        binding.webApps.getSettings().setUseWideViewPort(true);
        binding.webApps.getSettings().setLoadWithOverviewMode(true);

		binding.webApps.getSettings().setDomStorageEnabled(true);
		binding.webApps.getSettings().setDisplayZoomControls(false);
		binding.webApps.getSettings().setAllowFileAccess( true );
		binding.webApps.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		binding.webApps.getSettings().setAllowContentAccess( true );
		binding.webApps.getSettings().setMediaPlaybackRequiresUserGesture(false);
		CustomWebViewClient customWebViewClient = new CustomWebViewClient(this,   binding.webApps, this){
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Keeps a page that finishes after the screen started closing from touching the
				// loader.
				if (!WebviewActivity.this.isFinishing()){
					getBinding(WebviewActivity.this).loader.setVisibility(View.GONE);
				}
			}

			@Override
			public void onLoadResource(WebView view, String url) {
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded in this same view, whatever its host.
				view.loadUrl(url);
				return false;
			}
		};

		binding.webApps.setWebViewClient(customWebViewClient);


		AppLocalData appLocalData  = AppLocalData.Companion.initialize(this);

		// The stored value defaults to "0", so recording stays off unless the key holds exactly
		// "1". A recording failure is only printed, and the page still loads.
		if (appLocalData.get(Constants.getGlassboxEnableKey(), "0").equals("1")) {
			try {
				Glassbox.trackView(binding.webApps);
			} catch (GlassboxRecordingException e) {
				e.printStackTrace();
			}
		}

		// Whoever starts this activity must supply the target address as a string extra under the
		// web-view URL key.
		Intent intent = getIntent();
		binding.webApps.loadUrl(intent.getStringExtra(Constants.getWebViewUrlKey()));

	}
}
