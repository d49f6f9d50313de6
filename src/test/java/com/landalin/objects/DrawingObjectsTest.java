/*
 * Renders each drawable object class onto blank bitmaps and checks colours at worked-out points.
 * Motion is checked through X, Y, centre and alpha after single steps. The classes covered are
 * sky, cloud, moon, star, sun, background, floating object, bubble, flake, flower, drop, particle,
 * light, dot, sprite, plant, toy, plane, meteor, banknote and iceberg. NATIVE graphics mode makes
 * Canvas render real pixels.
 */
package com.landalin.objects;

import static com.landalin.Pix.blank;
import static com.landalin.Pix.drawn;
import static com.landalin.Pix.frames;
import static com.landalin.Pix.reddish;
import static com.landalin.Pix.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingObjectsTest {

	@Test
	public void skyDrawsGradientSunAndClouds() {
		Sky sky = new Sky(Color.RED, Color.BLUE, 100, 100);
		sky.setSun(solid(10, 10, Color.YELLOW));
		sky.addCloud(solid(50, 50, Color.WHITE), 60, 60, 100, 100, 2);
		Bitmap b = blank(100, 100);
		sky.Draw(new Canvas(b));
		// The gradient runs from the first colour at the top to the second at the bottom.
		assertTrue(Color.red(b.getPixel(90, 1)) > 200 && Color.blue(b.getPixel(90, 1)) < 50);
		assertTrue(Color.blue(b.getPixel(90, 98)) > 200 && Color.red(b.getPixel(90, 98)) < 50);
		// Sun: a square of side sqrt(area/10) at (w/12, h/10).
		assertEquals(Color.YELLOW, b.getPixel(20, 20));
		// Cloud: 0.4 scale on a small screen, over the gradient.
		assertTrue(Color.green(b.getPixel(70, 70)) > 100);
		assertFalse(drawn(b, 90, 90) && Color.green(b.getPixel(90, 90)) > 100);
	}

	@Test
	public void cloudWrapsOffScreen() {
		Cloud cloud = new Cloud(solid(50, 50, Color.WHITE), -69, 0, 100, 100, 5);
		// Moving left from −69 wraps the cloud to the right of the screen, between 100 and 200.
		cloud.MoveLeft(false);
		assertTrue(cloud.X >= 100 && cloud.X < 200);
		Cloud right = new Cloud(solid(50, 50, Color.WHITE), 196, 0, 100, 100, 5);
		// Moving right from 196 wraps it left of the screen, between −300 and −100.
		right.MoveRight(false);
		assertTrue(right.X <= -100 && right.X > -300);
		cloud.setBrightness(0.5f);
		// Brightness 0.5 darkens the cloud's own image, pulling red below 160 from 255.
		assertTrue(Color.red(cloud.mImg.getPixel(1, 1)) < 160);

		// A cloud keeps its own opacity, and with imprint it fades while on screen.
		Cloud fading = new Cloud(solid(50, 50, Color.WHITE), 10, 0, 100, 100, 1);
		int start = fading.paint.getAlpha();
		fading.MoveLeft(false);
		assertEquals(start, fading.paint.getAlpha());
		fading.MoveLeft(true);
		// Only a move with imprint set lowers the alpha, one step at speed 1.
		assertEquals(start - 1, fading.paint.getAlpha());
	}

	@Test
	public void sunMoonAndStarsDraw() {
		Moon moon = new Moon(solid(10, 10, Color.RED), 20, 20, 20, Color.WHITE);
		Bitmap b = blank(100, 100);
		moon.Draw(new Canvas(b));
		// At size 20 the image covers 20 to 40, so (30, 30) is reddish.
		assertTrue(reddish(b.getPixel(30, 30)));
		// The blurred halo reaches past the image.
		assertTrue(drawn(b, 30, 55));
		Bitmap plain = blank(100, 100);
		new Moon(solid(10, 10, Color.RED), 20, 20, 20, 0).Draw(new Canvas(plain));
		// With halo colour 0 nothing reaches (30, 55), 15 px below the image.
		assertFalse(drawn(plain, 30, 55));

		Star star = new Star(solid(4, 4, Color.WHITE), 0, 0, 4, 1, 1);
		star.setXY(50, 30);
		// setXY(50, 30) picks a centre inside 0 to 50 by 0 to 30, not at that point.
		assertTrue(star.center_x >= 0 && star.center_x < 50 && star.center_y >= 0 && star.center_y < 30);

		Sun sun = new Sun(solid(4, 4, Color.YELLOW), 10, 10, 20);
		sun.Move(5, 5);
		Bitmap s = blank(100, 100);
		sun.Rotate(new Canvas(s), 45, 1);
		assertEquals(Color.YELLOW, s.getPixel(25, 25));
		// Moved to 15 to 35 and turned 45° about (25, 25), the square covers only points with |dx|
		// + |dy| ≤ 14.1. (16, 16) gives 9 + 9 = 18, so it stays empty.
		assertFalse(drawn(s, 16, 16));
	}

	@Test
	public void backgroundLayersShiftWithinScreen() {
		Background bg = new Background(solid(20, 10, Color.BLUE), 100, 200);
		// Portrait: the back image is laid height by width, centred and at the bottom.
		assertEquals(-50, bg.left);
		// In portrait the 20 by 10 image is laid 200 wide and 100 high. left = (100 − 200) / 2 =
		// −50 and top = 200 − 100 = 100.
		assertEquals(100, bg.top);
		bg.setOffsetInfo(10, 100);
		bg.ShiftX(1);
		// Each unit of shift moves the layer 10 px, the step given to setOffsetInfo. A positive
		// shift moves it right.
		assertEquals(-40, bg.left);
		bg.ShiftX(-1);
		bg.ShiftX(-1);
		assertEquals(-60, bg.left);
		assertFalse(bg.isPreForePlan());
		bg.setPreForeImg(solid(20, 10, Color.RED), 0, 100, 200);
		assertTrue(bg.isPreForePlan());
		Bitmap b = blank(100, 200);
		Canvas c = new Canvas(b);
		bg.backDraw(c);
		assertEquals(Color.BLUE, b.getPixel(50, 150));
		bg.preForeDraw(c);
		assertEquals(Color.RED, b.getPixel(50, 50));
	}

	@Test
	public void floatingObjectVibratesDampedAndBubblesRise() {
		Object obj = new Object(solid(10, 10, Color.GREEN), 20, 20, 10);
		obj.setAmplitude(10, 0, 90, 0);
		assertTrue(obj.vibrateX(360));
		// After one step X is 20 + 10·e^−0.27 ≈ 27.63.
		assertEquals(20 + 10 * Math.exp(-0.27), obj.X, 0.01);
		assertTrue(obj.vibrateX(360));
		assertTrue(obj.vibrateX(360));
		assertFalse(obj.vibrateX(360));
		// The fourth call reports false and resets t to 0.
		assertEquals(0, obj.t, 0);

		// Wrapped past the right edge, its centre goes along.
		Object drift = new Object(solid(10, 10, Color.GREEN), 120, 20, 10);
		drift.setScreenSize(100, 100);
		drift.setOffset(1, 10);
		drift.ShiftX(1, true);
		assertEquals(-9, drift.X, 0.01);
		// The object ends at X −9, and its centre stays 5 px, half its width, further right.
		assertEquals(-4, drift.center_x, 0.01);

		Object diver = new Object(0, solid(20, 20, Color.GREEN), 40, 40, 20, 2, 0, 1, solid(4, 4, Color.WHITE), 3);
		diver.setScreenSize(100, 100);
		diver.Movement(0, 1);
		// Movement(0, 1) moves Y from 40 to 42.
		assertEquals(42, diver.Y, 0.01);
		Bitmap b = blank(100, 100);
		diver.Rotate(new Canvas(b), 0);
		// Green from (40, 42) to (60, 62), but for the few pixels its bubbles cover.
		int green = 0;
		for (int x = 40; x < 60; x++) for (int y = 42; y < 62; y++) if (b.getPixel(x, y) == Color.GREEN) green++;
		// 380 of the 400 pixels must stay green, leaving room for the bubbles drawn over it.
		assertTrue(green > 380);

		Bubble bubble = new Bubble(solid(4, 4, Color.WHITE), 10, 50, 4, 3);
		bubble.MoveUp();
		// Speed 3 takes Y from 50 to 47.
		assertEquals(47, bubble.Y, 0.01);
		Bubble boosted = new Bubble(solid(4, 4, Color.WHITE), 10, 50, 4, 1, 1);
		boosted.MoveUpBoost();
		// speed 2: (4 - 1) / 2 = 1.5 up.
		assertEquals(48.5, boosted.Y, 0.01);
	}

	@Test
	public void flakesFlowersAndDropsFall() {
		Flake flake = new Flake(solid(4, 4, Color.WHITE), 10, 10, 4, 1, 1);
		flake.MoveDown(5);
		Bitmap b = blank(50, 50);
		flake.Draw(new Canvas(b));
		assertTrue(drawn(b, 10, 15));
		// Moved from 10 to 15, the flake no longer covers y 9.
		assertFalse(drawn(b, 10, 9));
		// Half-pixel steps add up.
		flake.MoveDown(0.5f);
		flake.MoveDown(0.5f);
		Bitmap lower = blank(50, 50);
		flake.Draw(new Canvas(lower));
		// The two halves add 1, so the top is at 16 and y 17 is covered.
		assertTrue(drawn(lower, 10, 17));

		Flower flower = new Flower(solid(10, 10, Color.RED), 0, 0, 10, 90, 1);
		flower.setXY(20, 20);
		// A size of 10 puts the centre 5 px past the corner set at 20.
		assertEquals(25, flower.getCenter().x, 0.01);
		Bitmap f = blank(50, 50);
		flower.Rotate(new Canvas(f));
		assertTrue(reddish(f.getPixel(25, 25)));

		Drop drop = new Drop(solid(4, 4, Color.BLUE), 10, 30, 4, 5);
		drop.MoveY();
		// MoveY lowers Y by the speed, 30 − 5 = 25.
		assertEquals(25, drop.Y, 0.01);
	}

	@Test
	public void particlesMoveAndLightsBlink() {
		Particle p = new Particle(50, 50, 10, 5, Color.RED, 255, 0, 100, 100);
		p.setMovement(Particle.MOVE_UP);
		p.Movement();
		// Moving up by 10 takes Y from 50 to 40. The draw then covers (50, 45).
		assertEquals(40, p.Y, 0.01);
		Bitmap b = blank(100, 100);
		p.Draw(new Canvas(b));
		assertTrue(reddish(b.getPixel(50, 45)));
		p.setXY(50, -20);
		p.Movement();
		// Starting above the screen, one move brings Y back within −5 to 100.
		assertTrue(p.Y >= -5 && p.Y < 100);
		p.setAlpha(255);
		p.setAlphaSpeed(200);
		assertFalse(p.alphaDown());
		// With alpha 255 and steps of 200, only the second call reports true.
		assertTrue(p.alphaDown());

		// A bitmap particle orbits at a constant distance.
		Particle orbit = new Particle(solid(4, 4, Color.RED), 58, 48, 4, 0.5f);
		for (int i = 0; i < 5; i++) orbit.MoveCircle(50, 50);
		// The centre (58 + 2, 48 + 2) = (60, 50) is 10 from (50, 50), and the orbit keeps that
		// distance.
		assertEquals(10, Math.hypot(orbit.cx - 50, orbit.cy - 50), 0.01);

		Light light = new Light(20, 20, 10, 0, Color.RED, 255, 0, true, 2);
		Bitmap on = blank(40, 40);
		light.Draw(new Canvas(on));
		assertTrue(drawn(on, 20, 20));
		Bitmap off = blank(40, 40);
		light.Draw(new Canvas(off));
		// A blink period of 2 lights the first draw and blanks the second.
		assertFalse(drawn(off, 20, 20));
	}

	@Test
	public void dotsGrowFadeAndRespawn() {
		Dot dot = new Dot(30, 30, 4, 8, Color.RED, 8);
		dot.Expanse(100, 100);
		// At full size it fades by speed.
		assertEquals(4, dot.alpha);
		dot.Expanse(100, 100);
		assertEquals(8, dot.alpha);
		// The second step takes the size to 0.
		assertEquals(0, dot.size, 0.01);
		dot.Expanse(100, 100);
		dot.Expanse(100, 100);
		Bitmap b = blank(100, 100);
		dot.Draw(new Canvas(b));
		assertTrue(drawn(b, (int) dot.center_x, (int) dot.center_y));
		dot.setXY(10, 2);
		dot.MoveUp(100);
		// Moving up from y 2 wraps the centre to 98 on a screen of height 100.
		assertEquals(98, dot.center_y, 0.01);
	}

	@Test
	public void spriteAnimatesFramesAndTakesNewImages() {
		android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
		Sprite sprite = new Sprite(frames(res, solid(10, 10, Color.RED), solid(10, 10, Color.BLUE)), 50, 50, 2, 5, 0, 0);
		sprite.setScreenDims(100, 100);
		Bitmap b = blank(100, 100);
		sprite.Draw(new Canvas(b));
		assertTrue(reddish(b.getPixel(50, 50)));
		Bitmap next = blank(100, 100);
		sprite.Draw(new Canvas(next));
		// Each draw advances one frame, so the second draw shows the blue frame.
		assertEquals(Color.BLUE, next.getPixel(50, 50));
		sprite.setImgs(frames(res, solid(10, 10, Color.GREEN), solid(10, 10, Color.GREEN)));
		// New frames are scaled to the sprite's size, 10 px to 20.
		assertEquals(20, sprite.Get(0).getWidth());
		float x = sprite.X;
		sprite.MoveAngle();
		assertNotEquals(x, sprite.X, 0.01);
	}

	@Test
	public void plantSwaysAroundItsRoot() {
		Plant plant = new Plant(solid(10, 20, Color.GREEN), 40, 40, 100, 100, 1, 90, 0, 45, 360);
		Bitmap still = blank(100, 100);
		// The same plant with a last argument of 0 is drawn unturned as a reference.
		new Plant(solid(10, 20, Color.GREEN), 40, 40, 100, 100, 1, 90, 0, 45, 0).Draw(new Canvas(still));
		Bitmap swayed = blank(100, 100);
		plant.Draw(new Canvas(swayed));
		assertEquals(Color.GREEN, still.getPixel(41, 41));
		assertFalse(drawn(swayed, 41, 41));
		// Turned about its base, the plant leaves (41, 41) near its top-left corner while (45, 58)
		// near its base centre stays covered.
		assertTrue(drawn(swayed, 45, 58));
	}

	@Test
	public void toyHangsOnStringAndSwings() {
		Toy toy = new Toy(solid(10, 10, Color.RED), 20, 30, 10, 10);
		assertTrue(toy.inside(25, 35));
		assertFalse(toy.inside(5, 5));
		Bitmap b = blank(60, 60);
		toy.Draw(new Canvas(b), true);
		// The string is drawn above the toy at its centre x, 20 + 5.
		assertTrue(drawn(b, 25, 10));
		toy.setAmplitudeX(10, 90, 360, 0);
		assertTrue(toy.vibrateX());
		assertEquals(20, toy.getX(), 0.01);
	}

	@Test
	public void planeAndMeteorFly() {
		Plane plane = new Plane(solid(30, 10, Color.WHITE), 10, 20, 5, 300, 200, Plane.EAST);
		plane.Move();
		assertEquals(15, plane.X, 0.01);
		// On a landscape screen the plane is a sixth of its width.
		assertEquals(50, plane.img.getWidth());
		Plane west = new Plane(solid(30, 10, Color.WHITE), -48, 20, 5, 300, 200, Plane.WEST);
		west.Move();
		assertEquals(-48, west.X, 0.01);
		// The westbound plane starting at −48 keeps its X for this move, and its speed is drawn
		// from 12 up to 24.
		assertTrue(west.speed >= 12 && west.speed < 24);

		Meteor meteor = new Meteor(solid(20, 10, Color.WHITE), 100, 100, 0.1f, 0, 5);
		assertTrue(meteor.X >= 100 && meteor.X < 200);
		meteor.MoveAngle();
		assertEquals(-45, meteor.Y);
	}

	@Test
	public void banknoteFlipsFromFaceToBack() {
		Banknote note = new Banknote(solid(20, 10, Color.GREEN), solid(20, 10, Color.RED), 40);
		note.setXY(50, 50);
		note.setAngleSpeed(-100);
		Bitmap face = blank(100, 100);
		note.Rotate(new Canvas(face));
		// The 40 by 20 note is centred on its centre.
		assertEquals(Color.GREEN, face.getPixel(50, 50));
		assertEquals(Color.GREEN, face.getPixel(31, 41));
		assertFalse(drawn(face, 28, 50));
		assertFalse(drawn(face, 50, 38));
		Bitmap back = blank(100, 100);
		note.Rotate(new Canvas(back));
		boolean red = false;
		for (int y = 0; y < 100; y++) for (int x = 0; x < 100; x++) red |= reddish(back.getPixel(x, y));
		assertTrue(red);
		// Two turns of −100 sum to −200. Past the half turn the red back shows.
		assertEquals(-200, note.angle, 0.01);
	}

	@Test
	public void icebergCrossFadesLightAndDark() {
		Iceberg berg = new Iceberg(solid(10, 10, Color.WHITE), solid(10, 10, Color.BLACK), 100, 50);
		Bitmap b = blank(100, 50);
		Canvas c = new Canvas(b);
		berg.DrawDark(c, 255);
		berg.DrawLight(c, 128);
		int px = b.getPixel(50, 25);
		// Light at alpha 128 over full dark mixes to about half of white's red.
		assertTrue(Color.red(px) > 100 && Color.red(px) < 160);
	}
}
