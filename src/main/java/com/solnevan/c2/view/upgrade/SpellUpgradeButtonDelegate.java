/*
 * Shows a spell upgrade as an icon and a wrapping title over a wrapping description, with a cost
 * label to the right. The constructor builds the widgets with placeholder contents through
 * createViewComponents. updateViewContents caches the displayed Spell by reference. When the
 * upgrade's spell changes, it picks a sprite by spell type and rewrites icon, title and
 * description together; the cost is checked on its own. onPartyCreation clears only the spell
 * cache, so the next update redraws the icon and texts.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.model.minion.MinionDescriptions;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class SpellUpgradeButtonDelegate implements UpgradeButtonDelegate {
    private Cell<Image> spellImageCell = null;
    private Label titleLabel = null;
    private Label descriptionLabel = null;
    private Label costLabel = null;

    private boolean upgradeDisplayed = false;

    /**
     * Identity cache of the shown spell; title and description are refreshed only when this
     * changes, not when the upgrade's text changes on its own.
     */
    private Spell displayedSpell = null;
    private long displayedCost = -1;

    private final ViewContext viewContext;

    private Upgrade upgrade;

    private final UpgradeButton upgradeButton;

    public SpellUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.viewContext = viewContext;
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;

        createViewComponents();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.SPELL_UPGRADE;
    }

    @Override
    public void onPartyCreation() {
        this.displayedSpell = null;
    }

    @Override
    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void showContents() {
        if (! this.upgradeDisplayed) {
            this.upgradeButton.setVisible(true);
            this.upgradeDisplayed = true;
        }
    }

    @Override
    public void updateViewContents() {
        Spell stagingSpell = this.upgrade.getUpgradeSpell();
        long stagingCost = this.upgrade.getUpgradeCost();

        // Reference comparison, so a different Spell object triggers a full redraw even if it is
        // of the same kind.
        if (this.displayedSpell != stagingSpell) {
            this.displayedSpell = stagingSpell;

            SpellType spellType = stagingSpell.getSpellType();
            // Summon spells show the minion they summon; only the five types listed here take
            // their sprite from the monster sheet.
            if ((spellType == SpellType.SUMMON_ATTACK_MINIONS)
                    || (spellType == SpellType.SUMMON_COMPANION_MINION)
                    || (spellType == SpellType.SUMMON_CHICKENS)
                    || (spellType == SpellType.SUMMON_SKELETON_ARMY)
                    || (spellType == SpellType.SUMMON_SPIDER)) {
                // The minion sprite name comes from MinionDescriptions.MinionSpellMap, keyed by
                // the spell's name key.
                String spriteName = MinionDescriptions.MinionSpellMap.get(stagingSpell.getSpellNameKey())
                        .getSpriteName();
                StaticSprite minionSprite = this.upgradeButton.getState().sprites.monsterSpritesheet.getSprite(spriteName);
                // Minion sprites go through the item-sized helper, while effect sprites below use
                // createSpriteImage.
                Image spellImage = this.viewContext.viewHelper.createItemSizedSpriteImage(minionSprite);
                this.spellImageCell.setActor(spellImage);
            } else {
                // Every other spell type uses its effect sprite from the effects sheet.
                String effectName = stagingSpell.getEffectName();
                Sprite effectSprite = this.upgradeButton.getState().sprites.effectsSpritesheet.getSprite(effectName);
                Image spellImage = this.viewContext.viewHelper.createSpriteImage(effectSprite);
                this.spellImageCell.setActor(spellImage);
            }

            this.titleLabel.setText(this.upgrade.getUpgradeTitle());
            this.descriptionLabel.setText(this.upgrade.getUpgradeDisplayName());
        }

        if (this.displayedCost != stagingCost) {
            this.displayedCost = stagingCost;
            // The cost is formatted by Formatter.formatBig with no unit. It is rewritten only when
            // it differs from the cache, which starts at -1.
            this.costLabel.setText(Formatter.formatBig(stagingCost));
        }
    }

    private void createViewComponents() {
        int padding = this.viewContext.getScaledSize(3);
        int innerPadding = viewContext.getScaledSize(5);

        this.upgradeButton.padTop(padding);
        this.upgradeButton.padBottom(padding);

        int spriteSize = viewContext.getScaledSize(32);

        Table firstRow = new Table(viewContext.SKIN);
        StaticSprite spellSprite = this.upgradeButton.getState().sprites.monsterSpritesheet.getSprite("AngelOrange.PNG");
        Image spellImage = new Image(spellSprite.getItemSizeTextureRegion());
        spellImage.setSize(spriteSize, spriteSize);
        this.spellImageCell = firstRow.add(spellImage).left()
                .size(spriteSize, spriteSize);
        this.titleLabel = new Label("Spell Name", viewContext.SKIN);
        this.titleLabel.setWrap(true);
        // The title sits in the second column of the inner table; the description below spans both
        // columns with colspan(2).
        firstRow.add(this.titleLabel).left().padLeft(innerPadding)
                .expandX().fillX();
        firstRow.row();

        this.descriptionLabel = new Label("Spell Description", viewContext.SKIN);
        this.descriptionLabel.setWrap(true);
        firstRow.add(this.descriptionLabel).left()
                .colspan(2).expandX().fillX();
        this.upgradeButton.add(firstRow).expandX().fillX();

        this.costLabel = new Label("1", viewContext.SKIN);
        this.upgradeButton.add(this.costLabel).center()
                .padRight(padding);
    }
}
