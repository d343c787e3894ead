/*
 * Checks two LangUtil helpers against a bundle built from a properties file written into a JUnit
 * temporary folder: splitting a comma-delimited value into trimmed terms, and collecting the set
 * of glyphs a font needs. createBundle runs before each test, so every test gets a fresh file and
 * bundle, and the folder rule removes them afterwards.
 */
package com.solnevan.c2.lang;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.I18NBundle;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Checks LangUtil against a bundle read from a temporary i18n file written in the format of
 * i18n/lang.properties.
 */
public class LangUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private I18NBundle bundle;

    @Before
    public void createBundle() throws Exception {
        // The file must be named lang.properties because the bundle is created from the base name
        // "lang" in the same folder, and the default-locale file is looked up from that name.
        File file = folder.newFile("lang.properties");
        // "names" has spaces around its second term to test trimming. "empty" has no value, to
        // test that it gives no terms rather than one empty term.
        String properties = "names=Term one, Term two ,Term three\n"
                + "empty=\n"
                + "single=Only\n"
                + "glyphs=\u00c6r\u00f8 \u0436\u0436 \u4e2d\n";
        // Written as UTF-8, the encoding I18NBundle reads by default, so the non-ASCII characters
        // of "glyphs" reach the bundle unchanged.
        Files.write(file.toPath(), properties.getBytes(StandardCharsets.UTF_8));
        bundle = I18NBundle.createBundle(new FileHandle(new File(folder.getRoot(), "lang")));
    }

    @Test
    public void delimitedTermsAreSplitOnCommasAndTrimmed() {
        assertArrayEquals(new String[]{"Term one", "Term two", "Term three"},
                LangUtil.getDelimitedTerms(bundle, "names"));
        assertArrayEquals(new String[]{"Only"}, LangUtil.getDelimitedTerms(bundle, "single"));
        // An empty value must give a zero-length array, not an array holding one empty string.
        assertArrayEquals(new String[0], LangUtil.getDelimitedTerms(bundle, "empty"));
    }

    @Test
    public void glyphSetHoldsDefaultAndBundleCharactersOnce() {
        String characters = LangUtil.getCharacters(bundle);

        // The space, the Cyrillic and the CJK letter are the bundle's only characters outside the
        // default set.
        String expected = FreeTypeFontGenerator.DEFAULT_CHARS + " \u0436\u4e2d";
        // Each expected character must appear exactly once, so getCharacters neither drops a
        // character nor repeats one, such as the doubled Cyrillic letter in "glyphs".
        for (int i = 0; i < expected.length(); i++) {
            char character = expected.charAt(i);
            assertEquals("count of U+" + Integer.toHexString(character), 1,
                    characters.chars().filter(c -> c == character).count());
        }
        // With the loop above, an equal length shows that the result holds nothing but the
        // expected characters.
        assertEquals(expected.chars().distinct().count(), characters.length());
    }
}
