/*
 * Full-screen activity that shows a remote app wall page in a WebView, with a loading dialog until
 * a page finishes. Links starting with "http" stay in the WebView; any other scheme goes to the
 * system as a view intent and the activity closes. If the first load fails the activity closes,
 * and later errors are only logged.
 */
package com.rennero.adclient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.mivilor.livewall.sillycat.R;

import java.util.Random;

public class AppWall extends Activity {
	protected static final String TAG = "KM";
	public static String URL_SERVER = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID";
	private ProgressDialog progress;
	/**
	 * Set by onPageFinished; while it is false, a load error ends the activity.
	 */
	private boolean initialLoadFinished = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.appwall);	
		WebView adWebView = findViewById(R.id.adWebView);
		adWebView.setWebViewClient(new WebViewClient() { 
			 
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean result = true;
				Log.d(TAG, "URL: " + url);
				
				// Returning false lets the WebView load the link itself, and returning true means
				// it was handled here; a failed intent, such as one for a scheme no app handles,
				// shows a toast and still finishes.
				if (!(url.startsWith("http") || url.startsWith("https"))) {
					try {
						Intent marketIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url)); 
						startActivity(marketIntent);
						finish();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(AppWall.this, "Not supported on your device.", Toast.LENGTH_SHORT).show();
						finish();
					}
				} else {
					result = false;
				}
				
				return result;
			}
			
			@Override  
			public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				Log.i(TAG, "WebView failed to load. Error code:" + errorCode);
				if (initialLoadFinished == false) {
					// Initial AppWall fetch request failed
					view.setVisibility(View.INVISIBLE);
					hideProgress();
					super.onReceivedError(view, errorCode, description, failingUrl);
					finish();
				}
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				Log.d(TAG, "WebView onPageFinished");
				hideProgress();
				initialLoadFinished = true;
			}  
		});
		// Appends a random parameter from 0 to 9999 with "&", since the base address already holds
		// a query string.
		String urlWithRef = URL_SERVER + "&random=" + (new Random().nextInt(10000));
		
		adWebView.getSettings().setJavaScriptEnabled(true);
		
		adWebView.setInitialScale(1);
		adWebView.setBackgroundColor(Color.TRANSPARENT);
		adWebView.loadUrl(urlWithRef);
		showProgress();
	}
	
	private void showProgress() {
		// The dialog is built once and reused; hideProgress checks for null and for showing state,
		// so it is harmless in any order.
		if (progress == null) { 
			progress = new ProgressDialog(this);
			progress.setMessage("Loading...");
		}
		progress.show();
	}
	
	private void hideProgress() {
		if (progress != null && progress.isShowing()) progress.dismiss();
	}
	    
	@Override
	public void onPause() {
		super.onPause();
		hideProgress();
	}
	
	public void onClose(View v) {
		finish();
	}
}
