/*
 * Shows one row for the virtual dungeon farm: a dungeon tile image, a label with the bonus farm
 * count, a status label and an inherited progress bar. Contents are refreshed from draw. Each
 * refresh reads the farm from DungeonManager and the count from SettingsValues, hides the row
 * while there is no farm, and updates a label or the bar only when its value differs from the one
 * last shown. Once the farm is cleared the bar shows the clear timeout in red; while it is farming
 * it shows the farm timeout in dark green.
 */
package com.solnevan.c2.view.dungeon.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.DungeonManager;
import com.solnevan.c2.model.dungeon.VirtualDungeonFarm;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

public class VirtualDungeonView extends ProgressBarTable implements View{
    /**
     * RGBA8888 value: no red, 0x88 green, no blue, full alpha.
     */
    private static final Color DARK_GREEN = new Color(0x008800FF);

    private final State state;
    private final ViewContext viewContext;
    private final DungeonManager dungeonManager;

    /**
     * These displayed* fields and the two percentages are cached copies of what is on screen;
     * updateViewContents compares new values against them to skip redundant setText and progress
     * calls.
     */
    private String displayedStatus = "";

    private int clearTimeoutPercentage;
    private int farmTimeoutPercentage;
    private int displayedVirtualFarmCount;
    private boolean displayedCleared;

    private Label dungeonLabel;
    private Label statusLabel;

    public VirtualDungeonView(State state, ViewContext viewContext, DungeonManager dungeonManager) {
        super(Color.DARK_GRAY, Color.DARK_GRAY, viewContext);

        this.state = state;
        this.viewContext = viewContext;
        this.dungeonManager = dungeonManager;

        createContents();
    }

    private void createContents() {
        row();
        StaticSprite pitSprite = state.sprites.terrainSpritesheet.getSprite("L2_DungeonE.PNG");
        int tileSize = viewContext.getScaledSize(54);
        Image imageActor = new Image(pitSprite.getTextureRegion());
        imageActor.setSize(tileSize, tileSize);
        add(imageActor).size(tileSize, tileSize).left();

        int smallPad = viewContext.getScaledSize(5);
        int dungeonLabelWidth = viewContext.getScaledSize(500);
        int statusLableWidth = viewContext.getScaledSize(100);

        // Seeds the cached count, so a later update rewrites the label only if the setting has
        // changed.
        displayedVirtualFarmCount = SettingsValues.getBonusFarmCount(state);
        dungeonLabel = new Label(
                state.lang.format("bonus_dungeon_label", displayedVirtualFarmCount),
                getSkin());
            dungeonLabel.setWidth(dungeonLabelWidth);
            add(dungeonLabel).padLeft(smallPad).width(dungeonLabelWidth);

        statusLabel = new Label("", getSkin());
        statusLabel.setWidth(statusLableWidth);
        statusLabel.setAlignment(Align.right);
        add(statusLabel).padRight(smallPad).right().width(statusLableWidth);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Runs on every draw call, just before the table renders, so the drawn values match the
        // model for that frame.
        updateViewContents();
        super.draw(batch, parentAlpha);
    }

    private void updateViewContents() {
        VirtualDungeonFarm virtualDungeonFarm = dungeonManager.getVirtualDungeonFarm();
        // With no farm the row is hidden and nothing else is read, which also keeps getStatusText
        // from being called without a farm.
        setVisible(virtualDungeonFarm != null);
        if (virtualDungeonFarm != null) {
            boolean isCleared = virtualDungeonFarm.isCleared();
            int newClearTimeoutPercentage = virtualDungeonFarm.getClearedTimeoutPercentage(state);
            int newFarmTimeoutPercentage = virtualDungeonFarm.getFarmTimeoutPercentage(state);
            int currentVirtualDungeonFarmCount = SettingsValues.getBonusFarmCount(state);

            if (displayedVirtualFarmCount != currentVirtualDungeonFarmCount) {
                displayedVirtualFarmCount = currentVirtualDungeonFarmCount;
                dungeonLabel.setText(state.lang.format("bonus_dungeon_label", displayedVirtualFarmCount));
            }

            String currentStatus = getStatusText();
            if (!displayedStatus.equals(currentStatus)) {
                displayedStatus = currentStatus;
                statusLabel.setText(currentStatus);
            }

            if (isCleared) {
                // Either a change of state or a new percentage triggers the update. For example,
                // going from farming to cleared flips displayedCleared and repaints the bar red
                // even if the clear percentage equals the cached one.
                if (displayedCleared != isCleared || clearTimeoutPercentage != newClearTimeoutPercentage) {
                    displayedCleared = isCleared;
                    clearTimeoutPercentage = newClearTimeoutPercentage;
                    setProgressPercent(newClearTimeoutPercentage);
                    setProgressBarColor(Color.RED);
                }
            } else {
                // Mirror branch for the farming state; it keeps its own cached percentage, so the
                // two timeouts never overwrite each other's cache.
                if (displayedCleared != isCleared || farmTimeoutPercentage != newFarmTimeoutPercentage) {
                    displayedCleared = isCleared;
                    farmTimeoutPercentage = newFarmTimeoutPercentage;
                    setProgressPercent(newFarmTimeoutPercentage);
                    setProgressBarColor(DARK_GREEN);
                }
            }
        }
    }

    private String getStatusText() {
        // Fetches the farm again, so it must only be called after updateViewContents has seen a
        // non-null farm.
        if (dungeonManager.getVirtualDungeonFarm().isCleared()) {
            return viewContext.lang.get("dungeon_status_waiting");
        } else {
            return viewContext.lang.get("dungeon_status_farming");
        }
    }

    @Override
    public void onPartyCreation() {
        // no op
    }

    @Override
    public void onDispose() {
        // no op
    }
}
