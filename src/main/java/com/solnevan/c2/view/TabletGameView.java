/*
 * Builds and holds the tablet-layout screens on top of the shared game view. createChildren lets
 * the base class set up first. It then creates the party creation, main, offline, victory, resume
 * and challenge screens and hands them to base-class setters, builds five character screens and
 * the per-area screens, and registers them with addGameScreen. Last, it initializes the party
 * creation screen and makes it current. The monster and dungeon screens exist only when the game
 * world's view settings support them, so their fields and getters can be null.
 */
package com.solnevan.c2.view;

import com.badlogic.gdx.Screen;
import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.view.castle.tablet.CastleScreen;
import com.solnevan.c2.view.challenge.ChallengeScreen;
import com.solnevan.c2.view.character.tablet.CharacterScreen;
import com.solnevan.c2.view.dungeon.tablet.DungeonScreen;
import com.solnevan.c2.view.info.tablet.TabletInfoScreen;
import com.solnevan.c2.view.main.tablet.TabletFullMainScreen;
import com.solnevan.c2.view.monster.tablet.MonsterScreen;
import com.solnevan.c2.view.offline.tablet.OfflineScreen;
import com.solnevan.c2.view.partyCreation.tablet.PartyCreationScreen;
import com.solnevan.c2.view.points.tablet.PointsScreen;
import com.solnevan.c2.view.resume.tablet.TabletResumeScreen;
import com.solnevan.c2.view.rewards.tablet.RewardsScreen;
import com.solnevan.c2.view.victory.tablet.VictoryScreen;

public class TabletGameView extends BaseGameView implements Screen {

    /**
     * All null until createChildren runs; monsterScreen and dungeonScreen stay null afterwards too
     * when the view settings rule them out.
     */
    private GameScreen characterScreen0;
    private GameScreen characterScreen1;
    private GameScreen characterScreen2;
    private GameScreen characterScreen3;
    private GameScreen characterScreen4;
    private GameScreen monsterScreen;
    private GameScreen dungeonScreen;
    private GameScreen pointsScreen;
    private GameScreen castleScreen;
    private GameScreen infoScreen;
    private GameScreen rewardsScreen;

    @Override
    public void createChildren(State state, ViewContext viewContext) {
        super.createChildren(state, viewContext);

        setPartyCreationScreen(new PartyCreationScreen(state, viewContext));

        // Screens built with this view as an argument receive a reference to it; the main screen
        // is also stored through setMainScreen.
        TabletFullMainScreen mainScreen = new TabletFullMainScreen(state, this, viewContext);
        setMainScreen(mainScreen);

        OfflineScreen offlineScreen = new OfflineScreen(state, viewContext);
        setOfflineScreen(offlineScreen);

        VictoryScreen victoryScreen = new VictoryScreen(state, viewContext);
        setVictoryScreen(victoryScreen);

        TabletResumeScreen resumeScreen = new TabletResumeScreen(state, viewContext);
        setResumeScreen(resumeScreen);

        ChallengeScreen enterChallengeScreen = new ChallengeScreen(state, viewContext);
        setEnterChallengeScreen(enterChallengeScreen);

        // The third argument is the slot index, and getCharacterScreen(n) returns the screen built
        // with index n.
        characterScreen0 = new CharacterScreen(state, this, 0, viewContext);
        characterScreen1 = new CharacterScreen(state, this, 1, viewContext);
        characterScreen2 = new CharacterScreen(state, this, 2, viewContext);
        characterScreen3 = new CharacterScreen(state, this, 3, viewContext);
        characterScreen4 = new CharacterScreen(state, this, 4, viewContext);

        GameWorld gameWorld = state.getGameWorld();

        // The optional screens depend on the game world's view settings; when a screen is not
        // supported, its field stays null.
        if (gameWorld.viewSettings.isMonstersScreenSupported()) {
            monsterScreen = new MonsterScreen(state, this, viewContext);
        }

        if (gameWorld.viewSettings.isDungeonScreenSupported()) {
            dungeonScreen = new DungeonScreen(state, this, viewContext);
        }

        pointsScreen = new PointsScreen(state, this, viewContext);
        castleScreen = new CastleScreen(state, this, viewContext);

        infoScreen = new TabletInfoScreen(state, this, viewContext);
        rewardsScreen = new RewardsScreen(state, this, viewContext);

        // Every screen built here is registered in this order. The two optional ones are
        // registered only if they were built, so addGameScreen never receives null from this
        // method.
        addGameScreen(characterScreen0);
        addGameScreen(characterScreen1);
        addGameScreen(characterScreen2);
        addGameScreen(characterScreen3);
        addGameScreen(characterScreen4);

        if (monsterScreen != null) {
            addGameScreen(monsterScreen);
        }

        if (dungeonScreen != null) {
            addGameScreen(dungeonScreen);
        }

        addGameScreen(pointsScreen);
        addGameScreen(castleScreen);
        addGameScreen(infoScreen);
        addGameScreen(rewardsScreen);

        // Reads back the screen passed to setPartyCreationScreen at the start, initializes it, and
        // only then makes it current, so the view opens on party creation.
        PartyCreationScreen partyCreationScreen = getPartyCreationScreen();
        partyCreationScreen.initialize();

        setCurrentScreen(partyCreationScreen);
    }

    /**
     * Always reports a non-portrait layout for this view.
     */
    @Override
    public boolean isPortrait() {
        return false;
    }

    /**
     * Maps slots 0..4 to the matching field; any other index returns null instead of throwing, so
     * callers must check the result.
     */
    public GameScreen getCharacterScreen(int index) {
        switch (index) {
            case 0:
                return characterScreen0;
            case 1:
                return characterScreen1;
            case 2:
                return characterScreen2;
            case 3:
                return characterScreen3;
            case 4:
                return characterScreen4;
        }
        return null;
    }

    public GameScreen getCharacterScreen0() {
        return characterScreen0;
    }

    public GameScreen getCharacterScreen1() {
        return characterScreen1;
    }

    public GameScreen getCharacterScreen2() {
        return characterScreen2;
    }

    public GameScreen getCharacterScreen3() {
        return characterScreen3;
    }

    public GameScreen getCharacterScreen4() {
        return characterScreen4;
    }

    /**
     * Null when the view settings do not support a monsters screen.
     */
    public GameScreen getMonsterScreen() {
        return monsterScreen;
    }

    /**
     * Null when the view settings do not support a dungeon screen.
     */
    public GameScreen getDungeonScreen() {
        return dungeonScreen;
    }

    public GameScreen getPointsScreen() {
        return pointsScreen;
    }

    public GameScreen getCastleScreen() {
        return castleScreen;
    }

    public GameScreen getInfoScreen() {
        return infoScreen;
    }

    public GameScreen getRewardsScreen() {
        return rewardsScreen;
    }
}
