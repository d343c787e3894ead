/*
 * Runs the libGDX lifecycle for the whole game: create() builds the locale bundle, the phone and
 * tablet view contexts and the central State, and queues spritesheet loading on an AssetManager.
 * render() keeps polling that manager until loading finishes, then runs initializeGame() once, and
 * after that runs processFrame() every frame. processFrame() checks for a resize, measures frame
 * time, then advances the game logic, either in real time scaled by a frame multiplier or in
 * batched offline catch-up steps. It then updates the overlay screens, draws, tracks FPS,
 * autosaves, counts played time and syncs with the cloud. State is null until create() runs, and
 * pause(), resume() and dispose() work on whatever create() built.
 */
package com.solnevan.c2;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.solnevan.c2.connection.PlayerConnection;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.save.cloud.api.CloudSaveApi;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.TimeUtil;
import com.solnevan.c2.util.UniqueIdGenerator;
import com.solnevan.c2.view.AdvertisementController;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.ScreenRotationController;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.SmoothSkin;
import com.solnevan.c2.view.main.common.MainGameScreen;
import com.solnevan.c2.view.main.input.CanvasInputProvider;

import java.util.Locale;

public class Game implements ApplicationListener {
    /**
     * Nanoseconds in one frame at 60 FPS, about 16,666,667, so an elapsed time divided by it gives
     * 1.0 for exactly one such frame.
     */
    private static final double DEFAULT_NANOS_PER_FRAME = 1e9 / 60d;

    /**
     * Both contexts share the same bundle and sound manager; the constructor flag is false for the
     * tablet context and true for the phone context.
     */
    private ViewContext tabletViewContext;
    private ViewContext phoneViewContext;

    /**
     * Null until create(), which is why pause(), resume() and the resize check test for it.
     */
    private State state;

    private final AdvertisementController advertisementController;
    private final PurchaseManager purchaseManager;
    private final ScreenRotationController screenRotationController;
    private final EventTracker eventTracker;
    private final CanvasInputProvider canvasInputProvider;
    private final PlayerConnection playerConnection;
    /**
     * A single-thread executor made here, handed to State in create() and disposed in dispose().
     */
    private final AsyncExecutor cloudSaveExecutor;
    private final CloudSaveApi cloudSaveApi;

    private AssetManager assetManager;

    /**
     * Both flags turn true only at the end of initializeGame(); after that, render() stops polling
     * the asset manager and goes straight to processFrame().
     */
    private boolean gameInitialized;
    private boolean assetsLoaded;
    /**
     * The last size pushed to the views; it is compared with the real screen size each frame to
     * detect a resize.
     */
    private int displayedWidth;
    private int displayedHeight;
    /**
     * Frames counted and wall-clock milliseconds summed since the last FPS update; both reset
     * every 60 frames.
     */
    private long fpsFrameCount = 0L;
    private long fpsMillis = 0L;

    /**
     * The nanoTime stamp times the game logic. The wall-clock stamp only feeds the FPS figure and
     * is reset during loading and initialization, while this one is not.
     */
    private long prevFrameNanos = System.nanoTime();
    private long prevFrameTimeStamp = System.currentTimeMillis();

    /**
     * Runs before create(), so UniqueIdGenerator.initialize() here always comes before
     * initialize2() in create().
     */
    public Game(AdvertisementController advertisementController, PurchaseManager purchaseManager,
                ScreenRotationController screenRotationController, EventTracker eventTracker,
                CanvasInputProvider canvasInputProvider, PlayerConnection playerConnection, CloudSaveApi cloudSaveApi) {
        this.advertisementController = advertisementController;
        this.purchaseManager = purchaseManager;
        this.screenRotationController = screenRotationController;
        this.eventTracker = eventTracker;
        this.canvasInputProvider = canvasInputProvider;
        this.playerConnection = playerConnection;
        this.cloudSaveApi = cloudSaveApi;
        this.cloudSaveExecutor = new AsyncExecutor(1);

        UniqueIdGenerator.initialize();
    }

    /**
     * Returns null if create() has not run yet.
     */
    public State getState() {
        return this.state;
    }

    @Override
    public void create() {
        // The bundle's locale, LangUtil and the skin characters are all set before either view
        // context or the State is built.
        UniqueIdGenerator.initialize2();

        FileHandle baseFileHandle = Gdx.files.internal("i18n/lang");
        Locale locale = Locale.getDefault();
        I18NBundle bundle = I18NBundle.createBundle(baseFileHandle, locale);

        LangUtil.setLocale(locale);
        SmoothSkin.setCharacters(LangUtil.getCharacters(bundle));

        tabletViewContext = new ViewContext(false, bundle);
        phoneViewContext = new ViewContext(true, bundle);
        // State receives both contexts, the bundle, the shared cloud executor and this Game.
        state = new State(advertisementController, purchaseManager, screenRotationController, eventTracker, canvasInputProvider, tabletViewContext, phoneViewContext, bundle, playerConnection, cloudSaveApi, cloudSaveExecutor, this);

        assetManager = new AssetManager();
        // Only queues the sheets on the new manager; render() drives the actual loading through
        // assetManager.update(), and initializeSpritesheets() reads the results later.
        state.sprites.createSpritesheets(state.spriteAnimationManager, assetManager);
        // Needs state to be assigned, because it delegates to state.onLanguageChange().
        onLanguageChange();

        // The sound manager is taken from State, so both contexts can only receive it after State
        // exists.
        phoneViewContext.soundEffectManager = state.soundEffectManager;
        tabletViewContext.soundEffectManager = state.soundEffectManager;
    }

    /**
     * Size changes are found by polling here each frame, since resize() is empty. Nothing happens
     * if there is no State or no current view context. On a change, the new size is logged and
     * recorded, both contexts are told, then the projection if one exists, and the game view last
     * with the new width and height.
     */
    private void checkForScreenResizeOnFrameStart() {
        if (state == null || state.gameView.getViewContext() == null) {
            return;
        }
        int currentWidth = Gdx.graphics.getWidth();
        int currentHeight = Gdx.graphics.getHeight();
        boolean screenResized = (displayedWidth != currentWidth) || (displayedHeight != currentHeight);
        if (!screenResized) {
            return;
        }
        Log.info("Game.onResize() width=" + currentWidth + " [" + displayedWidth
                + "], height=" + currentHeight + " [" + displayedHeight + "]");
        displayedWidth = currentWidth;
        displayedHeight = currentHeight;

        tabletViewContext.onResize();
        phoneViewContext.onResize();

        if(state.projection != null) {
            state.projection.onResize();
        }

        state.gameView.onResize(currentWidth, currentHeight);
    }

    @Override
    public void render() {
        // Clears the screen to opaque black each frame, including frames spent loading.
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // update() moves loading forward and returns false until it is done. While it loads, the
        // wall stamp is reset so loading time never counts toward FPS. Once assetsLoaded is true,
        // the short circuit skips update().
        if (!assetsLoaded && !assetManager.update()) {
            prevFrameTimeStamp = System.currentTimeMillis();
            return;
        }

        // Initialization happens in the first frame in which loading completes, and that frame
        // returns without running game logic; processFrame() starts on the next frame.
        if (!gameInitialized) {
            initializeGame();
            return;
        } // end if: game is not fully initialized yet

        processFrame();
    }

    /**
     * Spritesheets are built from the loaded assets before the model is initialized and the save
     * is loaded. The view children are created only after that, and are then told about party
     * creation, offline mode and a won game as those flags stand after loading.
     */
    private void initializeGame() {
        prevFrameTimeStamp = System.currentTimeMillis();

        state.sprites.initializeSpritesheets(assetManager);

        state.gameModelLogic.initializeState();

        state.saveManager.loadSave();

        state.gameView.createChildren();

        if (state.partyCreated) {
            state.gameView.onPartyCreation();
        }

        if (state.globalState.offlineModeActive) {
            state.gameView.onOfflineModeEnabled();
        }

        if (state.getClassicGameWorld().gameWon) {
            state.gameView.onGameWon();
        }

        gameInitialized = true;
        assetsLoaded = true;

        // Records the current size so the next frame's resize check sees no change.
        displayedWidth = Gdx.graphics.getWidth();
        displayedHeight = Gdx.graphics.getHeight();
    }

    private void processFrame() {
        checkForScreenResizeOnFrameStart();
        state.gameView.getViewContext().onFrameStart();

        long curFrameNanos = System.nanoTime();
        long curFrameTimeStamp = System.currentTimeMillis();
        // Negative deltas are clamped to zero. prevFrameNanos is not reset during loading, so the
        // first processed frame's delta spans the whole load.
        long nanosSinceLastFrame = Math.max(0, curFrameNanos - prevFrameNanos);
        long millisSinceLastFrame = TimeUtil.getMillis(nanosSinceLastFrame);
        long millisWallTimeSinceLastFrame = curFrameTimeStamp - prevFrameTimeStamp;
        double frameInterval = nanosSinceLastFrame / DEFAULT_NANOS_PER_FRAME; // 60 FPS.
        // Example: 33,333,333 ns gives an interval of 2.0, 8,333,333 ns gives 0.5, and 100 ms
        // gives 6.0, which is capped to 2.0. After a stall, logic advances at most two 60-FPS
        // frames per real frame.
        float multiplier = (float) Math.min(2.0, frameInterval);

        prevFrameNanos = curFrameNanos;
        // frameTime comes from the monotonic nanoTime clock, not the wall clock.
        state.frameTime = TimeUtil.getMillis(curFrameNanos);
        prevFrameTimeStamp = System.currentTimeMillis();

        state.taskQueue.updateForFrame();

        boolean advertisementPlaying = state.advertisementController.isVideoPlaying();

        GlobalState globalState = state.globalState;
        GameWorld currentGameWorld = state.getGameWorld();

        // If game has been played and is not paused and challenge is not inactive -> process game logic
        boolean processGameLogic = (state.partyCreated && !state.gamePaused && !advertisementPlaying && !currentGameWorld.gameWon);
        // Logic runs only when a party exists, the game is not paused, no ad video is playing and
        // the current world is not won. In the challenge world, the challenge must also be ACTIVE.
        processGameLogic = processGameLogic && !(currentGameWorld.worldIdentifier == WorldIdentifier.CHALLENGE &&
                state.challengeManager.getChallengeStatus() != ChallengeStatus.ACTIVE);

        if (processGameLogic) {
            // Every processed frame hands its elapsed milliseconds to the offline logic, which
            // applies its own threshold.
            state.offlineLogic.addOfflineMillisIfLargeEnough(millisSinceLastFrame);

            if (globalState.offlineModeActive) {
                // run logic at 250 millis at a time.
                final int timesToRun = 150;
                // Each step simulates 250 ms, which is 250 * 60 / 1000 = 15.0 frames at 60 FPS. So
                // one rendered frame advances at most 150 * 250 = 37,500 ms. Example: 100,000
                // offline ms need 400 steps, done over three frames as 150, 150 and 100.
                final double multiplierPerRun = 250 * 60d / 1000d;
                for (int i = 0; i < timesToRun; i++) {
                    // Conditions are checked before every step, so a step that wins the world or
                    // ends offline mode skips the rest. The loop still runs all 150 iterations,
                    // doing nothing once the conditions fail.
                    if (globalState.offlineProgressMillis < globalState.offlineMillis)
                        if (!currentGameWorld.gameWon && globalState.offlineModeActive) {
                            state.frameLogic.processFrameLogic(multiplierPerRun);
                            globalState.offlineProgressMillis += (250);
                            state.statistics.incrementPlayedMillis(250);
                        }
                }
                // Progress moves in 250 ms units and can overshoot. For example, 1,100 offline ms
                // take five steps and reach 1,250, which ends offline mode here.
                if (globalState.offlineProgressMillis >= globalState.offlineMillis) {
                    state.offlineLogic.disableOfflineMode();
                }
            } else {
                // The multiplier is zero when no time elapsed, and logic is skipped then.
                if (multiplier > 0) {
                    state.frameLogic.processFrameLogic(multiplier);
                }

                {
                    // The main screen's canvas size is pushed to the projection before
                    // projection.onFrameStart(); other screens leave the size as it was.
                    GameScreen currentScreen = state.gameView.getCurrentScreen();
                    if (currentScreen != null && currentScreen.getGameScreenView() == GameScreenView.MAIN) {
                        MainGameScreen mainGameScreen = (MainGameScreen) currentScreen;
                        state.projection.setCanvasSize(mainGameScreen.getCanvasWidth(), mainGameScreen.getCanvasHeight());
                    }
                }

                state.projection.onFrameStart();
            }
        }

        // The resume screen is only shown or hidden on a change, while an ad plays or right after
        // it ends.
        boolean resumeScreenShown = state.gameView.isResumeScreenVisible();
        if (advertisementPlaying && !resumeScreenShown) {
            state.gameView.displayResumeScreen();
        } else if (!advertisementPlaying && resumeScreenShown) {
            state.gameView.hideResumeScreen();
        }

        state.musicManager.updateForFrame();

        // gameVisible is false between pause() and resume(), so drawing is skipped then.
        if (state.gameVisible) {
            // Only display one of the following two screens, display challenge screen first.
            if (currentGameWorld.worldIdentifier == WorldIdentifier.CHALLENGE &&
                    state.challengeManager.getChallengeStatus() != ChallengeStatus.ACTIVE &&
                    !state.gameView.isChallengeScreenVisible()) {
                // The challenge screen takes priority; the offline screen is shown again through
                // onOfflineModeEnabled() only when no challenge screen is due.
                state.gameView.displayChallengeScreen();
            } else if (globalState.offlineModeActive && !state.gameView.isOfflineScreenVisible()) {
                state.gameView.onOfflineModeEnabled();
            }

            state.gameView.preRender();

            // Render exceptions are logged and swallowed, so FPS counting, autosave, statistics
            // and cloud sync still run this frame.
            try {
                state.gameView.render(Gdx.graphics.getDeltaTime());
            } catch (Exception e) {
                Log.error("Rendering error: " + e.getMessage(), e);
            }
        }

        fpsFrameCount += 1;
        fpsMillis += millisWallTimeSinceLastFrame;
        if (fpsFrameCount >= 60) {
            double fpsSeconds = fpsMillis / 1000.0;
            // Example: 60 frames over 1,200 ms give 60 / 1.2 = 50 FPS. A zero span yields 0
            // instead of dividing by zero.
            state.currentFps = (fpsSeconds == 0) ? (0) : (int) (fpsFrameCount / fpsSeconds);
            fpsFrameCount = 0L;
            fpsMillis = 0L;
        }

        // Auto save if due.
        if (!globalState.offlineModeActive) {
            // Autosave and real-time play counting are skipped during offline catch-up, which
            // counts its own 250 ms per step.
            state.saveManager.checkForAutoSave();
        }

        if (!state.gamePaused && !globalState.offlineModeActive) {
            state.statistics.incrementPlayedMillis(millisSinceLastFrame);
        }

        // Sync with cloud server if appropriate.
        state.cloudSaveManager.updateForFrame();
    }

    @Override
    public void pause() { // App is backgrounded
        // Each part is null-checked, so a pause that arrives before create() finishes does nothing
        // harmful. The game is saved locally before it is hidden.
        if (state == null) {
            return;
        }
        if (state.saveManager != null) {
            // Save local.
            state.saveManager.saveGame();
        }
        state.gameVisible = false;
        if (state.gameView != null) {
            state.gameView.pause();
        }
    }

    @Override
    public void resume() { // App resumes from background
        // Makes drawing happen again in processFrame() and lets the game view resume.
        if (state == null) {
            return;
        }
        state.gameVisible = true;
        if (state.gameView != null) {
            state.gameView.resume();
        }
    }

    @Override
    public void dispose() {
        // Releases the asset manager and the cloud executor first, then both view contexts, the
        // game view, the sprites and the sound and music managers.
        assetManager.dispose();
        cloudSaveExecutor.dispose();

        if (tabletViewContext != null) {
            tabletViewContext.dispose();
        }
        if (phoneViewContext != null) {
            phoneViewContext.dispose();
        }
        if (state.gameView != null) {
            state.gameView.dispose();
        }

        if (state != null) {
            state.sprites.dispose();
            if (state.soundEffectManager != null) {
                state.soundEffectManager.dispose();
            }
            if (state.musicManager != null) {
                state.musicManager.dispose();
            }
        }
    }

    /**
     * Left empty; processFrame() polls the screen size instead.
     */
    @Override
    public void resize(int width, int height) {
    }

    public void onPortraitOrientationChange() {
        // Forwarded only after full initialization, because the view's children are created in
        // initializeGame().
        if (state != null && assetsLoaded && gameInitialized) {
            state.gameView.onPortraitOrientationChange();
        }
    }

    /**
     * Package-private access to the view contexts that create() builds.
     */
    ViewContext getTabletViewContext() {
        return tabletViewContext;
    }

    void setTabletViewContext(ViewContext tabletViewContext) {
        this.tabletViewContext = tabletViewContext;
    }

    ViewContext getPhoneViewContext() {
        return phoneViewContext;
    }

    void setPhoneViewContext(ViewContext phoneViewContext) {
        this.phoneViewContext = phoneViewContext;
    }

    /**
     * Needs create() to have built the State before it can be called.
     */
    public void onLanguageChange() {
        this.state.onLanguageChange();
    }
}
