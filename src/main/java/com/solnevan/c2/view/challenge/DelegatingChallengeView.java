/*
 * Chooses which challenge panel to show from the challenge manager's status and rebuilds it
 * whenever that status changes. The check runs at the start of each draw, so a status change made
 * by a button handler shows up on the next frame. The constructor builds one list of 40 random
 * terrain sprites and hands it to every panel this view creates, so the background keeps the same
 * sprites across panel swaps.
 */
package com.solnevan.c2.view.challenge;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.model.dungeon.DungeonType;
import com.solnevan.c2.sprite.StaticSpritesheet;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.Rand;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SpritePair;

import java.util.ArrayList;
import java.util.List;

public class DelegatingChallengeView extends Table {
    protected final State state;
    protected final ViewContext viewContext;

    private final List<SpritePair> spritePairs;

    /**
     * Starts as null so the first draw sees a difference and builds a panel; if the manager itself
     * returns null, the two values match and nothing is built until the status changes.
     */
    private ChallengeStatus displayedStatus;

    public DelegatingChallengeView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        spritePairs = createSpritePairs();
        displayedStatus = null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateDisplay();
        super.draw(batch, parentAlpha);
    }

    private void updateDisplay() {
        ChallengeStatus currentStatus = state.challengeManager.getChallengeStatus();
        // A reference comparison is enough because the statuses are enum constants.
        if (currentStatus != displayedStatus) {
            displayedStatus = currentStatus;
            // Removes the previous panel before adding the new one, so at most one panel is a
            // child at a time.
            clearChildren();

            BaseChallengeView challengeView = createView(currentStatus);
            row();
            Cell<BaseChallengeView> viewCell = add(challengeView);
            viewCell.expand().fill();
        }
    }

    private BaseChallengeView createView(ChallengeStatus status) {
        if (status == ChallengeStatus.INACTIVE) {
            // INACTIVE maps to the start panel and PAUSED to the resume panel, while ACTIVE maps
            // to the pause panel, whose buttons leave for the main screen or pause the challenge.
            return new StartChallengeView(state, viewContext, spritePairs);
        } else if (status == ChallengeStatus.ACTIVE) {
            return new PauseChallengeView(state, viewContext, spritePairs);
        } else if (status == ChallengeStatus.COMPLETED) {
            return new CompletedChallengeView(state, viewContext, spritePairs);
        } else if (status == ChallengeStatus.FAILED) {
            return new FailedChallengeView(state, viewContext, spritePairs);
        } else if (status == ChallengeStatus.PAUSED) {
            return new ResumeChallengeView(state, viewContext, spritePairs);
        } else {
            // Any other value is logged and falls back to the start panel, so a status change
            // never leaves the screen empty.
            Log.error("DelegatingChallengeView.createView() Invalid ChallengeStatus: " + status);
            return new StartChallengeView(state, viewContext, spritePairs);
        }
    }

    private List<SpritePair> createSpritePairs() {
        List<SpritePair> spritePairs = new ArrayList<>();
        StaticSpritesheet terrainSprites = state.sprites.terrainSpritesheet;

        DungeonType[] dungeonTypes = DungeonType.values();

        int spriteCount = 40;
        for (int i = 0; i < spriteCount; i++) {
            // The index must lie in 0..length-1; each sprite picks its type independently, so the
            // same terrain can appear many times among the 40.
            int spriteIndex = Rand.randomInt(dungeonTypes.length);
            SpritePair spritePair = new SpritePair(terrainSprites.getSprite(dungeonTypes[spriteIndex].getSpriteName()));
            spritePairs.add(spritePair);
        }

        return spritePairs;
    }
}
