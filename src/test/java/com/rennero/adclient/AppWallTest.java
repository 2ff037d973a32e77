/*
 * Tests AppWall by calling its WebViewClient directly, as the web view would. Each test opens a
 * fresh wall, finds the web view by id and takes the client that the wall set on it. Links, page
 * ends and errors are fed to that client, and the effects are read from started intents, dialogs,
 * toasts, visibility and the finishing flag.
 */
package com.rennero.adclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivilor.livewall.sillycat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
	private static final String MARKET_LINK = "market://details?id=com.example";
	private AppWall wall;
	private WebView web;
	private WebViewClient client;

	@Before
	public void openWall() {
		wall = Robolectric.buildActivity(AppWall.class).setup().get();
		web = wall.findViewById(R.id.adWebView);
		client = shadowOf(web).getWebViewClient();
	}

	@Test
	public void loadsTheWallAndShowsLoadingUntilThePageFinishes() {
		String url = shadowOf(web).getLastLoadedUrl();
		// The loaded URL must be URL_SERVER verbatim followed by "&random=" and digits, for
		// example URL_SERVER + "&random=123". Pattern.quote stops dots or question marks in the
		// server URL acting as regex syntax.
		assertTrue(url, url.matches(java.util.regex.Pattern.quote(AppWall.URL_SERVER) + "&random=\\d+"));
		assertTrue(web.getSettings().getJavaScriptEnabled());
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading...", shadowOf(progress).getMessage());
		assertTrue(progress.isShowing());

		client.onPageFinished(web, url);
		assertFalse(progress.isShowing());
	}

	@Test
	public void marketLinkOpensOutsideTheWallAndFinishes() {
		// True means the web view does not load the link itself. The wall instead starts a VIEW
		// intent with the link as data.
		assertTrue(client.shouldOverrideUrlLoading(web, MARKET_LINK));
		Intent view = shadowOf(wall).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(MARKET_LINK), view.getData());
		assertTrue(wall.isFinishing());
	}

	@Test
	public void linkThatNothingOpensSaysSoAndFinishes() {
		// With activity checking on, Robolectric throws ActivityNotFoundException when no activity
		// resolves the intent. This drives the wall into its failure path.
		shadowOf(wall.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(web, MARKET_LINK));
		assertEquals("Not supported on your device.", ShadowToast.getTextOfLatestToast());
		assertTrue(wall.isFinishing());
	}

	@Test
	public void httpLinkStaysInTheWall() {
		// False hands the link back to the web view, so nothing is started and the wall stays
		// open.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://example.com/app"));
		assertNull(shadowOf(wall).getNextStartedActivity());
		assertFalse(wall.isFinishing());
	}

	@Test
	public void failedFirstLoadHidesTheWallAndFinishesLaterErrorsDoNot() {
		// openWall below replaces the fields, so the first wall is kept to check it after its
		// error.
		AppWall loaded = wall;
		client.onPageFinished(web, "http://example.com/");
		client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "offline", "http://example.com/");
		assertFalse(loaded.isFinishing());

		openWall();
		// This error arrives before any page has finished, so it counts as a failed first load.
		client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "offline", "http://example.com/");
		assertEquals(View.INVISIBLE, web.getVisibility());
		assertTrue(wall.isFinishing());
	}

	@Test
	public void closeFinishes() {
		((ViewGroup) web.getParent()).getChildAt(0).performClick();
		assertTrue(wall.isFinishing());
	}
}
