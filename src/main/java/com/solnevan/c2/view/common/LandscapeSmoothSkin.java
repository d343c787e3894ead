/*
 * A smooth skin variant that sizes its fonts with the scaled tablet font size, used for landscape
 * layouts.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.files.FileHandle;

public class LandscapeSmoothSkin extends SmoothSkin {

    public LandscapeSmoothSkin(FileHandle internalAtlasFilename) {
        super(internalAtlasFilename);
    }

    @Override
    protected int getFontSize() {
        return getScaledTabletFontSize();
    }
}
