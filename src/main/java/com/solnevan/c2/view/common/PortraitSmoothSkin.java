/*
 * A smooth skin variant that sizes its fonts with the scaled phone font size, used for portrait
 * layouts.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.files.FileHandle;

public class PortraitSmoothSkin extends SmoothSkin {

    public PortraitSmoothSkin(FileHandle internalAtlasFilename) {
        super(internalAtlasFilename);
    }

    @Override
    protected int getFontSize() {
        return getScaledPhoneFontSize();
    }

}
