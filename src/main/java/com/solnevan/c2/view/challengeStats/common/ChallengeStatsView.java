/*
 * Builds a scrolling-free vertical table of challenge statistics: a control panel first, then the
 * current save's party (with its bonus values panel), then every other party ordered by progress
 * score. The table is rebuilt lazily: each draw compares the challenge statistics change count
 * with the last one seen and, on any difference, clears all cells and runs createView again.
 * onPartyCreation forces an immediate rebuild. Subclasses decide how a single party row looks
 * through two factory methods, one for parties with a running or paused challenge and one for the
 * rest.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class ChallengeStatsView extends Table implements View {
    // Sorts by progress score, highest first.
    public static final Comparator<PartyChallengeStatistics> STATS_COMPARATOR =
            (PartyChallengeStatistics statsA, PartyChallengeStatistics statsB) -> {
                // Explicit comparisons instead of subtracting the scores avoid overflowing the int
                // result for large long differences; equal scores return 0, so the stable
                // List.sort keeps ties in list order.
                long progressScoreA = statsA.getProgressScore();
                long progressScoreB = statsB.getProgressScore();
                if (progressScoreA > progressScoreB) {
                    return -1;
                }
                if (progressScoreA == progressScoreB) {
                    return 0;
                }
                return 1;
            };

    private final State state;
    private final ViewContext viewContext;

    /**
     * -1 means "no count displayed yet"; the constructor replaces it with the real count, and
     * onPartyCreation resets it so the next draw re-syncs it and rebuilds once more.
     */
    private int displayedChangeCount = -1;

    public ChallengeStatsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;

        // Recording the count before building means the first draw finds it equal and does not
        // rebuild the table created just below.
        this.displayedChangeCount = state.globalState.challengeStatistics.getChangeCount();

        createView(state, viewContext);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Runs before super.draw so a rebuild shows up in the same frame rather than one frame
        // late.
        updateContents();
        super.draw(batch, parentAlpha);
    }

    @Override
    public void onPartyCreation() {
        displayedChangeCount = -1;
        clearChildren();
        createView(state, viewContext);
    }

    @Override
    public void onDispose() {
    }

    /**
     * Any difference, not only an increase, triggers a rebuild; clearChildren must run first
     * because createView only appends rows.
     */
    private void updateContents() {
        int stateChangeCount = state.globalState.challengeStatistics.getChangeCount();
        if (displayedChangeCount != stateChangeCount) {
            displayedChangeCount = stateChangeCount;
            clearChildren();
            createView(state, viewContext);
        }
    }

    private void createView(State state, ViewContext viewContext) {
        // Vertical spacing between rows, scaled to the display in the same way as the other sizes.
        int GAP = viewContext.getScaledSize(10);

        row();

        ChallengeControlPanel challengeControlPanel = new ChallengeControlPanel(state, viewContext);
        add(challengeControlPanel)
                .expandX()
                .fillX();

        String currentSaveId = state.globalState.saveMetadata.getCurrentSaveId();
        // Null when the current save has no statistics entry; then the current party block and the
        // values panel are left out entirely.
        PartyChallengeStatistics partyChallengeStatistics = state.globalState.challengeStatistics.getChallengeStatisticsForSaveId(currentSaveId);

        List<PartyChallengeStatistics> statsList = state.globalState.challengeStatistics.getChallengeStatisticsList();

        // Sorting a copy leaves the list held by challengeStatistics in its own order.
        List<PartyChallengeStatistics> sortedStatsList = new ArrayList<>(statsList);
        if (sortedStatsList.size() > 1) {
            sortedStatsList.sort(STATS_COMPARATOR);
        }

        if (partyChallengeStatistics != null) {
            row().padTop(GAP);
            // The current party's view is chosen from the live manager status, while the other
            // parties below use the status stored in their statistics.
            if (state.challengeManager.getChallengeStatus() != ChallengeStatus.INACTIVE) {
                BasePartyStatsView view = createCurrentPartyStatsView(state, viewContext, partyChallengeStatistics);
                add(view)
                        .expandX()
                        .fillX();
            } else {
                BasePartyStatsView view = createPartyStatsView(state, viewContext, partyChallengeStatistics);
                add(view)
                        .expandX()
                        .fillX();
            }

            row().padTop(GAP);
            ChallengeValuesPanel challengeValuesPanel = new ChallengeValuesPanel(state, viewContext);
            add(challengeValuesPanel)
                    .expandX()
                    .fillX();
        }

        int statsListCount = sortedStatsList.size();
        for (int statsIdx = 0; statsIdx < statsListCount; statsIdx++) {
            PartyChallengeStatistics stats = sortedStatsList.get(statsIdx);
            // The current save was already shown above, so it is skipped here to avoid listing it
            // twice.
            if (currentSaveId.equals(stats.getSaveId())) {
                continue;
            }

            row().padTop(GAP);
            ChallengeStatus challengeStatus = stats.getChallengeStatus();
            // ACTIVE and PAUSED parties get the "current" style view; any other status gets the
            // plain one.
            if (challengeStatus == ChallengeStatus.ACTIVE || challengeStatus == ChallengeStatus.PAUSED) {
                BasePartyStatsView view = createCurrentPartyStatsView(state, viewContext, stats);
                add(view)
                        .expandX()
                        .fillX();
            } else {
                BasePartyStatsView view = createPartyStatsView(state, viewContext, stats);
                add(view)
                        .expandX()
                        .fillX();
            }
        }

        // A final empty cell that expands in both directions takes up the leftover space, so the
        // rows above stay packed at the top.
        row();

        add()
                .expand()
                .fill();
    }

    /**
     * Factory for a party whose challenge is not running or paused; called once per such party on
     * every rebuild.
     */
    protected abstract BasePartyStatsView createPartyStatsView(State state,
                                                               ViewContext viewContext,
                                                               PartyChallengeStatistics partyChallengeStatistics);

    /**
     * Factory for a party whose challenge is running or paused, including the current party unless
     * the manager reports INACTIVE.
     */
    protected abstract BasePartyStatsView createCurrentPartyStatsView(State state,
                                                                      ViewContext viewContext,
                                                                      PartyChallengeStatistics partyChallengeStatistics);
}
