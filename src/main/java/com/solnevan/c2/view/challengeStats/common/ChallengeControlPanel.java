/*
 * Chooses which challenge panel to show from two inputs: the challenge manager's status, and
 * whether the classic world has been won at least once. Both are checked on every draw. A change
 * in either rebuilds the panel; otherwise the existing panel stays.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.view.ViewContext;

public class ChallengeControlPanel extends Table {
	protected final State state;
	protected final ViewContext viewContext;

	private ChallengeStatus displayedStatus;
	private boolean displayedAvailable;

	public ChallengeControlPanel(State state, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;
		this.viewContext = viewContext;

		// The displayed pair is remembered so that updateDisplay can tell when it no longer
		// matches the game state.
		this.displayedAvailable = state.getClassicGameWorld().victoryCount > 0;
		this.displayedStatus = state.challengeManager.getChallengeStatus();
		BaseChallengePanel panel = createChallengePanel(this.displayedStatus, this.displayedAvailable);
		if (panel != null) {
			add(panel).expand().fill();
		}
	}

	public void draw(Batch batch, float parentAlpha) {
		updateDisplay();

		super.draw(batch, parentAlpha);
	}

	private void updateDisplay() {
		ChallengeStatus status = state.challengeManager.getChallengeStatus();
		boolean available = state.getClassicGameWorld().victoryCount > 0;
		if (status != this.displayedStatus || available != this.displayedAvailable) {
			this.displayedStatus = status;
			this.displayedAvailable = available;
			clearChildren();
			row();
			BaseChallengePanel panel = createChallengePanel(status, available);
			if (panel != null) {
				add(panel).expand().fill();
			}
		}
	}

	private BaseChallengePanel createChallengePanel(ChallengeStatus status, boolean available) {
		// If the player hasn't defeated the classic game yet, the challenge isn't available.
		if (!available) {
			return new ChallengeNotAvailablePanel(state, viewContext);
		}

		// When the challenge is available, INACTIVE maps to the start panel, ACTIVE to pause and
		// PAUSED to continue. Any other status gives null, and the table is left empty.
		if (status == ChallengeStatus.INACTIVE) {
			return new StartChallengePanel(state, viewContext);
		} else if (status == ChallengeStatus.ACTIVE) {
			return new PauseChallengePanel(state, viewContext);
		} else if (status == ChallengeStatus.PAUSED) {
			return new ContinueChallengePanel(state, viewContext);
		}

		return null;
	}
}
