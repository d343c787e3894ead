/*
 * Builds the screen shown when a challenge can be resumed: a yellow title, two text lines, a panel
 * with the current challenge statistics, then three buttons, each in its own row. The buttons hand
 * control to game state. Staying in classic returns to the main screen or switches worlds, while
 * continuing and restarting go to the challenge manager. The layout is built once, from the
 * constructor.
 */
package com.solnevan.c2.view.challenge;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.logic.GameModelLogic;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SpritePair;

import java.util.List;

public class ResumeChallengeView extends BaseChallengeView {
	
	public ResumeChallengeView(State state, ViewContext viewContext, List<SpritePair> heroes) {
		super(state, viewContext, heroes);
		
		createView();
	}

	private void createView() {
		// All sizes go through getScaledSize, so the 350-wide title and buttons and their padding
		// keep the same proportions at every screen scale. Because the title and the buttons share
		// one width, the column lines up.
		final int smallPadding = viewContext.getScaledSize(15);
		final int labelWidth = viewContext.getScaledSize(350);
		final int buttonWidth = viewContext.getScaledSize(350);
		final int buttonPadding = viewContext.getScaledSize(20);
		
		// main label
		Label label;
		// The same label variable is reused below for each button caption once the title has been
		// added.
		label = new Label(viewContext.lang.get("challenge_screen_title"), getSkin());
		label.setAlignment(Align.center);
		label.setWidth(labelWidth);
		label.setColor(Color.YELLOW);
		add(label).width(labelWidth).padTop(viewContext.getScaledSize(30));

		addLine("resume_challenge_line1");
        addLine("resume_challenge_line2");

		// The statistics panel gets its own row, 20 scaled units below the text lines and as wide
		// as the buttons.
		CurrentChallengeStatsPanel currentPanel = new CurrentChallengeStatsPanel(state, viewContext);
		row().padTop(viewContext.getScaledSize(20));
		add(currentPanel).width(viewContext.getScaledSize(350));

		
		// stay in classic
		row();
		label = new Label(viewContext.lang.get("challenge_stay_in_classic_button"), getSkin());
		label.setAlignment(Align.center);
		label.setWrap(true);
		
		// Each button is a flat bordered button holding a wrapped, centred caption that fills its
		// width, so a long translated caption wraps inside the button instead of widening the
		// column.
		Button classicButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
		Cell<Button> classicButtonCell;
		classicButton.pad(smallPadding);
		classicButton.align(Align.center);
		classicButton.setWidth(buttonWidth);
		classicButton.add(label).center().fillX().expandX();
		classicButtonCell = add(classicButton).width(buttonWidth);
		classicButtonCell.padTop(buttonPadding);
		
		classicButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
                // A player already in the classic world only gets the main screen again. From any
                // other world, leaving goes through GameModelLogic.switchToClassicWorldAsTask
                // instead.
                if (state.getGameWorld().worldIdentifier == WorldIdentifier.CLASSIC) {
                    state.gameView.displayMainScreen();
                } else {
                	GameModelLogic.switchToClassicWorldAsTask(state);
                }
			}
		});
		
		// resume/continue
		row();
		label = new Label(viewContext.lang.get("challenge_continue_button"), getSkin());
		label.setAlignment(Align.center);
		label.setWrap(true);
		
		Button continueButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
		continueButton.pad(smallPadding);
		continueButton.align(Align.center);
		continueButton.setWidth(buttonWidth);
		continueButton.add(label).center().fillX().expandX();
		Cell<Button> continueButtonCell = add(continueButton).width(buttonWidth);
		continueButtonCell.padTop(buttonPadding);
		
		continueButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
                state.challengeManager.onUserContinuesChallenge();
			}
		});
		
		// restart
		row();
		label = new Label(viewContext.lang.get("challenge_restart_button"), getSkin());
		label.setAlignment(Align.center);
		label.setWrap(true);
		
		Button restartButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
		restartButton.pad(smallPadding);
		restartButton.align(Align.center);
		restartButton.setWidth(buttonWidth);
		restartButton.add(label).center().fillX().expandX();
		Cell<Button> restartButtonCell = add(restartButton).width(buttonWidth);
		restartButtonCell.padTop(buttonPadding);
		
		restartButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
                // Restart calls the same accept handler that the start screen's accept button
                // uses.
                state.challengeManager.onUserAcceptsChallenge();
			}
		});
	}
}
