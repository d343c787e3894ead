/*
 * Builds the rewards panel in one of two layouts, chosen by whether the no-more-ads purchase is
 * owned. One layout is a list of directly toggled rewards. The other lists video-backed rewards
 * together with a purchase offer and an ad status row. displayedNoMoreAdsPurchased records which
 * layout is on screen. Each draw compares it with the purchase manager, rebuilds the children if
 * the two differ, and in the ad layout refreshes the status row from the advertisement controller.
 */
package com.solnevan.c2.view.rewards.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.reward.Reward;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.purchases.NoMoreAdsView;

import java.util.List;

public class RewardsView extends Table {
    private final State state;
    private final ViewContext viewContext;
    /**
     * Records which layout is built. Keeping it apart from the live purchase flag means a change
     * is detected once and causes exactly one rebuild.
     */
    private boolean displayedNoMoreAdsPurchased;
    /**
     * These three exist only in the ad layout and are null otherwise. updateAdsContent uses them,
     * so it must run only while the ad layout is built.
     */
    private Label adStatus;
    private TextButton adRetryButton;
    private Label adErrorReason;

    public RewardsView(State state, ViewContext viewContext) {
        // The skin is set before either layout is built, because both builders read it through
        // getSkin.
        setSkin(viewContext.SKIN);

        this.state = state;
        this.viewContext = viewContext;

        displayedNoMoreAdsPurchased = state.globalState.inAppPurchaseManager.isNoMoreAdsPurchased();
        if (displayedNoMoreAdsPurchased) {
            createNoAdsView();
        } else {
            createAdsView();
        }
    }

    private void createNoAdsView() {
        // Rows are spaced 30 scaled units apart in portrait and 20 otherwise.
        int rowPadding = viewContext.getScaledSize(viewContext.portraitOrientation ? 30 : 20);
        int smallPadding = viewContext.getScaledSize(10);
        int narrowContentWidth = viewContext.getScaledSize(650);

        Table contentTable = new Table(getSkin());

        Label noMoreAdsLabel1 = new Label(viewContext.lang.get("no_ads_purchased1"), getSkin());
        noMoreAdsLabel1.setWrap(true);
        noMoreAdsLabel1.setWidth(narrowContentWidth);
        noMoreAdsLabel1.setAlignment(Align.center);
        noMoreAdsLabel1.setColor(Colors.LABEL_CATEGORY_HEADER);
        contentTable.add(noMoreAdsLabel1).width(narrowContentWidth).center();

        contentTable.row().padTop(smallPadding);

        Label noMoreAdsLabel2 = new Label(viewContext.lang.get("no_ads_purchased2"), getSkin());
        noMoreAdsLabel2.setWrap(true);
        noMoreAdsLabel2.setWidth(narrowContentWidth);
        noMoreAdsLabel2.setAlignment(Align.center);
        noMoreAdsLabel2.setColor(Colors.LABEL_NOTE);
        contentTable.add(noMoreAdsLabel2).width(narrowContentWidth).center();

        List<Reward> rewards = state.globalState.rewards.getRewards();
        // Adds one NoAdsRewardView per reward, in list order. An empty list leaves only the two
        // header labels.
        for (int i = 0; i < rewards.size(); i++) {
            contentTable.row();
            Reward reward = rewards.get(i);
            contentTable.add(new NoAdsRewardView(state, viewContext, reward)).width(narrowContentWidth).expandX().fillX().padTop(rowPadding);
        }

        ScrollPane scrollPane = new ScrollPane(contentTable);
        // Horizontal scrolling is off and vertical scrolling stays on, so the fixed-width column
        // can only scroll down.
        scrollPane.setScrollingDisabled(true, false);
        add(scrollPane).expandX().fillX();
    }

    private void createAdsView() {
        int rowPadding = viewContext.getScaledSize(viewContext.portraitOrientation ? 30 : 20);
        int narrowContentWidth = viewContext.getScaledSize(650);

        Table contentTable = new Table(getSkin());

        Label rewardExplanationLabel = new Label(viewContext.lang.get("rewards_enticement"), getSkin());
        rewardExplanationLabel.setWrap(true);
        rewardExplanationLabel.setWidth(narrowContentWidth);
        rewardExplanationLabel.setColor(Colors.LABEL_CATEGORY_HEADER);

        contentTable.add(rewardExplanationLabel).width(narrowContentWidth).center();
        contentTable.row().padTop(rowPadding);

        Label rewardExplanationLabel2 = new Label(viewContext.lang.get("rewards_enticement2"), getSkin());
        rewardExplanationLabel2.setWrap(true);
        rewardExplanationLabel2.setWidth(narrowContentWidth);
        rewardExplanationLabel2.setColor(Colors.LABEL_NOTE);

        contentTable.add(rewardExplanationLabel2).width(narrowContentWidth).center();
        contentTable.row().padTop(rowPadding);

        // In the ad layout, the purchase offer sits above the reward rows.
        contentTable.add(new NoMoreAdsView(state, viewContext)).width(narrowContentWidth).expandX().fillX();

        List<Reward> rewards = state.globalState.rewards.getRewards();
        for (int i = 0; i < rewards.size(); i++) {
            contentTable.row().padTop(rowPadding);
            Reward reward = rewards.get(i);
            contentTable.add(new RewardView(state, viewContext, reward)).width(narrowContentWidth).expandX().fillX();
        }
        // This trailing row starts the status line under the rewards.
        contentTable.row();

        // The status label gets a fixed 410-unit width, so the retry button to its right stays in
        // place while the text changes.
        int stateWidth = viewContext.getScaledSize(410);
        Table advertiserTable = new Table(getSkin());
        adStatus = new Label(viewContext.lang.get("rewards_ad_status_ok"), getSkin());
        adStatus.setWidth(stateWidth);

        adRetryButton = viewContext.viewHelper.createFlatTextButton(viewContext.lang.get("rewards_reload_video_button"), Colors.PANEL_BORDER_AVAILABLE);
        adRetryButton.pad(viewContext.getScaledSize(10));
        // The retry button starts hidden and disabled. updateAdsContent shows and enables it in
        // the error and loading states.
        adRetryButton.setVisible(false);
        adRetryButton.setDisabled(true);
        adRetryButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.advertisementController.reloadVideo();
            }
        });


        advertiserTable.add(adStatus).width(stateWidth).left();
        advertiserTable.add(adRetryButton).right();

        contentTable.add(advertiserTable).center().padTop(rowPadding);
        contentTable.row().padTop(viewContext.getScaledSize(5));

        // Starts empty and hidden. It is filled and shown only when the controller reports an
        // error.
        adErrorReason = new Label("", getSkin());
        adErrorReason.setColor(Color.YELLOW);
        adErrorReason.setWidth(narrowContentWidth);
        adErrorReason.setWrap(true);
        adErrorReason.setAlignment(Align.left);
        adErrorReason.setVisible(false);
        contentTable.add(adErrorReason).left().width(narrowContentWidth);

        ScrollPane scrollPane = new ScrollPane(contentTable);
        scrollPane.setScrollingDisabled(true, false);
        add(scrollPane).left().expand().fill();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Layout and status are refreshed before drawing, so a purchase or ad-state change shows
        // in the same frame.
        updateContents();

        super.draw(batch, parentAlpha);
    }

    /**
     * Example: the purchase completes while the ad layout is shown. The live flag becomes true and
     * differs from the stored false, so the children are cleared, the ad fields are nulled and the
     * no-ads layout is built. Later frames see equal flags and do not rebuild.
     */
    private void updateContents() {
        boolean noMoreAdsPurchased = state.globalState.inAppPurchaseManager.isNoMoreAdsPurchased();
        if (noMoreAdsPurchased != displayedNoMoreAdsPurchased) {
            displayedNoMoreAdsPurchased = noMoreAdsPurchased;
            // clearChildren removes the old scroll pane, so the two layouts never stack on each
            // other.
            clearChildren();
            if (displayedNoMoreAdsPurchased) {
                // Clearing these references keeps the ad-only widgets from being touched after
                // their layout is gone.
                adStatus = null;
                adRetryButton = null;
                adErrorReason = null;
                createNoAdsView();
            } else {
                createAdsView();
            }
        }

        // At this point the live flag equals the displayed one, so the ad fields are non-null
        // here.
        if (!noMoreAdsPurchased) {
            updateAdsContent();
        }
    }

    /**
     * Three states in priority order. Error: red status, message shown, retry enabled. Loaded
     * video: green status, retry and message hidden. Otherwise loading: blue status, retry shown
     * so a reload can be requested while waiting, message hidden.
     */
    private void updateAdsContent() {
        if (state.advertisementController.isError()) {
            adStatus.setColor(Color.RED);
            adStatus.setText(viewContext.lang.get("rewards_ad_status_error"));
            String errorMessage = state.advertisementController.getErrorMessage();
            // A null or empty controller message falls back to the localized unknown-error text,
            // formatted with -1 as its argument.
            if (errorMessage == null || errorMessage.isEmpty()) {
                errorMessage = viewContext.lang.format("rewards_ad_error_unknown_error", Integer.valueOf(-1));
            }
            adErrorReason.setText(errorMessage);
            adRetryButton.setVisible(true);
            adRetryButton.setDisabled(false);
            adErrorReason.setVisible(true);
        } else if (state.advertisementController.isVideoLoaded()) {
            adStatus.setColor(Color.GREEN);
            adStatus.setText(viewContext.lang.get("rewards_ad_status_ok"));
            adRetryButton.setVisible(false);
            adRetryButton.setDisabled(true);
            adErrorReason.setVisible(false);
        } else {
            adStatus.setColor(Color.BLUE);
            adStatus.setText(viewContext.lang.get("rewards_ad_status_loading"));
            adRetryButton.setVisible(true);
            adRetryButton.setDisabled(false);
            adErrorReason.setVisible(false);
        }
    }
}
