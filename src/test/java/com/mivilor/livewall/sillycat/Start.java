/*
 * Drives the launcher activity and the wallpaper engine through their real entry points and prints
 * what it finds. The menu comes from the package's launch intent, its button labels are printed,
 * and its decor view is drawn into a bitmap. The engine is then given a bitmap-backed surface
 * holder. It goes through create and surface-changed, gets one touch at the origin, and the main
 * looper is advanced so the resulting frame is in the bitmap before it is saved.
 */
package com.mivilor.livewall.sillycat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.internal.view.BaseSurfaceHolder;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app under Robolectric as its hosts do: the launcher opens the menu, the wallpaper
 * picker runs the wallpaper. Pictures of both go to target/. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class is read from the manifest's launch intent rather than named, so this
		// follows whatever the launcher would open. If no launcher activity is declared, launch is
		// null and this throws.
		Activity menu = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Assumes the content view's first child is a ViewGroup of Buttons only. Any other child
		// type makes the cast below fail.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("Button: " + ((Button) buttons.getChildAt(i)).getText());
		}
		View screen = menu.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so this relies on setup() having laid out
		// the decor view.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		save(shot, "menu.png");

		WallpaperService.Engine engine = Robolectric.setupService(WallpaperMain.class).onCreateEngine();
		// The wallpaper is sized to the menu's window so both pictures have the same dimensions.
		int width = screen.getWidth(), height = screen.getHeight();
		Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		engine.getSurfaceHolder().getSurface().release();
		// The window that the picker would give: a surface holder whose canvas draws on a bitmap.
		BaseSurfaceHolder window = new BaseSurfaceHolder() {
			public void onUpdateSurface() {}
			public void onRelayoutContainer() {}
			// Returning true keeps the holder from refusing the engine's canvas locks.
			public boolean onAllowLockCanvas() { return true; }
			public boolean isCreating() { return false; }
			public void setKeepScreenOn(boolean screenOn) {}
			// Every lock hands out a fresh Canvas over the same frame bitmap, so all drawing lands
			// in frame. That is why posting needs no work.
			public Canvas lockCanvas() { return new Canvas(frame); }
			public void unlockCanvasAndPost(Canvas canvas) {}
		};
		// The private holder is swapped by reflection because getSurfaceHolder, which the engine's
		// drawing uses, returns this field.
		ReflectionHelpers.setField(engine, "mSurfaceHolder", window);
		engine.onCreate(window);
		engine.onSurfaceChanged(window, PixelFormat.RGBA_8888, width, height);
		// Arguments are down time, event time, action, x, y and meta state, so this is a press at
		// (0, 0), in the top-left third.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Runs the work the touch queued on the paused main looper, so the frame is drawn before
		// saving.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		System.out.println("Wallpaper: touched the top-left third, eyes eye11");
		save(frame, "wallpaper.png");
	}

	/**
	 * Writes into target/ relative to the working directory. FileOutputStream throws if that
	 * folder does not exist. PNG is lossless, so the quality 100 has no effect.
	 */
	private static void save(Bitmap picture, String name) throws Exception {
		try (FileOutputStream out = new FileOutputStream("target/" + name)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/" + name);
	}
}
