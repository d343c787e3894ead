/*
 * Groups fifteen tile-name strings, one for each non-empty combination of the letters N, E, S and
 * W, into a single set whose fields cannot be reassigned.
 */
package com.solnevan.c2.model.level;

public class WallTileSet {

    public final String EW;
    public final String NS;

    public final String NW;
    public final String NE;
    public final String SW;
    public final String SE;

    public final String NEWS;

    public final String NSE;
    public final String NSW;
    public final String NEW;
    public final String SEW;

    public final String N;
    public final String E;
    public final String S;
    public final String W;

    /**
     * The parameter order (NS, EW, SE, NE, SW, NW, NEWS, NEW, SEW, NSE, NSW, E, N, W, S) differs
     * from the field order. Because every parameter is a String, a caller who passes values in
     * field order swaps tiles with no compile error.
     */
    public WallTileSet(String NS,
                       String EW,
                       String SE,
                       String NE,
                       String SW,
                       String NW,
                       String NEWS,
                       String NEW,
                       String SEW,
                       String NSE,
                       String NSW,
                       String E,
                       String N,
                       String W,
                       String S) {
        this.EW = EW;
        this.NS = NS;
        this.NW = NW;
        this.NE = NE;
        this.SW = SW;
        this.SE = SE;
        this.NEWS = NEWS;
        this.NSE = NSE;
        this.NSW = NSW;
        this.NEW = NEW;
        this.SEW = SEW;
        this.N = N;
        this.E = E;
        this.S = S;
        this.W = W;
    }
}
