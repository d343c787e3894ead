package com.solnevan.c2.sprite;

/**
 * One element of a static sheet's metadata JSON, read by libGDX Json, so the field names are the
 * JSON keys: {"name":"HumanFighter5.PNG","spriteFilename":"HumanFighter5.PNG","x":108,"y":54}.
 * x and y are the sprite's pixel offsets in the sheet.
 */
public class GervaisSpriteDatum implements SpriteDatum {
    private String name;
    private String spriteFilename;
    private int x;
    private int y;

    @Override
    public String getName() {
        return name;
    }

    public String getSpriteFilename() {
        return spriteFilename;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }
}
