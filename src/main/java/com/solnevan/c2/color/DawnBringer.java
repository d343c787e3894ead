/*
 * Sixteen fixed colors as public constants. Each is a new libGDX Color built from a packed
 * RGBA8888 int. Colors uses several of them by name.
 */
package com.solnevan.c2.color;

import com.badlogic.gdx.graphics.Color;

public class DawnBringer {

	/**
	 * The references are final but the Color objects are not, so an in-place change to one is seen
	 * by every holder.
	 */
	public static final Color BLACK = new Color(0x140c1cff);
	public static final Color DARK_RED = new Color(0x442434ff);
	public static final Color DARK_BLUE = new Color(0x30346dff);
	public static final Color DARK_GRAY = new Color(0x4e4a4fff);

	public static final Color BROWN = new Color(0x854c30ff);
	public static final Color DARK_GREEN = new Color(0x346524ff);
	public static final Color RED = new Color(0xd04648ff);
	public static final Color LIGHT_GRAY = new Color(0x757161ff);
	
	public static final Color LIGHT_BLUE = new Color(0x597dceff);
	public static final Color ORANGE = new Color(0xd27d2cff);
	public static final Color BLUE_GRAY = new Color(0x8595a1ff);
	public static final Color LIGHT_GREEN = new Color(0x6daa2cff);
	
	public static final Color PEACH = new Color(0xd2aa99ff);
	public static final Color CYAN = new Color(0x6dc2caff);
	public static final Color YELLOW = new Color(0xdad45eff);
	public static final Color WHITE = new Color(0xdeeed6ff);

}
