/*
 * Tests the launcher menu through its three buttons and its keys, reading each started intent from
 * the shadow activity. Buttons are the children of the content view's first child, in order: set
 * wallpaper, more apps, more wallpapers. Set wallpaper leaves the menu open, while the other two
 * buttons and the back key finish it.
 */
package com.mivilor.livewall.sillycat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperMenuActivityTest {
	private WallpaperMenuActivity menu;

	@Before
	public void openMenu() {
		menu = Robolectric.buildActivity(WallpaperMenuActivity.class).setup().get();
	}

	private ViewGroup buttons() {
		return (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
	}

	private Intent click(int button) {
		buttons().getChildAt(button).performClick();
		// getNextStartedActivity consumes the intent it returns and gives null when nothing was
		// started, so each test reads only its own click.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void launcherOpensTheMenuWithItsButtons() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(WallpaperMenuActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals(3, buttons().getChildCount());
	}

	@Test
	public void setWallpaperNamesTheLiveWallpaper() {
		Intent intent = click(0);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The extra must name WallpaperMain in this package, built from the menu's context as the
		// picker expects.
		assertEquals(new ComponentName(menu, WallpaperMain.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertFalse(menu.isFinishing());
	}

	@Test
	public void setWallpaperOpensTheChooserBeforeJellyBean() {
		int sdk = Build.VERSION.SDK_INT;
		// Forcing SDK_INT to 15 takes the pre-Jelly Bean path. The finally block restores the
		// static field, so later tests see the real level even when the assertion fails.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
		try {
			assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click(0).getAction());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void moreAppsOpensMoreAppsAndFinishes() {
		assertEquals(MoreApps.class.getName(), click(1).getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void moreWallpapersOpensMoreWallpapersAndFinishes() {
		assertEquals(MoreWallpapers.class.getName(), click(2).getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backOpensAppsScreenAndFinishesOtherKeysDoNot() {
		// A non-back key comes first to show that only back acts: it starts nothing and does not
		// finish the menu.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());

		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(AppsScreen.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}
}
