/*
 * Holds one constant, a 0.10 item markdown fraction.
 */
package com.solnevan.c2.settings;

public class ShopSettings {
    public static final double itemMarkdownFraction = 0.10;
}
