/*
 * Thirty-two fixed colors as public libGDX Color constants. Each is built from a packed RGBA8888
 * int whose low byte is alpha. Colors aliases several of them for panel backgrounds and borders,
 * the progress bar and a header label. Some names also appear in DawnBringer with other values.
 */
package com.solnevan.c2.color;

import com.badlogic.gdx.graphics.Color;

public class DawnBringer32 {

    /**
     * Its literal differs from DawnBringer.BLACK, so which class is imported or qualified changes
     * the color used.
     */
    public static final Color BLACK = new Color(0x000000ff);
    public static final Color VALHALLA = new Color(0x222034ff);
    public static final Color LOULOU = new Color(0x45283cff);
    public static final Color OILED_CEDAR = new Color(0x663931ff);

    public static final Color ROPE = new Color(0x8f563bff);
    public static final Color TAHITI_GOLD = new Color(0xdf7126ff);
    public static final Color TWINE = new Color(0xd9a066ff);
    public static final Color PANCHO = new Color(0xeec39aff);

    public static final Color GOLDEN_FIZZ = new Color(0xfbf236ff);
    public static final Color ATLANTIS = new Color(0x99e550ff);
    public static final Color CHRISTI = new Color(0x6abe30ff);
    public static final Color ELF_GREEN = new Color(0x37946eff);

    public static final Color DELL = new Color(0x4b692fff);
    public static final Color VERDIGRIS = new Color(0x524b24ff);
    public static final Color OPAL = new Color(0x323c39ff);
    public static final Color DEEP_KOAMARU = new Color(0x3f3f74ff);

    public static final Color VENICE_BLUE = new Color(0x306082ff);
    public static final Color ROYAL_BLUE = new Color(0x5b6ee1ff);
    public static final Color CORNFLOWER = new Color(0x639bffff);
    public static final Color VIKING = new Color(0x5fcde4ff);


    public static final Color LIGHT_STEEL_BLUE = new Color(0xcbdbfcff);

    /**
     * Shares its name with DawnBringer.WHITE but not its value.
     */
    public static final Color WHITE = new Color(0xffffffff);
    public static final Color HEATHER = new Color(0x9badb7ff);
    public static final Color TOPAZ = new Color(0x847e87ff);

    public static final Color DIM_GRAY = new Color(0x696a6aff);
    public static final Color SMOKEY_ASH = new Color(0x595652ff);
    public static final Color CLAIRVOYANT = new Color(0x76428aff);

    /**
     * Same name as DawnBringer.BROWN with a different literal. Mixing the two classes in one file
     * needs explicit qualifiers.
     */
    public static final Color BROWN = new Color(0xac3232ff);
    public static final Color MANDY = new Color(0xd95763ff);
    public static final Color PLUM = new Color(0xd77bbaff);
    public static final Color RAIN_FOREST = new Color(0x8f974aff);
    public static final Color STINGER = new Color(0x8a6f30ff);


}
