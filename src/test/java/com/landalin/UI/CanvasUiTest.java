/*
 * Tests the canvas-drawn widgets by drawing them into blank ARGB bitmaps from Pix and reading
 * single pixels. Coordinates are also sent to each widget's hit test. A shared red ColorTheme
 * colours windows, boards, selectors and the numpad, so its backColor is the expected fill. The
 * tests cover the window and timer board, buttons, the menu and item, the integer numpad, titles
 * and colour themes. They also cover the theme and track selectors and the time selector's scroll
 * snapping and button hit tests.
 */
package com.landalin.UI;

import static com.landalin.Pix.blank;
import static com.landalin.Pix.drawn;
import static com.landalin.Pix.reddish;
import static com.landalin.Pix.frames;
import static com.landalin.Pix.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasUiTest {
	/**
	 * The Robolectric application, passed to constructors that take a Context.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Its backColor is the expected fill for several widgets below.
	 */
	private final ColorTheme red = new ColorTheme(ColorTheme.RED);

	@Test
	public void windowBoardAndTimerBoardDraw() {
		Window window = new Window(ctx, Window.BOTTOM_CENTER, 100, 100, 60, 40, 2, 0, red, true);
		Bitmap closed = blank(100, 100);
		window.Show(new Canvas(closed));
		// A window that is not open draws nothing, so the centre stays fully transparent.
		assertFalse(drawn(closed, 50, 50));
		// Open must be called before Show puts the window on the canvas.
		window.Open();
		Bitmap open = blank(100, 100);
		window.Show(new Canvas(open));
		// Bottom centre: a twentieth of the screen above the bottom edge.
		assertEquals(red.backColor, open.getPixel(50, 75));
		// The shadow darkens the whole screen around the window.
		assertEquals(200, Color.alpha(open.getPixel(5, 5)));

		TimerBoard board = new TimerBoard(ctx, Window.TOP_CENTER, 200, 200, 100, 60, 2, 0, red);
		board.setText("", Typeface.DEFAULT, 12, Color.BLACK);
		// 120 days, 3 hours and 4 minutes is ((120*24+3)*60+4) = 172,984 minutes, times 60000 ms,
		// plus 5.5 seconds. The extra half second keeps the seconds at 5 while a few milliseconds
		// pass before Update.
		board.setDate(System.currentTimeMillis() + ((120 * 24 + 3) * 60 + 4) * 60000L + 5500);
		board.Update();
		// Update writes the time left into the title as days, hours, minutes and seconds, with no
		// spaces.
		assertEquals("120d3h4m5s", board.text.title);
		Bitmap b = blank(200, 200);
		board.Draw(new Canvas(b));
		// (100, 12) is near the top middle of the 200x200 canvas, where a TOP_CENTER board sits.
		assertEquals(red.backColor, b.getPixel(100, 12));
	}

	@Test
	public void buttonsPressPickAndSwitch() {
		Button button = new Button(ctx, "OK", 12, Color.WHITE, Typeface.DEFAULT, 10, 10, 40, 20, Color.BLUE, Color.RED, 0);
		// The button spans x 10..50 and y 10..30: (20, 20) is inside, and x = 60 is past the right
		// edge.
		assertTrue(button.Click(20, 20));
		assertFalse(button.Click(60, 20));
		button.Pick();
		Bitmap picked = blank(60, 40);
		button.Draw(new Canvas(picked));
		// A picked button fills with the second colour (red); after unPick it fills with the first
		// (blue).
		assertEquals(Color.RED, picked.getPixel(12, 12));
		button.unPick();
		Bitmap normal = blank(60, 40);
		button.Draw(new Canvas(normal));
		assertEquals(Color.BLUE, normal.getPixel(12, 12));
		// Text set with a padding starts at the padding.
		button.setText(2, "I", 16, Color.RED, Typeface.DEFAULT);
		Bitmap padded = blank(60, 40);
		button.Draw(new Canvas(padded));
		boolean nearLeft = false;
		// Scans x 10..19, the padded start of the button; some of the red "I" must appear there.
		for (int x = 10; x < 20; x++) for (int y = 10; y < 30; y++) nearLeft |= reddish(padded.getPixel(x, y));
		assertTrue(nearLeft);

		Button image = new Button(ctx, 0, 0, solid(10, 10, Color.GREEN), 0);
		Bitmap shown = blank(20, 20);
		image.Draw(new Canvas(shown));
		assertEquals(Color.GREEN, shown.getPixel(5, 5));
		// (15, 15) is outside the 10x10 bitmap but still hits, so the hit area follows the last
		// argument, 20.
		assertTrue(new ImgButton(0, 0, solid(10, 10, Color.GREEN), 20).Click(15, 15));

		OnOffButton onOff = new OnOffButton(0, 0, solid(10, 10, Color.GRAY), solid(10, 10, Color.GREEN), 20, 0);
		onOff.setResources("on", "off", 10);
		onOff.setOff();
		// switchState flips the state and returns the new one: off becomes on (true) and txt
		// becomes "on"; the next call returns false.
		assertTrue(onOff.switchState());
		assertEquals("on", onOff.txt);
		assertFalse(onOff.switchState());
		assertTrue(onOff.Click(5, 5));

		PowerButton power = new PowerButton(0, 0, solid(10, 10, Color.GRAY), solid(10, 10, Color.GREEN), 20, 0);
		// (10, 10) is the centre of the 20-wide button.
		assertTrue(power.Click(10, 10));
		// The hit area is round: a corner of the square misses.
		assertFalse(power.Click(1, 1));
		power.setOn();
		Bitmap on = blank(20, 20);
		power.Draw(new Canvas(on));
		// After setOn the green on-bitmap is drawn.
		assertEquals(Color.GREEN, on.getPixel(10, 10));
	}

	@Test
	public void menuFindsClickedItemAndSelectorDrawsIt() {
		Menu menu = new Menu(0, 0, 100, 40, 0, Color.WHITE, Color.GRAY, Color.RED, 1);
		menu.addItem(ctx, "First", "1", null, 12, Color.BLACK, Color.BLACK, Typeface.DEFAULT, 0);
		menu.addItem(ctx, "Second", null, solid(10, 10, Color.GREEN), 12, Color.BLACK, Color.BLACK, Typeface.DEFAULT, 0);
		// Items stand one under the other, an eighth of their height apart.
		assertEquals(85, menu.getBottom());
		// Item 0 spans y 0..40, the gap is 40/8 = 5, and item 1 spans 45..85. So y = 60 is in item
		// 1, while y = 42 falls in the gap and returns -20.
		assertEquals(1, menu.onClick(50, 60));
		assertEquals(-20, menu.onClick(50, 42));
		// Values are assigned to items by index.
		menu.setValues(new String[] { "a", "b" });
		assertEquals("b", menu.getItem(1).value);
		// An item's separator stands half the image padding right of its image, wherever the item is.
		Item item = new Item(ctx, 50, 0, 100, 40, 0, Color.WHITE, Color.GRAY, Color.RED, 0, 0);
		item.setImg(10, solid(10, 10, Color.GREEN));
		item.setSeparator(2, Color.BLUE);
		Bitmap sep = blank(200, 40);
		item.Draw(new Canvas(sep));
		assertEquals(Color.BLUE, sep.getPixel(105, 20));

		Selector selector = new Selector(ctx, new String[] { "One", "Two" }, Typeface.DEFAULT, 12, 50, 50, 80, 80, 1, 0, red, 0);
		Bitmap b = blank(100, 100);
		selector.Draw(new Canvas(b));
		assertEquals(red.backColor, b.getPixel(50, 30));
		// y = 20 falls in the selector menu's first item, index 0.
		assertEquals(0, selector.menu.onClick(50, 20));
	}

	@Test
	public void numpadBuildsLimitedValue() {
		// Numpad centred at (150, 150) on a 300x300 area; the key coordinates below depend on
		// this.
		IntNumpad pad = new IntNumpad(ctx, Typeface.DEFAULT, 12, 150, 150, 300, 300, 1, 0, red);
		pad.setButtons(ctx, "Cancel", "Ok", Typeface.DEFAULT, 12, red, 0);
		pad.setKeys(ctx, com.landalin.activities.R.drawable.banner480x800_en, Typeface.DEFAULT, 12, red, 0);
		pad.setLimit(20);
		pad.setDigLimit(3);
		pad.setResult(150, 120); // key "3"
		pad.setResult(150, 70); // key "1"
		// "3" then "1" makes 31, which is over the limit of 20, so the value and its text are
		// clamped to 20.
		assertEquals(20, pad.getValue(), 0);
		assertEquals("20", pad.result.title);
		pad.setResult(250, 70); // back
		// Back removes the last digit typed and leaves 3, so the clamp changed what was shown, not
		// the digits entered.
		assertEquals(3, pad.getValue(), 0);
		pad.Open();
		Bitmap b = blank(300, 300);
		pad.Show(new Canvas(b));
		assertTrue(drawn(b, 150, 25));
		// (200, 290) hits Ok near the bottom edge, which also closes the pad.
		assertTrue(pad.okClicked(200, 290));
		assertFalse(pad.isOpened());
		pad.setZeroResult();
		assertEquals(0, pad.getValue(), 0);
	}

	@Test
	public void titleDrawsTextOnItsBackground() {
		Title title = new Title("Hi", Typeface.DEFAULT, 20, Color.WHITE, Color.BLUE, 60, 30);
		title.setLeftTop(20, 10);
		// Placed at y 10 with height 30, the bottom is 10 + 30 = 40.
		assertEquals(40, title.getBottom(), 0);
		Bitmap b = blank(100, 60);
		title.Draw(new Canvas(b));
		assertEquals(Color.BLUE, b.getPixel(22, 12));
		// x = 10 is left of the title's left edge at 20, so nothing is drawn there.
		assertFalse(drawn(b, 10, 12));
		title.setColors(new ColorTheme(ColorTheme.GREEN));
		Bitmap g = blank(100, 60);
		title.Draw(new Canvas(g));
		// After setColors the background is the first entry of the GREEN row of ColorTheme.THEME.
		assertEquals(ColorTheme.THEME[ColorTheme.GREEN][0], g.getPixel(22, 12));
	}

	@Test
	public void colourThemesCopyTheirRows() {
		ColorTheme orange = new ColorTheme(ColorTheme.ORANGE);
		assertEquals(0xFFDF6400, orange.titleBackColor);
		assertEquals(0xFF4C1900, orange.darkColor);
		// The copy takes the theme index and the colours of the source.
		ColorTheme copy = new ColorTheme(orange);
		assertEquals(orange.lightColor, copy.lightColor);
		assertEquals(ColorTheme.ORANGE, copy.theme);
		copy.setColors(ColorTheme.BLACK);
		assertEquals(0xFFFF0000, copy.hilightText);
		// Changing the copy to BLACK leaves the original's colours as they were.
		assertEquals(0xFFDF6400, orange.titleBackColor);
	}

	@Test
	public void themeSelectorPicksAndLocksThemes() {
		android.content.res.Resources res = ctx.getResources();
		ThemeSelector selector = new ThemeSelector(frames(res, solid(8, 8, Color.RED), solid(8, 8, Color.GREEN)),
				12, 100, 100, 120, 120, 1, 0, red);
		// Ok stays disabled until an item is clicked.
		assertFalse(selector.okEnabled());
		// Two items on a circle of radius w/3 round the centre: at 0 and 180 degrees.
		assertEquals(1, selector.clickedItem(60, 100));
		assertTrue(selector.okEnabled());
		// w = 120 gives radius 40 round (100, 100), so item 1 at 180 degrees sits at (60, 100).
		// (100, 10) is far from both items and returns -1.
		assertEquals(-1, selector.clickedItem(100, 10));
		// With these arguments item 1 is locked and item 0 is not.
		selector.setProImgs(solid(4, 4, Color.YELLOW), 1, 1);
		assertTrue(selector.isLocked(1));
		assertFalse(selector.isLocked(0));
		selector.unLockAll();
		assertFalse(selector.isLocked(1));
		selector.setCurrentTheme(1);
		Bitmap b = blank(200, 200);
		selector.Draw(new Canvas(b));
		// Item 0 sits at 0 degrees, 100 + 40 = 140, and item 1 at 100 - 40 = 60.
		assertEquals(Color.RED, b.getPixel(140, 100));
		assertEquals(Color.GREEN, b.getPixel(60, 100));

		TrackSelector tracks = new TrackSelector(frames(res, solid(8, 8, Color.RED)), solid(8, 8, Color.BLUE),
				12, 100, 100, 120, 120, 1, 0, red);
		Bitmap t = blank(200, 200);
		tracks.Draw(new Canvas(t));
		// (88, 90) is expected to show the track selector's blue image.
		assertEquals(Color.BLUE, t.getPixel(88, 90));
	}

	@Test
	public void timeSelectorScrollsSnapsAndReadsTime() {
		TimeSelector time = new TimeSelector(red, Typeface.DEFAULT, 12, 14, 200, 300);
		time.butOk = new Button(ctx, "Ok", 12, Color.WHITE, Typeface.DEFAULT, 10, 250, 60, 30, Color.BLUE, Color.RED, 0);
		time.butAlarm = new OnOffButton(150, 250, solid(10, 10, Color.GRAY), solid(10, 10, Color.GREEN), 20, 0);
		time.butAlarm.setResources("on", "off", 10);
		time.butAlarm.setOn();
		// 450 minutes is 7 h 30 min, so txtTime becomes "7:30" once Draw has run.
		time.setValue(450);
		time.Draw(new Canvas(blank(200, 300)));
		assertEquals("7:30", time.txtTime);
		assertEquals(450, time.getTime());
		time.setOffset(-3639.95f);
		// -3639.95 is within a step of -3640, so Closer snaps there and returns true. From -3638
		// it moves only 0.1, to -3638.1, and returns false.
		assertTrue(time.Closer());
		assertEquals(-3640, time.getOffset(), 0);
		time.setOffset(-3638);
		assertFalse(time.Closer());
		assertEquals(-3638.1, time.getOffset(), 0.001);

		time.setOffset(-3640);
		Bitmap b = blank(200, 300);
		time.Draw(new Canvas(b));
		assertEquals(Color.BLUE, b.getPixel(12, 252));
		// The Ok button spans (10, 250) to (70, 280) and returns 1; the alarm button at (150, 250)
		// returns 3; a miss returns 0.
		assertEquals(1, time.buttonClick(20, 260));
		assertEquals(3, time.buttonClick(155, 255));
		assertEquals(0, time.buttonClick(100, 10));
	}
}
