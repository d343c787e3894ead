/*
 * Adds equipped items and a spell list to the base character. Equipping checks the character class
 * first and then recalculates characteristics. Spells are matched by name key so that each is
 * added only once, and the brain is told about every new one. performFrameAction runs the chosen
 * turn, including spell casts, where the target spell's type selects the action-creator method.
 * The target and target spell are cleared on continue or level reset, and the teleport-attack flag
 * on continue.
 */
package com.solnevan.c2.model.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.effects.CharacterEffectComponent;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemSpellCharacter extends GameCharacter {
	/**
	 * Null for non-adventurers until the first addSpell creates the list.
	 */
	private List<Spell> spells;
	private final EquippedItemCollection equippedItemCollection;
	/**
	 * Spell to cast on the next CAST_SPELL_TURN; while it is null, performCastSpellTurn does
	 * nothing.
	 */
	private Spell targetSpell;
	private boolean teleportAttackActive;

	public ItemSpellCharacter(State state,
							  String adventurerName,
							  CharacterType characterType,
							  CharacterClass characterClass,
							  CharacterClassDescription<? extends GameCharacter> characterClassDescription,
							  CharacterEffectComponent charEffectCompnent) {

		super(state, adventurerName, characterType, characterClass, characterClassDescription, charEffectCompnent);
		this.equippedItemCollection = new EquippedItemCollection();
		// Only adventurers start with a spell list
		this.spells = (characterType == CharacterType.ADVENTURER) ? new ArrayList<>() : null;
	}


	public Spell getTargetSpell() {
		return this.targetSpell;
	}


	public void setTargetSpell(Spell targetSpell) {
		this.targetSpell = targetSpell;
	}


	/**
	 * Runs the base reset first, then clears spell and teleport state and resets each spell's cast
	 * turn.
	 */
	@Override
	public void initializeCharacterForContinue() {
		super.initializeCharacterForContinue();

		this.targetSpell = null;
		this.teleportAttackActive = false;

		if (spells != null && !spells.isEmpty()) {
			for (Spell spell: this.spells) {
				spell.resetSpellCastTurn();
			}
		}
	}


	@Override
	public void resetLevelTargets() {
		super.resetLevelTargets();
		this.targetSpell = null;
	}


	/**
	 * The slots come from the class description, not from what is equipped.
	 */
	public List<ItemSlot> getItemSlots() {
		CharacterClassDescription<? extends GameCharacter> characterClassDescription = getCharacterClassDescription();
		return characterClassDescription.getItemSlots();
	}

	public EquippedItemCollection getEquippedItemCollection() {
		return equippedItemCollection;
	}

	public Item getEquippedItem(ItemSlot itemSlot) {
		return equippedItemCollection.getEquippedItem(itemSlot);
	}


	public Item getDamageItem() {
		return equippedItemCollection.getDamageItem();
	}


	public Item getEquippedAmmo() {
		return equippedItemCollection.getAmmoItem();
	}


	public void equipItem(Item item) {
		equipItemInternal(item);
	}


	/**
	 * An item the class cannot equip is logged as an error and changes nothing. Otherwise the item
	 * is equipped and the characteristics are recalculated so that stats include it.
	 */
	protected void equipItemInternal(Item item) {
		CharacterClass characterClass = getCharacterClass();
		if (!item.isItemEquipableBy(characterClass)) {
			Log.error("equipItemInternal() Failed to equip non-equipable item. itemSlot=" + item.getItemSlot() + " charClass=" + characterClass);
			return;
		}

		equippedItemCollection.equipItem(item);
		getCharacteristicsComponent().recalculateCharacteristicsForItemEquip();
	}


	public List<Spell> getSpells() {
		return this.spells;
	}


	/**
	 * Matches by spell name key, so a different Spell object with the same name key counts as
	 * added; null gives false.
	 */
	public boolean isSpellAdded(Spell spell) {
		boolean alreadyAdded = (spell != null) && (getSpellByDescription(spell.getSpellDescription()) != null);
		return alreadyAdded;
	}


	/**
	 * Linear search by name key; returns null when there is no spell list or no match.
	 */
	@Override
	public Spell getSpellByDescription(SpellDescription spellDescription) {
		if (this.spells == null) {
			return null;
		}
		String spellNameKey = spellDescription.getSpellNameKey();
		for (Spell s : this.spells) {
			if (spellNameKey.equals(s.getSpellDescription().getSpellNameKey())) {
				return s;
			}
		}
		return null;
	}


	/**
	 * Null spells are logged and ignored, and a spell whose name key is already present is
	 * skipped. A new spell has its cast turn reset before it joins the list, and then the brain is
	 * notified, so the brain must be set before this call.
	 */
	public void addSpell(Spell spell) {
		if (spell == null) {
			Log.error("ItemSpellCharacter.addSpell() Null Spell");
			return;
		}
		if (this.spells == null) {
			this.spells = new ArrayList<>();
		}
		if (isSpellAdded(spell)) {
			Log.info("ItemSpellCharacter.addSpell() Spell already added: " + spell.getSpellName());
			return;
		}
		spell.resetSpellCastTurn();
		this.spells.add(spell);
		getCharacterBrain().newSpellLearned(spell);
	}


	/**
	 * A move turn returns early and stays MOVE_TURN, so movement goes on in later frames. Any
	 * other chosen turn runs once and is set back to SKIP_TURN, which gives one attack or cast per
	 * chosen turn.
	 */
	public void performFrameAction(double frameDelta) {
		if (!isCharacterDead()) {
			CharacterTurn currentTurn = getCharacterTurn();
			if (currentTurn != CharacterTurn.SKIP_TURN) {
				if (currentTurn == CharacterTurn.MOVE_TURN) {
					performMoveTurn(frameDelta);
					return;
				} else if (currentTurn == CharacterTurn.MELEE_ATTACK_TURN) {
					performMeleeAttackTurn();
				} else if (currentTurn == CharacterTurn.RANGED_ATTACK_TURN) {
					performRangedAttackTurn();
				} else if (currentTurn == CharacterTurn.CAST_SPELL_TURN) {
					performCastSpellTurn();
				}
				setCharacterTurn(CharacterTurn.SKIP_TURN);
			}
		}
	}


	/**
	 * The effect types TURNED, HELD_WEB and SLEEPING use the multiple-target effect action, and
	 * other effects use the single-target one. All summon types except the companion share one
	 * action, and any type not listed falls back to the basic cast. Only party characters add to
	 * the spell statistic.
	 */
	protected void performCastSpellTurn() {
		if (targetSpell != null) {
			State state = getState();

			SpellType spellType = targetSpell.getSpellType();
			CharacterEffectType characterEffectType = targetSpell.getCharacterEffectType();

			if (spellType == SpellType.APPLY_CHARACTER_EFFECT) {
				if ((characterEffectType == CharacterEffectType.TURNED) ||
					(characterEffectType == CharacterEffectType.HELD_WEB) ||
					(characterEffectType == CharacterEffectType.SLEEPING)) {

					state.actionCreator.createCastMultipleTargetCharacterEffectSpell(this);
				} else {
					// 1 spell, 1 target
					state.actionCreator.createCastSingleTargetCharacterEffectSpellAction(this);
				}
			} else if (spellType == SpellType.APPLY_PARTY_CHARACTER_EFFECT) {
				// 1 spell, targets all party characters
				state.actionCreator.createCastPartyEffectSpellAction(this);
			} else if (spellType == SpellType.WIZARD_CHAIN_DAMAGE) {
				state.actionCreator.createCastChainDamageTargetSpellAction(this);
			} else if (spellType == SpellType.WIZARD_RAIN_DAMAGE) {
				state.actionCreator.createCastRainDamageSpellAction(this);
			} else if (spellType == SpellType.BLAST_RADIUS) {
				state.actionCreator.createCastBlastSpellAction(this);
			} else if (spellType == SpellType.SUMMON_ATTACK_MINIONS || spellType == SpellType.SUMMON_CHICKENS || spellType == SpellType.SUMMON_SPIDER) {
				// Summon attack minions
				state.actionCreator.createSummonAttackMinionsSpellAction(this);
			} else if (spellType == SpellType.SUMMON_SKELETON_ARMY) {
				state.actionCreator.createSummonAttackMinionsSpellAction(this);
			} else if (spellType == SpellType.SUMMON_COMPANION_MINION) {
				// Summon single minion for companion
				state.actionCreator.createSummonCompanionMinionSpellAction(this);
			} else if (spellType == SpellType.TELEPORT_ATTACK) {
				// Teleport melee attack
				state.actionCreator.createTeleportAttackSpellAction(this);
			} else if (spellType == SpellType.SPELL_RICOCHET) {
				state.actionCreator.createSpellRicochetAction(this);
			} else {
				// A basic spell
				state.actionCreator.createCastSpellAction(this);
			}
			if (isPartyCharacter()) {
				state.statistics.incrementSpellCastCount();
			}
		}
	}


	public void setTeleportAttackActive(boolean teleportAttackActive) {
		this.teleportAttackActive = teleportAttackActive;
	}

	public boolean isTeleportAttackActive() {
		return teleportAttackActive;
	}


	/**
	 * Renames equipped items for the new language.
	 */
	public void onLanguageChange() {
		equippedItemCollection.onLanguageChange(getState());
	}
}
