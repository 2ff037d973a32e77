/*
 * Tests the wallpaper engine against Robolectric's shadow canvas, which records each draw as a
 * text line rather than pixels. Setup creates the engine, sizes it to the default display and
 * grabs the one canvas its surface hands out, so every later frame appends to that canvas's
 * description. A frame is two lines: the eyes bitmap, then the cat bitmap, each scaled to the
 * screen. Tests compare the last two lines to see what was drawn, or count lines to see how many
 * frames were drawn.
 */
package com.mivilor.livewall.sillycat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperMainTest {
	private WallpaperService.Engine engine;
	private Canvas canvas;
	private int width, height;

	@Before
	public void showWallpaper() {
		WallpaperMain service = Robolectric.setupService(WallpaperMain.class);
		Display display = ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		engine = service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true); // as once attached to its window
		canvas = holder.lockCanvas(); // the surface's one canvas: its shadow keeps what is drawn
		// Posted at once so the surface is free when the engine locks it for its own frames.
		holder.unlockCanvasAndPost(canvas);
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
	}

	private String[] drawn() {
		return shadowOf(canvas).getDescription().split("\n");
	}

	private String lastFrame() {
		String[] lines = drawn();
		// Needs at least two lines, which onSurfaceChanged in setup provides by drawing the first
		// frame.
		return lines[lines.length - 2] + "\n" + lines[lines.length - 1];
	}

	private String frame(String eyes) {
		// With a 320 x 470 display, each line ends " scaled to 320 x 470 with filter true". The
		// eyes line comes before the cat line because that is the drawing order.
		String scaled = " scaled to " + width + " x " + height + " with filter true";
		String resource = "Bitmap for resource:com.mivilor.livewall.sillycat:drawable/";
		return resource + eyes + scaled + "\n" + resource + "cat" + scaled;
	}

	private void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	@Test
	public void eyesLookAtTheTouchedThird() {
		// Untouched, the eyes are eye22. A press at (0, 0) gives eye11, a move to the far corner
		// gives eye33, and lifting returns to eye22.
		assertEquals(frame("eye22"), lastFrame());
		touch(MotionEvent.ACTION_DOWN, 0, 0);
		assertEquals(frame("eye11"), lastFrame());
		// Uses width - 1 and height - 1 so the point stays inside the screen's last third rather
		// than on its edge.
		touch(MotionEvent.ACTION_MOVE, width - 1, height - 1);
		assertEquals(frame("eye33"), lastFrame());
		touch(MotionEvent.ACTION_UP, width - 1, height - 1);
		assertEquals(frame("eye22"), lastFrame());
	}

	@Test
	public void redrawsEveryTenSecondsOnlyWhileVisible() {
		engine.onVisibilityChanged(true);
		// The baseline is taken after becoming visible, so any frame drawn on that change is
		// already counted. Each later frame adds two lines.
		int frames = drawn().length;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// Ten seconds of visibility add exactly one frame. The next ten seconds hidden add none.
		assertEquals(frames + 2, drawn().length);

		engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(frames + 2, drawn().length);

		engine.onVisibilityChanged(true);
		engine.onDestroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// Across becoming visible again, onDestroy and ten more seconds, exactly one more frame is
		// drawn, and no later ones.
		assertEquals(frames + 4, drawn().length);
	}

	@Test
	public void pickerFindsTheWallpaperByItsManifestEntry() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PackageManager packages = app.getPackageManager();
		// Takes the first service answering the wallpaper interface; this throws if the manifest
		// declares none. WallpaperInfo then reads its meta-data resource, which must supply the
		// description and thumbnail checked below.
		ResolveInfo found = packages.queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
		assertEquals(Manifest.permission.BIND_WALLPAPER, found.serviceInfo.permission);
		WallpaperInfo info = new WallpaperInfo(app, found);
		assertEquals(WallpaperMain.class.getName(), info.getServiceName());
		assertEquals(app.getString(R.string.wallpaper_desc), info.loadDescription(packages));
		assertNotNull(info.loadThumbnail(packages));
	}
}
