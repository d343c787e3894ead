/*
 * A two-step delete-save control inside an info table. The normal view shows a delete button
 * beside a description. Pressing it switches to a confirmation view with a prompt and two buttons:
 * confirm and cancel. Confirm calls the game logic's delete handler and returns to the normal
 * view; cancel only returns. Every switch goes through updateContents, which rebuilds the children
 * only when the wanted mode differs from the one on screen.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;

public class DeleteGameView extends Table {

	private static final int TOTAL_WIDTH = 600;
	private static final int BUTTON_WIDTH = 150;
	/**
	 * The text column takes what the button leaves of the total width. Note that the two widths
	 * are scaled separately, rather than scaling the difference.
	 */
	private static final int REMAINING_WIDTH = TOTAL_WIDTH - BUTTON_WIDTH;

	private State state;
	private ViewContext viewContext;
	/**
	 * confirmationMode is the mode the buttons ask for; displayedConfirmationMode is the mode
	 * currently built. Both start false, which matches the normal view the constructor builds.
	 */
	private boolean confirmationMode;
	private boolean displayedConfirmationMode;

	public DeleteGameView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
		createView();
	}

	private void updateContents() {
		if (displayedConfirmationMode != confirmationMode) {
			displayedConfirmationMode = confirmationMode;
			// clearChildren drops both the actors and their cells, so the new view starts from an
			// empty layout instead of appending to the old rows.
			clearChildren();
			if (confirmationMode) {
				createConfirmationView();
			} else {
				createView();
			}
		}
	}

	private void createView() {
		int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
		int remainingWidth = viewContext.getScaledSize(REMAINING_WIDTH);

		add(createResetButton()).width(buttonWidth).left();

		int infoPadding = viewContext.getScaledSize(20);
		Label resetTextElements = new Label(viewContext.lang.get("info_delete_description"), getSkin());
		resetTextElements.setWrap(true);
		// The label is given the same width as its cell: the remaining width minus the left
		// padding.
		resetTextElements.setWidth(remainingWidth - infoPadding);

		add(resetTextElements).width(remainingWidth - infoPadding).padLeft(infoPadding);
	}

	private void createConfirmationView() {
		int padding = viewContext.getScaledSize(5);
		int stackedTextWidth = viewContext.getScaledSize(TOTAL_WIDTH);

		int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
		int infoPadding = viewContext.getScaledSize(20);

		// Unlike the normal view's single row, the confirmation view stacks the prompt above the
		// buttons in separate rows.
		row().padTop(padding);

		Label confirmationTextElements = new Label(viewContext.lang.get("info_delete_confirmation"), getSkin());
		confirmationTextElements.setWrap(true);
		confirmationTextElements.setWidth(stackedTextWidth);
		add(confirmationTextElements).width(stackedTextWidth).left();

		row().padTop(padding);
		// The nested table places both buttons side by side within one cell of the outer table's
		// second row.
		Table resetRealButtonHolder = new Table();
		resetRealButtonHolder.add(createResetRealButton()).width(buttonWidth).left();
		resetRealButtonHolder.add(createResetCancelButton()).width(buttonWidth).left().padLeft(infoPadding);

		add(resetRealButtonHolder).left();
	}

	private Actor createResetButton() {
		BorderedTextButton reset = new BorderedTextButton(viewContext.lang.get("info_delete_button"), getSkin(), Color.BLUE, viewContext, SoundEvent.BUTTON_PRESSED);
		reset.setWidth(viewContext.getScaledSize(BUTTON_WIDTH));
		reset.pad(viewContext.getScaledSize(10));
		reset.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				confirmationMode = true;
				updateContents();
			}
		});
		return reset;
	}

	private Actor createResetRealButton() {
		BorderedTextButton reset = new BorderedTextButton(viewContext.lang.get("info_delete_button"), getSkin(), Color.BLUE, viewContext, SoundEvent.BUTTON_PRESSED);
		reset.setWidth(viewContext.getScaledSize(BUTTON_WIDTH));
		reset.pad(viewContext.getScaledSize(10));
		reset.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				// Deletion runs before the mode is switched back, so the normal view is rebuilt
				// after the delete handler returns.
				state.gameLogic.onDeleteSaveButtonPress();
				confirmationMode = false;
				updateContents();
			}
		});
		return reset;
	}

	private Actor createResetCancelButton() {
		BorderedTextButton reset = new BorderedTextButton(viewContext.lang.get("info_cancel_button"), getSkin(), Color.BLUE, viewContext, SoundEvent.BUTTON_PRESSED);
		reset.setWidth(viewContext.getScaledSize(BUTTON_WIDTH));
		reset.pad(viewContext.getScaledSize(10));
		reset.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				confirmationMode = false;
				updateContents();
			}
		});
		return reset;
	}
}
