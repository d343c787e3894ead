/*
 * Shows a castle upgrade as a button row: a fixed terrain sprite on the left and, to its right, a
 * nested table with a localized title and a wrapping label for the upgrade's display name. The
 * name label starts with placeholder text and an empty cache. updateViewContents writes the
 * display name when it differs from the cache. onPartyCreation clears the cache so the name is
 * compared afresh after a new party is created.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.ViewContext;

public class CastleUpgradeButtonDelegate implements UpgradeButtonDelegate {
    private final UpgradeButton upgradeButton;
    private final ViewContext viewContext;

    private Label castleNameLabel = null;

    /**
     * Once true, showContents does nothing more, so repeated calls cost one boolean check.
     */
    private boolean upgradeDisplayed = false;

    private String displayedName = "";

    private Upgrade upgrade;

    public CastleUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;
        this.viewContext = viewContext;
        createViewComponents();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.CASTLE_UPGRADE;
    }

    @Override
    public void onPartyCreation() {
        displayedName = "";
    }

    @Override
    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void showContents() {
        if (!upgradeDisplayed) {
            upgradeButton.setVisible(true);
            upgradeDisplayed = true;
        }
    }

    @Override
    public void updateViewContents() {
        String upgradeDisplayName = upgrade.getUpgradeDisplayName();

        // Only the display name is tracked; the title label is static text from the language key.
        if (!displayedName.equals(upgradeDisplayName)) {
            displayedName = upgradeDisplayName;
            castleNameLabel.setText(upgradeDisplayName);
        }
    }

    private void createViewComponents() {
        upgradeButton.padTop(viewContext.getScaledSize(3));
        upgradeButton.padBottom(viewContext.getScaledSize(3));

        int castleImageSize = viewContext.getScaledSize(viewContext.portraitOrientation ? 420 : 190);
        // In portrait the sprite size is scaled from 54, and in landscape it stays at 54 unscaled.
        // For example, with a scale that maps 54 to 108, portrait gives 108 and landscape still
        // gives 54.
        int castleSpriteSize = viewContext.portraitOrientation ? viewContext.getScaledSize(54) : 54;

        // The sprite name is fixed, so the image stays the same for every castle upgrade.
        StaticSprite dungeonSprite = upgradeButton.getState().sprites.terrainSpritesheet.getSprite("L2_Terrain087.PNG");
        Image castleImage = new Image(dungeonSprite.getTextureRegion());
        castleImage.setSize(castleSpriteSize, castleSpriteSize);
        upgradeButton.add(castleImage).left().size(castleSpriteSize, castleSpriteSize);

        Table table = new Table(upgradeButton.getSkin());
        table.row();
        Label titleLabel = new Label(viewContext.lang.get("upgrade_castle_title"), upgradeButton.getSkin());
        table.add(titleLabel).expandX().fillX();
        table.row();

        castleNameLabel = new Label("castle name", upgradeButton.getSkin());
        // Wrapping lets long castle names break across lines inside the width that the fillX cell
        // gives them.
        castleNameLabel.setWrap(true);
        table.add(castleNameLabel).expandX().fillX().padLeft(viewContext.getScaledSize(5));

        // The nested table takes the remaining width beside the image, because it is added to the
        // same button row with expandX and fillX.
        upgradeButton.add(table).expandX().fillX();
    }
}
