/*
 * Holds one static, stateless hit test that reads x, y, width and height straight from a libGDX
 * Rectangle.
 */
package com.dratefen.beergoggles_lite;

import com.badlogic.gdx.math.Rectangle;

/** Hit tests for the screens' button rectangles. */
public class OverlapTester {

	/** True when the point lies inside the rectangle or on its edge. */
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
