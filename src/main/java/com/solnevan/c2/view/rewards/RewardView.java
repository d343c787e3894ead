/*
 * Shows one reward as a Table holding its title and duration above a progress-bar button that
 * starts an advertisement video. As an AdvertisementCallback it passes itself to the controller,
 * which reports success or exit back. Each draw recomputes the button's border color, progress,
 * enabled state and label from the controller's loaded and error flags and the reward's active
 * state, so the view follows state changes without its own events.
 */
package com.solnevan.c2.view.rewards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.reward.Reward;
import com.solnevan.c2.view.AdvertisementCallback;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarButton;

public class RewardView extends Table implements AdvertisementCallback {

	private static final String LOADING_TEXT = "Loading Video";
	private static final String CLICK_LABEL_TEXT = "Click to watch video";
	private static final String ERROR_TEXT = "Error Loading Video";

	private Label statusLabel;
	private ProgressBarButton videoButton;

	private State state;
	private ViewContext viewContext;

	private Reward reward;

	public RewardView(State state, ViewContext viewContext, Reward reward) {
		// Passing the skin to Table makes getSkin() available in createView.
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
		this.reward = reward;

		createView();
	}

	private void createView() {
		pad(10);
		row();

		{
			// One width is shared by the title label and the status label, so both rows line up.
			float width = 500;
			Label rewardLabel = new Label("Reward: " + reward.getRewardTitle() + " (for " + reward.getDurationDescription() + ")",
					getSkin());
			rewardLabel.setWidth(width);
			add(rewardLabel).left().width(width);
			row().padTop(10);

			videoButton = new ProgressBarButton(getSkin(), Color.ORANGE, Color.BLUE, viewContext);
			videoButton.pad(10);
			// Initial text only; the first draw overwrites it from the current state.
			String labelText;
			if (reward.isRewardActive()) {
				labelText = reward.getRewardTitle();
			} else {
				labelText = CLICK_LABEL_TEXT;
			}
			statusLabel = new Label(labelText, getSkin());
			statusLabel.setWidth(width);
			statusLabel.setAlignment(Align.center);
			videoButton.add(statusLabel).width(width);
			videoButton.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent changeEvent, Actor actor) {
					watchVideo();
				}
			});
			add(videoButton).expandX().fillX();
		}
	}

	/**
	 * Hands this view to the controller as the callback, then disables the button at once. The
	 * next draw recomputes its enabled state.
	 */
	private void watchVideo() {
		state.advertisementController.showVideo(this);
		statusLabel.setText(reward.getRewardTitle());
		videoButton.setDisabled(true);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		// Three cases: not loaded or in error gives a gray, disabled button; loaded with an active
		// reward gives orange with the reward's progress; otherwise the button is blue and
		// clickable.
		if (!state.advertisementController.isVideoLoaded() || state.advertisementController.isError()) {
			videoButton.setBorderColor(Color.DARK_GRAY);
			videoButton.setProgressPercent(0);
			videoButton.setDisabled(true);
			// When the video is not loaded, the loading text wins even if the error flag is also
			// set.
			if (!state.advertisementController.isVideoLoaded()) {
				statusLabel.setText(LOADING_TEXT);
			} else {
				statusLabel.setText(ERROR_TEXT);
			}
		} else {
			if (reward.isRewardActive()) {
				videoButton.setBorderColor(Color.ORANGE);
				videoButton.setProgressPercent(reward.getPercent());
				videoButton.setDisabled(true);
				statusLabel.setText(reward.getRewardTitle());
			} else {
				videoButton.setBorderColor(Color.BLUE);
				videoButton.setProgressPercent(0);
				videoButton.setDisabled(false);
				statusLabel.setText(CLICK_LABEL_TEXT);
			}
		}
	}


	@Override
	public void onSuccess() {
		// Grants the reward through the reward object. The label reset lasts only until the next
		// draw re-derives it.
		reward.onAdvertisementReward();
		statusLabel.setText(CLICK_LABEL_TEXT);
	}

	@Override
	public void onExit() {
		statusLabel.setText(CLICK_LABEL_TEXT);
	}
}
