/*
 * Collects one effect object per potion kind, twenty in all, plus two static limits. Each effect
 * is an IntPotionEffect, DoublePotionEffect or BooleanPotionEffect built from three values.
 * PotionInventory reads initialMaxPotionInventorySize for its slot count and checks
 * potionDurationEffect to slow potion ageing. deactivateAll calls deactivate on every effect, in
 * field order.
 */
package com.solnevan.c2.model.potion;

public class PotionSettings {
	/**
	 * Base slot count; PotionInventory adds the potion slot upgrade bonus to it.
	 */
	public static final int initialMaxPotionInventorySize = 6;
	public static final int potionTurnDuration = 800;

	public final IntPotionEffect killMultiplier = new IntPotionEffect(1, 1, 2);
	public final IntPotionEffect goldMultiplier = new IntPotionEffect(1, 1, 2);
	public final IntPotionEffect xpMultiplier = new IntPotionEffect(1, 1, 2);
	public final DoublePotionEffect walkingSpeedMultiplier = new DoublePotionEffect(1, 1, 1.25);
	public final BooleanPotionEffect fasterFarmingEffect = new BooleanPotionEffect(false, false, true);
	public final BooleanPotionEffect fasterInfestationEffect = new BooleanPotionEffect(false, false, true);
	public final BooleanPotionEffect infiniteScrollEffect = new BooleanPotionEffect(false, false, true);
	public final IntPotionEffect additionalMonstersAmount = new IntPotionEffect(0, 0, 10);
	public final BooleanPotionEffect guaranteedItemDropEffect = new BooleanPotionEffect(false, false, true);
	/**
	 * PotionInventory.updatePotionsForTurn reads this through isCurrentValue; when it holds,
	 * active potions' start turns move forward on turns divisible by three.
	 */
	public final BooleanPotionEffect potionDurationEffect = new BooleanPotionEffect(false, false, true);
	public final BooleanPotionEffect freeSpellCastingEffect = new BooleanPotionEffect(false, false, true);
	public final IntPotionEffect moreKillsPerFarmMultiplier = new IntPotionEffect(1, 1, 2);
	public final BooleanPotionEffect docileMonstersEffect = new BooleanPotionEffect(false, false, true);
	public final DoublePotionEffect itemValueMultiplier = new DoublePotionEffect(1, 1, 1.2);
	public final BooleanPotionEffect frailMonstersEffect = new BooleanPotionEffect(false, false, true);
	public final BooleanPotionEffect autoFiringScrollsEffect = new BooleanPotionEffect(false, false, true);
	public final BooleanPotionEffect doubleGoldDropEffect = new BooleanPotionEffect(false, false, true);
	public final BooleanPotionEffect doubleItemDropEffect = new BooleanPotionEffect(false, false, true);
	public final BooleanPotionEffect randomTreasureRoomEffect = new BooleanPotionEffect(false, false, true);
	public final BooleanPotionEffect randomBossEncounterEffect = new BooleanPotionEffect(false, false, true);

	/**
	 * Each field is named here by hand, so a new effect field needs its own line or this reset
	 * will not touch it.
	 */
	public void deactivateAll() {
		killMultiplier.deactivate();
		goldMultiplier.deactivate();
		xpMultiplier.deactivate();
		walkingSpeedMultiplier.deactivate();
		fasterFarmingEffect.deactivate();
		fasterInfestationEffect.deactivate();
		infiniteScrollEffect.deactivate();
		additionalMonstersAmount.deactivate();
		guaranteedItemDropEffect.deactivate();
		potionDurationEffect.deactivate();
		freeSpellCastingEffect.deactivate();
		moreKillsPerFarmMultiplier.deactivate();
		docileMonstersEffect.deactivate();
		itemValueMultiplier.deactivate();
		frailMonstersEffect.deactivate();
		autoFiringScrollsEffect.deactivate();
		doubleGoldDropEffect.deactivate();
		doubleItemDropEffect.deactivate();
		randomTreasureRoomEffect.deactivate();
		randomBossEncounterEffect.deactivate();
	}
}
