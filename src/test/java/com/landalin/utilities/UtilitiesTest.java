package com.landalin.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.landalin.Pix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilitiesTest {

	@Test
	public void rndRangeExcludesUpperBoundAndToleratesInvertedBounds() {
		Mathematic math = new Mathematic();
		boolean sawMin = false;
		for (int i = 0; i < 2000; i++) {
			int v = math.rndRange(20, 25);
			assertTrue(v >= 20 && v < 25);
			sawMin |= v == 20;
			int inverted = math.rndRange(10, 0);
			assertTrue(inverted <= 10 && inverted > 0);
		}
		assertTrue(sawMin);
		assertEquals(7, math.rndRange(7, 7));
	}

	@Test
	public void hitTestsIncludeTheirEdges() {
		Mathematic math = new Mathematic();
		assertTrue(math.inCircle(5, 0, 0, 3, 4));
		assertFalse(math.inCircle(4, 0, 0, 3, 4));
		assertTrue(math.onCircle(4, 6, 0, 0, 0, 5));
		assertFalse(math.onCircle(4, 6, 0, 0, 0, 3));
		assertTrue(math.inRect(0, 0, 10, 10, 10, 0));
		assertFalse(math.inRect(0, 0, 10, 10, 10.5f, 0));
	}

	@Test
	public void bitmapsScaleAndRecolour() {
		Bitmap src = Pix.solid(20, 10, Color.WHITE);
		Bitmap wide = Graphics.widthScaledBitmap(src, 40);
		assertEquals(20, wide.getHeight());
		assertEquals(10, Graphics.heightScaledBitmap(src, 5).getWidth());
		src.setPixel(0, 0, Color.BLACK);
		Bitmap recoloured = Graphics.replacePixels(src.copy(Bitmap.Config.ARGB_8888, false), Color.WHITE, Color.RED);
		assertTrue(recoloured.isMutable());
		assertEquals(Color.RED, recoloured.getPixel(5, 5));
		assertEquals(Color.BLACK, recoloured.getPixel(0, 0));
	}
}
