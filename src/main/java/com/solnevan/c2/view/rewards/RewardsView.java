/*
 * Builds a vertically scrolling list: a description, one RewardView for each reward in
 * state.rewards, then a status row with a label and a reload button. Each draw maps the
 * advertisement controller's error and loaded flags onto the status text, its color and the reload
 * button's visibility and enabled state.
 */
package com.solnevan.c2.view.rewards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.reward.Reward;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;

import java.util.List;

public class RewardsView extends Table {

	private static final String LOADING_STATUS = "Advertisement Status: Loading video.";
	private static final String ERROR_STATUS = "Advertisement Status: Failed to load video.";
	private static final String OK_STATUS = "Advertisement Status: Ads ready to watch (hurray).";

	private Label adStatus;
	private BorderedTextButton retryButton;

	private State state;
	private ViewContext viewContext;

	public RewardsView(State state, ViewContext viewContext) {
		setSkin(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;

		createView();
	}

	private void createView() {
		// Starts from an empty table so the layout holds only what is built below.
		clearChildren();
		int padTop = 10;

		Table table = new Table(getSkin());
		{
			Label description =
					new Label("Watch super interesting and fun video advertisements for in-game rewards.", getSkin());
			table.add(description);
		}

		// The list is read once, at construction, so later changes to it are not shown.
		List<Reward> rewards = state.rewards.getRewards();
		int size = rewards.size();
		for (int i = 0; i < size; i++) {
			RewardView rewardView = new RewardView(state, viewContext, rewards.get(i));
			table.row();
			table.add(rewardView).padTop(padTop);
		}

		table.row();
		int labelWidth = 410;
		{
			Table statusRowTable = new Table(getSkin());
			// Placeholder text; the first draw replaces it according to the controller state.
			adStatus = new Label(OK_STATUS, getSkin());
			adStatus.setWidth(labelWidth);
			retryButton = new BorderedTextButton("Reload Video", getSkin(), Color.BLUE, viewContext);
			retryButton.pad(10);
			// Hidden and disabled until updateContents decides from the controller state.
			retryButton.setVisible(false);
			retryButton.setDisabled(true);
			retryButton.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent changeEvent, Actor actor) {
					state.advertisementController.reloadVideo();
				}
			});
			statusRowTable.add(adStatus).width(labelWidth).left();
			statusRowTable.add(retryButton).right();
			table.add(statusRowTable).padTop(padTop);
		}

		ScrollPane scrollPane = new ScrollPane(table, getSkin());
		// Horizontal scrolling is disabled, so only vertical scrolling applies.
		scrollPane.setScrollingDisabled(true, false);
		add(scrollPane).expand().fill();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		// The error flag takes priority: red text with a usable reload button. Loaded gives green
		// text and hides the button. Loading gives blue text with the button shown but disabled.
		if (state.advertisementController.isError()) {
			adStatus.setColor(Color.RED);
			adStatus.setText(ERROR_STATUS);
			retryButton.setVisible(true);
			retryButton.setDisabled(false);
		} else {
			if (state.advertisementController.isVideoLoaded()) {
				adStatus.setColor(Color.GREEN);
				adStatus.setText(OK_STATUS);
				retryButton.setVisible(false);
				retryButton.setDisabled(true);
			} else {
				adStatus.setColor(Color.BLUE);
				adStatus.setText(LOADING_STATUS);
				retryButton.setVisible(true);
				retryButton.setDisabled(true);
			}
		}
	}
}
