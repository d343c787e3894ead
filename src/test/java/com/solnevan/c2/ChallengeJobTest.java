package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.challenge.ChallengeBonusValues;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.model.challenge.GlobalChallengeStatistics;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.view.GameScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Challenge mode: the challenge stats screen (phone) or tab (tablet) offers a challenge only
 * after the classic game has been won; start, pause, continue, restart and exit go through the
 * screens' own buttons; the challenge world runs only while its challenge is ACTIVE; the failed and
 * completed pages show; the statistics follow.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJobTest {

    @Test
    public void challengeOnPhone() {
        playChallenge(GameHarness.start(true));
    }

    @Test
    public void challengeOnTablet() {
        playChallenge(GameHarness.start(false));
    }

    private static void playChallenge(GameHarness game) {
        State state = game.state();
        game.createParty("fighter");
        openChallengeStats(game);
        assertTrue(game.showsText(state.lang.get("challenge_view_not_available_header")));

        winClassicGame(game);
        openChallengeStats(game);
        game.tap("challenge_accept_button");
        assertWorld(game, WorldIdentifier.CHALLENGE, ChallengeStatus.ACTIVE, GameScreenView.MAIN);
        GameWorld challengeWorld = state.getGameWorld();
        long turn = challengeWorld.turnNumber;
        game.play(30);
        assertTrue(challengeWorld.turnNumber > turn);
        PartyChallengeStatistics stats = state.globalState.challengeStatistics.getCurrentChallengeStatistics();
        assertTrue(stats.getRunTurnCount() > 0);

        openChallengeStats(game);
        game.tap("challenge_pause_button");
        assertWorld(game, WorldIdentifier.CLASSIC, ChallengeStatus.PAUSED, GameScreenView.MAIN);
        turn = challengeWorld.turnNumber;
        game.play(30);
        assertEquals(turn, challengeWorld.turnNumber);

        openChallengeStats(game);
        assertFitsScreen(game);
        game.tap("challenge_continue_button");
        assertWorld(game, WorldIdentifier.CHALLENGE, ChallengeStatus.ACTIVE, GameScreenView.MAIN);

        stunParty(state);
        game.frame();
        assertWorld(game, WorldIdentifier.CHALLENGE, ChallengeStatus.FAILED, GameScreenView.CHALLENGE);
        assertTrue(game.showsText(state.lang.get("challenge_screen_failed_title")));
        game.pressBack();
        turn = challengeWorld.turnNumber;
        game.play(30);
        assertEquals(turn, challengeWorld.turnNumber);
        assertEquals(GameScreenView.CHALLENGE, game.screen());

        game.tap("challenge_restart_button");
        assertWorld(game, WorldIdentifier.CHALLENGE, ChallengeStatus.ACTIVE, GameScreenView.MAIN);
        assertEquals(2, stats.getTotalRuns());
        conquerCastles(state.getGameWorld());
        game.frame();
        assertWorld(game, WorldIdentifier.CHALLENGE, ChallengeStatus.COMPLETED, GameScreenView.CHALLENGE);
        assertTrue(game.showsText(state.lang.get("challenge_screen_completed_title")));
        assertEquals(1, stats.getMaxCompletedChallengeNumber());
        assertEquals(1, state.globalState.challengeStatistics.getTotalCompletedChallenges());

        game.tap("challenge_exit_button");
        assertWorld(game, WorldIdentifier.CLASSIC, ChallengeStatus.INACTIVE, GameScreenView.MAIN);
        openChallengeStats(game);
        assertTrue(game.showsText(state.lang.format("challenge_view_bonuses_header", 2)));
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * "Accept" on the completed page starts the next challenge in place; a failed run restarts
     * the same challenge; a completion counts towards the party-shape totals (a lone fighter: one
     * adventurer, no rogue, not four fighters).
     */
    @Test
    public void nextChallengeAndRestartKeepTheirNumbers() {
        GameHarness game = GameHarness.start(true);
        State state = game.state();
        game.createParty("fighter");
        winClassicGame(game);
        openChallengeStats(game);
        game.tap("challenge_accept_button");
        GameWorld challengeWorld = state.getGameWorld();
        conquerCastles(challengeWorld);
        game.frame();
        game.tap("challenge_accept_button");
        assertWorld(game, WorldIdentifier.CHALLENGE, ChallengeStatus.ACTIVE, GameScreenView.MAIN);
        assertSame(challengeWorld, state.getGameWorld());
        assertEquals(2, state.challengeManager.getCurrentChallengeNumber());
        assertEquals(challengeWorld.castleManager.getCastles().size(), challengeWorld.castleManager.getUnconqueredCastleCount());

        stunParty(state);
        game.frame();
        game.tap("challenge_restart_button");
        assertWorld(game, WorldIdentifier.CHALLENGE, ChallengeStatus.ACTIVE, GameScreenView.MAIN);
        assertEquals(2, state.challengeManager.getCurrentChallengeNumber());
        PartyChallengeStatistics stats = state.globalState.challengeStatistics.getCurrentChallengeStatistics();
        assertEquals(3, stats.getTotalRuns());
        assertEquals(2, stats.getCurrentChallengeNumber());

        GlobalChallengeStatistics totals = state.globalState.challengeStatistics;
        assertEquals(1, totals.getSingleCharacterPartyChallenges());
        assertEquals(1, totals.getNoRogueChallenges());
        assertEquals(0, totals.getAllFighterChallenges());
        assertEquals(0, totals.getTwoCharacterPartyChallenges());
    }

    /**
     * The next start picks the challenge up where the save left it: an active challenge goes on in
     * its world, a paused one stays paused in the classic world with its challenge world kept, and
     * a finished one is over (INACTIVE, classic world) with its record and bonuses kept.
     */
    @Test
    public void challengeGoesOnAfterTheNextStart() {
        GameHarness game = GameHarness.start(true);
        game.createParty("fighter");
        winClassicGame(game);
        openChallengeStats(game);
        game.tap("challenge_accept_button");
        game.play(30);
        long turn = game.state().getGameWorld().turnNumber;
        game.state().saveManager.saveGame();

        game = GameHarness.start(false);
        game.frame();
        assertWorld(game, WorldIdentifier.CHALLENGE, ChallengeStatus.ACTIVE, GameScreenView.MAIN);
        assertEquals(turn, game.state().getGameWorld().turnNumber);
        openChallengeStats(game);
        game.tap("challenge_pause_button");
        game.state().saveManager.saveGame();

        game = GameHarness.start(true);
        assertWorld(game, WorldIdentifier.CLASSIC, ChallengeStatus.PAUSED, GameScreenView.MAIN);
        assertEquals(turn, game.state().worldManager.getChallengeWorld().turnNumber);
        openChallengeStats(game);
        game.tap("challenge_continue_button");
        assertWorld(game, WorldIdentifier.CHALLENGE, ChallengeStatus.ACTIVE, GameScreenView.MAIN);
        conquerCastles(game.state().getGameWorld());
        game.frame();
        game.state().saveManager.saveGame();

        game = GameHarness.start(true);
        assertWorld(game, WorldIdentifier.CLASSIC, ChallengeStatus.INACTIVE, GameScreenView.MAIN);
        assertNull(game.state().worldManager.getChallengeWorld());
        assertEquals(1, game.state().globalState.challengeStatistics.getCurrentChallengeStatistics().getMaxCompletedChallengeNumber());
        assertEquals(5, ChallengeBonusValues.WALKING_SPEED_PERCENT.getCurrentValue());
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /** Opens the challenge stats: the phone's menu item, or the tablet's info tab. */
    static void openChallengeStats(GameHarness game) {
        game.tap(game.isPortrait() ? "menu_title" : "menu_button_info");
        game.tap("menu_button_challenge_stats");
    }

    /**
     * Wins the classic game the way the game does: the party leaves each castle level conquered,
     * the last one completes the game, then the victory screen's "continue" goes on.
     */
    static void winClassicGame(GameHarness game) {
        conquerCastles(game.state().getClassicGameWorld());
        game.frame();
        assertEquals(GameScreenView.VICTORY, game.screen());
        game.tap("victory_continue_button");
        assertEquals(GameScreenView.MAIN, game.screen());
    }

    static void conquerCastles(GameWorld world) {
        for (Castle castle : new ArrayList<>(world.castleManager.getCastles())) {
            if (!castle.isConquered()) {
                castle.exitCastleLevel();
            }
        }
    }

    /** Stuns every adventurer the way a fight does. */
    static void stunParty(State state) {
        for (AdventurerCharacter adventurer : state.adventurers) {
            state.getGameWorld().deathLogic.onAdventurerStunned(adventurer);
        }
    }

    /** Every label of the current screen lies within the screen's width. */
    static void assertFitsScreen(GameHarness game) {
        float width = game.stage().getWidth();
        for (Label label : game.labels(text -> text.length() > 0)) {
            float left = label.localToStageCoordinates(new Vector2(0, 0)).x;
            float right = label.localToStageCoordinates(new Vector2(label.getWidth(), 0)).x;
            assertTrue(label.getText() + " at " + left + ".." + right, left >= 0 && right <= width);
        }
    }

    static void assertWorld(GameHarness game, WorldIdentifier world, ChallengeStatus status, GameScreenView screen) {
        State state = game.state();
        assertEquals(world, state.getGameWorld().worldIdentifier);
        assertEquals(status, state.challengeManager.getChallengeStatus());
        assertEquals(screen, game.screen());
    }
}
