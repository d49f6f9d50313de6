/*
 * Checks that MovingObjects in DOWN mode starts its objects above the screen and that updates
 * bring them into view. It also checks that animate and scaleRotateAndDraw paint each object at
 * its own X and Y. The public obj array is read directly to check positions.
 */
package com.landalin.effects;

import static com.landalin.Pix.blank;
import static com.landalin.Pix.drawn;
import static com.landalin.Pix.solid;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MovingObjectsTest {

	@Test
	public void objectsFallFromAboveIntoTheScreen() {
		MovingObjects effect = new MovingObjects(MovingObjects.DOWN);
		effect.setScreenSize(100, 100);
		effect.initObjects(solid(4, 4, Color.WHITE), 4, 5, 5, false);
		// initObjects places every object between 10 and 100 px above the top edge.
		for (MovingObjects.Object o : effect.obj) assertTrue(o.Y <= -10 && o.Y > -100);
		effect.setSpeed(20, 21);
		// With speed 20 to 21, five updates move each object about 100 to 105 px, which lands it
		// between 0 and 90.
		for (int i = 0; i < 5; i++) effect.update();
		Bitmap b = blank(100, 100);
		effect.animate(new Canvas(b));
		for (MovingObjects.Object o : effect.obj) {
			assertTrue(o.Y > 0 && o.Y <= 90);
			assertTrue(drawn(b, (int) o.X, (int) o.Y));
		}
		Bitmap turned = blank(100, 100);
		MovingObjects.Object first = effect.obj[0];
		first.scaleRotateAndDraw(new Canvas(turned));
		// The probe is 2 px in, the middle of the 4 by 4 image, so a small turn or scale still
		// covers it.
		assertTrue(drawn(turned, (int) first.X + 2, (int) first.Y + 2));
	}
}
