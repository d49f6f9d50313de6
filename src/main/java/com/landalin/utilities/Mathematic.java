package com.landalin.utilities;

import java.util.Random;

/**
 * Random ranges and hit tests shared by the drawing library.
 */
public class Mathematic {
	private final Random rnd = new Random();

	/**
	 * A value from min up to but excluding max; inverted bounds give (max, min], equal bounds give min.
	 */
	public int rndRange(int min, int max) {
		// The float is in [0, 1), so the scaled offset rounds toward zero and min + (max - min)
		// itself is never returned.
		return min + (int) (rnd.nextFloat() * (max - min));
	}

	public boolean inCircle(int r, float cx, float cy, float x, float y) {
		// The edge is inclusive: a point exactly r away counts as inside.
		return distance(cx, cy, x, y) <= r;
	}

	public boolean onCircle(int rMin, int rMax, float cx, float cy, float x, float y) {
		double d = distance(cx, cy, x, y);
		// A ring with both radii inclusive; if rMin is greater than rMax, no point matches.
		return d >= rMin && d <= rMax;
	}

	public boolean inRect(int l, int t, int r, int b, float x, float y) {
		// All four edges are inclusive, and it expects l <= r and t <= b; swapped edges match
		// nothing.
		return x >= l && x <= r && y >= t && y <= b;
	}

	private double distance(float cx, float cy, float x, float y) {
		return Math.hypot(x - cx, y - cy);
	}
}
