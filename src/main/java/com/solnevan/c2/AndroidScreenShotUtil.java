/*
 * Turns libGDX pixel data into Android Bitmaps by encoding a Pixmap to PNG in memory and decoding
 * it with BitmapFactory. getScreenshot reads the current back buffer, forces it opaque and
 * converts it, returning null on any exception; getFakeScreenshot builds a 6x6 black image on
 * first use and then returns the cached one. Each Pixmap is disposed once converted.
 */
package com.solnevan.c2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.StreamUtils;
import com.solnevan.c2.color.DawnBringer;
import com.solnevan.c2.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class AndroidScreenShotUtil {
	private static Bitmap FAKE_SCREENSHOT;

	private static Bitmap generateFakeScreenshotInternal() {
		Pixmap fakePixmap = new Pixmap(6, 6, Pixmap.Format.RGBA8888);
		fakePixmap.setColor(DawnBringer.BLACK);
		fakePixmap.fill();
		try {
			return pixmapToBitmap(fakePixmap);
		} finally {
			fakePixmap.dispose();
		}
	}

	static Bitmap getFakeScreenshot() {
		if (FAKE_SCREENSHOT == null) {
			FAKE_SCREENSHOT = generateFakeScreenshotInternal();
		}
		return FAKE_SCREENSHOT;
	}

	static Bitmap getScreenshot() {
		Bitmap resultBitmap;

		Log.info("AndroidCloudSaveManager.getScreenshot()");

		Pixmap screenPixmap = null;
		try {
			int alpha = 255;
			boolean flipScreen = true;

			// Reads the whole back buffer as RGBA bytes; flipping reverses the OpenGL row order so
			// the top screen row comes first.
			byte[] bytes = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getBackBufferWidth(),
					Gdx.graphics.getBackBufferHeight(), flipScreen);

			// Each pixel takes four bytes, so i - 1 hits every alpha byte: for a 2x1 buffer of 8
			// bytes it sets indexes 3 and 7.
			for (int i = 4; i <= bytes.length; i += 4) {
				bytes[i - 1] = (byte) alpha;
			}

			screenPixmap = new Pixmap(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(),
					Pixmap.Format.RGBA8888);

			BufferUtils.copy(bytes, 0, screenPixmap.getPixels(), bytes.length);

			resultBitmap = pixmapToBitmap(screenPixmap);
		} catch (Exception e) {
			Log.error("AndroidScreenShotUtil.getScreenshot() Error while generating screenshot.", e);
			resultBitmap = null;
		} finally {
			if (screenPixmap != null) {
				screenPixmap.dispose();
			}
		}

		return resultBitmap;
	}

	private static Bitmap pixmapToBitmap(Pixmap pixmap) {
		// The encoder buffer starts at 1.5 bytes per pixel, 54 for the 6x6 fake image; flipY is
		// off because rows are already top-down.
		PixmapIO.PNG png = new PixmapIO.PNG((int) (pixmap.getWidth() * pixmap.getHeight() * 1.5f));
		png.setFlipY(false);

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			png.write(os, pixmap);
		} catch (IOException ex) {
			Log.error("AndroidScreenShotUtil.pixmapToBitmap() Failed to write pixmap to output stream.", ex);
		} finally {
			StreamUtils.closeQuietly(os);
			png.dispose();
		}
		// If writing failed the stream may hold incomplete data, and BitmapFactory returns null
		// for bytes it cannot decode.
		byte[] bytes = os.toByteArray();

		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
