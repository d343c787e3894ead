package com.solnevan.c2.color;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * ColorBuilder must write each colour's markup before its text, in the (text, colour) argument
 * order that Item and the views use.
 */
public class ColorBuilderTest {

    @Test
    public void colourMarkupPrecedesItsText() {
        ColorBuilder colorBuilder = new ColorBuilder();
        colorBuilder.add(new ColorPair("Sharp ", "[#FFFFFF]"));
        colorBuilder.add(new ColorPair("Sword", "[#FFAAFF]"));
        colorBuilder.add(" (Rare)", "[#0088FF]");

        assertEquals("[#FFFFFF]Sharp [#FFAAFF]Sword[#0088FF] (Rare)", colorBuilder.getColorText());
    }
}
