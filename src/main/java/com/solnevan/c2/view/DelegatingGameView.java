/*
 * Acts as the Screen that owns one BaseGameView at a time: a PhoneGameView when
 * screenRotationController reports portrait, otherwise a TabletGameView, each paired with the
 * matching ViewContext. Orientation changes, onResize with new dimensions, cloud save loads,
 * resets and rebuildUI all run the same rebuild. The rebuild records the current GameScreenView,
 * disposes the old view, creates and populates a new one, then restores that view. Lifecycle and
 * navigation calls are forwarded to the owned view and do nothing while it is null. The last known
 * width and height are kept so that a freshly built view can be sized at once.
 */
package com.solnevan.c2.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.solnevan.c2.State;
import com.solnevan.c2.util.Log;

public class DelegatingGameView implements Screen {
    private final ViewContext tabletViewContext;
    private final ViewContext phoneViewContext;
    private final State state;

    /**
     * Null before the first createChildren and after dispose; every forwarding method checks for
     * this.
     */
    private BaseGameView currentGameView;

    /**
     * Zero until the first resize or onResize; createChildrenInternal treats zero as no size known
     * yet.
     */
    private int width;
    private int height;

    public DelegatingGameView(
            ViewContext tabletViewContext,
            ViewContext phoneViewContext,
            State state) {
        this.tabletViewContext = tabletViewContext;
        this.phoneViewContext = phoneViewContext;
        this.state = state;
    }

    public ViewContext getViewContext() {
        if (state.screenRotationController.isPortraitOrientation()) {
            return phoneViewContext;
        } else {
            return tabletViewContext;
        }
    }

    private void createGameView() {
        Log.info("DelegatingGameView.createGameView()");

        // The previous view is disposed before the reference is replaced, so its screens release
        // their resources first.
        if (currentGameView != null) {
            currentGameView.dispose();
            currentGameView = null;
        }

        if (state.screenRotationController.isPortraitOrientation()) {
            currentGameView = new PhoneGameView();
        } else {
            currentGameView = new TabletGameView();
        }
    }

    private void assertGameViewExists() {
        if (currentGameView == null) {
            Log.info("DelegatingGameView.assertGameViewExists()");
            createGameView();
        }
    }

    public void createChildren() {
        Log.info("DelegatingGameView.createChildren()");
        // A view whose orientation no longer matches the controller is rebuilt with the current
        // screen kept; otherwise the existing or newly created view is populated in place.
        if (currentGameView != null &&
                (currentGameView.isPortrait() != state.screenRotationController.isPortraitOrientation())) {
            onPortraitOrientationChange();
        } else {
            createChildrenInternal();
        }
    }

    private void createChildrenInternal() {
        assertGameViewExists();
        if (state.screenRotationController.isPortraitOrientation()) {
            currentGameView.createChildren(state, phoneViewContext);
        } else {
            currentGameView.createChildren(state, tabletViewContext);
        }

        // BaseGameView.onPartyCreation also makes the main screen current, so a restored game
        // opens on main rather than on party creation.
        if (state.partyCreated) {
            onPartyCreation();
        }

        // Skipped while either dimension is zero, because no real size has been reported yet.
        if (width != 0 && height != 0) {
            currentGameView.resize(width, height);
        }
    }

    public void onRemoteCloudSaveLoaded() {
        createGameViewAndChildrenKeepingCurrentView();
    }

    public void onPortraitOrientationChange() {
        createGameViewAndChildrenKeepingCurrentView();
    }

    private void createGameViewAndChildrenKeepingCurrentView() {
        // Read before dispose, because dispose nulls currentGameView and the view would be lost.
        // With no current screen, an unfinished party gives PARTY_CREATION0 and a created party
        // gives MAIN.
        GameScreenView currentViewEnum = getGameScreenView();
        if (currentViewEnum == null) {
            if (!state.partyCreated) {
                currentViewEnum = GameScreenView.PARTY_CREATION0;
            } else {
                currentViewEnum = GameScreenView.MAIN;
            }
        }

        dispose();
        createGameView();
        createChildrenInternal();
        // Runs after createChildrenInternal, so it overrides the main screen that onPartyCreation
        // may have just selected.
        setGameScreenView(currentViewEnum);
    }

    public GameScreen getCurrentScreen() {
        if (currentGameView != null) {
            return currentGameView.getCurrentScreen();
        } else {
            return null;
        }
    }

    public void setCurrentScreen(GameScreen screen) {
        if (currentGameView != null && screen != null) {
            // Matches by GameScreenView in the current view instead of using the given instance,
            // so a screen from a disposed view maps to its replacement. Unknown views fall back to
            // main or party creation.
            currentGameView.setCurrentViewFromScreenView(screen.getGameScreenView());
        }
    }

    public boolean isPortraitOrientation() {
        return state.screenRotationController.isPortraitOrientation();
    }

    public void onGameWon() {
        if (currentGameView != null) {
            currentGameView.onGameWon();
        }
    }

    public void onOfflineModeEnabled() {
        if (currentGameView != null) {
            currentGameView.onOfflineModeEnabled();
        }
    }

    public void onOfflineModeDisabled() {
        if (currentGameView != null) {
            currentGameView.onOfflineModeDisabled();
        }
    }

    private GameScreenView getGameScreenView() {
        if (currentGameView == null) {
            return null;
        } else {
            GameScreen currentScreen = currentGameView.getCurrentScreen();
            if (currentScreen == null) {
                return null;
            }
            return currentScreen.getGameScreenView();
        }
    }

    private void setGameScreenView(GameScreenView viewEnum) {
        if (currentGameView != null) {
            currentGameView.setCurrentViewFromScreenView(viewEnum);
        }
    }

    public void onResize(int width, int height) {
        // Equal dimensions skip the full rebuild; onResize(800, 480) called twice rebuilds only
        // once.
        if (this.width == width && this.height == height) {
            Log.info("DelegatingGameView.onResize() already at new dimensions, ignoring.");
            return;
        }

        // Stored before the rebuild so createChildrenInternal can already size the new view; it is
        // then resized once more below.
        this.width = width;
        this.height = height;

        Log.info("DelegatingGameView.onResize()");

        createGameViewAndChildrenKeepingCurrentView();

        if (currentGameView != null) {
            currentGameView.resize(width, height);
        }
    }

    public void rebuildUI() {
        createGameViewAndChildrenKeepingCurrentView();
    }

    public void onGameReset() {
        createGameViewAndChildrenKeepingCurrentView();
    }

    public void onPartyCreation() {
        if (currentGameView != null) {
            currentGameView.onPartyCreation();
        }
    }

    @Override
    public void show() {
        // Clears the frame buffer to opaque black before the owned view is shown.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (currentGameView != null) {
            currentGameView.show();
        }
    }

    public void preRender() {
        if (currentGameView != null) {
            currentGameView.preRender();
        }
    }

    @Override
    public void render(float delta) {
        if (currentGameView != null) {
            currentGameView.render(delta);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Unlike onResize, this only records the size and forwards it, without rebuilding the
        // view.
        this.width = width;
        this.height = height;

        if (currentGameView != null) {
            currentGameView.resize(width, height);
        }
    }

    @Override
    public void pause() {
        if (currentGameView != null) {
            currentGameView.pause();
        }
    }

    @Override
    public void resume() {
        if (currentGameView != null) {
            currentGameView.resume();
        }
    }

    @Override
    public void hide() {
        if (currentGameView != null) {
            currentGameView.hide();
        }
    }

    @Override
    public void dispose() {
        if (currentGameView != null) {
            currentGameView.dispose();
            currentGameView = null;
        }
    }

    public void displayResumeScreen() {
        if (currentGameView != null) {
            currentGameView.displayResumeScreen();
        }
    }

    public void displayMainScreen() {
        if (currentGameView != null) {
            currentGameView.displayMainScreen();
        }
    }

    public void displayPartyCreationScreen() {
        if (currentGameView != null) {
            currentGameView.displayPartyCreationScreen();
        }
    }

    public boolean isMainScreenVisible() {
        // Compares by identity and gives false when no view exists; the other is...Visible checks
        // follow the same pattern.
        return currentGameView != null
                && currentGameView.getCurrentScreen() == currentGameView.getMainScreen();
    }

    public void hideResumeScreen() {
        if (currentGameView != null) {
            currentGameView.hideResumeScreen();
        }
    }

    public boolean isResumeScreenVisible() {
        return currentGameView != null
                && currentGameView.getCurrentScreen() == currentGameView.getResumeScreen();
    }

    public boolean isOfflineScreenVisible() {
        return currentGameView != null
                && currentGameView.getCurrentScreen() == currentGameView.getOfflineScreen();
    }

    public boolean isChallengeScreenVisible() {
        return currentGameView != null
                && currentGameView.getCurrentScreen() == currentGameView.getChallengeScreen();
    }

    public void displayChallengeScreen() {
        if (currentGameView != null) {
            currentGameView.displayChallengeScreen();
        }
    }
}
