/*
 * Builds and caches the nine-patch drawables used as UI backgrounds (buttons, bordered, narrow,
 * transparent and unpadded panels, plain screen fills and solid colors) from colors given as ints.
 * Each public getter looks its colors up in a map for that kind and, on a miss, calls a create
 * method. The create method draws a small pixmap through PixmapUtil, uploads it to a Texture and
 * wraps a TextureRegion of it in a NinePatch. Every texture made this way is recorded in one
 * shared list, and dispose() releases them all. dispose() therefore belongs at the end of this
 * helper's life, after the drawables are no longer drawn.
 */
package com.solnevan.c2.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawableHelper {
    private static final int NINEPATCH_CORNER_SIZE = 4;
    /**
     * Unscaled split size for bordered panels; createBorderedPanelDrawable scales it through
     * viewContext.getScaledSize before using it as every nine-patch border.
     */
    private static final int NINEPATCH_PANEL_CORNER_SIZE = 8;


    /**
     * Owns every Texture created by the create and add methods, including ones made by direct
     * calls to the public create methods that bypass the caches; nothing removes entries except
     * dispose().
     */
    private final List<Disposable> disposables = new ArrayList<>();
    /**
     * Per-kind caches: single-color kinds use the Integer color as key, two-color kinds use the
     * Long from createKey. Each kind has its own map, so the same colors requested for two kinds
     * build two separate textures.
     */
    private final Map<Integer, Drawable> borderlessBackgroundDrawableByColor = new HashMap<>();
    private final Map<Long, Drawable> borderedPanelDrawableByColorKey = new HashMap<>();
    private final Map<Long, Drawable> narrowPanelDrawableByColorKey = new HashMap<>();
    private final Map<Long, Drawable> noPaddingPanelDrawableByColorKey = new HashMap<>();
    private final Map<Integer, Drawable> narrowBorderedPanelTransparentDrawableByColorKey = new HashMap<>();
    private final Map<Long, Drawable> buttonDrawableByColorKey = new HashMap<>();
    private final ViewContext viewContext;
    /**
     * Keyed by Color through its equals and hashCode, so a Color changed after being used as a key
     * no longer finds its entry.
     */
    private final Map<Color, Drawable> colorDrawables;

    public DrawableHelper(ViewContext viewContext) {
        this.viewContext = viewContext;
        this.colorDrawables = new HashMap<>();
    }

    /**
     * Lookup, build on miss, then store: the first call for a (fill, edge) pair pays for a
     * texture, and later calls return the same shared drawable instance.
     */
    public Drawable getButtonDrawable(int colorRgb888, int edgeColorRgb888) {
        Long key = createKey(colorRgb888, edgeColorRgb888);
        Drawable drawable = buttonDrawableByColorKey.get(key);
        if (drawable == null) {
            drawable = createButtonDrawable(colorRgb888, edgeColorRgb888);
            buttonDrawableByColorKey.put(key, drawable);
        }
        return drawable;
    }

    public Drawable getNarrowPanelDrawable(int colorRgb888, int edgeColorRgb888) {
        Long key = createKey(colorRgb888, edgeColorRgb888);
        Drawable drawable = narrowPanelDrawableByColorKey.get(key);
        if (drawable == null) {
            drawable = createNarrowPanelDrawable(colorRgb888, edgeColorRgb888);
            narrowPanelDrawableByColorKey.put(key, drawable);
        }
        return drawable;
    }

    /**
     * Only one color is involved, so the plain int serves as the key; it is passed on as the edge
     * color of the transparent pixmap.
     */
    public Drawable getNarrowPanelTransparentDrawable(int colorRgb888) {
        Integer key = colorRgb888;
        Drawable drawable = narrowBorderedPanelTransparentDrawableByColorKey.get(key);
        if (drawable == null) {
            drawable = createNarrowPanelTransparentDrawable(colorRgb888);
            narrowBorderedPanelTransparentDrawableByColorKey.put(key, drawable);
        }
        return drawable;
    }

    public Drawable getBorderedPanelDrawable(int fillColorRgb888, int edgeColorRgb888) {
        Long key = createKey(fillColorRgb888, edgeColorRgb888);
        Drawable drawable = borderedPanelDrawableByColorKey.get(key);
        if (drawable == null) {
            drawable = createBorderedPanelDrawable(fillColorRgb888, edgeColorRgb888);
            borderedPanelDrawableByColorKey.put(key, drawable);
        }
        return drawable;
    }

    public Drawable getBorderlessBackgroundDrawable(int fillColorRgb888) {
        Integer key = fillColorRgb888;
        Drawable drawable = borderlessBackgroundDrawableByColor.get(key);
        if (drawable == null) {
            drawable = createScreenBackgroundDrawable(fillColorRgb888);
            borderlessBackgroundDrawableByColor.put(key, drawable);
        }
        return drawable;
    }

    public Drawable getNoPaddingPanelDrawable(int fillColorRgb888, int edgeColorRgb888) {
        Long key = createKey(fillColorRgb888, edgeColorRgb888);
        Drawable drawable = noPaddingPanelDrawableByColorKey.get(key);
        if (drawable == null) {
            drawable = createNoPaddingPanelDrawable(fillColorRgb888, edgeColorRgb888);
            noPaddingPanelDrawableByColorKey.put(key, drawable);
        }
        return drawable;
    }

    /**
     * Public and uncached: each direct call allocates a new texture, whereas
     * getBorderlessBackgroundDrawable reuses one per color. Edge size 0 and the same color for
     * fill and edge give a texture with no visible border.
     */
    public Drawable createScreenBackgroundDrawable(int colorRgb888) {
        int cornerSize = viewContext.getScaledSize(10);
        int edgeSize = 0;
        Pixmap pixmap = PixmapUtil.createSelectButtonPixmap(cornerSize, cornerSize, edgeSize, colorRgb888, colorRgb888);
        // The texture takes the pixel data at construction, so the pixmap can be freed right
        // after; the texture itself stays alive until dispose().
        Texture texture = new Texture(pixmap);
        disposables.add(texture);
        pixmap.dispose();

        TextureRegion textureRegion = new TextureRegion(texture);

        // Zero split sizes make the whole texture the stretchable center, so it scales uniformly
        // to any size.
        NinePatch ninePatch = new NinePatch(textureRegion, 0, 0, 0, 0);
        return new NinePatchDrawable(ninePatch);
    }

    /**
     * Public and uncached like createScreenBackgroundDrawable. Example at scale 1: a 20x20 retro
     * pixmap with a 2-pixel edge, split 8 on each side, so the 8x8 corners keep their size while
     * the 4-pixel middle strips stretch.
     */
    public Drawable createBorderedPanelDrawable(int fillColorRgb888, int edgeColorRgb888) {
        int expandedBounds = viewContext.getScaledSize(NINEPATCH_PANEL_CORNER_SIZE);
        int edgeSize = viewContext.getScaledSize(2);
        int cornerSize = viewContext.getScaledSize(20);

        Pixmap pixmap = PixmapUtil.createRetroButtonPixmap(cornerSize, cornerSize, edgeSize, fillColorRgb888, edgeColorRgb888, edgeColorRgb888);
        Texture texture = new Texture(pixmap);
        disposables.add(texture);
        pixmap.dispose();

        TextureRegion textureRegion = new TextureRegion(texture);

        // In libGDX the NinePatchDrawable takes its minimum size and default padding from these
        // split sizes, so the borders also decide how far content sits from the edge.
        NinePatch ninePatch = new NinePatch(textureRegion, expandedBounds, expandedBounds, expandedBounds, expandedBounds);
        return new NinePatchDrawable(ninePatch);
    }

    /**
     * Same retro pixmap style as the bordered panel but smaller: an 8x8 texture at scale 1 with
     * 2-pixel splits, giving thin corners and little padding.
     */
    public Drawable createNarrowPanelDrawable(int fillColorRgb888, int edgeColorRgb888) {
        int expandedBounds = viewContext.getScaledSize(2);
        int edgeSize = viewContext.getScaledSize(2);
        int cornerSize = viewContext.getScaledSize(8);

        Pixmap pixmap = PixmapUtil.createRetroButtonPixmap(cornerSize, cornerSize, edgeSize, fillColorRgb888, edgeColorRgb888, edgeColorRgb888);
        Texture texture = new Texture(pixmap);
        disposables.add(texture);
        pixmap.dispose();

        TextureRegion textureRegion = new TextureRegion(texture);

        NinePatch ninePatch = new NinePatch(textureRegion, expandedBounds, expandedBounds, expandedBounds, expandedBounds);
        return new NinePatchDrawable(ninePatch);
    }

    /**
     * Same 8x8 texture and 2-pixel splits as the narrow panel, but drawn by the transparent
     * variant of the retro pixmap, with the single color passed for both remaining color
     * arguments.
     */
    private Drawable createNarrowPanelTransparentDrawable(int edgeColorRgb888) {
        int expandedBounds = viewContext.getScaledSize(2);
        int edgeSize = viewContext.getScaledSize(2);
        int cornerSize = viewContext.getScaledSize(8);
        Pixmap pixmap = PixmapUtil.createTransparentRetroButtonPixmap(cornerSize, cornerSize, edgeSize, edgeColorRgb888, edgeColorRgb888);
        Texture texture = new Texture(pixmap);
        disposables.add(texture);
        pixmap.dispose();

        TextureRegion textureRegion = new TextureRegion(texture);
        NinePatch ninePatch = new NinePatch(textureRegion, expandedBounds, expandedBounds, expandedBounds, expandedBounds);
        return new NinePatchDrawable(ninePatch);
    }

    /**
     * Uses the select-style pixmap instead of the retro one: 18x18 at scale 1 with a 2-pixel edge
     * and 4-pixel splits.
     */
    private Drawable createButtonDrawable(int fillColorRgb888, int edgeColorRgb888) {
        int expandedBounds = viewContext.getScaledSize(4);
        int edgeSize = viewContext.getScaledSize(2);
        int cornerSize = viewContext.getScaledSize(18);
        Pixmap pixmap = PixmapUtil.createSelectButtonPixmap(cornerSize, cornerSize, edgeSize, fillColorRgb888, edgeColorRgb888);
        Texture texture = new Texture(pixmap);
        disposables.add(texture);
        pixmap.dispose();

        TextureRegion textureRegion = new TextureRegion(texture);

        NinePatch ninePatch = new NinePatch(textureRegion, expandedBounds, expandedBounds, expandedBounds, expandedBounds);
        return new NinePatchDrawable(ninePatch);
    }

    /**
     * Built with exactly the same sizes and pixmap call as createNarrowPanelDrawable, but cached
     * in its own map, so equal colors requested through both getters yield two textures.
     */
    private Drawable createNoPaddingPanelDrawable(int fillColorRgb888, int edgeColorRgb888) {
        int expandedBounds = viewContext.getScaledSize(2);
        int edgeSize = viewContext.getScaledSize(2);
        int cornerSize = viewContext.getScaledSize(8);

        Pixmap pixmap = PixmapUtil.createRetroButtonPixmap(cornerSize, cornerSize, edgeSize, fillColorRgb888, edgeColorRgb888, edgeColorRgb888);
        Texture texture = new Texture(pixmap);
        disposables.add(texture);
        pixmap.dispose();

        TextureRegion textureRegion = new TextureRegion(texture);

        NinePatch ninePatch = new NinePatch(textureRegion, expandedBounds, expandedBounds, expandedBounds, expandedBounds);
        return new NinePatchDrawable(ninePatch);
    }

    /**
     * Color.rgba8888 packs the color's four components into one RGBA8888 int for the pixmap.
     * Unlike the other create methods, this one stores the result in its cache itself, which is
     * why getColorDrawable does no put.
     */
    private Drawable addColorDrawable(Color color) {
        Pixmap pixmap = PixmapUtil.createColorPixmap(Color.rgba8888(color));
        Texture texture = new Texture(pixmap);
        disposables.add(texture);
        pixmap.dispose();

        TextureRegion textureRegion = new TextureRegion(texture);

        NinePatch ninePatch = new NinePatch(textureRegion, 0, 0, 0, 0);
        Drawable drawable = new NinePatchDrawable(ninePatch);
        colorDrawables.put(color, drawable);
        return drawable;
    }

    public Drawable getColorDrawable(Color color) {
        Drawable drawable = colorDrawables.get(color);
        if (drawable == null) {
            drawable = addColorDrawable(color);
        }
        return drawable;
    }

    // Packs both colors into one key so that every distinct (fill, edge) pair gets its own entry.
    private Long createKey(int fillColorRgb888, int edgeColorRgb888) {
        // The fill goes into the upper 32 bits and the edge into the lower 32. Masking with
        // 0xFFFFFFFFL stops a negative edge value from sign-extending over the fill bits. Example:
        // fill 0x112233 and edge 0x445566 give 0x0011223300445566.
        return ((long) fillColorRgb888 << 32) | (edgeColorRgb888 & 0xFFFFFFFFL);
    }

    /**
     * The count is read once, then each recorded texture is disposed in creation order. Clearing
     * the list afterwards keeps a second dispose() call from disposing the same textures again.
     */
    public void dispose() {
        int numDisposables = disposables.size();
        for (int i = 0; i < numDisposables; i++) {
            Disposable disposable = disposables.get(i);
            disposable.dispose();
        }
        disposables.clear();
    }
}
