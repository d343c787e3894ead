/*
 * Portrait phone layout of the game view. createChildren first lets the base view build its own
 * children, then hands the main, offline, victory, party-creation, resume and challenge screens to
 * base-class setters. It then builds the section screens, registers each with addGameScreen, and
 * keeps a reference in a field for the matching getter. Dungeon and monster screens are built only
 * when the game world's view settings support them. The party-creation screen is initialized last
 * and made current, so the view opens on it.
 */
package com.solnevan.c2.view;

import com.badlogic.gdx.Screen;
import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.view.castle.phone.PhoneCastleScreen;
import com.solnevan.c2.view.challenge.ChallengeScreen;
import com.solnevan.c2.view.challengeStats.phone.PhoneChallengeStatsScreen;
import com.solnevan.c2.view.character.phone.PhoneCharacterScreen;
import com.solnevan.c2.view.cloud.phone.PhoneCloudScreen;
import com.solnevan.c2.view.credits.phone.PhoneCreditsScreen;
import com.solnevan.c2.view.dungeon.phone.PhoneDungeonScreen;
import com.solnevan.c2.view.info.phone.PhoneInfoScreen;
import com.solnevan.c2.view.logs.phone.PhoneLogsScreen;
import com.solnevan.c2.view.main.phone.PhoneFullMainScreen;
import com.solnevan.c2.view.menu.phone.PhoneMenuScreen;
import com.solnevan.c2.view.monster.phone.PhoneMonsterScreen;
import com.solnevan.c2.view.offline.phone.PhoneOfflineScreen;
import com.solnevan.c2.view.party.phone.ValuesScreen;
import com.solnevan.c2.view.partyCreation.phone.PhonePartyCreationScreen;
import com.solnevan.c2.view.partyCreation.tablet.PartyCreationScreen;
import com.solnevan.c2.view.points.phone.PhonePointsScreen;
import com.solnevan.c2.view.purchases.PhonePurchasesScreen;
import com.solnevan.c2.view.resume.phone.PhoneResumeScreen;
import com.solnevan.c2.view.rewards.phone.PhoneRewardsScreen;
import com.solnevan.c2.view.saves.phone.PhoneSavesScreen;
import com.solnevan.c2.view.settings.phone.PhoneSettingsScreen;
import com.solnevan.c2.view.statistics.phone.PhoneStatisticsScreen;
import com.solnevan.c2.view.victory.phone.PhoneVictoryScreen;

public class PhoneGameView extends BaseGameView implements Screen {
    /**
     * Filled only by createChildren; before it runs, every getter returns null.
     */
    private GameScreen menuScreen;
    /**
     * Stays null, and getDungeonScreen returns null, when the view settings do not support the
     * dungeon screen; the same holds for monsterScreen.
     */
    private GameScreen dungeonScreen;
    private GameScreen monsterScreen;
    private GameScreen rewardsScreen;
    private GameScreen castleScreen;
    private GameScreen infoScreen;
    private GameScreen creditsScreen;
    private GameScreen purchasesScreen;
    private GameScreen settingsScreen;
    private GameScreen statisticsScreen;
    private GameScreen valuesScreen;
    private GameScreen challengeStatsScreen;
    private GameScreen savesScreen;
    private GameScreen cloudSaveScreen;
    private GameScreen logsScreen;
    private GameScreen characterScreen0;
    private GameScreen characterScreen1;
    private GameScreen characterScreen2;
    private GameScreen characterScreen3;
    private GameScreen characterScreen4;
    private GameScreen pointsScreen;

    @Override
    public void createChildren(State state, ViewContext viewContext) {
        // The base view's children are created first; the setters and addGameScreen calls below
        // run afterwards.
        super.createChildren(state, viewContext);

        // These screens go through dedicated base-class setters instead of addGameScreen, and are
        // stored by the base view rather than in this class's fields.
        setMainScreen(new PhoneFullMainScreen(state, this, viewContext));

        setOfflineScreen(new PhoneOfflineScreen(state, viewContext));

        setVictoryScreen(new PhoneVictoryScreen(state, viewContext));

        setPartyCreationScreen(new PhonePartyCreationScreen(state, viewContext));

        setResumeScreen(new PhoneResumeScreen(state, viewContext));

        setEnterChallengeScreen(new ChallengeScreen(state, viewContext));

        GameWorld gameWorld = state.getGameWorld();

        // Feature checks read from the game world's view settings; when a check fails, the screen
        // is neither created nor registered.
        if (gameWorld.viewSettings.isDungeonScreenSupported()) {
            dungeonScreen = new PhoneDungeonScreen(state, viewContext, this);
            addGameScreen(dungeonScreen);
        }

        if (gameWorld.viewSettings.isMonstersScreenSupported()) {
            monsterScreen = new PhoneMonsterScreen(state, viewContext, this);
            addGameScreen(monsterScreen);
        }

        // From here every section screen is created unconditionally, each receiving this view, and
        // is registered in the order written.
        castleScreen = new PhoneCastleScreen(state, viewContext, this);
        addGameScreen(castleScreen);

        pointsScreen = new PhonePointsScreen(state, viewContext, this);
        addGameScreen(pointsScreen);

        rewardsScreen = new PhoneRewardsScreen(state, viewContext, this);
        addGameScreen(rewardsScreen);

        infoScreen = new PhoneInfoScreen(state, viewContext, this);
        addGameScreen(infoScreen);

        creditsScreen = new PhoneCreditsScreen(state, viewContext, this);
        addGameScreen(creditsScreen);

        purchasesScreen = new PhonePurchasesScreen(state, viewContext, this);
        addGameScreen(purchasesScreen);

        settingsScreen = new PhoneSettingsScreen(state, viewContext, this);
        addGameScreen(settingsScreen);

        statisticsScreen = new PhoneStatisticsScreen(state, viewContext, this);
        addGameScreen(statisticsScreen);

        valuesScreen = new ValuesScreen(state, viewContext, this);
        addGameScreen(valuesScreen);

        challengeStatsScreen = new PhoneChallengeStatsScreen(state, viewContext, this);
        addGameScreen(challengeStatsScreen);

        savesScreen = new PhoneSavesScreen(state, viewContext, this);
        addGameScreen(savesScreen);

        cloudSaveScreen = new PhoneCloudScreen(state, viewContext, this);
        addGameScreen(cloudSaveScreen);

        logsScreen = new PhoneLogsScreen(state, viewContext, this);
        addGameScreen(logsScreen);

        // The five character screens share one class and differ only by the slot index 0 to 4
        // passed in; each getter returns the screen for one index.
        characterScreen0 = new PhoneCharacterScreen(state, viewContext, 0, this);
        addGameScreen(characterScreen0);

        characterScreen1 = new PhoneCharacterScreen(state, viewContext, 1, this);
        addGameScreen(characterScreen1);

        characterScreen2 = new PhoneCharacterScreen(state, viewContext, 2, this);
        addGameScreen(characterScreen2);

        characterScreen3 = new PhoneCharacterScreen(state, viewContext, 3, this);
        addGameScreen(characterScreen3);

        characterScreen4 = new PhoneCharacterScreen(state, viewContext, 4, this);
        addGameScreen(characterScreen4);

        menuScreen = new PhoneMenuScreen(state, viewContext, this);
        addGameScreen(menuScreen);

        // The start screen is taken back from the base view, initialized, and then made current,
        // so it is set up before it is first shown.
        PartyCreationScreen startScreen = getPartyCreationScreen();
        startScreen.initialize();

        setCurrentScreen(startScreen);
    }

    public GameScreen getMenuScreen() {
        return menuScreen;
    }

    /**
     * Returns null when the dungeon screen is unsupported or createChildren has not yet run;
     * getMonsterScreen behaves the same way.
     */
    public GameScreen getDungeonScreen() {
        return dungeonScreen;
    }

    public GameScreen getRewardsScreen() {
        return rewardsScreen;
    }

    public GameScreen getMonsterScreen() {
        return monsterScreen;
    }

    public GameScreen getCastleScreen() {
        return castleScreen;
    }

    public GameScreen getInfoScreen() { return infoScreen; }

    public GameScreen getPointsScreen() {
        return pointsScreen;
    }

    public GameScreen getCreditsScreen() { return creditsScreen; }

    public GameScreen getPurchasesScreen() { return purchasesScreen; }

    public GameScreen getSettingsScreen() { return settingsScreen; }

    public GameScreen getStatisticsScreen() { return statisticsScreen; }

    public GameScreen getValuesScreen() { return valuesScreen; }

    public GameScreen getChallengeStatsScreen() { return challengeStatsScreen; }

    public GameScreen getSavesScreen() { return savesScreen; }

    public GameScreen getCloudSaveScreen() {
        return cloudSaveScreen;
    }

    public GameScreen getLogsScreen() { return logsScreen; }

    public GameScreen getCharacterScreen0() { return characterScreen0; }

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
     * Always portrait on this layout.
     */
    @Override
    public boolean isPortrait() {
        return true;
    }
}
