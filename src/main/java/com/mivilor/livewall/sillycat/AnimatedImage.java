/*
 * Tracks one bitmap falling down the screen, moving 3 pixels each time getX is called.
 */
package com.mivilor.livewall.sillycat;

import android.graphics.Bitmap;

import java.util.Random;

public class AnimatedImage {
	private Bitmap images;
	private int x,y,w,h;
	public AnimatedImage(Bitmap images, int w, int h) {
		this.images = images;
		this.w = w;
		this.h = h;
		this.y= new Random().nextInt(h);
		this.x = new Random().nextInt(w);
	}
	
	public Bitmap getNextDisplay(){
		return images;
	}
	public int getX(){
		y = y + 3;
		// For example, with h = 100 and y = 98, y becomes 101 and wraps to 0 with a new random x;
		// y equal to h does not wrap.
		if(y > h) {
			y=0;
			x = new Random().nextInt(w);
		}
		return x;
	}
	public int getY(){
		return y;
	}
	
}
