/*
 * Checks that the timers CirclePicker keeps its pointer, angle and time in step. Angles are
 * measured in degrees clockwise from 3 o'clock, with time 0 at 12 o'clock. The test also checks
 * the ring hit test, the pointer's colour when drawn, and clamping to the minimum time.
 */
package com.landalin.timers;

import static com.landalin.Pix.blank;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.landalin.UI.ColorTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CirclePickerTest {

	@Test
	public void pointerFollowsTheRingAndKeepsTimeInStep() {
		ColorTheme theme = new ColorTheme(ColorTheme.GREEN);
		CirclePicker picker = new CirclePicker(15, 100, 100, 60, 10, Typeface.DEFAULT, 12, theme, true);
		// 15 of 60 units is 3 o'clock.
		assertEquals(0, picker.getAngle(), 0.01);
		picker.createPointer("", Typeface.DEFAULT, 12, 1, theme);
		picker.movePointer(90);
		// 90° is 6 o'clock, half of 60 units, 30.
		assertEquals(30, picker.getTime());
		// The pointer sits on the ring, 100 + 60 = 160.
		assertEquals(160, picker.pointer.center_y, 0.01);
		// (100, 165) is 5 px past the ring, within its width of 10. The centre is not on it.
		assertTrue(picker.onCircle(100, 165));
		assertFalse(picker.onCircle(100, 100));
		Bitmap b = blank(200, 200);
		picker.Draw(new Canvas(b));
		assertEquals(theme.lightColor, b.getPixel(100, 160));

		picker.setMinTime(10);
		picker.setTime(5);
		// A time below the minimum is raised to the minimum, and the angle follows it.
		assertEquals(10, picker.getTime());
		assertEquals(picker.timeToAngle(10), picker.getAngle(), 0.01);
	}
}
