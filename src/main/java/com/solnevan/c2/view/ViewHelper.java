/*
 * Builds scene2d panel drawables, button styles, buttons and sprite images for the UI. Colors are
 * packed to RGBA8888 ints and passed to a DrawableHelper built over the same ViewContext. Style
 * factories fill the up, down, disabled and sometimes checked slots, always with a pressed offset
 * of 1, -1. Button factories wrap a style in a Button or TextButton, pad it by a scaled 10 and
 * play a sound on change through the context's sound effect manager. The default and disabled
 * bordered panel drawables are built once in the constructor and shared by several styles; the
 * others are requested from the helper on each call.
 */
package com.solnevan.c2.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.common.ItemSizedSpriteImage;
import com.solnevan.c2.view.common.SpriteImage;

public class ViewHelper {
  /**
   * Raw unscaled size. getButtonForegroundSize passes it through viewContext.getScaledSize, while
   * createItemSizedSpriteImage uses the raw 32 directly.
   */
  private static final int BUTTON_FOREGROUND_SIZE = 32;

  /**
   * Color.rgba8888 packs a Color into one int with red in the high byte, which is the form the
   * DrawableHelper methods take.
   */
  private static final int PANEL_BACKGROUND_DEFAULT
      = Color.rgba8888(Colors.PANEL_BACKGROUND_DEFAULT);

  /**
   * Public, so other view classes can reuse the packed disabled background without packing the
   * Color again.
   */
  public static final int PANEL_BACKGROUND_DISABLED
      = Color.rgba8888(Colors.PANEL_BACKGROUND_DISABLED);

  public static final int PANEL_BORDER_COLOR = Color.rgba8888(Colors.PANEL_BORDER_DEFAULT);
  private static final int DISABLED_BORDER_COLOR = Color.rgba8888(Colors.PANEL_BORDER_DISABLED);

  private final ViewContext viewContext;

  private final DrawableHelper drawableHelper;

  /**
   * Built once by the constructor and shared by every style that uses it. The no-argument flat
   * styles and every disabled slot that reads these fields get the same instance.
   */
  private Drawable borderedPanelDrawable;
  private Drawable disabledBorderedPanelDrawable;

  /**
   * drawableHelper must be assigned before the two create calls, because both read it to build the
   * cached panels.
   */
  ViewHelper(ViewContext viewContext) {
    this.viewContext = viewContext;
    this.drawableHelper = new DrawableHelper(viewContext);

    createBorderedPanelDrawable();
    createDisabledBorderedPanelDrawable();
  }

  private void createBorderedPanelDrawable() {
    borderedPanelDrawable = drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, PANEL_BORDER_COLOR);
  }

  private void createDisabledBorderedPanelDrawable() {
    disabledBorderedPanelDrawable = drawableHelper.getBorderedPanelDrawable(
        PANEL_BACKGROUND_DISABLED,
        DISABLED_BORDER_COLOR);
  }

  /**
   * Background stays the default; only the border follows the caller's color, packed here on each
   * call.
   */
  public Drawable getBorderedPanelDrawable(Color borderColor) {
    return drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, Color.rgba8888(borderColor));
  }

  public Drawable getBorderedPanelDrawable() {
    // Same colors as the cached borderedPanelDrawable, but this requests the drawable from the
    // helper again instead of returning the field.
    return drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, Color.rgba8888(Colors.PANEL_BORDER_DEFAULT));
  }

  public Drawable getBorderlessPanelDrawable() {
    return drawableHelper.getBorderlessBackgroundDrawable(PANEL_BACKGROUND_DEFAULT);
  }

  public Drawable getBorderlessPanelDrawable(Color backgroundColor) {
    return drawableHelper.getBorderlessBackgroundDrawable(Color.rgba8888(backgroundColor));
  }

  public Drawable getNarrowPanelDrawable(Color borderColor) {
    return drawableHelper.getNarrowPanelDrawable(PANEL_BACKGROUND_DEFAULT, Color.rgba8888(borderColor));
  }

  /**
   * Takes only a border color, since the transparent variant has no background argument.
   */
  public Drawable getNarrowBorderedPanelTransparentDrawable(Color borderColor) {
    return drawableHelper.getNarrowPanelTransparentDrawable(Color.rgba8888(borderColor));
  }

  public Drawable getNoPaddingPanelDrawable(Color borderColor) {
    return drawableHelper.getNoPaddingPanelDrawable(PANEL_BACKGROUND_DEFAULT, Color.rgba8888(borderColor));
  }

  /**
   * Scales the 32 unit size through the view context, so callers get the size for the current
   * scale.
   */
  public float getButtonForegroundSize() {
    return viewContext.getScaledSize(BUTTON_FOREGROUND_SIZE);
  }

  /**
   * up and down share one drawable, so a press changes only the content offset. Positive X moves
   * it right, and negative Y moves it down in scene2d's y-up coordinates. The disabled slot uses
   * the narrow shape with both disabled colors.
   */
  public Button.ButtonStyle createNarrowFlatButtonStyle(Color borderColor) {
    Drawable upDrawable = drawableHelper.getNarrowPanelDrawable(PANEL_BACKGROUND_DEFAULT, Color.rgba8888(borderColor));
    Drawable disabledDrawable = drawableHelper.getNarrowPanelDrawable(
        PANEL_BACKGROUND_DISABLED,
        DISABLED_BORDER_COLOR);

    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = upDrawable;
    buttonStyle.down = upDrawable;
    buttonStyle.disabled = disabledDrawable;
    buttonStyle.pressedOffsetX = 1;
    buttonStyle.pressedOffsetY = -1;

    return buttonStyle;
  }

  /**
   * Same layout as the narrow style but uses the no-padding panel shape for both the normal and
   * the disabled look.
   */
  public Button.ButtonStyle createNoPaddingFlatButtonStyle(Color borderColor) {
    Drawable upDrawable = drawableHelper.getNoPaddingPanelDrawable(
      PANEL_BACKGROUND_DEFAULT,
      Color.rgba8888(borderColor));
    Drawable disabledDrawable = drawableHelper.getNoPaddingPanelDrawable(
      PANEL_BACKGROUND_DISABLED,
      DISABLED_BORDER_COLOR);

    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = upDrawable;
    buttonStyle.down = upDrawable;
    buttonStyle.disabled = disabledDrawable;
    buttonStyle.pressedOffsetX = 1;
    buttonStyle.pressedOffsetY = -1;

    return buttonStyle;
  }

  /**
   * The disabled look stays transparent; only its border switches to the disabled border color.
   */
  public Button.ButtonStyle createNarrowFlatTransparentButtonStyle(Color borderColor) {
    Drawable upDrawable = drawableHelper.getNarrowPanelTransparentDrawable(Color.rgba8888(borderColor));
    Drawable disabledDrawable = drawableHelper.getNarrowPanelTransparentDrawable(DISABLED_BORDER_COLOR);

    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = upDrawable;
    buttonStyle.down = upDrawable;
    buttonStyle.disabled = disabledDrawable;
    buttonStyle.pressedOffsetX = 1;
    buttonStyle.pressedOffsetY = -1;

    return buttonStyle;
  }

  /**
   * The disabled slot reuses the shared full-size disabled panel whatever borderColor is passed.
   * The font comes from the view context, as in every text style here.
   */
  public TextButton.TextButtonStyle createFlatTextButtonStyle(Color borderColor) {
    Drawable upDrawable = drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, Color.rgba8888(borderColor));

    TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
    textButtonStyle.up = upDrawable;
    textButtonStyle.down = upDrawable;
    textButtonStyle.disabled = disabledBorderedPanelDrawable;
    textButtonStyle.pressedOffsetX = 1;
    textButtonStyle.pressedOffsetY = -1;
    textButtonStyle.font = viewContext.getFont();

    return textButtonStyle;
  }

  /**
   * Private variant with no per-call drawables: up, down and disabled are all the cached panels
   * from the constructor.
   */
  private TextButton.TextButtonStyle createFlatTextButtonStyle() {
    TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
    textButtonStyle.up = borderedPanelDrawable;
    textButtonStyle.down = borderedPanelDrawable;
    textButtonStyle.disabled = disabledBorderedPanelDrawable;
    textButtonStyle.pressedOffsetX = 1;
    textButtonStyle.pressedOffsetY = -1;
    textButtonStyle.font = viewContext.getFont();

    return textButtonStyle;
  }

  /**
   * Here the selection color fills the background of down and checked while the border keeps
   * borderColor. With a red border and blue selection, a pressed or checked button shows a blue
   * fill inside a red border.
   */
  public TextButton.TextButtonStyle createSelectableTextButtonStyle(Color borderColor, Color selectionColor) {
    int borderColorRgba = Color.rgba8888(borderColor);

    Drawable upDrawable = drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, borderColorRgba);
    Drawable downDrawable = drawableHelper.getBorderedPanelDrawable(Color.rgba8888(selectionColor), borderColorRgba);

    TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
    textButtonStyle.up = upDrawable;
    textButtonStyle.down = downDrawable;
    textButtonStyle.disabled = disabledBorderedPanelDrawable;
    textButtonStyle.checked = downDrawable;
    textButtonStyle.pressedOffsetX = 1;
    textButtonStyle.pressedOffsetY = -1;
    textButtonStyle.font = viewContext.getFont();

    return textButtonStyle;
  }

  /**
   * A narrow style with the default press sound, since createButton replaces null with
   * BUTTON_PRESSED.
   */
  public Button createNarrowFlatButton(Color borderColor) {
    Button.ButtonStyle buttonStyle = createNarrowFlatButtonStyle(borderColor);

    return createButton(buttonStyle, null);
  }

  public Button createNoPaddingFlatButton(Color borderColor) {
    Button.ButtonStyle buttonStyle = createNoPaddingFlatButtonStyle(borderColor);

    return createButton(buttonStyle, null);
  }

  /**
   * Unlike the text variant, the selection color goes into the border and the background stays
   * default. down reuses the up drawable, so only the checked state shows the selection.
   */
  public Button.ButtonStyle createSelectableFlatButtonStyle(Color borderColor, Color selectionColor) {
    int borderColorRgba = Color.rgba8888(borderColor);

    Drawable upDrawable = drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, borderColorRgba);
    Drawable downDrawable = drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, Color.rgba8888(selectionColor));

    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = upDrawable;
    buttonStyle.down = upDrawable;
    buttonStyle.disabled = disabledBorderedPanelDrawable;
    buttonStyle.checked = downDrawable;
    buttonStyle.pressedOffsetX = 1;
    buttonStyle.pressedOffsetY = -1;

    return buttonStyle;
  }

  /**
   * Narrow shapes for up and checked, but the disabled slot is the shared full-size disabled
   * panel.
   */
  public Button.ButtonStyle createNarrowSelectableFlatButtonStyle(Color borderColor, Color selectionColor) {
    int borderColorRgba = Color.rgba8888(borderColor);

    Drawable upDrawable = drawableHelper.getNarrowPanelDrawable(PANEL_BACKGROUND_DEFAULT, borderColorRgba);
    Drawable downDrawable = drawableHelper.getNarrowPanelDrawable(PANEL_BACKGROUND_DEFAULT, Color.rgba8888(selectionColor));

    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = upDrawable;
    buttonStyle.down = upDrawable;
    buttonStyle.disabled = disabledBorderedPanelDrawable;
    buttonStyle.checked = downDrawable;
    buttonStyle.pressedOffsetX = 1;
    buttonStyle.pressedOffsetY = -1;

    return buttonStyle;
  }

  /**
   * isEnabled picks the disabled look. When true, disabled equals the transparent up look, so
   * disabling leaves the button looking the same. When false, it gets an opaque disabled
   * background while keeping the caller's border.
   */
  public Button.ButtonStyle createProgressBarButtonStyle(Color borderColor, boolean isEnabled) {
    int borderColorRgba = Color.rgba8888(borderColor);

    Drawable upDrawable = drawableHelper.getNarrowPanelTransparentDrawable(borderColorRgba);
    Drawable disabledDrawable = isEnabled
        ? drawableHelper.getNarrowPanelTransparentDrawable(borderColorRgba)
        : drawableHelper.getNarrowPanelDrawable(PANEL_BACKGROUND_DISABLED, borderColorRgba);

    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = upDrawable;
    buttonStyle.down = upDrawable;
    buttonStyle.disabled = disabledDrawable;
    buttonStyle.pressedOffsetX = 1;
    buttonStyle.pressedOffsetY = -1;

    return buttonStyle;
  }

  /**
   * Delegates with the default background Color; the overload packs it again.
   */
  public Button.ButtonStyle createUpgradeButtonStyle(Color borderColor) {
    return createUpgradeButtonStyle(Colors.PANEL_BACKGROUND_DEFAULT, borderColor);
  }

  /**
   * Unlike the flat styles, the disabled look keeps the caller's border color and only swaps the
   * background to the disabled one.
   */
  public Button.ButtonStyle createUpgradeButtonStyle(Color backgroundColor, Color borderColor) {
    int borderColorRgba = Color.rgba8888(borderColor);

    Drawable upDrawable = drawableHelper.getBorderedPanelDrawable(Color.rgba8888(backgroundColor), borderColorRgba);
    Drawable disabledDrawable = drawableHelper.getBorderedPanelDrawable(
      PANEL_BACKGROUND_DISABLED,
      borderColorRgba);

    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = upDrawable;
    buttonStyle.down = upDrawable;
    buttonStyle.disabled = disabledDrawable;
    buttonStyle.pressedOffsetX = 1;
    buttonStyle.pressedOffsetY = -1;

    return buttonStyle;
  }

  public Button.ButtonStyle createFlatButtonStyle(Color borderColor) {
    Drawable upDrawable = drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, Color.rgba8888(borderColor));

    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = upDrawable;
    buttonStyle.down = upDrawable;
    buttonStyle.disabled = disabledBorderedPanelDrawable;
    buttonStyle.pressedOffsetX = 1;
    buttonStyle.pressedOffsetY = -1;

    return buttonStyle;
  }

  /**
   * Uses the cached drawables directly, so every button styled this way shares the same three
   * drawable instances.
   */
  public Button.ButtonStyle createFlatButtonStyle() {
    Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
    buttonStyle.up = borderedPanelDrawable;
    buttonStyle.down = borderedPanelDrawable;
    buttonStyle.disabled = disabledBorderedPanelDrawable;
    buttonStyle.pressedOffsetX = 1;
    buttonStyle.pressedOffsetY = -1;

    return buttonStyle;
  }

  /**
   * The style's checked drawable carries the selection border; Button toggles its checked state on
   * click.
   */
  public Button createToggleFlatButton(Color borderColor, Color selectionColor) {
    Button.ButtonStyle buttonStyle = createSelectableFlatButtonStyle(borderColor, selectionColor);

    return createButton(buttonStyle, null);
  }

  public Button createNarrowToggleFlatButton(Color borderColor, Color selectionColor) {
    Button.ButtonStyle buttonStyle = createNarrowSelectableFlatButtonStyle(borderColor, selectionColor);

    return createButton(buttonStyle, null);
  }

  public Button createFlatButton(Color borderColor) {
    Button.ButtonStyle buttonStyle = createFlatButtonStyle(borderColor);

    return createButton(buttonStyle, null);
  }

  public Button createFlatButton() {
    Button.ButtonStyle buttonStyle = createFlatButtonStyle();

    return createButton(buttonStyle, null);
  }

  /**
   * Every caller in this file passes null, so plain buttons always play BUTTON_PRESSED.
   */
  private Button createButton(Button.ButtonStyle buttonStyle, final SoundEvent mySound) {
    Button button = new Button(buttonStyle);
    // With programmatic change events off, setChecked and similar calls from code fire no
    // ChangeEvent. The listener then plays a sound only for user-driven changes.
    button.setProgrammaticChangeEvents(false);
    // Padding is scaled so it matches the scaled foreground size.
    button.pad(viewContext.getScaledSize(10));

    final SoundEvent sound = mySound == null ? SoundEvent.BUTTON_PRESSED : mySound;

    // The listener captures the resolved sound, so the choice is fixed when the button is built.
    button.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        viewContext.soundEffectManager.playSound(sound);
      }
    });

    return button;
  }

  /**
   * Uses the selectable text style: pressed and checked both show the selection color as the fill.
   */
  public TextButton createToggleTextButton(String text, Color borderColor, Color selectionColor) {
    TextButton.TextButtonStyle textButtonStyle = createSelectableTextButtonStyle(borderColor, selectionColor);

    return createTextButton(textButtonStyle, text);
  }

  /**
   * A null sound still plays BUTTON_PRESSED because createTextButton falls back to it.
   */
  public TextButton createFlatTextButton(String text, Color borderColor, SoundEvent sound) {
    TextButton.TextButtonStyle textButtonStyle = createFlatTextButtonStyle(borderColor);

    return createTextButton(textButtonStyle, text, sound);
  }

  public TextButton createFlatTextButton(String text, Color borderColor) {
    TextButton.TextButtonStyle textButtonStyle = createFlatTextButtonStyle(borderColor);

    return createTextButton(textButtonStyle, text);
  }

  /**
   * Uses the cached bordered panels rather than asking the helper for new ones.
   */
  public TextButton createFlatTextButton(String text) {
    TextButton.TextButtonStyle textButtonStyle = createFlatTextButtonStyle();

    return createTextButton(textButtonStyle, text);
  }

  public TextButton createFlatTextButton(String text, SoundEvent sound) {
    TextButton.TextButtonStyle textButtonStyle = createFlatTextButtonStyle();

    return createTextButton(textButtonStyle, text, sound);
  }


  /**
   * Supplies the default sound so the three-argument overload owns all the button setup.
   */
  private TextButton createTextButton(TextButton.TextButtonStyle textButtonStyle, String text) {
    return createTextButton(textButtonStyle, text, SoundEvent.BUTTON_PRESSED);
  }

  /**
   * Mirrors createButton but adds the label text. The same programmatic-event rule and null
   * fallback apply.
   */
  private TextButton createTextButton(TextButton.TextButtonStyle textButtonStyle, String text, final SoundEvent mySound) {
    TextButton textButton = new TextButton(text, textButtonStyle);
    textButton.setProgrammaticChangeEvents(false);
    textButton.pad(viewContext.getScaledSize(10));

    final SoundEvent sound = mySound == null ? SoundEvent.BUTTON_PRESSED : mySound;

    textButton.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        viewContext.soundEffectManager.playSound(sound);
      }
    });

    return textButton;
  }

  /**
   * Uses the sprite's item-sized texture region and sets the image to the raw, unscaled 32 by 32.
   */
  public Image createItemSizedSpriteImage(Sprite sprite) {
    TextureRegion spriteItemTextureRegion = sprite.getItemSizeTextureRegion();

    TextureRegionDrawable spriteDrawable = new TextureRegionDrawable(spriteItemTextureRegion);
    Image spriteImage = new ItemSizedSpriteImage(sprite, spriteDrawable);
    spriteImage.setSize(BUTTON_FOREGROUND_SIZE, BUTTON_FOREGROUND_SIZE);

    return spriteImage;
  }

  public Image createSpriteImage(Sprite sprite) {
    // The side is the larger of the scaled foreground size and the sprite's own size. With a
    // scaled size of 48, a 32 sprite gets 48 and a 64 sprite gets 64.
    float duderSize = Math.max(getButtonForegroundSize(), sprite.getSize());

    TextureRegion spriteItemTextureRegion = sprite.getTextureRegion();

    TextureRegionDrawable spriteDrawable = new TextureRegionDrawable(spriteItemTextureRegion);
    // Min width and height come from the drawable, so layouts that size the image by its preferred
    // size will not shrink it below that side.
    spriteDrawable.setMinHeight(duderSize);
    spriteDrawable.setMinWidth(duderSize);

    // The side is also passed into SpriteImage as well as set as the image size.
    Image spriteImage = new SpriteImage(sprite, spriteDrawable, duderSize);
    spriteImage.setSize(duderSize, duderSize);

    return spriteImage;
  }

  /**
   * Passes the Color object through unpacked, unlike the panel methods.
   */
  public Drawable getColorDrawable(Color color) {
    return drawableHelper.getColorDrawable(color);
  }

  /**
   * Only forwards to the drawable helper; this class holds nothing else to release.
   */
  public void dispose() {
    drawableHelper.dispose();
  }

  /**
   * Builds a new style on each call. Only the background and the two knobs are set, with no scroll
   * bar tracks.
   */
  public ScrollPane.ScrollPaneStyle getScrollPaneStyle() {
    ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();

    // Both knobs use the hard disabled border color around the default background.
    int minBorderColor = Color.rgba8888(Colors.PANEL_BORDER_DISABLED_HARD);
    scrollPaneStyle.background = drawableHelper.getBorderlessBackgroundDrawable(PANEL_BACKGROUND_DEFAULT);
    scrollPaneStyle.hScrollKnob = drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, minBorderColor);
    scrollPaneStyle.vScrollKnob = drawableHelper.getBorderedPanelDrawable(PANEL_BACKGROUND_DEFAULT, minBorderColor);

    return scrollPaneStyle;
  }
}
