/*
 * Shows one reward with a progress button that asks the advertisement controller to play a video
 * and grants the reward when the video succeeds. The view passes itself as the
 * AdvertisementCallback, so onSuccess and onExit report back after showVideo. Every draw
 * recomputes the button state, the disabled flag and the text from the reward and from the
 * controller's error and loading flags. This overrides whatever watchVideo or the callbacks set
 * last.
 */
package com.solnevan.c2.view.rewards.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.model.reward.Reward;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.view.AdvertisementCallback;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ButtonState;
import com.solnevan.c2.view.common.ProgressBarButton;

public class RewardView extends Table implements AdvertisementCallback {
    private final State state;
    private final ViewContext viewContext;
    private final Reward reward;

    private ProgressBarButton videoButton;
    private Label statusLabel;

    RewardView(State state, ViewContext viewContext, Reward reward) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        this.reward = reward;

        createView();
    }

    private void createView() {
        row();

        int smallPadding = viewContext.getScaledSize(10);
        int narrowContentWidth = viewContext.getScaledSize(650);

        Label rewardDescription = new Label(reward.getTitleAndDescription(), getSkin());
        rewardDescription.setWidth(narrowContentWidth);
        rewardDescription.setWrap(true);
        add(rewardDescription).left().width(narrowContentWidth);

        row().padTop(smallPadding);
        videoButton = new ProgressBarButton(viewContext, SoundEvent.BUTTON_PRESSED);
        videoButton.pad(smallPadding);

        // This is only the starting text, because updateContents replaces it on the first draw.
        String initialStatus = (reward.isRewardActive() ? reward.getRewardTitle() : viewContext.lang.get("rewards_click_label"));
        statusLabel = new Label(initialStatus, getSkin());
        statusLabel.setWidth(narrowContentWidth);
        statusLabel.setAlignment(Align.center);
        videoButton.add(statusLabel).width(narrowContentWidth);

        videoButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                watchVideo();
            }
        });
        add(videoButton).expandX().fillX();
    }

    /**
     * The game is saved and the request tracked before showVideo, so both are done before control
     * passes to the advertisement controller.
     */
    private void watchVideo() {
        state.saveManager.saveGame();
        state.eventTracker.trackEvent(reward.getEventCategory(), "requested");
        state.advertisementController.showVideo(this);
        // This label and the disabled flag last only until the next draw recomputes them. With a
        // loaded video and a supported world, that draw enables the button again.
        statusLabel.setText(reward.getRewardTitle());
        videoButton.setDisabled(true);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateContents();
        super.draw(batch, parentAlpha);
    }

    /**
     * Checked in order: an active reward wins and keeps the button disabled. Otherwise a
     * controller error, then a video still loading, each disable the button. Only a loaded video
     * in a supported world enables it. Example: with the error flag set in a supported world, the
     * label shows the error-loading text, not the click prompt.
     */
    private void updateContents() {
        WorldIdentifier gameWorldId = state.getGameWorld().worldIdentifier;
        boolean canActivate = reward.isWorldSupported(gameWorldId);
        if (reward.isRewardActive()) {
            if (canActivate) {
                videoButton.setButtonState(ButtonState.ACTIVE);
                statusLabel.setText(reward.getRewardTitle());
            } else {
                videoButton.setButtonState(ButtonState.PAUSED);
                statusLabel.setText(viewContext.lang.get("rewards_not_available_in_challenge"));
            }
            // Progress comes from the reward itself and shows in both the ACTIVE and the PAUSED
            // state.
            videoButton.setProgressPercent(reward.getPercent());
            videoButton.setDisabled(true);
        } else {
            if (state.advertisementController.isError()) {
                videoButton.setButtonState(ButtonState.DEFAULT);
                videoButton.setProgressPercent(0);
                videoButton.setDisabled(true);
                statusLabel.setText(viewContext.lang.get("rewards_error_loading_video"));

            } else if (!state.advertisementController.isVideoLoaded()) {
                videoButton.setButtonState(ButtonState.DEFAULT);
                videoButton.setProgressPercent(0);
                videoButton.setDisabled(true);
                statusLabel.setText(viewContext.lang.get("rewards_loading_video"));
            } else if (canActivate) {
                videoButton.setButtonState(ButtonState.AVAILABLE);
                videoButton.setProgressPercent(0);
                statusLabel.setText(viewContext.lang.get("rewards_click_label"));
                videoButton.setDisabled(false);
            } else {
                videoButton.setButtonState(ButtonState.DEFAULT);
                videoButton.setProgressPercent(0);
                videoButton.setDisabled(true);
                statusLabel.setText(viewContext.lang.get("rewards_not_available_in_challenge"));
            }
        }
    }

    /**
     * Grants the reward through the reward's own ad-reward path, then resets the label. The next
     * draw shows the title if the reward became active.
     */
    @Override
    public void onSuccess() {
        reward.onAdvertisementReward();
        statusLabel.setText(viewContext.lang.get("rewards_click_label"));
    }

    /**
     * No reward is given here; only the label goes back to the click prompt.
     */
    @Override
    public void onExit() {
        statusLabel.setText(viewContext.lang.get("rewards_click_label"));
    }
}
