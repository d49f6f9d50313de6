/*
 * Checks the collection classes Clouds, Objects, Plants, Toys and Butterflies by moving their
 * members and drawing them onto blank bitmaps. Each result is judged by probing pixels. NATIVE
 * graphics mode makes Canvas render real pixels, so these probes mean something. Member state such
 * as X and Y is read through Get() or kept references.
 */
package com.landalin.collections;

import static com.landalin.Pix.blank;
import static com.landalin.Pix.drawn;
import static com.landalin.Pix.frames;
import static com.landalin.Pix.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.landalin.objects.Cloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionsTest {

	@Test
	public void cloudsMoveAndDrawTogether() {
		Clouds clouds = new Clouds();
		Cloud a = new Cloud(solid(50, 50, Color.WHITE), 0, 0, 100, 100, 5);
		clouds.Add(a);
		// This overload builds the Cloud from its parts, so only a is reachable by reference.
		clouds.Add(solid(50, 50, Color.WHITE), 40, 40, 100, 100, 5);
		clouds.Move(10, 10);
		clouds.MoveRight(false);
		// a starts at X 0, Move adds 10 and MoveRight adds its speed 5, giving 15.
		assertEquals(15, a.X, 0.01);
		Bitmap b = blank(100, 100);
		clouds.Draw(new Canvas(b));
		// With the 0.4 scale on a small screen each cloud is 20 px wide. a spans x 15 to 35, and
		// the second cloud starts at 40 + 10 + 5 = 55, so (60, 55) falls inside it.
		assertTrue(drawn(b, 20, 15));
		assertTrue(drawn(b, 60, 55));
		clouds.Destroy();
		// Destroy releases each member's image.
		assertEquals(null, a.mImg);
	}

	@Test
	public void objectsShiftUpToTheirOffsetAndVibrate() {
		Objects objects = new Objects(100, 100, 10, 20);
		objects.Add(solid(10, 10, Color.GREEN), 101, 10, 10);
		// Two shifts succeed and the third reports false, the limit the test name calls the
		// offset.
		assertTrue(objects.ShiftX(1, true));
		// Past the right edge it wraps to the left before moving.
		assertEquals(0, objects.Get(0).X, 0.01);
		assertTrue(objects.ShiftX(1, true));
		assertFalse(objects.ShiftX(1, true));
		objects.setAmplitude(5, 5, 90, 0);
		Bitmap b = blank(100, 100);
		objects.vibroDraw(new Canvas(b), 360);
		assertTrue(drawn(b, 12, 12));
		// Vibrating drew the object and also moved its Y down from 10.
		assertTrue(objects.Get(0).Y > 10);
	}

	@Test
	public void plantsShiftAndLoop() {
		Plants plants = new Plants(100, 100, 5, 10);
		plants.Add(solid(10, 10, Color.GREEN), 10, 50, 100, 100, 1, 0, 0, 1, 0);
		plants.Add(solid(10, 10, Color.GREEN), 60, 50, 100, 100, 1, 0, 0, 1, 0);
		assertTrue(plants.ShiftX(1, true));
		Bitmap b = blank(100, 100);
		plants.Draw(new Canvas(b));
		// After one shift the plant starting at x 10 covers x 16 but no longer x 12.
		assertTrue(drawn(b, 16, 55));
		assertFalse(drawn(b, 12, 55));
		assertTrue(plants.ShiftX(1, true));
		assertFalse(plants.ShiftX(1, true));
	}

	@Test
	public void toysSwingOnStrings() {
		Toys toys = new Toys(100, 100, 5, 10);
		toys.Add(solid(10, 10, Color.RED), 20, 40, 10, 10);
		// Rotates at angle 0 onto a scratch canvas, so the later draw starts from an upright toy.
		toys.Rotate(new Canvas(blank(10, 10)), 0, true);
		assertTrue(toys.shiftX(1, false));
		Bitmap b = blank(100, 100);
		toys.Draw(new Canvas(b), true);
		// Points above the body at x 30 (the string) and inside the body at (26, 45) are drawn, so
		// string and body moved together.
		assertTrue(drawn(b, 30, 20));
		assertTrue(drawn(b, 26, 45));
	}

	@Test
	public void butterfliesFlyWithTheirFrames() {
		android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
		Butterflies butterflies = new Butterflies(100, 100);
		butterflies.Add(frames(res, solid(6, 6, Color.YELLOW), solid(6, 6, Color.YELLOW)));
		butterflies.setScreenDims();
		// The blue frames replace the yellow ones given to Add, so no yellow pixel may remain.
		butterflies.setImages(frames(res, solid(6, 6, Color.BLUE), solid(6, 6, Color.BLUE)));
		butterflies.moveAngle();
		// A margin round the screen, since a butterfly may sit on its edge.
		Bitmap b = blank(200, 200);
		Canvas c = new Canvas(b);
		// A 50 px margin on every side catches butterflies that sit on or past the screen edge.
		c.translate(50, 50);
		butterflies.Draw(c);
		int blue = 0, yellow = 0;
		for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) {
			if (b.getPixel(x, y) == Color.BLUE) blue++;
			if (b.getPixel(x, y) == Color.YELLOW) yellow++;
		}
		assertTrue(blue > 0);
		assertEquals(0, yellow);
	}
}
