/*
 * Bundles the shared rendering resources that screens are built with: a skin chosen by
 * orientation, a colour-markup font, a shape renderer, the language bundle, a view helper and a
 * scale factor taken from the window size. The constructor sets the orientation before computing
 * the scale, because the calculation reads it. It creates the helper last, so the helper gets a
 * context whose other final fields are already set. onResize and onFrameStart keep the scale
 * factor in step with Gdx.graphics, and dispose releases the renderer and the skin.
 */
package com.solnevan.c2.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.color.ColorBuilder;
import com.solnevan.c2.sound.SoundEffectManager;
import com.solnevan.c2.view.common.LandscapeSmoothSkin;
import com.solnevan.c2.view.common.PortraitSmoothSkin;
import com.solnevan.c2.view.common.SmoothSkin;

public class ViewContext {

    private static final String SKIN_PATH = "data/flat/skin.json";

    public final ColorBuilder colorBuilder = new ColorBuilder();

    public final SmoothSkin SKIN;

    /**
     * The constructor does not assign it, so it stays null until it is set from outside.
     */
    public SoundEffectManager soundEffectManager;

    public final ViewHelper viewHelper;

    /**
     * Replaced on each onResize by whatever font the skin returns at that point.
     */
    public BitmapFont coloredFont;

    public final I18NBundle lang;

    public final ShapeRenderer shapeRenderer = new ShapeRenderer();

    private float scaleFactor;

    public final boolean portraitOrientation;

    public ViewContext(boolean portraitOrientation, I18NBundle lang) {
        this.portraitOrientation = portraitOrientation;
        scaleFactor = calculateScaleFactor();
        this.lang = lang;
        if (portraitOrientation) {
            SKIN = new PortraitSmoothSkin(Gdx.files.internal(SKIN_PATH));
        } else {
            SKIN = new LandscapeSmoothSkin(Gdx.files.internal(SKIN_PATH));
        }
        coloredFont = setupColoredFont();
        viewHelper = new ViewHelper(this);
    }

    private BitmapFont setupColoredFont() {
        BitmapFont font = SKIN.getFont("colored");
        // Turns on colour markup tags for text drawn with this font; onResize applies it again to
        // the font it fetches.
        font.getData().markupEnabled = true;
        return font;
    }

    /**
     * Scales a base size by the current factor and truncates toward zero; at factor 1.35, a size
     * of 10 becomes 13.
     */
    public int getScaledSize(int size) {
        return (int) (((float) size) * scaleFactor);
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    BitmapFont getFont() {
        return SKIN.getFont("default");
    }

    /**
     * Portrait uses the short side over 718. Landscape uses the long side over 1280 when the
     * short/long ratio is above 0.625, and otherwise the short side over 800. So 1280x1024 (ratio
     * 0.8) gives 1.0, 1920x1080 (ratio 0.5625) gives 1.35, and portrait 1080x1920 gives about 1.5.
     * At exactly 0.625, as with 1280x800, both landscape rules give 1.0, so the factor does not
     * jump at the threshold.
     */
    private float calculateScaleFactor() {
        float screenSize;
        float refSize;
        if (portraitOrientation) {
            screenSize = (float) Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            refSize = 718.0f;
        } else {
            screenSize = (float) Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            float minSize = (float) Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            float aspectRatio = minSize / screenSize;
            if (0.625f < aspectRatio) {
                refSize = 1280.0f;
            } else {
                // Wide screens scale by their short side.
                return minSize / 800.0f;
            }
        }
        return screenSize / refSize;
    }

    /**
     * Recomputes the scale, lets the skin react, then fetches the coloured font again and
     * re-enables markup on it.
     */
    public void onResize() {
        scaleFactor = calculateScaleFactor();
        SKIN.onResize();
        coloredFont = setupColoredFont();
    }

    /**
     * Recomputed every frame, so getScaleFactor and getScaledSize follow the current window size.
     */
    public void onFrameStart() {
        scaleFactor = calculateScaleFactor();
    }

    /**
     * The coloured font comes from the skin and is not disposed separately here.
     */
    public void dispose() {
        shapeRenderer.dispose();
        SKIN.dispose();
    }
}
