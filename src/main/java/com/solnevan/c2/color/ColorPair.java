package com.solnevan.c2.color;

/**
 * One piece of text and the libGDX colour markup written before it, such as "[#FFAAFF]".
 * ColorBuilder joins pairs into one marked-up string.
 */
public class ColorPair {

    private final String text;
    private final String color;

    public ColorPair(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
