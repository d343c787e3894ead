/*
 * Maps points between the game's level or world coordinates and canvas pixels using a 2:1
 * isometric layout. A step along x moves right and down on screen, and a step along y moves left
 * and down, with the vertical offset halved. The mappings measure from the canvas centre and from
 * the centre of the current level or world, which they read through State. They scale by zoom, the
 * product of a screen-size factor and a user zoom factor clamped to 0.5–3.0. The tile-based
 * methods use a centre tile cached by onFrameStart instead, so it must run before them whenever
 * the view centre moves.
 */
package com.solnevan.c2;

import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.world.World;

public class Projection
{
    // Isometric projection between level/world coordinates and canvas coordinates.

    private static final int TILE_SIZE = 26;

    private final State state;

    private float canvasWidth;
    private float canvasHeight;

    private int canvasCenterX;
    private int canvasCenterY;


    /**
     * zoom is kept equal to screenScaleFactor * zoomFactor: the constructor, applyZoomDelta,
     * setCanvasSize and onResize each recompute it, and the mapping methods only read it.
     */
    private float screenScaleFactor;
    private float zoomFactor;
    private float zoom;

    /**
     * Tile index of the view centre and the centre's offset within its tile in projected units.
     * onFrameStart fills them and the tile-based methods read them; they are zero until
     * onFrameStart first runs.
     */
    private int centerCol = 0, centerRow = 0;
    private int tileDeltaX = 0, tileDeltaY = 0;

    public Projection(State state)
    {
        this.state = state;
        // Default canvas size until setCanvasSize supplies the real one. At 740x420 the aspect
        // ratio is about 1.76, so the starting screen scale and zoom are 740 / 1280 = 0.578125.
        this.canvasWidth = 740.0f;
        this.canvasHeight = 420.0f;

        this.canvasCenterX = 370;
        this.canvasCenterY = 215;

        this.screenScaleFactor = calculateScreenScaleFactor();
        this.zoomFactor = 1.0f;
        this.zoom = this.screenScaleFactor * this.zoomFactor;
    }

    public float getZoom() {
        return this.zoom;
    }

    /**
     * Zoom changes multiply rather than add: a factor of 2.5 with a delta of 1.5 gives 3.75, which
     * is clamped to 3.0.
     */
    public void applyZoomDelta(float zoomDelta) {
        this.zoomFactor = clampZoomFactor(this.zoomFactor * zoomDelta);
        this.zoom = this.screenScaleFactor * this.zoomFactor;
    }

    /**
     * Takes the longer and shorter canvas sides, so orientation does not matter. Above an aspect
     * ratio of 1.6 it divides the longer side by 1280, otherwise the shorter side by 800; for
     * example 1000x800 has ratio 1.25 and scales to 800 / 800 = 1.0.
     */
    public float calculateScreenScaleFactor() {
        float minScreenWidth = 1280;
        float maxScreenWidth = 800;
        float width = Math.max(this.canvasWidth, this.canvasHeight);
        float height = Math.min(this.canvasWidth, this.canvasHeight);
        float aspectRatio = width / height;
        float aspectRatioMax = 1.6f;
        float screenScale;

        if (aspectRatioMax < aspectRatio) {
            // Wide screen - scale based on width.
            screenScale = width / minScreenWidth;
        }
        else {
            // Narrow screen - scale based on height.
            screenScale = height / maxScreenWidth;
        }

        return screenScale;
    }

    /**
     * Inverts the isometric mapping: since cx = (dx - dy) * zoom and cy = (dx + dy) / 2 * zoom, cy
     * / zoom + cx / (2 * zoom) equals dx. At zoom 1, a point 20 pixels right of and 10 below the
     * canvas centre gives 10 + 10 = 20 level units from the level centre.
     */
    public int canvasToLevelX(int canvasX, int canvasY) {
        float deltaX = canvasX - canvasCenterX;
        float deltaY = canvasY - canvasCenterY;
        return this.state.getGameWorld().level.getLevelCenterX() + (int) (deltaY / this.zoom + deltaX / this.zoom * 0.5);
    }

    /**
     * The difference of the same two terms recovers dy; the example above gives 10 - 10 = 0. The
     * int cast truncates toward zero, so fractional results move toward the level centre.
     */
    public int canvasToLevelY(int canvasX, int canvasY) {
        float deltaX = canvasX - canvasCenterX;
        float deltaY = canvasY - canvasCenterY;
        return this.state.getGameWorld().level.getLevelCenterY() + (int) (deltaY / this.zoom - deltaX / this.zoom * 0.5);
    }

    /**
     * Same projection as the level methods but measured from the world centre; the int cast
     * truncates, so 2.6 pixels becomes 2 and -2.6 becomes -2.
     */
    public int worldToCanvasX(double worldX, double worldY) {
        World w = this.state.getGameWorld().world;
        double deltaX = worldX - w.getWorldCenterX();
        double deltaY = worldY - w.getWorldCenterY();
        return canvasCenterX + (int) ((deltaX - deltaY) * this.zoom);
    }

    public int worldToCanvasY(double worldX, double worldY) {
        World w = this.state.getGameWorld().world;
        double deltaX = worldX - w.getWorldCenterX();
        double deltaY = worldY - w.getWorldCenterY();
        return canvasCenterY + (int) ((deltaX + deltaY) * 0.5 * this.zoom);
    }

    public int canvasToWorldX(double canvasX, double canvasY) {
        double deltaX = canvasX - canvasCenterX;
        double deltaY = canvasY - canvasCenterY;
        return this.state.getGameWorld().world.getWorldCenterX() + (int) (deltaY / this.zoom + deltaX / this.zoom * 0.5);
    }

    public int canvasToWorldY(double canvasX, double canvasY) {
        double deltaX = canvasX - canvasCenterX;
        double deltaY = canvasY - canvasCenterY;
        return this.state.getGameWorld().world.getWorldCenterY() + (int) (deltaY / this.zoom - deltaX / this.zoom * 0.5);
    }

    /**
     * Returns the unrounded pixel position. The Round variants below use Math.round instead, so
     * 2.6 maps to 3 and -2.6 to -3, unlike the truncating casts elsewhere.
     */
    public double levelToCanvasXSmooth(double levelX, double levelY) {
        GameWorld gw = this.state.getGameWorld();
        double deltaX = levelX - gw.level.getLevelCenterX();
        double deltaY = levelY - gw.level.getLevelCenterY();
        return canvasCenterX + (deltaX - deltaY) * this.zoom;
    }

    public int levelToCanvasXRound(double levelX, double levelY) {
        GameWorld gw = this.state.getGameWorld();
        double deltaX = levelX - gw.level.getLevelCenterX();
        double deltaY = levelY - gw.level.getLevelCenterY();
        return canvasCenterX + (int) Math.round((deltaX - deltaY) * this.zoom);
    }

    public double levelToCanvasYSmooth(double levelX, double levelY) {
        GameWorld gw = this.state.getGameWorld();
        double deltaX = levelX - gw.level.getLevelCenterX();
        double deltaY = levelY - gw.level.getLevelCenterY();
        return canvasCenterY + (deltaX + deltaY) * 0.5 * this.zoom;
    }

    public int levelToCanvasYRound(double levelX, double levelY) {
        GameWorld gw = this.state.getGameWorld();
        double deltaX = levelX - gw.level.getLevelCenterX();
        double deltaY = levelY - gw.level.getLevelCenterY();
        return canvasCenterY + (int) Math.round((deltaX + deltaY) * 0.5 * this.zoom);
    }


    /**
     * Splits each level coordinate into whole tiles and a remainder. The tile part is an integer
     * multiple of TILE_SIZE relative to the cached centre tile, and tileDeltaX, the centre's own
     * remainder offset, is then subtracted. With centre and point both at 60, 30, col 2, row 1, x
     * 8 and y 4 give 0 + 4 - 4 = 0.
     */
    public int levelToCanvasX2(int levelX, int levelY) {

        // Java's / and % truncate toward zero, so a negative coordinate gives a tile index rounded
        // toward zero and a negative remainder.
        int col = levelX / TILE_SIZE;
        int row = levelY / TILE_SIZE;
        int deltaCol = col - centerCol;
        int deltaRow = row - centerRow;

        int x = levelX % TILE_SIZE;
        int y = levelY % TILE_SIZE;
        int delta = x - y;
        int deltaX = (deltaCol - deltaRow) * TILE_SIZE;
        return canvasCenterX + (int) ((deltaX + delta - tileDeltaX) * this.zoom);
    }

    public int levelToCanvasY2(int levelX, int levelY) {

        int col = levelX / TILE_SIZE;
        int row = levelY / TILE_SIZE;
        int deltaCol = col - centerCol;
        int deltaRow = row - centerRow;

        int x = levelX % TILE_SIZE;
        int y = levelY % TILE_SIZE;
        // Integer division drops any half, so remainders 8 and 5 give 6.
        int delta = (x + y) / 2;
        float deltaY = (deltaCol + deltaRow) * (TILE_SIZE / 2f);
        return canvasCenterY + (int) ((deltaY + delta - tileDeltaY) * this.zoom);
    }

    public float tileToCanvasX(int col, int row) {
        int deltaCol = col - centerCol;
        int deltaRow = row - centerRow;

        float deltaX = (deltaCol - deltaRow) * (float) TILE_SIZE;
        return canvasCenterX + (deltaX - tileDeltaX) * this.zoom;
    }


    public float tileToCanvasYFloat(int col, int row) {

        int deltaCol = col - centerCol;
        int deltaRow = row - centerRow;

        float deltaY = (deltaCol + deltaRow) * (TILE_SIZE / 2f);
        return canvasCenterY + (deltaY - tileDeltaY) * this.zoom;
    }

    /**
     * Same formula as tileToCanvasYFloat in integer arithmetic: TILE_SIZE / 2 is exactly 13
     * because TILE_SIZE is even, and only the final result is truncated to a whole pixel.
     */
    public int tileToCanvasYInt(int col, int row) {

        int deltaCol = col - centerCol;
        int deltaRow = row - centerRow;

        int deltaY = (TILE_SIZE/2)*deltaCol + (TILE_SIZE/2)*deltaRow;
        return canvasCenterY + (int)((deltaY - tileDeltaY) * this.zoom);
    }

    /**
     * Tests only the tile's anchor point. A tile is rejected when that point lies past the right
     * or bottom edge, or more than 54 * zoom pixels beyond the left or top edge, so tiles partly
     * on screen are kept.
     */
    public boolean isTileVisible(int col, int row) {

        float canvasX = tileToCanvasX(col, row);
        if (canvasX > this.canvasWidth) {
            return false;
        }
        float canvasY = tileToCanvasYFloat(col, row);
        if (canvasY > this.canvasHeight) {
            return false;
        }
        float targetSize = this.zoom * 54.0f;
        if (canvasX + targetSize < 0) {
            return false;
        }
        if (canvasY + targetSize < 0) {
            return false;
        }
        return true;
    }

    /**
     * Takes the world centre when the world is active, else the level centre. For a centre of 60,
     * 30 it stores column 2, row 1, tileDeltaX 8 - 4 = 4 and tileDeltaY round(6.0) = 6.
     */
    public void onFrameStart() {

        GameWorld gw = this.state.getGameWorld();
        int levelCenterX;
        int levelCenterY;
        if (gw.worldActive) {
            World world = this.state.getGameWorld().world;
            levelCenterX = world.getWorldCenterX();
            levelCenterY = world.getWorldCenterY();
        }
        else {
            levelCenterX = gw.level.getLevelCenterX();
            levelCenterY = gw.level.getLevelCenterY();
        }

        int mod1 = levelCenterX % TILE_SIZE;
        int mod2 = levelCenterY % TILE_SIZE;
        this.centerCol = levelCenterX / TILE_SIZE;
        this.centerRow = levelCenterY / TILE_SIZE;

        this.tileDeltaX = mod1 - mod2;
        this.tileDeltaY = Math.round((mod1 + mod2) / 2f);
    }

    /**
     * Stores the size and truncates the centre to whole pixels, so a width of 741 gives 370. It
     * then recomputes the screen scale but keeps the user zoom factor.
     */
    public void setCanvasSize(float width, float height) {

        this.canvasWidth = width;
        this.canvasHeight = height;

        this.canvasCenterX = (int) (this.canvasWidth / 2f);
        this.canvasCenterY = (int) (this.canvasHeight / 2f);

        this.screenScaleFactor = calculateScreenScaleFactor();
        this.zoom = this.screenScaleFactor * this.zoomFactor;
    }

    /**
     * Recomputes from the canvas size already stored, so a new size counts only after
     * setCanvasSize has recorded it.
     */
    public void onResize() {

        this.screenScaleFactor = calculateScreenScaleFactor();
        this.zoom = this.screenScaleFactor * this.zoomFactor;
    }

    private float clampZoomFactor(float candidateZoomFactor) {

        final float maxZoom = 3.0f;
        final float minZoom = 0.5f;

        if (candidateZoomFactor > maxZoom) {
            return maxZoom;
        }

        if (candidateZoomFactor < minZoom) {
            return minZoom;
        }


        return candidateZoomFactor;
    }
}
