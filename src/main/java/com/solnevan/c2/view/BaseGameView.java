/*
 * Holds the registered GameScreen children of one layout, keeps exactly one of them as the current
 * screen, and forwards every Screen lifecycle call to that screen only. Subclasses register
 * children through the package-private set...Screen methods, each of which stores a named
 * reference and adds the screen to a list and to a map keyed by its GameScreenView. All switching
 * goes through setCurrentScreen, which hides the old screen, then shows and sizes the new one. The
 * offline and resume screens remember which screen was current when they opened and return to it
 * later, unless the game has been won.
 */
package com.solnevan.c2.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.solnevan.c2.State;
import com.solnevan.c2.view.challenge.ChallengeScreen;
import com.solnevan.c2.view.offline.common.BaseOfflineScreen;
import com.solnevan.c2.view.partyCreation.tablet.PartyCreationScreen;
import com.solnevan.c2.view.resume.common.BaseResumeScreen;
import com.solnevan.c2.view.victory.common.BaseVictoryScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseGameView implements Screen {
    private State state;
    private ViewContext viewContext;

    private final List<GameScreen> gameScreens = new ArrayList<>();
    /**
     * Lookup used by setCurrentViewFromScreenView; a later screen with the same GameScreenView
     * replaces the earlier one here, while both stay in gameScreens for disposal and
     * party-creation notices.
     */
    private final Map<GameScreenView, GameScreen> gameScreenByEnum = new HashMap<>();

    private GameScreen currentScreen;

    /**
     * Screen that was current when offline mode started; onOfflineModeDisabled returns to it.
     */
    private GameScreen savedScreenForOfflineProcessing;
    /**
     * Screen that was current when the resume screen opened; hideResumeScreen returns to it.
     */
    private GameScreen savedScreenForResume;

    private GameScreen mainScreen;
    private BaseOfflineScreen offlineScreen;
    private BaseVictoryScreen victoryScreen;
    private PartyCreationScreen partyCreationScreen;
    private BaseResumeScreen resumeScreen;
    private ChallengeScreen challengeScreen;

    /**
     * Only stores the references returned by getState and getViewContext; it registers no screens
     * and changes no current screen.
     */
    public void createChildren(State state, ViewContext viewContext) {
        this.state = state;
        this.viewContext = viewContext;
    }

    void setMainScreen(GameScreen mainScreen) {
        this.mainScreen = mainScreen;
        addGameScreen(mainScreen);
    }

    void setOfflineScreen(BaseOfflineScreen offlineScreen) {
        this.offlineScreen = offlineScreen;
        addGameScreen(offlineScreen);
    }

    void setVictoryScreen(BaseVictoryScreen victoryScreen) {
        this.victoryScreen = victoryScreen;
        addGameScreen(victoryScreen);
    }

    void setPartyCreationScreen(PartyCreationScreen partyCreationScreen) {
        this.partyCreationScreen = partyCreationScreen;
        addGameScreen(partyCreationScreen);
    }

    void setEnterChallengeScreen(ChallengeScreen challengeScreen) {
        this.challengeScreen = challengeScreen;
        addGameScreen(challengeScreen);
    }

    public PartyCreationScreen getPartyCreationScreen() {
        return partyCreationScreen;
    }

    void setResumeScreen(BaseResumeScreen resumeScreen) {
        this.resumeScreen = resumeScreen;
        addGameScreen(resumeScreen);
    }

    BaseResumeScreen getResumeScreen() {
        return resumeScreen;
    }

    public GameScreen getMainScreen() {
        return mainScreen;
    }

    public BaseOfflineScreen getOfflineScreen() {
        return offlineScreen;
    }

    public ChallengeScreen getChallengeScreen() {
        return challengeScreen;
    }

    protected void addGameScreen(GameScreen gameScreen) {
        gameScreens.add(gameScreen);
        gameScreenByEnum.put(gameScreen.getGameScreenView(), gameScreen);
    }

    public State getState() {
        return state;
    }

    public ViewContext getViewContext() {
        return viewContext;
    }

    /**
     * Needs setVictoryScreen to have run first, since the victory screen is used without a null
     * check.
     */
    void onGameWon() {
        victoryScreen.onGameVictory();
        setCurrentScreen(victoryScreen);
    }

    void onOfflineModeEnabled() {
        // Saved before switching so the return target is the screen the player was on; if offline
        // mode is enabled twice, this becomes the offline screen itself.
        this.savedScreenForOfflineProcessing = currentScreen;
        offlineScreen.onOfflineModeEnabled();
        setCurrentScreen(offlineScreen);
    }

    void onOfflineModeDisabled() {
        // A won game takes precedence over the saved screen, so leaving offline mode leads to the
        // victory screen instead.
        if (state.getGameWorld().gameWon) {
            victoryScreen.onGameVictory();
            setCurrentScreen(victoryScreen);
            return;
        }

        GameScreen screen = savedScreenForOfflineProcessing;
        // Falls back to the main screen when nothing was saved or when the saved screen is the
        // offline screen, as after two enables in a row.
        if (screen != null && screen != offlineScreen) {
            setCurrentScreen(screen);
        } else {
            setCurrentScreen(mainScreen);
        }
    }

    void displayResumeScreen() {
        savedScreenForResume = currentScreen;
        setCurrentScreen(resumeScreen);
    }

    void displayMainScreen() {
        setCurrentScreen(mainScreen);
    }

    void displayPartyCreationScreen() {
        setCurrentScreen(partyCreationScreen);
    }

    void displayChallengeScreen() {
        setCurrentScreen(challengeScreen);
    }

    void hideResumeScreen() {
        // Same precedence as onOfflineModeDisabled: after a win, closing the resume screen goes to
        // victory.
        if (state.getGameWorld().gameWon) {
            victoryScreen.onGameVictory();
            setCurrentScreen(victoryScreen);
            return;
        }

        GameScreen screen = savedScreenForResume;
        // Rejecting resumeScreen covers displayResumeScreen being called while it is already
        // showing, which would otherwise return to itself.
        if (screen != null && screen != resumeScreen) {
            setCurrentScreen(screen);
        } else {
            setCurrentScreen(mainScreen);
        }
    }

    public void onPartyCreation() {
        // Every registered screen is notified before the main screen becomes current.
        for (GameScreen gameScreen : gameScreens) {
            gameScreen.onPartyCreation();
        }
        setCurrentScreen(mainScreen);
    }

    void preRender() {
        if (currentScreen != null) {
            currentScreen.preRender();
        }
    }

    @Override
    public void render(float delta) {
        if (currentScreen != null) {
            // Passes the frame time read from Gdx.graphics instead of the delta argument.
            currentScreen.render(Gdx.graphics.getDeltaTime());
        }
    }

    @Override
    public void resize(int width, int height) {
        if (currentScreen != null) {
            currentScreen.resize(width, height);
        }
    }

    @Override
    public void pause() {
        if (currentScreen != null) {
            currentScreen.pause();
        }
    }

    @Override
    public void resume() {
        if (currentScreen != null) {
            currentScreen.resume();
        }
    }

    @Override
    public void hide() {
        if (currentScreen != null) {
            currentScreen.hide();
        }
    }

    @Override
    public void show() {
        if (currentScreen != null) {
            currentScreen.show();
        }
    }

    @Override
    public void dispose() {
        // Afterwards currentScreen is null, so every forwarding method becomes a no-op; the named
        // screen fields keep their references.
        for (GameScreen gameScreen : gameScreens) {
            gameScreen.dispose();
        }
        gameScreens.clear();
        gameScreenByEnum.clear();

        currentScreen = null;
        savedScreenForOfflineProcessing = null;
        savedScreenForResume = null;
    }

    /**
     * Passing null only hides the old screen and leaves nothing current.
     */
    public void setCurrentScreen(GameScreen screen) {
        if (currentScreen != null) {
            currentScreen.hide();
        }

        this.currentScreen = screen;

        if (currentScreen != null) {
            // Resizing right after show gives the new screen the present window size, even if it
            // missed resize calls while hidden.
            currentScreen.show();
            currentScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    GameScreen getCurrentScreen() {
        return currentScreen;
    }

    /**
     * For example, a view with no registered screen goes to mainScreen once state.partyCreated is
     * true, otherwise to partyCreationScreen.
     */
    void setCurrentViewFromScreenView(GameScreenView currentScreenView) {
        GameScreen gameScreen = gameScreenByEnum.get(currentScreenView);

        if (gameScreen != null) {
            setCurrentScreen(gameScreen);
        } else {
            if (state.partyCreated) {
                setCurrentScreen(mainScreen);
            } else {
                setCurrentScreen(partyCreationScreen);
            }
        }
    }

    public abstract boolean isPortrait();
}
