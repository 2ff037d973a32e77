/*
 * Runs a live wallpaper that paints one of nine full-screen eye images, chosen by where the screen
 * is touched, with a scaled cat picture drawn over it. The service measures the display, and each
 * engine repaints through one Handler callback that repeats every ten seconds while canDraw holds.
 * Touches store their position in service fields that drawCat reads and schedule a repaint after
 * 10 ms. Hiding the wallpaper or losing the surface cancels the pending callback.
 */
package com.mivilor.livewall.sillycat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

public class  WallpaperMain extends WallpaperService {
	/**
	 * Posted Runnables run on the looper of the thread that built the service; all engines share
	 * this Handler, but each cancels only its own drawRequest.
	 */
	private final Handler handler = new Handler();
	private int virtualWidth, virtualHeight;
	private Bitmap background;
	private static final String TAG = "PRAG";
	/**
	 * Written by onTouchEvent and read by drawCat, in surface pixels, and shared by every engine
	 * of this service.
	 */
	int posx=0;
	int posy=0;
	boolean touch=false;
	@Override
	public Engine onCreateEngine() {
		// Read each time an engine is created; the cat and eye bitmaps are scaled to this display
		// size, not to the surface size given to onSurfaceChanged.
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		virtualWidth  = display.getWidth();
		virtualHeight = display.getHeight();
		return new SimpleWallpaperEngine();
	}

	class SimpleWallpaperEngine extends Engine {
		Bitmap thumbnail = null;
		Matrix thumbnailTransform = null;
		boolean canDraw = true;
		Matrix displayTransform;

		public SimpleWallpaperEngine() {
			thumbnail = BitmapFactory.decodeResource(getResources(), R.drawable.thumbnail);
			thumbnailTransform = new Matrix();
			displayTransform = new Matrix();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(drawRequest);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);

			displayTransform.setTranslate(xPixelOffset, yPixelOffset);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			Log.v(TAG, "On onSurfaceChanged");
			// The scaled cat is built once per service and kept for later surfaces and engines, so
			// a later display size change does not rescale it.
			if (background == null){
				Log.v(TAG, "virtualWidth="+virtualWidth+", virtualHeight="+virtualHeight);
				background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.cat), virtualWidth, virtualHeight, true);
			}
			drawCat();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// With canDraw false, a drawCat run queued by a touch still paints but does not
			// restart the ten-second cycle.
			canDraw = false;
			handler.removeCallbacks(drawRequest);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			canDraw = visible;
			if (visible) {
				drawCat();
			} else {
				handler.removeCallbacks(drawRequest);
			}
		}
 
		// Draws the eyes for the touched screen third, then the cat over them
		private void drawCat() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				// lockCanvas can return null when the surface is not ready; drawing and unlocking
				// are then skipped, but the next redraw is still scheduled below.
				c = holder.lockCanvas();
				if (c != null) {
					
					Paint p = new Paint();
					// The screen is cut into a 3 by 3 grid by integer thirds: on a 720 by 1280
					// display, a touch at (500, 100) fails x < 240 and x < 480 but passes y < 426,
					// so eye13 is shown.
					if(touch) {
						if(posy < (virtualHeight/3)) {
							if(posx < (virtualWidth/3)) {
								Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye11), virtualWidth, virtualHeight, true);
								c.drawBitmap(eyes, 0, 0, p);
							} else if(posx < ((virtualWidth * 2 )/3)) {
								Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye12), virtualWidth, virtualHeight, true);
								c.drawBitmap(eyes, 0, 0, p);
							} else {
								Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye13), virtualWidth, virtualHeight, true);
								c.drawBitmap(eyes, 0, 0, p);
							}
						} else if(posy < ((virtualHeight * 2 )/3)) {
							if(posx < (virtualWidth/3)) {
								Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye21), virtualWidth, virtualHeight, true);
								c.drawBitmap(eyes, 0, 0, p);
							} else if(posx < ((virtualWidth * 2 )/3)) {
								Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye22), virtualWidth, virtualHeight, true);
								c.drawBitmap(eyes, 0, 0, p);
							} else {
								Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye23), virtualWidth, virtualHeight, true);
								c.drawBitmap(eyes, 0, 0, p);
							}
						} else {
							if(posx < (virtualWidth/3)) {
								Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye31), virtualWidth, virtualHeight, true);
								c.drawBitmap(eyes, 0, 0, p);
							} else if(posx < ((virtualWidth * 2 )/3)) {
								Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye32), virtualWidth, virtualHeight, true);
								c.drawBitmap(eyes, 0, 0, p);
							} else {
								Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye33), virtualWidth, virtualHeight, true);
								c.drawBitmap(eyes, 0, 0, p);
							}
						}
						
					} else {
						Bitmap eyes = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eye22), virtualWidth, virtualHeight, true);
						c.drawBitmap(eyes, 0, 0, p);
					}
					// The cat covers the whole canvas after the eyes, so the eyes show only where
					// the cat bitmap is transparent.
					c.drawBitmap(background, 0, 0, p);
				}
			} finally {
				if (c != null) holder.unlockCanvasAndPost(c);
			}

			// Removing first leaves at most one pending drawRequest, whichever path called
			// drawCat.
			handler.removeCallbacks(drawRequest);
			if (canDraw) {
				handler.postDelayed(drawRequest, 10000);
			}
		}

		private final Runnable drawRequest = new Runnable() {
			public void run() {
				drawCat();
			}
		};
		
		@Override
		public void onTouchEvent(MotionEvent event) {
			// Each down or move replaces any pending redraw with one 10 ms away, so rapid moves
			// collapse into a single repaint.
			if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
				posx = (int)event.getX();
				posy = (int)event.getY();
				touch = true;
				handler.removeCallbacks(drawRequest);
				handler.postDelayed(drawRequest, 10);
			} else if(event.getAction() == MotionEvent.ACTION_UP){
				touch = false;
				handler.removeCallbacks(drawRequest);
				handler.postDelayed(drawRequest, 10);	
			}
			super.onTouchEvent(event);
		}
	}
}
