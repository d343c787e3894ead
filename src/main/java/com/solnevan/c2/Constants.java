/*
 * Holds fixed layout, screen-size and zoom values shared across the game.
 */
package com.solnevan.c2;

public class Constants {
	public static final int PANEL_WIDTH = 650;
	public static final int halfTileSize = 13;
	/**
	 * tileSize is 26 and canvasCenterX is 370; canvasCenterY is set directly to 215 rather than
	 * derived from canvasHeight.
	 */
	public static final int tileSize = halfTileSize * 2;
	public static final float halfTileSizeFloat = halfTileSize;
	public static final float tileSizeFloat = tileSize;
	public static final int canvasWidth = 740;
	public static final int canvasHeight = 420;
	public static final int canvasCenterX = canvasWidth / 2;
	public static final int canvasCenterY = 215;
	public static final int TABLET_GAME_WIDTH = 1280;
	public static final int TABLET_GAME_HEIGHT = 800;
	public static final int PHONE_GAME_WIDTH = 718;
	public static final int PHONE_GAME_HEIGHT = 1215;
	/**
	 * The tablet short edge equals its height, 800, and the long edge its width, 1280; the phone
	 * edges likewise reuse 718 and 1215.
	 */
	public static final int TABLET_GAME_EDGE_SHORT = TABLET_GAME_HEIGHT;
	public static final int TABLET_GAME_EDGE_LONG = 1280;
	private static final int PHONE_GAME_EDGE_SHORT = PHONE_GAME_WIDTH;
	private static final int PHONE_GAME_EDGE_LONG = PHONE_GAME_HEIGHT;
	public static final float MOUSE_WHEEL_ZOOM_STEP = 0.95f;
	public static final float MIN_ZOOM_FACTOR = 0.5f;
	public static final float MAX_ZOOM_FACTOR = 3f;
}
