// Stand-in for the device GPU check of libGDX's Android backend: these machines have no GPU and no
// EGL, so AndroidGraphics.checkGL20() is answered "OpenGL ES 2.0 available" under Robolectric.
package com.solnevan.c2.gpu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of libGDX's AndroidGraphics that lets the activity set up its GL view without
 * a GPU. Rendering then goes through {@link StandInGL}.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
