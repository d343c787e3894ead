/*
 * Named colors for the game background, panels, panel borders, the progress bar, checked buttons
 * and labels. Each one aliases an existing constant from the two palette classes or from libGDX
 * Color, except TRANSPARENT, which builds its own object.
 */
package com.solnevan.c2.color;

import com.badlogic.gdx.graphics.Color;

public class Colors
{
    /**
     * These share instances with their sources. libGDX Color components stay writable, so changing
     * one of these in place also changes the palette constant and every other alias of it.
     */
    public static final Color GAME_BACKGROUND_COLOR = Color.BLACK;

    /**
     * DawnBringer.BLACK and DawnBringer32.BLACK hold different values, so the class qualifier
     * decides which one a panel gets.
     */
    public static final Color PANEL_BACKGROUND_DEFAULT = DawnBringer.BLACK;
    public static final Color PANEL_BACKGROUND_DISABLED = DawnBringer32.VALHALLA;
    public static final Color PANEL_BACKGROUND_AVAILABLE = DawnBringer32.BLACK;

    public static final Color PROGRESS_BAR_COLOR = DawnBringer32.TAHITI_GOLD;

    public static final Color PANEL_BORDER_DEFAULT = DawnBringer32.OPAL;
    public static final Color PANEL_BORDER_AVAILABLE = DawnBringer32.ROYAL_BLUE;
    public static final Color PANEL_BORDER_ACTIVE = DawnBringer32.TAHITI_GOLD;
    public static final Color PANEL_BORDER_DISABLED = DawnBringer.BLUE_GRAY;
    public static final Color PANEL_BORDER_DISABLED_HARD = DawnBringer.RED;
    public static final Color PANEL_BORDER_PAUSED = DawnBringer32.CHRISTI;

    public static final Color BUTTON_CHECKED = DawnBringer.RED;

    public static final Color LABEL_CATEGORY_HEADER = Color.CHARTREUSE;
    public static final Color LABEL_NOTE = Color.OLIVE;

    public static final Color LABEL_CATEGORY_HEADER2 = DawnBringer32.CORNFLOWER;

    public static final Color TRANSPARENT = new Color(0xffffff00);
}
