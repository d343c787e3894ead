/*
 * Collects text fragments, each tagged with a color string, and joins them into one string. Each
 * color string is written only before a fragment whose color differs from the one before it.
 * Reading the result empties the builder.
 */
package com.solnevan.c2.color;

import java.util.ArrayList;
import java.util.List;

public class ColorBuilder {

    private final List<ColorPair> pairs = new ArrayList<>();

    public void clear() {
        pairs.clear();
    }

    public void add(String text, String color) {
        pairs.add(new ColorPair(text, color));
    }

    public void add(ColorPair colorPair) {
        pairs.add(colorPair);
    }

    public void addAll(List<ColorPair> colorPairs) {
        pairs.addAll(colorPairs);
    }

    public String getColorText() {
        StringBuilder builder = new StringBuilder();
        // Starts as null so the first pair's color is always written, since equals(null) is false.
        String previousColor = null;
        for (int i = 0; i < pairs.size(); i++) {
            ColorPair colorPair = pairs.get(i);
            String color = colorPair.getColor();
            // A color is written only when it changes: pairs ("x",A), ("y",A), ("z",B) give
            // "AxyBz".
            if (!color.equals(previousColor)) {
                builder.append(color);
            }
            builder.append(colorPair.getText());

            previousColor = color;
        }
        // The pairs are consumed, so a second call with nothing added in between returns an empty
        // string.
        pairs.clear();
        return builder.toString();
    }
}
