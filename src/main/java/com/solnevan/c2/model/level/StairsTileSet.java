/*
 * Holds the four stairs sprite paths. The constructor takes each N path before its W path.
 */
package com.solnevan.c2.model.level;

public class StairsTileSet {

	public final String upW;
	public final String upN;
	public final String downW;
	public final String downN;

	public StairsTileSet(String upN, String upW, String downN, String downW) {
		this.upW = upW;
		this.upN = upN;
		this.downW = downW;
		this.downN = downN;
	}

}
