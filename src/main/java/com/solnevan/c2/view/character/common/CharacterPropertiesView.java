/*
 * Lists one party member's level, pools, regeneration, combat counters and attack modifiers as a
 * two-column table of names and values. The constructor builds one row per property through
 * addNameValueRow and keeps each value Label. Draw then reads the character at adventurerIndex
 * from state, compares every value with a cached copy and calls setText only for those that
 * changed. Every cache starts at -1 so the first draw fills all rows, and onPartyCreation puts
 * them back to -1 so the next draw rewrites them.
 */
package com.solnevan.c2.view.character.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class CharacterPropertiesView extends Table implements View {

	/**
	 * Last value written to each value Label, one per row, where -1 means nothing has been written
	 * yet; the long fields hold values read as long from the characteristics component.
	 */
	private int displayedLevel = -1;
	private long displayedHP = -1;
	private long displayedSpirit = -1;
	private int displayedCoolDown = -1;
	private int displayedHPRegen = -1;
	private int displayedSpiritRegen = -1;

	private long displayedKills = -1;
	private int displayedMinionKills = -1;
	private int displayedStunCount = -1;
	private long displayedDamageGiven = -1;
	private long displayedDamageReceived = -1;

	private int displayedDamageResistance = -1;
	private int displayedSpellCost = -1;

	private int displayedCritChance = -1;
	private int displayedCritBonus = -1;
	private int displayedSurpriseChance = -1;
	private int displayedMaxAttacksPerTurn = -1;
	private int displayedAdditionalAttackPercent = -1;
	private int displayedMaxRicochetCount = -1;
	private int displayedRicochetPercent = -1;

	private final State state;
	private final ViewContext viewContext;
	private final int adventurerIndex;

	/**
	 * Value Labels returned by addNameValueRow; the name side of each row is never changed after
	 * construction.
	 */
	private final Label levelCell;
	private final Label healthCell;
	private final Label spiritCell;
	private final Label hpRegenCell;
	private final Label spiritRegenCell;

	private final Label killsCell;
	private final Label minionKillsCell;
	private final Label stunCountCell;
	private final Label damageGivenCell;
	private final Label damageReceivedCell;

	private final Label damageResistanceCell;
	private final Label spellCostCell;

	private final Label criticalChanceCell;
	private final Label criticalBonusCell;
	private final Label surpriseChanceCell;
	private final Label coolDownCell;
	private final Label attacksPerTurnCell;
	private final Label additionalAttacksPercentCell;
	private final Label maxRicochetCountCell;
	private final Label ricochetPercentCell;

	public CharacterPropertiesView(State state, ViewContext viewContext, final int adventurerIndex) {
		this.state = state;
		this.viewContext = viewContext;
		this.adventurerIndex = adventurerIndex;

		// The skin must be set before addNameValueRow runs, because that method creates Labels and
		// name cells from getSkin().
		setSkin(viewContext.SKIN);

		// Column widths depend on orientation and pass through getScaledSize: 250 and 100 in
		// portrait, 180 and 70 otherwise, before scaling.
		int basicNameWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 250 : 180);
		int basicValueWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 100 : 70);
		// Rows appear on screen in the order of these calls, which is not the order in which draw
		// updates them; cool-down, for instance, is built after surprise chance, though draw
		// computes it among the basic values.
		levelCell = addNameValueRow(viewContext.lang.get("character_properties_level"), basicNameWidth, basicValueWidth);
		healthCell = addNameValueRow(viewContext.lang.get("character_properties_health"), basicNameWidth, basicValueWidth);
		spiritCell = addNameValueRow(viewContext.lang.get("character_properties_spirit"), basicNameWidth, basicValueWidth);
		hpRegenCell = addNameValueRow(viewContext.lang.get("character_properties_hp_regen"), basicNameWidth, basicValueWidth);
		spiritRegenCell = addNameValueRow(viewContext.lang.get("character_properties_spirit_regen"), basicNameWidth, basicValueWidth);

		killsCell = addNameValueRow(viewContext.lang.get("character_properties_kills"), basicNameWidth, basicValueWidth);
		minionKillsCell = addNameValueRow(viewContext.lang.get("character_properties_minion_kills"), basicNameWidth, basicValueWidth);
		stunCountCell = addNameValueRow(viewContext.lang.get("character_properties_stun_count"), basicNameWidth, basicValueWidth);
		damageGivenCell = addNameValueRow(viewContext.lang.get("character_properties_damage_given"), basicNameWidth, basicValueWidth);
		damageReceivedCell = addNameValueRow(viewContext.lang.get("character_properties_damage_received"), basicNameWidth, basicValueWidth);

		damageResistanceCell = addNameValueRow(
				viewContext.lang.get("character_properties_damage_resistance"), basicNameWidth, basicValueWidth);
		spellCostCell = addNameValueRow(
				viewContext.lang.get("character_properties_spell_discount"), basicNameWidth, basicValueWidth);

		criticalChanceCell = addNameValueRow(
				viewContext.lang.get("character_properties_critical_chance"), basicNameWidth, basicValueWidth);
		criticalBonusCell = addNameValueRow(
				viewContext.lang.get("character_properties_critical_bonus"), basicNameWidth, basicValueWidth);
		surpriseChanceCell = addNameValueRow(
				viewContext.lang.get("character_properties_surprise_attack_chance"), basicNameWidth, basicValueWidth);
		coolDownCell = addNameValueRow(
				viewContext.lang.get("character_properties_cool_down_turns"), basicNameWidth, basicValueWidth);
		attacksPerTurnCell = addNameValueRow(
				viewContext.lang.get("character_properties_max_attacks_per_turn"), basicNameWidth, basicValueWidth);
		additionalAttacksPercentCell = addNameValueRow(
				viewContext.lang.get("character_properties_additional_attack_percent"), basicNameWidth, basicValueWidth);
		maxRicochetCountCell = addNameValueRow(
				viewContext.lang.get("character_properties_max_ricochet_count"), basicNameWidth, basicValueWidth);
		ricochetPercentCell = addNameValueRow(
				viewContext.lang.get("character_properties_ricochet_percent"), basicNameWidth, basicValueWidth);
	}

	/**
	 * Starts a new row with a scaled top gap and puts the localized name in a left-aligned cell of
	 * nameWidth. Beside it goes an empty right-aligned Label of valueWidth, which is returned so
	 * draw can set its text later.
	 */
	private Label addNameValueRow(String name, int nameWidth, int valueWidth) {
		row().padTop(viewContext.getScaledSize(3));
		add(name).align(Align.left).width(nameWidth);
		Label valueCell = new Label("", getSkin());
		valueCell.setAlignment(Align.right);
		add(valueCell).width(valueWidth);
		return valueCell;
	}

	/**
	 * Resetting all twenty caches to -1 makes the next draw write every row again, as on the first
	 * draw after construction.
	 */
	@Override
	public void onPartyCreation() {
		displayedLevel = -1;
		displayedHP = -1;
		displayedSpirit = -1;
		displayedCoolDown = -1;
		displayedHPRegen = -1;
		displayedSpiritRegen = -1;

		displayedKills = -1;
		displayedMinionKills = -1;
		displayedStunCount = -1;
		displayedDamageGiven = -1;
		displayedDamageReceived = -1;

		displayedDamageResistance = -1;
		displayedSpellCost = -1;

		displayedCritChance = -1;
		displayedCritBonus = -1;
		displayedSurpriseChance = -1;
		displayedMaxAttacksPerTurn = -1;
		displayedAdditionalAttackPercent = -1;
		displayedMaxRicochetCount = -1;
		displayedRicochetPercent = -1;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Nothing is drawn while adventurerIndex is outside state.adventurers.
		if (adventurerIndex < 0 || adventurerIndex >= state.adventurers.size) {
			return;
		}
		// All values are read up front on every draw; the comparisons below only decide which
		// Labels get new text.
		PartyCharacter partyCharacter = state.adventurers.get(adventurerIndex);
		CharacteristicsComponent characteristicsComponent = partyCharacter.getCharacteristicsComponent();
		int level = characteristicsComponent.getCharacterLevel();
		long hp = characteristicsComponent.getCharacterHealth();
		long spirit = characteristicsComponent.getCharacterSpirit();
		int coolDownTurns = characteristicsComponent.getAttackTurnDurationAdjusted(true);
		int hpRegen = characteristicsComponent.getHealthRegenerationPercentAdjusted();
		int spiritRegen = characteristicsComponent.getSpiritRegenerationPercentAdjusted();

		long kills = characteristicsComponent.getCharacterKills();
		int minionKills = characteristicsComponent.getMinionKills();
		int stunCount = characteristicsComponent.getStunCount();
		long damageGiven = characteristicsComponent.getDamageGiven();
		long damageReceived = characteristicsComponent.getDamageReceived();

		int damageResistance = characteristicsComponent.getDamageResistancePercentSkillBonus();
		int spellCost = characteristicsComponent.getSpellCostPercentSkillBonus();

		int critChance = characteristicsComponent.getCriticalHitChancePercent();
		int critBonus = characteristicsComponent.getCriticalHitBonusPercent();
		int surpriseChance = characteristicsComponent.getSurpriseAttackChancePercent();
		// The shown maximum counts the base attack plus the bonus, so a bonus of 2 displays 3.
		int attacksPerTurn = 1 + characteristicsComponent.getMaxAttacksPerTurnBonus();
		// When no additional attack is possible, the row reads 0% whatever
		// getAdditionalAttackPercent would return.
		int additionalAttacksPercent = characteristicsComponent.isAdditionalAttackPossible() ? characteristicsComponent.getAdditionalAttackPercent() : 0;
		int maxRicochetCount = characteristicsComponent.getMaxRicochetCount();
		// Likewise, ricochet percent is forced to 0 unless at least one ricochet is allowed, so a
		// max count of 0 shows 0%.
		int ricochetPercent = (maxRicochetCount > 0) ? characteristicsComponent.getRicochetPercent() : 0;

		// Each block below follows one pattern: store the new value in the cache, then format it
		// into the Label. When the value matches the cache the Label is left alone, so its text is
		// not rebuilt every frame.
		if (displayedLevel != level) {
			displayedLevel = level;
			levelCell.setText(Integer.toString(level));
		}

		if (displayedHP != hp) {
			displayedHP = hp;
			// Health, spirit and the kill and damage counters go through Formatter.formatSmall,
			// while level, cool-down and attack counts use Integer.toString.
			healthCell.setText(Formatter.formatSmall(hp));
		}
		if (displayedSpirit != spirit) {
			displayedSpirit = spirit;
			spiritCell.setText(Formatter.formatSmall(spirit));
		}
		if (displayedCoolDown != coolDownTurns) {
			displayedCoolDown = coolDownTurns;
			coolDownCell.setText(Integer.toString(coolDownTurns));
		}
		if (displayedHPRegen != hpRegen) {
			displayedHPRegen = hpRegen;
			// Percentages are written as the integer followed by a percent sign, so 15 becomes
			// "15%".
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
			// minionKills and stunCount are ints here but still use formatSmall, like the long
			// counters.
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

		// The spell cost row is labelled with the spell discount key and shows the value with a
		// percent sign.
		if (displayedSpellCost != spellCost) {
			displayedSpellCost = spellCost;
			spellCostCell.setText(spellCost + "%");
		}

		if (displayedCritChance != critChance) {
			displayedCritChance = critChance;
			criticalChanceCell.setText(critChance + "%");
		}

		if (displayedCritBonus != critBonus) {
			displayedCritBonus = critBonus;
			criticalBonusCell.setText(critBonus + "%");
		}

		if (displayedSurpriseChance != surpriseChance) {
			displayedSurpriseChance = surpriseChance;
			surpriseChanceCell.setText(surpriseChance + "%");
		}

		if (displayedMaxAttacksPerTurn != attacksPerTurn) {
			displayedMaxAttacksPerTurn = attacksPerTurn;
			attacksPerTurnCell.setText(Integer.toString(attacksPerTurn));
		}

		if (displayedAdditionalAttackPercent != additionalAttacksPercent) {
			displayedAdditionalAttackPercent = additionalAttacksPercent;
			additionalAttacksPercentCell.setText(Integer.toString(additionalAttacksPercent) + "%");
		}

		// Ricochet count is shown as a bare integer with no percent sign, unlike the ricochet
		// percent row that follows.
		if (displayedMaxRicochetCount != maxRicochetCount) {
			displayedMaxRicochetCount = maxRicochetCount;
			maxRicochetCountCell.setText(Integer.toString(maxRicochetCount));
		}

		if (displayedRicochetPercent != ricochetPercent) {
			displayedRicochetPercent = ricochetPercent;
			ricochetPercentCell.setText(ricochetPercent + "%");
		}

		// Reached only with a valid index, so the whole table, names included, is drawn only while
		// the character exists.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void onDispose() {
	}

}
