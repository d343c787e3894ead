/*
 * Shows one derived characteristic of an adventurer as a titled total row followed by four grey
 * rows: item value, level value, skill bonus percent and spell bonus percent. Each frame, draw
 * looks up the adventurer's characteristics component, picks one part of it by componentNumber,
 * and calls setText only on labels whose value differs from the cached one. onPartyCreation resets
 * every cache to -1 so the next draw rewrites any label whose value is not -1.
 */
package com.solnevan.c2.view.character.tablet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.characteristics.DerivedCharacteristicsComponent;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class DerivedCharacteristicsComponentView extends Table implements View {

    private final State state;
    private final ViewContext viewContext;
    private final int adventurerIndex;
    /**
     * Chooses the characteristic through getComponent: 0 to 5 select damage, armor, attack rating,
     * defense rating, max health and max spirit, and anything else falls back to damage.
     */
    private final int componentNumber;

    /**
     * Value labels are kept so draw can change their text without rebuilding rows.
     */
    private final Label totalCell;
    private final Label itemBaseCell;
    private final Label levelBaseCell;
    private final Label skillBonusCell;
    private final Label spellBonusCell;

    /**
     * -1 marks a value as not yet shown; the first draw with a different value writes that label.
     */
    private long displayedTotal = -1L;
    private long displayedItemBase = -1L;
    private long displayedLevelBase = -1L;
    private int displayedSkillBonus = -1;
    private int displayedSpellBonus = -1;

    public DerivedCharacteristicsComponentView(State state, int adventurerIndex, String title, int componentNumber, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        this.adventurerIndex = adventurerIndex;
        this.componentNumber = componentNumber;

        // Rows are built in this order, with the skill row above the spell row; draw updates each
        // label independently, so its own order does not matter.
        totalCell = addNameValueRow(title);
        itemBaseCell = addComponentNameValueRow(viewContext.lang.get("character_characteristics_tab_item_bonus"));
        levelBaseCell = addComponentNameValueRow(viewContext.lang.get("character_characteristics_tab_level_bonus"));
        skillBonusCell = addComponentNameValueRow(viewContext.lang.get("character_characteristics_tab_skill_bonus"));
        spellBonusCell = addComponentNameValueRow(viewContext.lang.get("character_characteristics_tab_spell_bonus"));
    }

    /**
     * Builds a grey breakdown row: a name label 160 scaled units wide and a right-aligned value
     * label, which is returned so draw can update it.
     */
    private Label addComponentNameValueRow(String name) {
        row().padTop(viewContext.getScaledSize(3));
        Label nameCell = new Label(name, getSkin());
        nameCell.setColor(Color.GRAY);
        add(nameCell).left().width(viewContext.getScaledSize(160));
        Label valueCell = new Label("", getSkin());
        valueCell.setColor(Color.GRAY);
        valueCell.setAlignment(Align.right);
        add(valueCell).right().padLeft(viewContext.getScaledSize(5));

        return valueCell;
    }

    /**
     * Same layout as the breakdown rows, but the title keeps the skin's default colour.
     */
    private Label addNameValueRow(String name) {
        row().padTop(viewContext.getScaledSize(3));
        add(name).align(Align.left).width(viewContext.getScaledSize(160));
        Label valueCell = new Label("", getSkin());
        valueCell.setAlignment(Align.right);
        add(valueCell).right().padLeft(viewContext.getScaledSize(5));

        return valueCell;
    }

    @Override
    public void onPartyCreation() {
        // The adventurer at this index may be a different character after party creation, so the
        // caches are cleared to force a refresh.
        displayedTotal = -1L;
        displayedItemBase = -1L;
        displayedLevelBase = -1L;
        displayedSkillBonus = -1;
        displayedSpellBonus = -1;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Nothing is drawn while adventurerIndex is outside state.adventurers.
        if (adventurerIndex < 0 || adventurerIndex >= state.adventurers.size) {
            // Returning before super.draw means the labels are not drawn at all.
            return;
        }
        AdventurerCharacter adventurerCharacter = state.adventurers.get(adventurerIndex);
        CharacteristicsComponent characteristicsComponent = adventurerCharacter.getCharacteristicsComponent();

        // The three values and two percentages are read fresh every frame from the selected
        // component.
        DerivedCharacteristicsComponent component = getComponent(characteristicsComponent, componentNumber);
        long total = component.getTotalValue();
        long itemBase = component.getItemValue();
        long levelBase = component.getLevelValue();
        int spellBonus = component.getSpellBonusPercent();
        int skillBonus = component.getSkillBonusPercent();

        // Comparing with the cache first avoids setting label text, and laying out again, on
        // frames where nothing changed.
        if (displayedTotal != total) {
            displayedTotal = total;
            totalCell.setText(Formatter.formatSmall(total));
        }

        if (displayedItemBase != itemBase) {
            displayedItemBase = itemBase;
            itemBaseCell.setText(Formatter.formatSmall(itemBase));
        }

        if (displayedLevelBase != levelBase) {
            displayedLevelBase = levelBase;
            levelBaseCell.setText(Formatter.formatSmall(levelBase));
        }

        if (displayedSpellBonus != spellBonus) {
            displayedSpellBonus = spellBonus;
            // Percent values are shown as formatSmall's output followed by a literal percent sign.
            spellBonusCell.setText(Formatter.formatSmall(spellBonus) + "%");
        }

        if (displayedSkillBonus != skillBonus) {
            displayedSkillBonus = skillBonus;
            skillBonusCell.setText(Formatter.formatSmall(skillBonus) + "%");
        }

        // Drawn after the updates, so this frame already shows the new text.
        super.draw(batch, parentAlpha);
    }

    private DerivedCharacteristicsComponent getComponent(CharacteristicsComponent characteristicsComponent, int componentNumber) {
        switch (componentNumber) {
            case 0:
                return characteristicsComponent.getDamageComponent();
            case 1:
                return characteristicsComponent.getArmorComponent();
            case 2:
                return characteristicsComponent.getAttackRatingComponent();
            case 3:
                return characteristicsComponent.getDefenseRatingComponent();
            case 4:
                return characteristicsComponent.getMaxHealthComponent();
            case 5:
                return characteristicsComponent.getMaxSpiritComponent();
        }

        // The fallback for numbers outside 0 to 5.
        return characteristicsComponent.getDamageComponent();
    }

    @Override
    public void onDispose() {

    }
}
