/*
 * Builds libGDX RGBA8888 Pixmaps for bevelled retro buttons, popup panels, select frames, buttons
 * with separately coloured edges, and one-pixel colour swatches; every int colour is a packed
 * RGBA8888 value passed to Pixmap.setColor. Each builder creates a Pixmap of the requested size,
 * usually fills it with the body colour, then draws borderWidth one-pixel lines per edge, stepping
 * one pixel inward on each pass. Pixmap rows grow downward, so row 0 is the top. Later lines
 * overwrite earlier ones, so the order of the edge loops decides which colour wins where edges
 * meet. The caller owns each returned Pixmap and must dispose it.
 */
package com.solnevan.c2.view;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Holds only static builders and is package-private, so only code in this package can call it.
 */
class PixmapUtil {

    /**
     * Raised bevel: lightColor on the left and top, shadowColor on the right and bottom. Each pass
     * shortens the line by one pixel at both ends, which makes the diagonal corner joins; with
     * borderWidth 2 on a 10x6 pixmap the left edge is column 0 rows 0..5 plus column 1 rows 1..4.
     * A borderWidth of 0 skips every loop and leaves a plain filled rectangle.
     */
    static Pixmap createRetroButtonPixmap(int width, int height, int borderWidth, int buttonColor, int shadowColor, int lightColor) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

        int pixmapWidth = pixmap.getWidth();
        int pixmapHeight = pixmap.getHeight();

        pixmap.setColor(buttonColor);
        pixmap.fill();

        // Left and top edges, bevelled towards the corners.
        pixmap.setColor(lightColor);

        int startWidth = 0;
        int startHeight = 0;
        int endWidth = pixmapWidth - 1;
        int endHeight = pixmapHeight - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth++;
            startHeight++;
            endHeight--;
        }

        // Only the start point is reset; endWidth still holds pixmapWidth - 1 because the
        // left-edge loop never changed it.
        startWidth = 0;
        startHeight = 0;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, endWidth, startHeight);
            startWidth++;
            startHeight++;
            endWidth--;
        }

        // Right and bottom edges.
        pixmap.setColor(shadowColor);

        // Shadow lines come after the light ones, so the pixels both sets touch, (pixmapWidth - 1,
        // 0) and (0, pixmapHeight - 1), end up in shadowColor.
        startWidth = pixmapWidth - 1;
        startHeight = 0;
        endHeight = pixmapHeight - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth--;
            startHeight++;
            endHeight--;
        }

        // All three values are reset because the right-edge loop moved startWidth and endHeight.
        startWidth = 0;
        startHeight = pixmapHeight - 1;
        endWidth = pixmapWidth - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, endWidth, startHeight);
            startWidth++;
            startHeight--;
            endWidth--;
        }

        return pixmap;
    }

    /**
     * Same bevel without a bottom edge. endHeight is never decremented, so each side line runs
     * from row i straight to the last row, and no bottom loop follows.
     */
    static Pixmap createRetroButtonPixmapNoBottomBorder(int width, int height, int borderWidth, int buttonColor, int shadowColor, int lightColor) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

        int pixmapWidth = pixmap.getWidth();
        int pixmapHeight = pixmap.getHeight();

        pixmap.setColor(buttonColor);
        pixmap.fill();

        // Left and top edges; the side edges run straight down to the bottom.
        pixmap.setColor(lightColor);

        int startWidth = 0;
        int startHeight = 0;
        int endWidth = pixmapWidth - 1;
        int endHeight = pixmapHeight - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth++;
            startHeight++;
        }

        startWidth = 0;
        startHeight = 0;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, endWidth, startHeight);
            startWidth++;
            startHeight++;
            endWidth--;
        }

        pixmap.setColor(shadowColor);

        // The right edge is drawn after the top edge, so the top row's last pixel takes
        // shadowColor, as in the full bevel.
        startWidth = pixmapWidth - 1;
        startHeight = 0;
        endHeight = pixmapHeight - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth--;
            startHeight++;
        }

        return pixmap;
    }

    /**
     * Frame with left, right and bottom edges but no top. The side loops keep startHeight at 0, so
     * every side line starts on row 0 and only its lower end steps up, which bevels only the
     * bottom corners.
     */
    static Pixmap createPopupPanelPixmap(int width, int height, int borderWidth, int buttonColor, int shadowColor, int lightColor) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

        int pixmapWidth = pixmap.getWidth();
        int pixmapHeight = pixmap.getHeight();

        pixmap.setColor(buttonColor);
        pixmap.fill();

        // Left edge only; the panel has no top border.
        pixmap.setColor(lightColor);

        int startWidth = 0;
        int startHeight = 0;
        int endWidth = pixmapWidth - 1;
        int endHeight = pixmapHeight - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth++;
            endHeight--;
        }

        pixmap.setColor(shadowColor);

        startWidth = pixmapWidth - 1;
        startHeight = 0;
        endHeight = pixmapHeight - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth--;
            endHeight--;
        }

        // endWidth needs no reset: nothing has changed it since it was set to pixmapWidth - 1.
        startWidth = 0;
        startHeight = pixmapHeight - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, endWidth, startHeight);
            startWidth++;
            startHeight--;
            endWidth--;
        }

        return pixmap;
    }

    /**
     * Same two-colour bevel as createRetroButtonPixmap, but with no fill and no body colour
     * parameter, so only border pixels are set and the interior keeps what the new Pixmap holds.
     */
    static Pixmap createTransparentRetroButtonPixmap(int width, int height, int borderWidth, int shadowColor, int lightColor) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

        int pixmapWidth = pixmap.getWidth();
        int pixmapHeight = pixmap.getHeight();

        // No fill, only the bevelled border is drawn.
        pixmap.setColor(lightColor);

        int startWidth = 0;
        int startHeight = 0;
        int endWidth = pixmapWidth - 1;
        int endHeight = pixmapHeight - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth++;
            startHeight++;
            endHeight--;
        }

        startWidth = 0;
        startHeight = 0;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, endWidth, startHeight);
            startWidth++;
            startHeight++;
            endWidth--;
        }

        pixmap.setColor(shadowColor);

        startWidth = pixmapWidth - 1;
        startHeight = 0;
        endHeight = pixmapHeight - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth--;
            startHeight++;
            endHeight--;
        }

        startWidth = 0;
        startHeight = pixmapHeight - 1;
        endWidth = pixmapWidth - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, endWidth, startHeight);
            startWidth++;
            startHeight--;
            endWidth--;
        }

        return pixmap;
    }

    /**
     * A one-pixel Pixmap filled with a single colour.
     */
    static Pixmap createColorPixmap(int color) {
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fill();
        return pixmap;
    }

    /**
     * Overload that always fills the body with buttonColor.
     */
    static Pixmap createSelectButtonPixmap(int width, int height, int borderWidth, int buttonColor, int lightColor) {
        return createSelectButtonPixmap(width, height, borderWidth, buttonColor, lightColor, true);
    }

    /**
     * Draws all four edges in lightColor with the same diagonal inset as the retro bevel; with one
     * colour the drawing order does not change the result. When doFill is false, buttonColor is
     * ignored and only the frame is drawn.
     */
    static Pixmap createSelectButtonPixmap(int width, int height, int borderWidth, int buttonColor, int lightColor, boolean doFill) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

        int pixmapWidth = pixmap.getWidth();
        int pixmapHeight = pixmap.getHeight();

        if (doFill) {
            pixmap.setColor(buttonColor);
            pixmap.fill();
        }

        // All four edges share one color.
        pixmap.setColor(lightColor);

        int startWidth = 0;
        int startHeight = 0;
        int endWidth = pixmapWidth - 1;
        int endHeight = pixmapHeight - 1 - 0;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth++;
            startHeight++;
            endHeight--;
        }

        startWidth = 0;
        startHeight = 0;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, endWidth, startHeight);
            startWidth++;
            startHeight++;
            endWidth--;
        }

        startWidth = pixmapWidth - 1;
        startHeight = 0;
        endHeight = pixmapHeight - 1 - 0;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, startWidth, endHeight);
            startWidth--;
            startHeight++;
            endHeight--;
        }

        startWidth = 0;
        startHeight = pixmapHeight - 1;
        endWidth = pixmapWidth - 1;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(startWidth, startHeight, endWidth, startHeight);
            startWidth++;
            startHeight--;
            endWidth--;
        }

        return pixmap;
    }

    /**
     * Gives each edge strip and each corner block its own colour, with square joins instead of
     * bevels. Corner blocks cover columns 0..borderWidth-1 on the left and the last borderWidth
     * columns on the right. The top and bottom strips run between them, so for borderWidth 3 and
     * width 20 the corners take columns 0..2 and 17..19 and the strips take columns 3..16.
     */
    static Pixmap createButtonPixmap(
            int width,
            int height,
            int borderWidth,
            int buttonColor,
            int topBorderColor,
            int leftBorderColor,
            int rightBorderColor,
            int bottomCenterBorderColor,
            int topLeftCornerColor,
            int topRightCornerColor,
            int bottomLeftCornerColor,
            int bottomRightCornerColor) {

        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

        int pixmapWidth = pixmap.getWidth();
        int pixmapHeight = pixmap.getHeight();

        pixmap.setColor(buttonColor);
        pixmap.fill();

        // Top corner columns run from row 0 to row borderWidth inclusive, one row more than the
        // strip height; the left and right edge loops that follow repaint that row in their own
        // colour.
        pixmap.setColor(topLeftCornerColor);
        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(i, 0, i, borderWidth);
        }

        pixmap.setColor(leftBorderColor);
        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(i, borderWidth, i, pixmapHeight - 1 - borderWidth);
        }

        pixmap.setColor(bottomLeftCornerColor);
        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(i, pixmapHeight - borderWidth, i, pixmapHeight - 1);
        }

        pixmap.setColor(topBorderColor);

        // Last column of the top and bottom strips, shared by both loops so the strips stop just
        // before the right corner blocks.
        int loopWidth = pixmapWidth - 1 - borderWidth;

        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(borderWidth, i, loopWidth, i);
        }

        pixmap.setColor(topRightCornerColor);
        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(pixmapWidth - 1 - i, 0, pixmapWidth - 1 - i, borderWidth);
        }

        pixmap.setColor(rightBorderColor);
        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(pixmapWidth - 1 - i, borderWidth, pixmapWidth - 1 - i, pixmapHeight - 1 - borderWidth);
        }

        pixmap.setColor(bottomRightCornerColor);
        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(pixmapWidth - 1 - i, pixmapHeight - borderWidth, pixmapWidth - 1 - i, pixmapHeight - 1);
        }

        pixmap.setColor(bottomCenterBorderColor);
        for (int i = 0; i < borderWidth; i++) {
            pixmap.drawLine(borderWidth, pixmapHeight - 1 - i, loopWidth, pixmapHeight - 1 - i);
        }

        return pixmap;
    }
}
