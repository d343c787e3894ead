/*
 * Shows one reward as a wrapped description above a progress button, for players who have switched
 * ads off. Pressing the button toggles the reward directly instead of playing a video. The button
 * state and label are recomputed from the reward on every draw, so whatever the listener changes
 * appears on the next frame without extra wiring.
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
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ButtonState;
import com.solnevan.c2.view.common.ProgressBarButton;

public class NoAdsRewardView extends Table {
    private final State state;
    private final ViewContext viewContext;
    private final Reward reward;

    /**
     * Kept as fields so updateContents can restyle them each frame. Both are set in createView,
     * which the constructor calls before any draw.
     */
    private ProgressBarButton activateButton;
    private Label statusLabel;

    /**
     * Package-private: RewardsView creates one instance per reward in this package.
     */
    NoAdsRewardView(State state, ViewContext viewContext, Reward reward) {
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
        activateButton = new ProgressBarButton(viewContext, SoundEvent.BUTTON_PRESSED);
        activateButton.pad(smallPadding);

        // This is only the starting text, because updateContents overwrites it on the first draw.
        String activateLabel = (reward.isRewardActive() ? reward.getRewardTitle() : viewContext.lang.get("rewards_activate"));
        statusLabel = new Label(activateLabel, getSkin());
        statusLabel.setWidth(narrowContentWidth);
        statusLabel.setAlignment(Align.center);
        activateButton.add(statusLabel).width(narrowContentWidth);

        activateButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Clicking an active reward switches it off. Clicking an inactive one grants it
                // the same way a watched ad would, if the current world supports it.
                if (reward.isRewardActive()) {
                    reward.setRewardActive(false);
                } else if (reward.isWorldSupported(state.getGameWorld().worldIdentifier)) {
                    reward.onAdvertisementReward();
                }
            }
        });
        add(activateButton).expandX().fillX();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The view refreshes before drawing, so the button is correct even when the reward or the
        // current world changed outside this view.
        updateContents();
        super.draw(batch, parentAlpha);
    }

    /**
     * Two flags give four cases. Active and supported gives ACTIVE with the reward title. Active
     * but unsupported gives PAUSED with the not-available text. Inactive and supported gives
     * AVAILABLE with the activate prompt. Inactive and unsupported gives DEFAULT with the
     * not-available text.
     */
    private void updateContents() {
        WorldIdentifier gameWorldId = state.getGameWorld().worldIdentifier;
        boolean canActivate = reward.isWorldSupported(gameWorldId);
        if (reward.isRewardActive()) {
            if (canActivate) {
                activateButton.setButtonState(ButtonState.ACTIVE);
                statusLabel.setText(reward.getRewardTitle());
            } else {
                activateButton.setButtonState(ButtonState.PAUSED);
                statusLabel.setText(viewContext.lang.get("rewards_not_available_in_challenge"));
            }
            // Only an active reward shows progress, taken from getPercent, even while paused. Both
            // inactive branches reset the bar to 0, so a switched-off reward shows an empty bar.
            activateButton.setProgressPercent(reward.getPercent());
        } else {
            if (canActivate) {
                activateButton.setButtonState(ButtonState.AVAILABLE);
                activateButton.setProgressPercent(0);
                statusLabel.setText(viewContext.lang.get("rewards_activate"));
            } else {
                activateButton.setButtonState(ButtonState.DEFAULT);
                activateButton.setProgressPercent(0);
                statusLabel.setText(viewContext.lang.get("rewards_not_available_in_challenge"));
            }
        }
    }
}
