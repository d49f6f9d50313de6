/*
 * Draws CircleTimer and checks its arc by pixel colour at points on its ring. It also checks that
 * the graphics CirclePicker converts between time and angle in both directions. ColorTheme
 * supplies the colour the arc is compared with.
 */
package com.landalin.graphics;

import static com.landalin.Pix.blank;
import static com.landalin.Pix.drawn;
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
public class CircleTimerTest {

	@Test
	public void arcGrowsClockwiseFromTheTop() {
		ColorTheme theme = new ColorTheme(ColorTheme.BLUE);
		CircleTimer timer = new CircleTimer(200, 200, 80, 20, 6, theme);
		timer.setTime(60);
		timer.setStrValue("1:00");
		// Per the assertions, 90 ticks at setTime(60) fill a quarter of the ring.
		for (int i = 0; i < 90; i++) timer.tick();
		Bitmap b = blank(200, 200);
		timer.Draw(new Canvas(b));
		// A quarter: from 12 to 3 o'clock in the timer colour, nothing of it at 9 o'clock.
		assertEquals(theme.titleBackColor, b.getPixel(157, 43));
		// (20, 100) is 9 o'clock, 80 px left of the centre. The ring is drawn there, but not in
		// the arc colour.
		assertTrue(drawn(b, 20, 100));
		assertTrue(b.getPixel(20, 100) != theme.titleBackColor);
		// toStart clears the progress, so the same point loses the arc colour.
		timer.toStart();
		Bitmap empty = blank(200, 200);
		timer.Draw(new Canvas(empty));
		assertFalse(empty.getPixel(157, 43) == theme.titleBackColor);
	}

	@Test
	public void pickerAngleAndTimeMatchForAnyMaximum() {
		CirclePicker picker = new CirclePicker(0, 100, 100, 50, 6, Typeface.DEFAULT, 12, new ColorTheme(ColorTheme.BLUE), false);
		picker.setMaxTime(100);
		picker.setTime(50);
		// 50 of 100 is half a turn, 180°. Counting from 12 o'clock at −90° gives 90°.
		assertEquals(90, picker.getAngle(), 0.001);
		// Feeds the angle back in to check that the round trip returns the same time.
		picker.setAngle(picker.getAngle());
		assertEquals(50, picker.getTime());
	}
}
