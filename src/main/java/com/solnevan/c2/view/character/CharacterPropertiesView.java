/*
 * Shows a two-column list of one adventurer's statistics, with a name on the left and a
 * right-aligned value on the right. The constructor creates each row once and keeps its value
 * label. Every draw reads the current figures from the adventurer's characteristics component and
 * rewrites a label only when its value differs from the one last shown. The displayed fields act
 * as that cache, and onPartyCreation resets them to -1 so the next draw writes every label.
 */
package com.solnevan.c2.view.character;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;

public class CharacterPropertiesView extends Table implements View {

	/**
	 * Value labels returned by addNameValueRow, one per row; they are fixed once built and only
	 * their text changes.
	 */
	private Label levelCell = null;
	private Label healthCell = null;
	private Label spiritCell = null;
	private Label coolDownCell = null;
	private Label hpRegenCell = null;
	private Label spiritRegenCell = null;
	private Label killsCell = null;
	private Label minionKillsCell = null;
	private Label stunCountCell = null;
	private Label damageGivenCell = null;
	private Label damageReceivedCell = null;
	private Label damageResistanceCell = null;
	private Label spellCostCell = null;
	private Label attacksPerTurnCell = null;
	private Label additionalAttacksPercentCell = null;
	private Label criticalChanceCell = null;
	private Label maxRicochetCountCell = null;
	private Label ricochetPercentCell = null;

	/**
	 * Last value written to each label; -1 until the first draw after construction or
	 * onPartyCreation.
	 */
	private int displayedLevel = -1;
	private int displayedHP = -1;
	private int displayedSpirit = -1;
	private int displayedCoolDown = -1;
	private int displayedHPRegen = -1;
	private int displayedSpiritRegen = -1;
	private int displayedKills = -1;
	private int displayedMinionKills = -1;
	private int displayedStunCount = -1;
	/**
	 * Declared long for the damage totals, matching the long getters read in draw.
	 */
	private long displayedDamageGiven = -1;
	private long displayedDamageReceived = -1;
	private int displayedDamageResistance = -1;
	private int displayedSpellCost = -1;
	private int displayedCritChance = -1;
	private int displayedMaxAttacksPerTurn = -1;
	private int displayedAdditionalAttackPercent = -1;
	private int displayedMaxRicochetCount = -1;
	private int displayedRicochetPercent = -1;

	private State state;

	private int adventurerIndex;

	public CharacterPropertiesView(State state, Skin skin, int adventurerIndex) {
		this.state = state;
		this.adventurerIndex = adventurerIndex;
		this.setSkin(skin);

		// Rows appear in call order, not field order, so the cool-down row sits below critical
		// chance. A new statistic needs a field, a row here, a reset and a check in draw.
		this.levelCell = addNameValueRow("Level");
		this.healthCell = addNameValueRow("Health");
		this.spiritCell = addNameValueRow("Spirit");
		this.hpRegenCell = addNameValueRow("HP Regen");
		this.spiritRegenCell = addNameValueRow("Spirit Regen");
		this.killsCell = addNameValueRow("Kills");
		this.minionKillsCell = addNameValueRow("Minion Kills");
		this.stunCountCell = addNameValueRow("Stun Count");
		this.damageGivenCell = addNameValueRow("Damage Given");
		this.damageReceivedCell = addNameValueRow("Damage Received");
		this.damageResistanceCell = addNameValueRow("Damage Resist");
		this.spellCostCell = addNameValueRow("Spell Discount");
		this.criticalChanceCell = addNameValueRow("Critical Chance");
		this.coolDownCell = addNameValueRow("Cool-down Turns");
		this.attacksPerTurnCell = addNameValueRow("Max Attack/Turn");
		this.additionalAttacksPercentCell = addNameValueRow("Extra Attack");
		this.maxRicochetCountCell = addNameValueRow("Max Ricochet Count");
		this.ricochetPercentCell = addNameValueRow("Ricochet Chance");
	}

	/**
	 * Adds a new row with a fixed 180-wide left-aligned name and a 70-wide value label, and
	 * returns the label so draw can set its text later.
	 */
	private Label addNameValueRow(String name) {
		row().padTop(3.0f);
		add(name).align(Align.left).width(180);
		Label valueLabel = new Label("", getSkin());
		valueLabel.setAlignment(Align.right);
		add(valueLabel).width(70);
		return valueLabel;
	}

	/**
	 * Must list every displayed field; a field left out keeps its cached value, and its label may
	 * stay stale after a new party is created.
	 */
	@Override
	public void onPartyCreation() {
		this.displayedLevel = -1;
		this.displayedHP = -1;
		this.displayedSpirit = -1;
		this.displayedCoolDown = -1;
		this.displayedHPRegen = -1;
		this.displayedSpiritRegen = -1;
		this.displayedKills = -1;
		this.displayedMinionKills = -1;
		this.displayedStunCount = -1;
		this.displayedDamageGiven = -1;
		this.displayedDamageReceived = -1;
		this.displayedDamageResistance = -1;
		this.displayedSpellCost = -1;
		this.displayedCritChance = -1;
		this.displayedMaxAttacksPerTurn = -1;
		this.displayedAdditionalAttackPercent = -1;
		this.displayedMaxRicochetCount = -1;
		this.displayedRicochetPercent = -1;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Reads without a range check, unlike the header view, so adventurerIndex must point at an
		// existing adventurer whenever this table draws.
		com.solnevan.c2.model.character.Character adventurer = state.adventurers.get(adventurerIndex);
		CharacteristicsComponent characteristics = adventurer.getCharacteristicsComponent();

		int level = characteristics.getCharacterLevel();
		int hp = characteristics.getCharacterHealth();
		int spirit = characteristics.getCharacterSpirit();
		int coolDown = characteristics.getAttackTurnDurationAdjusted(true);
		int hpRegen = characteristics.getHealthRegenerationPercentAdjusted();
		int spiritRegen = characteristics.getSpiritRegenerationPercentAdjusted();
		int kills = characteristics.getCharacterKills();
		int minionKills = characteristics.getMinionKills();
		int stunCount = characteristics.getStunCount();
		long damageGiven = characteristics.getDamageGiven();
		long damageReceived = characteristics.getDamageReceived();
		int damageResistance = characteristics.getDamageResistancePercentSkillBonus();
		int spellCost = characteristics.getSpellCostPercentSkillBonus();
		int criticalChance = characteristics.getCriticalHitChancePercent();

		// One is added to the bonus, so a bonus of 2 displays as 3.
		int maxAttacksPerTurn = characteristics.getMaxAttacksPerTurnBonus() + 1;
		// Shows 0% when no additional attack is possible, whatever percentage the component holds.
		int additionalAttackPercent = characteristics.isAdditionalAttackPossible() ? characteristics.getAdditionalAttackPercent() : 0;

		int maxRicochetCount = characteristics.getMaxRicochetCount();
		// Likewise, the ricochet chance shows 0% unless at least one ricochet is allowed, e.g. a
		// max count of 0 hides any percent.
		int ricochetPercent = maxRicochetCount > 0 ? characteristics.getRicochetPercent() : 0;

		// Each check writes a label only on change, so a steady value costs no setText per frame;
		// the first draw always writes because the cache starts at -1.
		if (displayedLevel != level) {
			displayedLevel = level;
			levelCell.setText(Integer.toString(level));
		}
		if (displayedHP != hp) {
			displayedHP = hp;
			// Counts and damage totals go through Formatter.formatSmall, while level, cool-down
			// and the counts of attacks and ricochets use plain Integer.toString.
			healthCell.setText(Formatter.formatSmall(hp));
		}
		if (displayedSpirit != spirit) {
			displayedSpirit = spirit;
			spiritCell.setText(Formatter.formatSmall(spirit));
		}
		if (displayedCoolDown != coolDown) {
			displayedCoolDown = coolDown;
			coolDownCell.setText(Integer.toString(coolDown));
		}
		if (displayedHPRegen != hpRegen) {
			displayedHPRegen = hpRegen;
			// Percent statistics are shown as the raw integer plus a sign, e.g. 15 becomes 15%.
			hpRegenCell.setText(hpRegen + "%");
		}
		if (displayedSpiritRegen != spiritRegen) {
			displayedSpiritRegen = spiritRegen;
			spiritRegenCell.setText(spiritRegen + "%");
		}
		if (displayedKills != kills) {
			displayedKills = kills;
			killsCell.setText(Formatter.formatSmall(kills));
		}
		if (displayedMinionKills != minionKills) {
			displayedMinionKills = minionKills;
			minionKillsCell.setText(Formatter.formatSmall(minionKills));
		}
		if (displayedStunCount != stunCount) {
			displayedStunCount = stunCount;
			stunCountCell.setText(Formatter.formatSmall(stunCount));
		}
		if (displayedDamageGiven != damageGiven) {
			displayedDamageGiven = damageGiven;
			damageGivenCell.setText(Formatter.formatSmall(damageGiven));
		}
		if (displayedDamageReceived != damageReceived) {
			displayedDamageReceived = damageReceived;
			damageReceivedCell.setText(Formatter.formatSmall(damageReceived));
		}
		if (displayedDamageResistance != damageResistance) {
			displayedDamageResistance = damageResistance;
			damageResistanceCell.setText(damageResistance + "%");
		}
		if (displayedSpellCost != spellCost) {
			displayedSpellCost = spellCost;
			spellCostCell.setText(spellCost + "%");
		}
		if (displayedCritChance != criticalChance) {
			displayedCritChance = criticalChance;
			criticalChanceCell.setText(criticalChance + "%");
		}
		if (displayedMaxAttacksPerTurn != maxAttacksPerTurn) {
			displayedMaxAttacksPerTurn = maxAttacksPerTurn;
			attacksPerTurnCell.setText(Integer.toString(maxAttacksPerTurn));
		}
		if (displayedAdditionalAttackPercent != additionalAttackPercent) {
			displayedAdditionalAttackPercent = additionalAttackPercent;
			additionalAttacksPercentCell.setText(additionalAttackPercent + "%");
		}
		if (displayedMaxRicochetCount != maxRicochetCount) {
			displayedMaxRicochetCount = maxRicochetCount;
			maxRicochetCountCell.setText(Integer.toString(maxRicochetCount));
		}
		if (displayedRicochetPercent != ricochetPercent) {
			displayedRicochetPercent = ricochetPercent;
			ricochetPercentCell.setText(ricochetPercent + "%");
		}

		// Drawing happens after the labels are updated so the frame shows current values.
		super.draw(batch, parentAlpha);
	}
}
