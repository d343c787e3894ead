/*
 * Shows one derived characteristic of one adventurer as a small table: a total row plus grey rows
 * for the item, level, skill and spell parts. componentNumber picks which component of the
 * adventurer's characteristics is read. On every draw the current values are pulled from state,
 * and a label is rewritten only when its value differs from the cached displayed value.
 * onPartyCreation clears that cache so the next draw rewrites all five labels.
 */
package com.solnevan.c2.view.character;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.characteristics.DerivedCharacteristicsComponent;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class DerivedCharacteristicsComponentView extends Table implements View {

	private State state;
	/**
	 * Index into state.adventurers; the adventurer is looked up again on each draw rather than
	 * held.
	 */
	private int adventurerIndex;
	/**
	 * Selects the component in getComponent: 0 damage, 1 armor, 2 attack rating, 3 defense rating,
	 * 4 max health, 5 max spirit.
	 */
	private int componentNumber;

	/**
	 * Value labels returned by the row builders and updated in draw; the name labels are never
	 * touched after construction.
	 */
	private Label totalCell = null;
	private Label itemBaseCell = null;
	private Label levelBaseCell = null;
	private Label skillBonusCell = null;
	private Label spellBonusCell = null;

	/**
	 * Last values written into each label. -1 marks a label that has not been written yet, so the
	 * first draw sets its text.
	 */
	private int displayedTotal = -1;
	private int displayedItemBase = -1;
	private int displayedLevelBase = -1;
	private int displayedSkillBonus = -1;
	private int displayedSpellBonus = -1;

	public DerivedCharacteristicsComponentView(State state, int adventurerIndex, String propertyTitle, int componentNumber, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;
		this.adventurerIndex = adventurerIndex;
		this.componentNumber = componentNumber;

		totalCell = addNameValueRow(propertyTitle);
		itemBaseCell = addComponentNameValueRow("Item Bonus");
		levelBaseCell = addComponentNameValueRow("Level Bonus");
		skillBonusCell = addComponentNameValueRow("Skill Bonus");
		spellBonusCell = addComponentNameValueRow("Spell Bonus");
	}

	/**
	 * Adds a grey row with a 160-wide left-aligned name and a right-aligned value padded 5 from
	 * it, and returns the value label so draw can update it.
	 */
	private Label addComponentNameValueRow(String name) {
		row().padTop(3f);
		Label nameLabel = new Label(name, getSkin());
		nameLabel.setColor(Color.GRAY);
		add(nameLabel).left().width(160f);

		Label valueLabel = new Label("", getSkin());
		valueLabel.setColor(Color.GRAY);
		valueLabel.setAlignment(Align.right);
		add(valueLabel).right().padLeft(5f);
		return valueLabel;
	}

	/**
	 * Same layout as the component rows but in the default skin colour. The title is added as a
	 * plain string, so its label is made from the table's skin.
	 */
	private Label addNameValueRow(String name) {
		row().padTop(3f);
		add(name).align(Align.left).width(160f);

		Label valueLabel = new Label("", getSkin());
		valueLabel.setAlignment(Align.right);
		add(valueLabel).right().padLeft(5f);
		return valueLabel;
	}

	@Override
	public void onPartyCreation() {
		// Resetting to -1 forces a rewrite even when the new party's values equal the old ones;
		// otherwise a label would keep stale text only by coincidence of equal numbers.
		displayedTotal = -1;
		displayedItemBase = -1;
		displayedLevelBase = -1;
		displayedSkillBonus = -1;
		displayedSpellBonus = -1;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		com.solnevan.c2.model.character.Character adventurer = state.adventurers.get(adventurerIndex);
		DerivedCharacteristicsComponent component = getComponent(adventurer.getCharacteristicsComponent(), componentNumber);

		int totalValue = component.getTotalValue();
		int itemBase = component.getItemValue();
		int levelBase = component.getLevelValue();
		// The spell and skill bonuses are percentages and are shown with a trailing "%", while the
		// total, item and level values are shown as plain numbers.
		int spellBonus = component.getSpellBonusPercent();
		int skillsBonus = component.getSkillBonusPercent();

		// Example: if the total was 42 last frame and is 42 now, setText is skipped; if it becomes
		// 45, the cache becomes 45 and the label is rewritten once.
		if (displayedTotal != totalValue) {
			displayedTotal = totalValue;
			totalCell.setText(Formatter.formatSmall(totalValue));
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
			spellBonusCell.setText(Formatter.formatSmall(spellBonus) + "%");
		}
		if (displayedSkillBonus != skillsBonus) {
			displayedSkillBonus = skillsBonus;
			skillBonusCell.setText(Formatter.formatSmall(skillsBonus) + "%");
		}

		// The labels are updated before the table draws, so the new text appears in the same
		// frame.
		super.draw(batch, parentAlpha);
	}

	/**
	 * Maps componentNumber onto a component getter. Any number outside 0 to 5, such as 6 or -1,
	 * falls back to the damage component.
	 */
	private DerivedCharacteristicsComponent getComponent(CharacteristicsComponent characteristicsComponent, int componentNumber) {
		DerivedCharacteristicsComponent component;
		switch (componentNumber) {
			case 0:
				component = characteristicsComponent.getDamageComponent();
				break;
			case 1:
				component = characteristicsComponent.getArmorComponent();
				break;
			case 2:
				component = characteristicsComponent.getAttackRatingComponent();
				break;
			case 3:
				component = characteristicsComponent.getDefenseRatingComponent();
				break;
			case 4:
				component = characteristicsComponent.getMaxHealthComponent();
				break;
			case 5:
				component = characteristicsComponent.getMaxSpiritComponent();
				break;
			default:
				component = characteristicsComponent.getDamageComponent();
		}
		return component;
	}
}
