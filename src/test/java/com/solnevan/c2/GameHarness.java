package com.solnevan.c2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.gpu.StandInGL;
import com.solnevan.c2.model.reward.RewardEffect;
import com.solnevan.c2.model.reward.RewardSettings;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
        // A previous start in the same sandbox leaves its application in libGDX's statics, and
        // its due messages (e.g. a song ending) run against it before it is let go.
        idleMainLooper();
        Gdx.app = null;
        // A new process would also start with the rewards' shared effects off.
        for (Field field : RewardSettings.class.getFields()) {
            if (field.getType() == RewardEffect.class) {
                try {
                    ((RewardEffect) field.get(null)).deactivate();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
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

    /** Starts the game and creates a party of the classes with the party-creation view's buttons. */
    public static GameHarness startWithParty(boolean portrait, String... classes) {
        GameHarness harness = start(portrait);
        harness.createParty(classes);
        return harness;
    }

    /**
     * Creates a party of the classes (e.g. "fighter", "rogue") with the party-creation view's own
     * buttons, from whichever of its pages shows; the main screen then shows.
     */
    public void createParty(String... classes) {
        State state = state();
        if (screen() == GameScreenView.PARTY_CREATION0) {
            tap("splash1_button");
        }
        if (screen() == GameScreenView.PARTY_CREATION1) {
            tap("splash2_button");
        }
        for (String characterClass : classes) {
            tap(labelStartingWith(state.lang.get("character_class_description_" + characterClass + "_class_name") + " - "));
        }
        // The start button names the free places left, as PartyCreationView words it.
        int remaining = SettingsValues.getMaxPartySize() - classes.length;
        tap("party_creation_start_button" + (remaining >= 1 && remaining <= 4 ? remaining : 5));
        if (screen() != GameScreenView.MAIN) {
            throw new AssertionError("party not created; screen " + screen());
        }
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
        until(condition, maxFrames, this::frame);
    }

    /** Plays frames (game time passing) until the condition holds; fails after maxFrames. */
    public void playUntil(BooleanSupplier condition, int maxFrames) {
        until(condition, maxFrames, () -> play(1));
    }

    private void until(BooleanSupplier condition, int maxFrames, Runnable step) {
        for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) {
            step.run();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in " + maxFrames + " frames; screen " + screen());
        }
    }

    /**
     * Runs frames 1/30 s apart on the device clock, so that game time passes: a turn takes about
     * eight frames.
     */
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
        String text = state().lang.get(key);
        return label(shown -> text.contentEquals(shown), "'" + text + "'");
    }

    /** The visible label on the current screen whose text starts with the given text. */
    public Label labelStartingWith(String start) {
        return label(shown -> shown.toString().startsWith(start), "'" + start + "...'");
    }

    public Label label(Predicate<CharSequence> text, String description) {
        Array<Label> labels = labels(text);
        if (labels.isEmpty()) {
            throw new AssertionError("no label " + description + " on " + screen());
        }
        return labels.first();
    }

    /** The visible labels on the current screen whose text matches, in drawing order. */
    public Array<Label> labels(Predicate<CharSequence> text) {
        Array<Label> found = new Array<>();
        collectLabels(text, stage().getRoot(), found);
        return found;
    }

    public boolean showsText(String text) {
        return !labels(shown -> text.contentEquals(shown)).isEmpty();
    }

    private static void collectLabels(Predicate<CharSequence> text, Group group, Array<Label> found) {
        Array<Actor> children = group.getChildren();
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            if (!child.isVisible()) {
                continue;
            }
            if (child instanceof Label && text.test(((Label) child).getText())) {
                found.add((Label) child);
            }
            if (child instanceof Group) {
                collectLabels(text, (Group) child, found);
            }
        }
    }

    /** The visible actors of the given type on the current screen, in drawing order. */
    public <T extends Actor> Array<T> actors(Class<T> type) {
        Array<T> found = new Array<>();
        collectActors(type, stage().getRoot(), found);
        return found;
    }

    private static <T extends Actor> void collectActors(Class<T> type, Group group, Array<T> found) {
        Array<Actor> children = group.getChildren();
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            if (!child.isVisible()) {
                continue;
            }
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Group) {
                collectActors(type, (Group) child, found);
            }
        }
    }

    /** Taps the button or label that shows the bundle's text for the key, then runs a frame. */
    public void tap(String key) {
        tap(label(key));
    }

    /**
     * Taps the middle of the actor with a finger on the GL view, then runs the frame that handles it.
     * A frame runs first, so the screen is laid out as the player sees it.
     */
    public void tap(Actor actor) {
        tap(actor, 0.5f, 0.5f);
    }

    /**
     * Drags the scroll panes that hold the actor until its middle shows, as a finger does: the
     * finger moves, rests, and lifts without a fling.
     */
    private void scrollIntoView(Actor actor) {
        for (Actor pane = actor.getParent(); pane != null; pane = pane.getParent()) {
            if (!(pane instanceof ScrollPane)) {
                continue;
            }
            for (int attempt = 0; attempt < 20; attempt++) {
                Vector2 middle = actor.localToActorCoordinates(pane, new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
                float height = pane.getHeight();
                if (middle.y >= 0 && middle.y < height) {
                    break;
                }
                float distance = MathUtils.clamp(height / 2 - middle.y, -height * 0.4f, height * 0.4f);
                Vector2 start = pane.localToStageCoordinates(new Vector2(pane.getWidth() / 2, height / 2 - distance / 2));
                Vector2 end = pane.localToStageCoordinates(new Vector2(pane.getWidth() / 2, height / 2 + distance / 2));
                pane.getStage().stageToScreenCoordinates(start);
                pane.getStage().stageToScreenCoordinates(end);
                touch(MotionEvent.ACTION_DOWN, start.x, start.y);
                touch(MotionEvent.ACTION_MOVE, end.x, end.y);
                frame();
                for (int i = 0; i < 12; i++) {
                    touch(MotionEvent.ACTION_MOVE, end.x, end.y);
                }
                touch(MotionEvent.ACTION_UP, end.x, end.y);
                frame();
            }
        }
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        glView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Types the text on the device keyboard, one key at a time, then runs the frame that handles it. */
    public void type(String text) {
        KeyCharacterMap keyboard = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (KeyEvent event : keyboard.getEvents(text.toCharArray())) {
            glView().dispatchKeyEvent(event);
        }
        frame();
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

    /** The exceptions the game logged through util/Log since the start, with their messages. */
    public List<String> loggedExceptions() {
        List<String> exceptions = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.throwable != null) {
                exceptions.add(item.tag + ": " + item.msg + " " + Log.getStackTraceString(item.throwable));
            }
        }
        return exceptions;
    }

    public View glView() {
        return graphics.getView();
    }

    public boolean isPortrait() {
        return portrait;
    }

    /**
     * Starts the game as start(portrait) does, on a device set to the given language (e.g. "de").
     * The language joins the screen's qualifiers as the activity is created, so the activity's
     * configuration and the device locale that Game.create reads both have it.
     */
    public static GameHarness start(boolean portrait, String language) {
        Application application = RuntimeEnvironment.getApplication();
        Application.ActivityLifecycleCallbacks setLanguage = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                RuntimeEnvironment.setQualifiers("+" + language);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        application.registerActivityLifecycleCallbacks(setLanguage);
        try {
            return start(portrait);
        } finally {
            application.unregisterActivityLifecycleCallbacks(setLanguage);
        }
    }

    /**
     * Taps the actor at a point given as fractions of its width and height from its bottom left
     * corner (a slider's 80 % mark is 0.8, 0.5), then runs the frame that handles it.
     */
    public void tap(Actor actor, float fractionX, float fractionY) {
        frame();
        scrollIntoView(actor);
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() * fractionX, actor.getHeight() * fractionY));
        actor.getStage().stageToScreenCoordinates(point);
        touch(MotionEvent.ACTION_DOWN, point.x, point.y);
        touch(MotionEvent.ACTION_UP, point.x, point.y);
        frame();
    }

    /**
     * Pinches two fingers on the middle of the actor, from 100 pixels apart to factor times that,
     * the way Android reports a pinch; a frame runs after each step.
     */
    public void pinch(Actor actor, float factor) {
        frame();
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(middle);
        long downTime = SystemClock.uptimeMillis();
        int secondFinger = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touches(downTime, MotionEvent.ACTION_DOWN, 1, middle, 50);
        touches(downTime, MotionEvent.ACTION_POINTER_DOWN | secondFinger, 2, middle, 50);
        frame();
        for (int step = 1; step <= 4; step++) {
            touches(downTime, MotionEvent.ACTION_MOVE, 2, middle, 50 * (1 + (factor - 1) * step / 4));
            frame();
        }
        touches(downTime, MotionEvent.ACTION_POINTER_UP | secondFinger, 2, middle, 50 * factor);
        touches(downTime, MotionEvent.ACTION_UP, 1, middle, 50 * factor);
        frame();
    }

    /** One event of up to two fingers, level with each other on either side of the middle. */
    private void touches(long downTime, int action, int fingers, Vector2 middle, float halfDistance) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? middle.x - halfDistance : middle.x + halfDistance;
            coords[i].y = middle.y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, fingers, properties, coords,
                0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
        glView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Drags the scroll panes that hold the actor until its middle shows, as a player scrolls to
     * it, then runs the frame that draws it.
     */
    public void show(Actor actor) {
        frame();
        scrollIntoView(actor);
        frame();
    }
}
