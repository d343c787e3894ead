/*
 * Builds the settings panel for one adventurer as a single centered column. It shows a title, a
 * wrapped description, a set of setting views chosen by the character's class, a wrapped
 * explanation note and, only when the character-config upgrade is inactive, a locked note. All
 * construction happens once, in the constructor through createView. Every row is fixed to a scaled
 * 650 width. Every setting view is built from the same state, view context and
 * AdventurerCharacterConfig taken from the character, so the panel holds no settings values of its
 * own.
 */
package com.solnevan.c2.view.character.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.character.common.config.AvoidMonstersBehaviorSettingView;
import com.solnevan.c2.view.character.common.config.BarbarianRageSpellSettingView;
import com.solnevan.c2.view.character.common.config.BarbarianSledgeHammerSpellSettingView;
import com.solnevan.c2.view.character.common.config.ChickenKingBarbarianSkillSettingView;
import com.solnevan.c2.view.character.common.config.ChickenKingGuardianSpellSettingView;
import com.solnevan.c2.view.character.common.config.ChickenKingNinjaSkillSettingView;
import com.solnevan.c2.view.character.common.config.ChickenKingRogueSkillSettingView;
import com.solnevan.c2.view.character.common.config.DruidGuardDogSpellSettingView;
import com.solnevan.c2.view.character.common.config.DruidHealSpellSettingView;
import com.solnevan.c2.view.character.common.config.DruidSleepSpellSettingView;
import com.solnevan.c2.view.character.common.config.ElectromancerChainLightningSpellSettingView;
import com.solnevan.c2.view.character.common.config.ElectromancerLightningRainSpellSettingView;
import com.solnevan.c2.view.character.common.config.ElectromancerShockSpellSettingView;
import com.solnevan.c2.view.character.common.config.ElectromancerWebSpellSettingView;
import com.solnevan.c2.view.character.common.config.FighterFocusSpellSettingView;
import com.solnevan.c2.view.character.common.config.FighterSprintSpellSettingView;
import com.solnevan.c2.view.character.common.config.FighterTauntSpellSettingView;
import com.solnevan.c2.view.character.common.config.NecromancerGreenDeathSpellSettingView;
import com.solnevan.c2.view.character.common.config.NecromancerHurtSpellSettingView;
import com.solnevan.c2.view.character.common.config.NecromancerPhantomSkullSpellSettingView;
import com.solnevan.c2.view.character.common.config.NinjaSwiftStrikeReturnSpellSettingView;
import com.solnevan.c2.view.character.common.config.NinjaSwiftStrikeSpellSettingView;
import com.solnevan.c2.view.character.common.config.PriestHealSpellSettingView;
import com.solnevan.c2.view.character.common.config.PriestIncreaseArmorSpellSettingView;
import com.solnevan.c2.view.character.common.config.PriestIncreaseAttackRatingSpellSettingView;
import com.solnevan.c2.view.character.common.config.PriestIncreaseDamageSpellSettingView;
import com.solnevan.c2.view.character.common.config.PriestIncreaseDefenseRatingSpellSettingView;
import com.solnevan.c2.view.character.common.config.PriestReviveSpellSettingView;
import com.solnevan.c2.view.character.common.config.PyromancerFireRainSpellSettingView;
import com.solnevan.c2.view.character.common.config.PyromancerFireRingSpellSettingView;
import com.solnevan.c2.view.character.common.config.PyromancerFireballSpellSettingView;
import com.solnevan.c2.view.character.common.config.PyromancerTurnMonstersSpellSettingView;
import com.solnevan.c2.view.character.common.config.RogueDetectTreasureSpellSettingView;
import com.solnevan.c2.view.character.common.config.RogueInstantLootSpellSettingView;
import com.solnevan.c2.view.character.common.config.RogueStealthSpellSettingView;
import com.solnevan.c2.view.character.common.config.SpiderLordFastSpidersSkillSettingView;
import com.solnevan.c2.view.character.common.config.SpiderLordFireSpidersSkillSettingView;
import com.solnevan.c2.view.character.common.config.SpiderLordWebSpidersSkillSettingView;

/**
 * A one-column Table. Each child is added in its own row, so the order of the add calls in
 * createView is the top-to-bottom order on screen.
 */
public class AdventurerConfigView extends Table {
    /**
     * All three references are assigned before createView runs, and createView reads them to build
     * the labels and the setting views.
     */
    private final State state;
    private final ViewContext viewContext;
    private final AdventurerCharacter character;

    public AdventurerConfigView(State state, ViewContext viewContext, AdventurerCharacter character) {
        // Passing the view context's skin to Table makes getSkin() return that skin for every
        // label created in createView.
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        this.character = character;

        // This call must stay after the field assignments. createView reads viewContext and
        // character, which would still be null if it ran any earlier.
        createView();
    }

    private void createView() {
        // gapSize spaces consecutive rows, and explanationGapSize (base 25) makes a wider break
        // before the closing note. viewWidth fixes the column width. All three are base values
        // scaled by the view context.
        int gapSize = viewContext.getScaledSize(15);
        int explanationGapSize = viewContext.getScaledSize(25);
        int viewWidth = viewContext.getScaledSize(650);

        // The first row carries no top padding, so the title sits flush with the top of the panel.
        row();
        Label title = new Label(viewContext.lang.get("adventurer_config_title"), getSkin());
        // The title gets the category-header color, which sets it apart from the two note labels
        // at the bottom, both drawn in the note color.
        title.setColor(Colors.LABEL_CATEGORY_HEADER);
        add(title)
            .width(viewWidth)
            .center();

        row().padTop(gapSize);
        Label description = new Label(viewContext.lang.get("adventurer_config_description"), getSkin());
        // A wrapped label breaks its text to the width its cell gives it. The fixed viewWidth on
        // this cell is what makes the description flow onto several lines rather than one long
        // line.
        description.setWrap(true);
        add(description)
            .width(viewWidth)
            .center();

        // The class alone picks the block of setting rows. The config is the single object passed
        // into every setting view in that block.
        CharacterClass characterClass = character.getCharacterClass();
        AdventurerCharacterConfig characterConfig = character.getCharacterConfig();

        // Each branch tests one CharacterClass constant, and at most one branch runs. A class not
        // named in any branch adds no setting rows, so that panel has only the title, description
        // and notes. For SUMMONER_CHICKEN_KING this branch adds five rows: the guardian spell,
        // three skill settings and the avoid-monsters behavior.
        if (characterClass == CharacterClass.SUMMONER_CHICKEN_KING) {
            // Every setting row follows the same steps: start a row padded gapSize above, add the
            // view, fix it at viewWidth and center it. A new setting should keep this pattern so
            // the column stays aligned.
            row().padTop(gapSize);
            add(new ChickenKingGuardianSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new ChickenKingBarbarianSkillSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new ChickenKingNinjaSkillSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new ChickenKingRogueSkillSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            // AvoidMonstersBehaviorSettingView closes 9 of the 12 branches. FIGHTER, PRIEST and
            // BARBARIAN leave it out, and for RANGER it is the only row.
            add(new AvoidMonstersBehaviorSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.SUMMONER_NECROMANCER) {
            // The necromancer gets three spell rows followed by the avoid-monsters row, four in
            // total.
            row().padTop(gapSize);
            add(new NecromancerHurtSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new NecromancerGreenDeathSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new NecromancerPhantomSkullSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new AvoidMonstersBehaviorSettingView(state, viewContext, characterConfig))
                    .width(viewWidth)
                    .center();
        } else if (characterClass == CharacterClass.SUMMONER_SPIDER_LORD) {
            // The spider lord gets three spider skill rows and then the avoid-monsters row.
            row().padTop(gapSize);
            add(new SpiderLordFastSpidersSkillSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new SpiderLordWebSpidersSkillSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new SpiderLordFireSpidersSkillSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new AvoidMonstersBehaviorSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.ROGUE) {
            // The rogue gets three spell rows and then the avoid-monsters row.
            row().padTop(gapSize);
            add(new RogueStealthSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new RogueInstantLootSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new RogueDetectTreasureSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new AvoidMonstersBehaviorSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.MAGE_FIRE) {
            // The fire mage gets four spell rows plus avoid monsters, five rows in all. That adds
            // five gapSize gaps, a base 75 before scaling, on top of the rows' own heights.
            row().padTop(gapSize);
            add(new PyromancerFireballSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new PyromancerFireRainSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new PyromancerFireRingSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new PyromancerTurnMonstersSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new AvoidMonstersBehaviorSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.MAGE_ELECTRIC) {
            // The electric mage also gets four spell rows and then the avoid-monsters row.
            row().padTop(gapSize);
            add(new ElectromancerShockSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new ElectromancerWebSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new ElectromancerChainLightningSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new ElectromancerLightningRainSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new AvoidMonstersBehaviorSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.FIGHTER) {
            // The fighter gets three spell rows and, unlike most classes, no avoid-monsters row.
            row().padTop(gapSize);
            add(new FighterFocusSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new FighterTauntSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new FighterSprintSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.SUMMONER_DRUID) {
            // The druid gets three spell rows followed by the avoid-monsters row.
            row().padTop(gapSize);
            add(new DruidGuardDogSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new DruidHealSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new DruidSleepSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new AvoidMonstersBehaviorSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.PRIEST) {
            // The priest has the longest block, six spell rows, with no avoid-monsters row.
            row().padTop(gapSize);
            add(new PriestHealSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new PriestIncreaseArmorSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new PriestIncreaseDamageSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new PriestIncreaseAttackRatingSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new PriestIncreaseDefenseRatingSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new PriestReviveSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.NINJA) {
            // The ninja gets two spell rows and the avoid-monsters row.
            row().padTop(gapSize);
            add(new NinjaSwiftStrikeSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new NinjaSwiftStrikeReturnSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new AvoidMonstersBehaviorSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.BARBARIAN) {
            // The barbarian gets two spell rows and no avoid-monsters row.
            row().padTop(gapSize);
            add(new BarbarianRageSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
            row().padTop(gapSize);
            add(new BarbarianSledgeHammerSpellSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        } else if (characterClass == CharacterClass.RANGER) {
            // The ranger's only setting row is the avoid-monsters behavior.
            row().padTop(gapSize);
            add(new AvoidMonstersBehaviorSettingView(state, viewContext, characterConfig))
                .width(viewWidth)
                .center();
        }

        // The wider explanationGapSize separates the closing note from the last setting row. When
        // no branch matched, it separates the note from the description instead.
        row().padTop(explanationGapSize);
        Label explanation = new Label(viewContext.lang.get("adventurer_config_explanation"), getSkin());
        // Like the description, the note wraps at viewWidth because its cell has a fixed width.
        explanation.setWrap(true);
        explanation.setColor(Colors.LABEL_NOTE);
        add(explanation)
            .width(viewWidth)
            .center();

        // The locked note depends only on the global characterConfig upgrade state, read once
        // while the panel is built. The setting rows above are added whether or not the upgrade is
        // active.
        if (!PointUpgradeSettingStates.characterConfig.isActive()) {
            row().padTop(gapSize);
            Label lockedInfo = new Label(viewContext.lang.get("adventurer_config_locked_info"), getSkin());
            lockedInfo.setWrap(true);
            // The locked note uses the same note color as the explanation, so the two closing
            // notes read as one group below the settings.
            lockedInfo.setColor(Colors.LABEL_NOTE);
            add(lockedInfo)
                .width(viewWidth)
                .center();
        }
    }
}
