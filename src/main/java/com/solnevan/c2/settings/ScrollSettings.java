package com.solnevan.c2.settings;

public class ScrollSettings {
    // Maximum amount of each scroll that can be in the inventory.
    public static final int maxScrollCount = 30;
}
