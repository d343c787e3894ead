package com.solnevan.c2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.gpu.StandInGL;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the game the way a device does: AndroidLauncher under Robolectric, then what Android's GL
 * thread would do (the surface callbacks once, then a frame at a time), with the GPU replaced by
 * {@link StandInGL}. Input goes through the GL view as Android touch and key events.
 */
public final class GameHarness {
    public static final int SHORT_SIDE = 720;
    public static final int LONG_SIDE = 1280;

    public final ActivityController<AndroidLauncher> controller;
    private final GL10 gl10 = StandInGL.gl10();
    private final AndroidGraphics graphics;
    private boolean portrait;

    private GameHarness(boolean portrait) {
        this.portrait = portrait;
        // A previous start in the same sandbox leaves its application in libGDX's statics.
        Gdx.app = null;
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RuntimeEnvironment.setQualifiers(portrait ? "port" : "land");
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        idleMainLooper();
        graphics = (AndroidGraphics) Gdx.graphics;
        try {
            Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
            setupGL.setAccessible(true);
            setupGL.invoke(graphics, gl10);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        graphics.setGL20(StandInGL.gl20());
        surfaceChanged();
    }

    /** Starts the game in the phone (portrait) or tablet (landscape) layout, with no frame run yet. */
    public static GameHarness launch(boolean portrait) {
        return new GameHarness(portrait);
    }

    /** Starts the game and runs frames until the first screen shows. */
    public static GameHarness start(boolean portrait) {
        GameHarness harness = launch(portrait);
        harness.frameUntil(() -> harness.state() != null && harness.state().gameView.getCurrentScreen() != null, 200);
        return harness;
    }

    private void surfaceChanged() {
        graphics.onSurfaceChanged(gl10, portrait ? SHORT_SIDE : LONG_SIDE, portrait ? LONG_SIDE : SHORT_SIDE);
    }

    public State state() {
        return ((Game) Gdx.app.getApplicationListener()).getState();
    }

    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One frame as the GL thread runs it; messages due on the main looper run first. */
    public void frame() {
        idleMainLooper();
        graphics.onDrawFrame(gl10);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Runs frames until the condition holds; fails after maxFrames. */
    public void frameUntil(BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            frame();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in " + maxFrames + " frames; screen " + screen());
        }
    }

    /** Runs frames with real time passing between them, so that game turns advance. */
    public void play(int count) {
        for (int i = 0; i < count; i++) {
            SystemClock.sleep(34);
            frame();
        }
    }

    public GameScreen currentScreen() {
        State state = state();
        return state == null ? null : state.gameView.getCurrentScreen();
    }

    public GameScreenView screen() {
        GameScreen screen = currentScreen();
        return screen == null ? null : screen.getGameScreenView();
    }

    public Stage stage() {
        return currentScreen().getStage();
    }

    /** The visible label on the current screen whose text is the bundle's value for the key. */
    public Label label(String key) {
        return label(state().lang.get(key), stage().getRoot());
    }

    public boolean showsText(String text) {
        return findLabel(text, stage().getRoot()) != null;
    }

    private Label label(String text, Group root) {
        Label label = findLabel(text, root);
        if (label == null) {
            throw new AssertionError("no label '" + text + "' on " + screen());
        }
        return label;
    }

    private static Label findLabel(String text, Group group) {
        Array<Actor> children = group.getChildren();
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            if (!child.isVisible()) {
                continue;
            }
            if (child instanceof Label && text.contentEquals(((Label) child).getText())) {
                return (Label) child;
            }
            if (child instanceof Group) {
                Label found = findLabel(text, (Group) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button or label that shows the bundle's text for the key, then runs a frame. */
    public void tap(String key) {
        tap(label(key));
    }

    /** Taps the middle of the actor with a finger on the GL view, then runs the frame that handles it. */
    public void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        touch(MotionEvent.ACTION_DOWN, point.x, point.y);
        touch(MotionEvent.ACTION_UP, point.x, point.y);
        frame();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        glView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses and releases the Android BACK key, then runs the frame that handles it. */
    public void pressBack() {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** Turns the device to the other orientation, as Android reports it to the activity. */
    public void rotate() {
        portrait = !portrait;
        RuntimeEnvironment.setQualifiers(portrait ? "port" : "land");
        controller.configurationChange(controller.get().getResources().getConfiguration());
        surfaceChanged();
        frame();
    }

    public View glView() {
        return graphics.getView();
    }

    public boolean isPortrait() {
        return portrait;
    }
}
