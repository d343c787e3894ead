/*
 * Exposes a single public string constant, KEY, for use anywhere.
 */
package com.solnevan.c2;

public class LicenseKey {

    public static final String KEY = "YOUR_LICENSE_KEY";
}
