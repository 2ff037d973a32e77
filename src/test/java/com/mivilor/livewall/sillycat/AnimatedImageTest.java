/*
 * Checks that each getY call moves the image down three and wraps past the height, while getX
 * stays inside the width.
 */
package com.mivilor.livewall.sillycat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnimatedImageTest {
	@Test
	public void fallsThreePixelsAGetXAndStartsAgainAtTheTopPastTheBottom() {
		AnimatedImage image = new AnimatedImage(null, 100, 10);
		for (int i = 0; i < 8; i++) {
			int y = image.getY();
			int x = image.getX();
			// Each getY call advances y, so the first read is the old value. With height 10, y of
			// 7 gives 10, but y of 9 gives 12, which is past 10 and so wraps to 0.
			assertEquals(y + 3 > 10 ? 0 : y + 3, image.getY());
			assertTrue(x >= 0 && x < 100);
		}
	}
}
