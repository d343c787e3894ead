/*
 * Extends a libGDX skin so that label, text button, check box and text field styles, plus the
 * "default" and "colored" fonts, come from fonts built with FreeType at a size chosen for the
 * screen instead of the fonts in the skin file. The get and getFont lookups are intercepted. Each
 * style is copied once per name from the base skin, given the generated default font and white
 * text, and cached. Fonts and caches are built lazily on first request. onResize discards them so
 * the next lookup rebuilds at the current size, and dispose frees the generated fonts.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.solnevan.c2.color.DawnBringer;
import com.solnevan.c2.lang.LangUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class SmoothSkin extends Skin {

	public static final String DEFAULT_FONT_NAME = "default";

	/**
	 * Glyph set shared by every instance and read only in createFont, so setting it affects only
	 * fonts built afterwards.
	 */
	private static String characters;

	/**
	 * Built on first use and kept until onResize or dispose; the colored font is a separate
	 * instance so turning on markup there leaves the default font unchanged.
	 */
	private BitmapFont defaultSmoothFont;
	private BitmapFont coloredSmoothFont;

	/**
	 * Per-name caches of adjusted style copies, created lazily and discarded in onResize.
	 */
	private Map<String, Label.LabelStyle> labelStyleMap;
	private Map<String, TextButton.TextButtonStyle> textButtonStyleMap;
	private Map<String, CheckBox.CheckBoxStyle> checkBoxStyleMap;
	private Map<String, TextField.TextFieldStyle> textFieldStyleMap;

	SmoothSkin(FileHandle skinFile) {
		super (skinFile);
	}

	public static void setCharacters(String characters) {
		SmoothSkin.characters = characters;
	}

	/**
	 * Pixel size for every generated font, read each time createFont runs, so after onResize it
	 * can yield a new value.
	 */
	protected abstract int getFontSize();

	/**
	 * Scales the language's target size by the shorter screen side over 718 and truncates; e.g. a
	 * short side of 1080 with a target of 36 gives 1080*36/718 = 54.15, so 54.
	 */
	int getScaledPhoneFontSize() {
		int phoneSize = Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		double targetPhoneFontSize = LangUtil.getLanguageSettings().getTargetPhoneFontSize();
		int fontSize = (int) (phoneSize * targetPhoneFontSize / 718.0);
		return fontSize;
	}

	/**
	 * Picks the reference side from the aspect ratio, then multiplies the language's target by the
	 * factor and truncates. E.g. 2048x1536 has ratio 0.75, above 0.625, so the factor is 2048/1280
	 * = 1.6 and a target of 20 gives 32. 1920x1080 has ratio 0.5625, so the factor is 1080/800 =
	 * 1.35 and the result is 27.
	 */
	int getScaledTabletFontSize() {
		float largerSize = Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		float smallerSize = Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		float ratio = smallerSize / largerSize;
		float fiveByEight = 5F / 8F;
		float fontScaleFactor;
		if (fiveByEight < ratio) {
			// Squarer than 16:10, so scale by the longer side.
			fontScaleFactor = largerSize / 1280F;
		} else {
			// Ratios of 5/8 or less are wide screens, so the short side sets the scale.
			fontScaleFactor = smallerSize / 800F;
		}
		double targetTabletFontSize = LangUtil.getLanguageSettings().getTargetTabletFontSize();
		int fontSize = (int) (targetTabletFontSize * fontScaleFactor);
		return fontSize;
	}

	private String getFontPath() {
		return LangUtil.getLanguageSettings().getFontPath();
	}

	private Map<String, Label.LabelStyle> getLabelStyleMap() {
		if (labelStyleMap == null) {
			labelStyleMap = new HashMap<>();
		}
		return labelStyleMap;
	}

	private Map<String, TextButton.TextButtonStyle> getTextButtonStyleMap() {
		if (textButtonStyleMap == null) {
			textButtonStyleMap = new HashMap<>();
		}
		return textButtonStyleMap;
	}

	private Map<String, CheckBox.CheckBoxStyle> getCheckBoxStyleMap() {
		if (checkBoxStyleMap == null) {
			checkBoxStyleMap = new HashMap<>();
		}
		return checkBoxStyleMap;
	}

	private Map<String, TextField.TextFieldStyle> getTextFieldStyleMap() {
		if (textFieldStyleMap == null) {
			textFieldStyleMap = new HashMap<>();
		}
		return textFieldStyleMap;
	}

	private BitmapFont getDefaultSmoothFont() {
		if (defaultSmoothFont == null) {
			defaultSmoothFont = createFont();
		}
		return defaultSmoothFont;
	}

	private BitmapFont getColoredSmoothFont() {
		if (coloredSmoothFont == null) {
			coloredSmoothFont = createFont();
			// Markup lets color tags inside text be parsed by this font only.
			coloredSmoothFont.getData().markupEnabled = true;
		}
		return coloredSmoothFont;
	}

	/**
	 * Rasterises the language's font file at getFontSize with the current character set; each call
	 * yields a new font that its caller must dispose.
	 */
	private BitmapFont createFont() {
		String fontPath = getFontPath();
		// -1 removes the cap on glyph page size, letting the generator grow the page until the
		// glyphs fit.
		FreeTypeFontGenerator.setMaxTextureSize(-1);
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(fontPath));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.characters = characters;
		parameter.size = getFontSize();
		BitmapFont font = generator.generateFont(parameter);
		generator.dispose(); // don't forget to dispose to avoid memory leaks!
		return font;
	}

	/**
	 * Intercepts the four widget style types and Color; any other type goes to the base skin
	 * unchanged. Each cast matches the branch's exact class check.
	 */
	@Override
	public <T> T get(String name, Class<T> type) {
		if (type == Label.LabelStyle.class) {
			return (T) findOrCreateLabelStyle(name);
		} else if (type == TextButton.TextButtonStyle.class) {
			return (T) findOrCreateTextButtonStyle(name);
		} else if (type == CheckBox.CheckBoxStyle.class) {
			return (T) findOrCreateCheckBoxStyle(name);
		} else if (type == TextField.TextFieldStyle.class) {
			return (T) findOrCreateTextFieldStyle(name);
		} else if (type == Color.class) {
			return (T) convertToDawnBringerColor(name);
		}

		return super.get(name, type);
	}

	@Override
	public BitmapFont getFont(String name) {
		// "default" and "colored" return generated fonts; any other name is looked up in the skin
		// file.
		if (DEFAULT_FONT_NAME.equals(name)) {
			return getDefaultSmoothFont();
		} else if ("colored".equals(name)) {
			return getColoredSmoothFont();
		}

		return super.getFont(name);
	}

	/**
	 * Copies the skin file's style of that name, leaving the base object unchanged, then swaps in
	 * the generated default font and white text. The copy is cached, so later calls return the
	 * same instance until onResize. A name absent from the skin file fails in the base lookup.
	 */
	private Label.LabelStyle findOrCreateLabelStyle(String styleName) {
		Map<String, Label.LabelStyle> labelStyleMap = getLabelStyleMap();
		Label.LabelStyle labelStyle = labelStyleMap.get(styleName);
		if (labelStyle == null) {
			// super.get rather than get, so the lookup reaches the skin file instead of
			// re-entering this override.
			Label.LabelStyle originalLabelStyle = super.get(styleName, Label.LabelStyle.class);
			labelStyle = new Label.LabelStyle(originalLabelStyle);
			labelStyle.font = getDefaultSmoothFont();
			labelStyle.fontColor = DawnBringer.WHITE;
			labelStyleMap.put(styleName, labelStyle);
		}
		return labelStyle;
	}

	/**
	 * Same copy-and-cache scheme as the label style, for text buttons.
	 */
	private TextButton.TextButtonStyle findOrCreateTextButtonStyle(String styleName) {
		Map<String, TextButton.TextButtonStyle> textButtonStyleMap = getTextButtonStyleMap();
		TextButton.TextButtonStyle textButtonStyle = textButtonStyleMap.get(styleName);
		if (textButtonStyle == null) {
			TextButton.TextButtonStyle originalTextButtonStyle = super.get(styleName, TextButton.TextButtonStyle.class);
			textButtonStyle = new TextButton.TextButtonStyle(originalTextButtonStyle);
			textButtonStyle.font = getDefaultSmoothFont();
			textButtonStyle.fontColor = DawnBringer.WHITE;
			textButtonStyleMap.put(styleName, textButtonStyle);
		}
		return textButtonStyle;
	}

	/**
	 * Same copy-and-cache scheme as the label style, for check boxes.
	 */
	private CheckBox.CheckBoxStyle findOrCreateCheckBoxStyle(String styleName) {
		Map<String, CheckBox.CheckBoxStyle> checkBoxStyleMap = getCheckBoxStyleMap();
		CheckBox.CheckBoxStyle checkBoxStyle = checkBoxStyleMap.get(styleName);
		if (checkBoxStyle == null) {
			CheckBox.CheckBoxStyle originalCheckBoxStyle = super.get(styleName, CheckBox.CheckBoxStyle.class);
			checkBoxStyle = new CheckBox.CheckBoxStyle(originalCheckBoxStyle);
			checkBoxStyle.font = getDefaultSmoothFont();
			checkBoxStyle.fontColor = DawnBringer.WHITE;
			checkBoxStyleMap.put(styleName, checkBoxStyle);
		}
		return checkBoxStyle;
	}

	/**
	 * Same copy-and-cache scheme as the label style, for text fields.
	 */
	private TextField.TextFieldStyle findOrCreateTextFieldStyle(String styleName) {
		Map<String, TextField.TextFieldStyle> textFieldStyleMap = getTextFieldStyleMap();
		TextField.TextFieldStyle textFieldStyle = textFieldStyleMap.get(styleName);
		if (textFieldStyle == null) {
			TextField.TextFieldStyle originalTextFieldStyle = super.get(styleName, TextField.TextFieldStyle.class);
			textFieldStyle = new TextField.TextFieldStyle(originalTextFieldStyle);
			textFieldStyle.font = getDefaultSmoothFont();
			textFieldStyle.fontColor = DawnBringer.WHITE;
			textFieldStyleMap.put(styleName, textFieldStyle);
		}
		return textFieldStyle;
	}

	/**
	 * "white" and "grey", in any letter case, map to palette colors; other names use the skin
	 * file's colors.
	 */
	private Color convertToDawnBringerColor(String colorName) {
		if ("white".equalsIgnoreCase(colorName)) {
			return DawnBringer.WHITE;
		} else if ("grey".equalsIgnoreCase(colorName)) {
			return DawnBringer.LIGHT_GRAY;
		} else {
			return super.get(colorName, Color.class);
		}
	}

	/**
	 * The generated fonts are never added to the base skin's registry, so super.dispose does not
	 * reach them and they are freed here.
	 */
	@Override
	public void dispose() {
		super.dispose();

		if (defaultSmoothFont != null) {
			defaultSmoothFont.dispose();
			defaultSmoothFont = null;
		}

		if (coloredSmoothFont != null) {
			coloredSmoothFont.dispose();
			coloredSmoothFont = null;
		}
	}

	/**
	 * The style caches are dropped with the fonts; otherwise they would keep handing out styles
	 * built around the old font. The next get or getFont rebuilds everything with a fresh
	 * getFontSize.
	 */
	public void onResize() {
		if (labelStyleMap != null) {
			labelStyleMap.clear();
			labelStyleMap = null;
		}
		if (textButtonStyleMap != null) {
			textButtonStyleMap.clear();
			textButtonStyleMap = null;
		}
		if (checkBoxStyleMap != null) {
			checkBoxStyleMap.clear();
			checkBoxStyleMap = null;
		}
		if (textFieldStyleMap != null) {
			textFieldStyleMap.clear();
			textFieldStyleMap = null;
		}
		if (defaultSmoothFont != null) {
			defaultSmoothFont.dispose();
			defaultSmoothFont = null;
		}
		if (coloredSmoothFont != null) {
			coloredSmoothFont.dispose();
			coloredSmoothFont = null;
		}
	}
}
