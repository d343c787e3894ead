/*
 * Models one participant in the game (an adventurer, minion, minion boss, scroll creature,
 * monster, guardian or boss) and carries out the turn it has been given. The constructor builds
 * the following from the class description: item slots, an equipment collection, effect and
 * characteristics components and, for adventurers only, a four-column skill tree. chooseTurn hands
 * the character to its brain. performFrameAction acts on the current CharacterTurn and target
 * fields through the shared State, creating actions, collecting drops or triggering arrivals, and
 * then returns the turn to SKIP_TURN. Skill points, summoned minions and attack timing are kept
 * here as mutable state that callers read and change through the accessors.
 */
package com.solnevan.c2.model.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.ai.CharacterBrain;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.ItemSlotCharacteristicPair;
import com.solnevan.c2.model.character.descriptions.SkillOrSpellUpgradeDescription;
import com.solnevan.c2.model.character.effects.CharacterEffectComponent;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.gold.GoldDrop;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemCharacteristic;
import com.solnevan.c2.model.item.ItemDrop;
import com.solnevan.c2.model.item.ItemRarity;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.potion.PotionDrop;
import com.solnevan.c2.model.scroll.ScrollDrop;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeCollection;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Character {
	private State state;

	/**
	 * These summoned-character values are only stored and returned here; this class never reads
	 * the start turn or duration itself.
	 */
	private Character summonedCharacterOwner;
	private long summonedCharacterTurnDuration;
	private long summonedCharacterStartTurn;
	private String adventurerName;
	private CharacterType characterType;
	private CharacterClassDescription characterClassDescription;
	private CharacterClass characterClass;
	private Inventory characterInventory;
	private List<ItemSlot> itemSlots;
	private Map<ItemSlot, ItemCharacteristic> itemCharacteristicMap;
	private MonsterType monsterType;
	private EquippedItemCollection equippedItemCollection;
	private CharacterEffectComponent characterEffectComponent;
	private CharacteristicsComponent characteristicsComponent;
	/**
	 * Holds the turn number of the most recent attack start, and isCharacterReadyForNextAttack
	 * measures the gap from it. It starts well in the past so the first attack is not delayed.
	 */
	private long attackStartTurn;

	private CharacterBrain characterBrain;

	private PositionComponent positionComponent;
	private Sprite sprite;

	/**
	 * summonedCharacters holds every minion this character summoned, including the companion,
	 * which is also referenced on its own in summonedCompanion. Both stay null until the first
	 * summon.
	 */
	private List<Character> summonedCharacters;
	private Character summonedCompanion;

	private List<Spell> spells;

	/**
	 * skillPointSpendable is recomputed from hasSkillsToPurchase after each point change, so it
	 * tells whether any upgrade is still unbought rather than whether points remain.
	 * initialSpellSkillPoint is a separate point that setSkillPointSpentOnSpell spends before
	 * skillPoints.
	 */
	private boolean skillPointSpendable;
	private int skillPoints;
	private int initialSpellSkillPoint;
	private UpgradeCollection upgradeColumn1;
	private UpgradeCollection upgradeColumn2;
	private UpgradeCollection upgradeColumn3;
	private UpgradeCollection upgradeColumn4;

	/**
	 * These are the current targets for the turn. Each pickup and chest branch of
	 * performFrameAction clears its own target after use, and resetLevelTargets clears all of
	 * them.
	 */
	private Character targetCharacter;
	private Spell targetSpell;
	private GoldDrop targetGoldDrop;
	private ScrollDrop targetScrollDrop;
	private PotionDrop targetPotionDrop;
	private ItemDrop targetItemDrop;
	private TreasureChest targetTreasureChest;

	private boolean characterDead;

	private CharacterTurn characterTurn;

	public Character(State state,
	                 String adventurerName,
	                 CharacterType characterType,
	                 CharacterClass characterClass,
	                 CharacterClassDescription characterClassDescription,
	                 Inventory characterInventory) {
		// Starting at SKIP_TURN means performFrameAction does nothing until a turn is set.
		this.characterTurn = CharacterTurn.SKIP_TURN;

		this.state = state;
		this.adventurerName = adventurerName;
		this.characterType = characterType;
		this.characterClassDescription = characterClassDescription;
		this.characterClass = characterClass;
		this.characterInventory = characterInventory;
		// Slots keep the order of the class description's pairs. With an empty or null pair list
		// the slot list is null, while the characteristic map is null only for a null list and
		// empty for an empty one.
		this.itemSlots = buildItemSlotsArray(characterClassDescription);
		this.itemCharacteristicMap = buildItemCharacteristicMap(characterClassDescription);
		// Monsters get no equipment collection, so the equipment methods below check for null and
		// monsters never equip anything.
		this.equippedItemCollection = characterType != CharacterType.MONSTER ? new EquippedItemCollection() : null;
		this.characterEffectComponent = new CharacterEffectComponent(this);
		this.positionComponent = new PositionComponent(state, 1.5, 1.3);
		// The inventory is optional; when present it is told its owner before the characteristics
		// component is built.
		if (this.characterInventory != null) {
			this.characterInventory.setInventoryOwner(this);
		}
		this.characteristicsComponent = new CharacteristicsComponent(this);
		// This line needs the characteristics component from the line above. Starting the attack
		// clock three attack durations in the past makes the first attack available at once: with
		// a duration of 10 the start turn is -30, so at turn 0 the gap is 30, which is at least
		// 10. The party-adjusted duration (true) is used here for every character type.
		this.attackStartTurn = -3 * this.characteristicsComponent.getAttackTurnDurationAdjusted(true);
		// Only adventurers get a spell list up front; addSpell creates one when needed for other
		// types.
		this.spells = this.characterType == CharacterType.ADVENTURER ? new ArrayList<Spell>() : null;

		// Non-adventurers keep null upgrade columns.
		if (this.characterType == CharacterType.ADVENTURER) {
			initializeSkillTree();
		}
	}

	public void initializeCharacterForContinue() {
		// Summoned creatures and targets are not carried over; clear them and reset attack and spell timing.
		this.summonedCharacters = null;
		this.summonedCompanion = null;
		this.targetCharacter = null;
		this.targetGoldDrop = null;
		this.targetScrollDrop = null;
		this.targetPotionDrop = null;
		this.targetItemDrop = null;
		this.targetTreasureChest = null;
		this.targetSpell = null;
		// This uses the same formula as the constructor, so after a continue the first attack is
		// immediately available again.
		this.attackStartTurn = -3 * this.characteristicsComponent.getAttackTurnDurationAdjusted(true);

		// spells is null for characters that never got a list, hence the guard; each spell's cast
		// timer restarts.
		if (this.spells != null && this.spells.size() > 0) {
			for (Spell spell : this.spells) {
				spell.resetSpellCastTurn();
			}
		}
	}

	/**
	 * Unlike initializeCharacterForContinue, this leaves attack timing, spell timers and the
	 * summoned lists as they are.
	 */
	public void resetLevelTargets() {
		// Clear out loot and characters we were actively hunting from the last level.
		// Summoned minions are kept.
		this.targetGoldDrop = null;
		this.targetCharacter = null;
		this.targetItemDrop = null;
		this.targetTreasureChest = null;
		this.targetSpell = null;
		this.targetScrollDrop = null;
		this.targetPotionDrop = null;
	}

	public State getState() {
		return this.state;
	}

	public UpgradeCollection getUpgradeColumn1() {
		return this.upgradeColumn1;
	}

	public UpgradeCollection getUpgradeColumn2() {
		return this.upgradeColumn2;
	}

	public UpgradeCollection getUpgradeColumn3() {
		return this.upgradeColumn3;
	}

	public UpgradeCollection getUpgradeColumn4() {
		return this.upgradeColumn4;
	}

	/**
	 * Chains each upgrade to the one before it, so a column must be bought in list order: for [A,
	 * B, C], B requires A, C requires B, and A has no requirement. Each upgrade is reset and bound
	 * to this adventurer first, and a null list is ignored.
	 */
	private void initializeUpgrades(List<Upgrade> upgradeList) {
		if (upgradeList != null) {
			Upgrade previousUpgrade = null;
			for (Upgrade upgrade : upgradeList) {
				upgrade.resetUpgrade();
				upgrade.setAdventurer(this);
				if (previousUpgrade != null) {
					upgrade.setRequiredUpgrade(previousUpgrade);
				}
				previousUpgrade = upgrade;
			}
		}
	}

	/**
	 * Copies only the slots from the class description's slot/characteristic pairs, keeping their
	 * order. It returns null rather than an empty list when there are no pairs, so getItemSlots
	 * can return null.
	 */
	private List<ItemSlot> buildItemSlotsArray(CharacterClassDescription characterClassDescription) {
		List<ItemSlotCharacteristicPair> testItemSlotCharacteristicPairs =
				characterClassDescription.getItemCharacteristics();
		if (testItemSlotCharacteristicPairs == null || testItemSlotCharacteristicPairs.isEmpty()) {
			return null;
		}

		List<ItemSlot> itemSlotArray = new ArrayList<>();
		for (ItemSlotCharacteristicPair pair : testItemSlotCharacteristicPairs) {
			itemSlotArray.add(pair.getSlot());
		}

		return itemSlotArray;
	}

	/**
	 * Maps each slot to its characteristic; if a slot is listed twice, the later pair's
	 * characteristic wins. Returns null only when the description gives no list; an empty list
	 * yields an empty map.
	 */
	private Map<ItemSlot, ItemCharacteristic> buildItemCharacteristicMap(
			CharacterClassDescription characterClassDescription) {
		List<ItemSlotCharacteristicPair> testItemSlotCharacteristicPairs =
				characterClassDescription.getItemCharacteristics();
		if (testItemSlotCharacteristicPairs == null) {
			return null;
		}

		Map<ItemSlot, ItemCharacteristic> mapOfCharacteristics = new HashMap<ItemSlot, ItemCharacteristic>();
		for (ItemSlotCharacteristicPair pair : testItemSlotCharacteristicPairs) {
			mapOfCharacteristics.put(pair.getSlot(), pair.getCharacteristic());
		}

		return mapOfCharacteristics;
	}

	/**
	 * Builds four independent columns from the description's four upgrade lists. Each column is
	 * first chained by initializeUpgrades and then wrapped as a single-list UpgradeCollection.
	 */
	private void initializeSkillTree() {
		List<Upgrade> upgrades1 = createUpgradeList(this.characterClassDescription.getUpgrades1());
		List<Upgrade> upgrades2 = createUpgradeList(this.characterClassDescription.getUpgrades2());
		List<Upgrade> upgrades3 = createUpgradeList(this.characterClassDescription.getUpgrades3());
		List<Upgrade> upgrades4 = createUpgradeList(this.characterClassDescription.getUpgrades4());

		initializeUpgrades(upgrades1);
		initializeUpgrades(upgrades2);
		initializeUpgrades(upgrades3);
		initializeUpgrades(upgrades4);

		this.upgradeColumn1 = new UpgradeCollection(this.state, Collections.singletonList(upgrades1), false);
		this.upgradeColumn2 = new UpgradeCollection(this.state, Collections.singletonList(upgrades2), false);
		this.upgradeColumn3 = new UpgradeCollection(this.state, Collections.singletonList(upgrades3), false);
		this.upgradeColumn4 = new UpgradeCollection(this.state, Collections.singletonList(upgrades4), false);
	}

	/**
	 * Produces one Upgrade per description, in order, through createUpgrade with the shared State.
	 */
	private List<Upgrade> createUpgradeList(List<SkillOrSpellUpgradeDescription> upgradeDescList) {
		List<Upgrade> upgradeList = new ArrayList<>();
		State state = getState();
		for (SkillOrSpellUpgradeDescription upgradeDesc : upgradeDescList) {
			upgradeList.add(upgradeDesc.createUpgrade(state));
		}
		return upgradeList;
	}

	public List<Spell> getSpells() {
		return this.spells;
	}

	/**
	 * The cast turn is reset before the spell joins the list. The brain is told about the spell
	 * only if one is already attached.
	 */
	public void addSpell(Spell spell) {
		if (this.spells == null) {
			this.spells = new ArrayList<>();
		}
		spell.resetSpellCastTurn();
		this.spells.add(spell);

		// Tell the character brain about the new spell if the character
		// already has a brain.
		if (this.characterBrain != null) {
			this.characterBrain.newSpellLearned(spell);
		}
	}

	/**
	 * Returns the sum of both pools when spendable: with 2 skill points and an initial spell point
	 * of 1 this gives 3. When not spendable it returns 0 whatever the counts are.
	 */
	public int getSpendableSkillPoints() {
		if (!isSkillPointSpendable()) {
			return 0;
		}

		return getSkillPoints() + getInitialSpellSkillPoint();
	}

	public boolean isSkillPointSpendable() {
		return this.skillPointSpendable;
	}

	public void setSkillPointSpendable(boolean skillPointSpendable) {
		this.skillPointSpendable = skillPointSpendable;
	}

	public int getSkillPoints() {
		return this.skillPoints;
	}

	public int getInitialSpellSkillPoint() {
		return this.initialSpellSkillPoint;
	}

	public void setInitialSpellSkillPoint(int initialSpellSkillPoint) {
		this.initialSpellSkillPoint = initialSpellSkillPoint;
	}

	/**
	 * Each point change recomputes skillPointSpendable from the upgrade columns, which exist only
	 * after the adventurer skill tree is built.
	 */
	public void setSkillPoints(int skillPoints) {
		this.skillPoints = skillPoints;
		this.skillPointSpendable = hasSkillsToPurchase();
	}

	public void incrementSkillPoints() {
		this.skillPoints++;
		this.skillPointSpendable = hasSkillsToPurchase();
	}

	/**
	 * The count never drops below zero: at 0, a decrement leaves 0.
	 */
	public void decrementSkillPoints() {
		this.skillPoints--;
		if (this.skillPoints < 0) {
			this.skillPoints = 0;
		}

		this.skillPointSpendable = hasSkillsToPurchase();
	}

	/**
	 * The initial spell point is consumed first. Starting with initial 1 and skill points 2, the
	 * first call leaves 0 and 2, and the next leaves 0 and 1; skillPoints never goes below 0.
	 */
	public void setSkillPointSpentOnSpell() {
		if (this.initialSpellSkillPoint > 0) {
			this.initialSpellSkillPoint = 0;
		} else {
			this.skillPoints--;

			if (this.skillPoints < 0) {
				this.skillPoints = 0;
			}
		}

		this.skillPointSpendable = hasSkillsToPurchase();
	}

	/**
	 * Returns true as soon as one unpurchased upgrade is found; a null or fully purchased list
	 * gives false.
	 */
	public boolean hasSkillsToPurchaseInList(List<Upgrade> upgrades) {
		if (upgrades != null) {
			for (Upgrade upgrade : upgrades) {
				if (!upgrade.isUpgradePurchased()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Stops at the first column with an unbought upgrade and never looks at the point counts.
	 */
	public boolean hasSkillsToPurchase() {
		return hasSkillsToPurchaseInList(this.upgradeColumn1.getUpgrades())
				|| hasSkillsToPurchaseInList(this.upgradeColumn2.getUpgrades())
				|| hasSkillsToPurchaseInList(this.upgradeColumn3.getUpgrades())
				|| hasSkillsToPurchaseInList(this.upgradeColumn4.getUpgrades());
	}

	public Character getSummonedCharacterOwner() {
		return this.summonedCharacterOwner;
	}

	public void setSummonedCharacterOwner(Character summonedCharacterOwner) {
		this.summonedCharacterOwner = summonedCharacterOwner;
	}

	public long getSummonedCharacterStartTurn() {
		return this.summonedCharacterStartTurn;
	}

	public void setSummonedCharacterStartTurn(long summonedCharacterStartTurn) {
		this.summonedCharacterStartTurn = summonedCharacterStartTurn;
	}

	public long getSummonedCharacterTurnDuration() {
		return this.summonedCharacterTurnDuration;
	}

	public void setSummonedCharacterTurnDuration(long summonedCharacterTurnDuration) {
		this.summonedCharacterTurnDuration = summonedCharacterTurnDuration;
	}

	public List<Character> getSummonedCharacters() {
		return this.summonedCharacters;
	}

	/**
	 * The companion is also in summonedCharacters, so it is subtracted: three summoned characters
	 * give 2 with a companion and 3 without one. Math.max keeps the result at least 0.
	 */
	public int getSummonedAttackMinionCount() {
		if (this.summonedCharacters == null || this.summonedCharacters.isEmpty()) {
			return 0;
		}

		if (this.summonedCompanion != null) {
			return Math.max(0, this.summonedCharacters.size() - 1);
		}

		return this.summonedCharacters.size();
	}

	public Character getSummonedCompanion() {
		return this.summonedCompanion;
	}

	/**
	 * Adding a second companion replaces the summonedCompanion reference, while both stay in the
	 * list.
	 */
	public void addSummonedCharacter(Character character) {
		if (this.summonedCharacters == null) {
			this.summonedCharacters = new ArrayList<>();
		}
		this.summonedCharacters.add(character);

		if (character.isCompanionMinion()) {
			this.summonedCompanion = character;
		}
	}

	/**
	 * List removal uses indexOf and therefore equals, while the companion reference is cleared
	 * only on identity. A character that is not present changes nothing.
	 */
	public void removeSummonedCharacter(Character character) {
		if (this.summonedCharacters == null) {
			return;
		}

		int characterIndex = this.summonedCharacters.indexOf(character);
		if (characterIndex > -1) {
			this.summonedCharacters.remove(characterIndex);
		}

		if (this.summonedCompanion == character) {
			this.summonedCompanion = null;
		}
	}

	/**
	 * Only plain MINION characters can be companions; MINION_BOSS and every other type return
	 * false without consulting the description.
	 */
	public boolean isCompanionMinion() {
		if (this.characterType == CharacterType.MINION) {
			return this.characterClassDescription.isCompanionMinion();
		}

		return false;
	}

	public void markStartOfAttack() {
		this.attackStartTurn = this.state.turnNumber;
	}

	/**
	 * Becomes ready once at least one adjusted attack duration has passed since markStartOfAttack.
	 * With a duration of 4 and a last attack at turn 10, turn 13 gives a gap of 3 (not ready) and
	 * turn 14 gives 4 (ready). Party characters get the party-adjusted duration.
	 */
	public boolean isCharacterReadyForNextAttack() {
		long attackTurnDuration = this.characteristicsComponent
				.getAttackTurnDurationAdjusted(this.isPartyCharacter());
		long turnsSinceLastAttack = this.state.turnNumber - this.attackStartTurn;
		return turnsSinceLastAttack >= attackTurnDuration;
	}

	public CharacterEffectComponent getCharacterEffectComponent() {
		return this.characterEffectComponent;
	}

	public CharacteristicsComponent getCharacteristicsComponent() {
		return this.characteristicsComponent;
	}

	public String getAdventurerName() {
		return this.adventurerName;
	}

	public boolean isAdventurerCharacter() {
		return this.characterType == CharacterType.ADVENTURER;
	}

	public boolean isScrollCharacter() {
		return this.characterType == CharacterType.SCROLL;
	}

	public boolean isMinionCharacter() {
		return this.characterType == CharacterType.MINION || this.characterType == CharacterType.MINION_BOSS;
	}

	public boolean isBossMonster() {
		return this.characterType == CharacterType.BOSS;
	}

	/**
	 * The party and bad-character predicates cover disjoint sets of types, and isMinionCharacter
	 * counts MINION_BOSS as a minion too.
	 */
	public boolean isPartyCharacter() {
		return this.characterType == CharacterType.ADVENTURER
				|| this.characterType == CharacterType.MINION
				|| this.characterType == CharacterType.MINION_BOSS
				|| this.characterType == CharacterType.SCROLL;
	}

	public boolean isBadCharacter() {
		return this.characterType == CharacterType.MONSTER
				|| this.characterType == CharacterType.GUARDIAN
				|| this.characterType == CharacterType.BOSS;
	}

	public void setCharacterBrain(CharacterBrain characterBrain) {
		this.characterBrain = characterBrain;
	}

	public CharacterClass getCharacterClass() {
		return this.characterClass;
	}

	public CharacterType getCharacterType() {
		return this.characterType;
	}

	public String getCharacterClassName() {
		return this.characterClassDescription.getClassDisplayName();
	}

	public String getShortCharacterClassName() {
		return this.characterClassDescription.getShortClassDisplayName();
	}

	public CharacterClassDescription getCharacterClassDescription() {
		return this.characterClassDescription;
	}

	public List<ItemSlot> getItemSlots() {
		return this.itemSlots;
	}

	/**
	 * Looks up the characteristic that the class description assigns to the slot; a slot that is
	 * not listed gives null.
	 */
	public ItemCharacteristic getItemSlotCharacteristic(ItemSlot itemSlot) {
		return this.itemCharacteristicMap.get(itemSlot);
	}

	public MonsterType getMonsterType() {
		return this.monsterType;
	}

	public EquippedItemCollection getEquippedItemCollection() {
		return this.equippedItemCollection;
	}

	/**
	 * All three equipment getters return null for monsters, which have no equipment collection.
	 */
	public Item getEquippedItem(ItemSlot itemSlot) {
		return this.equippedItemCollection != null ? this.equippedItemCollection.getEquippedItem(itemSlot) : null;
	}

	public Item getDamageItem() {
		return this.equippedItemCollection != null ? this.equippedItemCollection.getDamageItem() : null;
	}

	public Item getEquippedAmmo() {
		return this.equippedItemCollection != null ? this.equippedItemCollection.getAmmoItem() : null;
	}

	/**
	 * Only this path awards EQUIP_ITEM points, and only to adventurers; equipItemFromSave restores
	 * equipment without scoring.
	 */
	public void equipItem(Item item) {
		equipItemInternal(item);

		if (isAdventurerCharacter()) {
			this.state.pointManager.addAdventurePoints(PointEventType.EQUIP_ITEM);
		}
	}

	public void equipItemFromSave(Item item) {
		equipItemInternal(item);
	}

	/**
	 * Items this class cannot equip are logged and ignored. The displaced item is read before
	 * equipping because equipItem replaces it; the new item then leaves the inventory and the old
	 * one goes back in, so the two swap. Characteristics are recalculated last, after the
	 * equipment has changed, and for monsters nothing happens.
	 */
	private void equipItemInternal(Item item) {
		if (!item.isItemEquipableBy(this.characterClass)) {
			Log.error("failed to equip non-equipable item. itemSlot=" + item.getItemSlot()
					+ " charClass=" + this.characterClass);
			return;
		}

		if (this.equippedItemCollection != null) {
			ItemSlot itemSlot = item.getItemSlot();
			Item existingItem = this.equippedItemCollection.getEquippedItem(itemSlot);
			this.equippedItemCollection.equipItem(item);

			if (this.characterInventory != null) {
				this.characterInventory.removeItem(item);
				if (existingItem != null) {
					this.characterInventory.addItem(existingItem);
				}
			}

			this.characteristicsComponent.recalculateCharacteristicsForItemEquip();
		}
	}

	public void setMonsterType(MonsterType monsterType) {
		this.monsterType = monsterType;
	}

	public PositionComponent getPositionComponent() {
		return this.positionComponent;
	}

	public Sprite getSprite() {
		return this.sprite;
	}

	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	public Inventory getCharacterInventory() {
		return this.characterInventory;
	}

	public Character getTargetCharacter() {
		return this.targetCharacter;
	}

	public void setTargetCharacter(Character targetCharacter) {
		this.targetCharacter = targetCharacter;
	}

	public Spell getTargetSpell() {
		return targetSpell;
	}

	public void setTargetSpell(Spell targetSpell) {
		this.targetSpell = targetSpell;
	}

	public void setTargetGoldDrop(GoldDrop targetGoldDrop) {
		this.targetGoldDrop = targetGoldDrop;
	}

	public void setTargetScrollDrop(ScrollDrop targetScrollDrop) {
		this.targetScrollDrop = targetScrollDrop;
	}

	public void setTargetPotionDrop(PotionDrop targetPotionDrop) {
		this.targetPotionDrop = targetPotionDrop;
	}

	public void setTargetItemDrop(ItemDrop targetItemDrop) {
		this.targetItemDrop = targetItemDrop;
	}

	public void setTargetTreasureChest(TreasureChest targetTreasureChest) {
		this.targetTreasureChest = targetTreasureChest;
	}

	public boolean isCharacterDead() {
		return this.characterDead;
	}

	public void setCharacterDead(boolean characterDead) {
		this.characterDead = characterDead;
	}

	public CharacterTurn getCharacterTurn() {
		return this.characterTurn;
	}

	public void setCharacterTurn(CharacterTurn characterTurn) {
		this.characterTurn = characterTurn;
	}

	/**
	 * Dead characters and characters without a brain keep whatever turn they already have.
	 */
	public void chooseTurn() {
		if (this.characterBrain != null && !this.characterDead) {
			this.characterBrain.chooseTurn(this);
		}
	}

	/**
	 * Dead characters and SKIP_TURN do nothing. Every non-move branch falls through to the reset
	 * to SKIP_TURN at the end, so each action fires once per chosen turn even when its target is
	 * missing.
	 */
	public void performFrameAction(double timeDelta) {
		if (this.characterDead || this.characterTurn == CharacterTurn.SKIP_TURN) {
			return;
		}

		// The world map and dungeon levels use separate movement routines, and fire-walk effects
		// are created only on levels.
		if (this.characterTurn == CharacterTurn.MOVE_TURN || this.characterTurn == CharacterTurn.FIRE_MOVE_TURN) {
			if (this.state.worldActive) {
				this.positionComponent.processWorldMoveTurn(this, timeDelta);
			} else {
				this.positionComponent.processLevelMoveTurn(this, timeDelta);
				if (this.characterTurn == CharacterTurn.FIRE_MOVE_TURN) {
					this.state.actionCreator.createFireWalkEffect(this);
				}
			}
			// Move turns keep going across frames.
			return;
		} else if (this.characterTurn == CharacterTurn.MELEE_ATTACK_TURN) {
			// An attack needs a living target, and the characteristics component decides whether
			// multiple attacks are made. Only party attacks are counted in statistics. Attacks do
			// not clear targetCharacter.
			if (this.targetCharacter != null && !this.targetCharacter.isCharacterDead()) {
				if (this.characteristicsComponent.isAdditionalAttackPossible()) {
					this.state.actionCreator.createMultipleAttackActions(this, false);
				} else {
					this.state.actionCreator.createAttackAction(this, false);
				}

				if (isPartyCharacter()) {
					this.state.statistics.incrementMeleeAttackCount();
				}
			}
		} else if (this.characterTurn == CharacterTurn.RANGED_ATTACK_TURN) {
			if (this.targetCharacter != null && !this.targetCharacter.isCharacterDead()) {
				if (this.characteristicsComponent.isAdditionalAttackPossible()) {
					this.state.actionCreator.createMultipleAttackActions(this, true);
				} else {
					this.state.actionCreator.createAttackAction(this, true);
				}

				if (isPartyCharacter()) {
					this.state.statistics.incrementRangedAttackCount();
				}
			}
		} else if (this.characterTurn == CharacterTurn.CAST_SPELL_TURN) {
			// Dispatches by spell type. The three listed effects (turned, web, sleep) use the
			// multiple-target action, other character effects use the single-target one, and
			// unlisted types fall back to createCastSpellAction. Only party casts are counted.
			if (this.targetSpell != null) {
				SpellType spellType = this.targetSpell.getSpellType();
				CharacterEffectType effectType = this.targetSpell.getCharacterEffectType();

				if (spellType == SpellType.APPLY_CHARACTER_EFFECT) {
					if (effectType == CharacterEffectType.TURNED
							|| effectType == CharacterEffectType.HELD_WEB
							|| effectType == CharacterEffectType.SLEEPING) {
						this.state.actionCreator.createCastMultipleTargetCharacterEffectSpell(this);
					} else {
						this.state.actionCreator.createCastSingleTargetCharacterEffectSpellAction(this);
					}
				} else if (spellType == SpellType.APPLY_PARTY_CHARACTER_EFFECT) {
					this.state.actionCreator.createCastPartyEffectSpellAction(this);
				} else if (spellType == SpellType.WIZARD_CHAIN_DAMAGE) {
					this.state.actionCreator.createCastChainDamageTargetSpellAction(this);
				} else if (spellType == SpellType.WIZARD_RAIN_DAMAGE) {
					this.state.actionCreator.createCastRainDamageSpellAction(this);
				} else if (spellType == SpellType.BLAST_RADIUS) {
					this.state.actionCreator.createCastBlastSpellAction(this);
				} else if (spellType == SpellType.SUMMON_ATTACK_MINIONS
						|| spellType == SpellType.SUMMON_CHICKENS
						|| spellType == SpellType.SUMMON_SPIDER) {
					this.state.actionCreator.createSummonAttackMinionsSpellAction(this);
				} else if (spellType == SpellType.SUMMON_SKELETON_ARMY) {
					this.state.actionCreator.createSummonSkeletonArmySpellAction(this);
				} else if (spellType == SpellType.SUMMON_COMPANION_MINION) {
					this.state.actionCreator.createSummonCompanionMinionSpellAction(this);
				} else if (spellType == SpellType.TELEPORT_ATTACK) {
					this.state.actionCreator.createTeleportAttackSpellAction(this);
				} else if (spellType == SpellType.SPELL_RICOCHET) {
					this.state.actionCreator.createSpellRicochetAction(this);
				} else {
					this.state.actionCreator.createCastSpellAction(this);
				}

				if (isPartyCharacter()) {
					this.state.statistics.incrementSpellCastCount();
				}
			}
		} else if (this.characterTurn == CharacterTurn.PICK_UP_GOLD) {
			// The picked-up flag is checked and then set, so a drop already taken by another
			// character is skipped. The amount is shown as text and then added to the party and to
			// statistics before the drop is removed.
			if (this.targetGoldDrop != null
					&& !this.targetGoldDrop.isPickedUp()) {
				this.state.infoTextProcessor.addGoldText(this, this.targetGoldDrop.getAmount());
				this.state.party.addGold(this.targetGoldDrop.getAmount());
				this.state.statistics.incrementGoldFromMonsters(this.targetGoldDrop.getAmount());
				this.targetGoldDrop.setPickedUp(true);
				this.state.goldDropManager.removeDrop(this.targetGoldDrop);
				this.targetGoldDrop = null;

				this.state.pointManager.addAdventurePoints(PointEventType.PICK_UP_GOLD);
				this.state.soundEffectManager.playSound(SoundEvent.COINS_COLLECTED);
			}
		} else if (this.characterTurn == CharacterTurn.PICK_UP_SCROLL) {
			if (this.targetScrollDrop != null
					&& !this.targetScrollDrop.isPickedUp()) {
				this.state.infoTextProcessor.addGeneralText(this,
						this.state.lang.get("info_text_pick_up_scroll"), "white");
				this.targetScrollDrop.getScroll().incrementScrollCount();
				this.targetScrollDrop.setPickedUp(true);
				this.state.scrollDropManager.removeDrop(this.targetScrollDrop);
				this.targetScrollDrop = null;

				this.state.pointManager.addAdventurePoints(PointEventType.PICK_UP_SCROLL);
			}
		} else if (this.characterTurn == CharacterTurn.PICK_UP_POTION) {
			if (this.targetPotionDrop != null
					&& !this.targetPotionDrop.isPickedUp()) {
				this.state.infoTextProcessor.addGeneralText(this,
						this.state.lang.get("info_text_pick_up_potion"), "white");
				this.targetPotionDrop.setPickedUp(true);
				this.state.potionDropManager.removeDrop(this.targetPotionDrop);
				// The potion goes into the shared potion inventory, not into a character's
				// inventory.
				this.state.potionInventory.addPotion(this.targetPotionDrop.getPotion());
				this.targetPotionDrop = null;

				this.state.pointManager.addAdventurePoints(PointEventType.PICK_UP_POTION);
			}
		} else if (this.characterTurn == CharacterTurn.PICK_UP_ITEM) {
			if (this.targetItemDrop != null
					&& !this.targetItemDrop.isPickedUp()) {
				this.targetItemDrop.setPickedUp(true);
				this.state.itemDropManager.removeDrop(this.targetItemDrop);

				Item item = this.targetItemDrop.getItem();
				ItemRarity itemRarity = item.getItemRarity();
				// The item goes into the inventory of the item's character owner, which may differ
				// from the character picking it up.
				item.getCharacterOwner().getCharacterInventory().addItem(item);
				this.state.statistics.incrementItemsFound(item);

				this.state.pointManager.addAdventurePoints(PointEventType.PICK_UP_ITEM);
				// Every pickup earns PICK_UP_ITEM; uncommon and rarer items earn a second,
				// rarity-specific award on top of it.
				if (itemRarity != ItemRarity.COMMON) {
					switch (itemRarity) {
						case UNCOMMON:
							this.state.pointManager.addAdventurePoints(PointEventType.FIND_UNCOMMON_ITEM);
							break;
						case RARE:
							this.state.pointManager.addAdventurePoints(PointEventType.FIND_RARE_ITEM);
							break;
						case HISTORIC:
							this.state.pointManager.addAdventurePoints(PointEventType.FIND_HISTORIC_ITEM);
							break;
						case ANCIENT:
							this.state.pointManager.addAdventurePoints(PointEventType.FIND_ANCIENT_ITEM);
							break;
						default:
							break;
					}
				}

				this.targetItemDrop = null;
			}
		} else if (this.characterTurn == CharacterTurn.LOOT_TREASURE_CHEST) {
			// Opening the chest is handed to game logic, and a chest that is already open is
			// skipped.
			if (this.targetTreasureChest != null && !this.targetTreasureChest.isChestOpened()) {
				this.state.gameLogic.onTreasureChestOpened(this, this.targetTreasureChest);
				this.targetTreasureChest = null;
			}
		} else if (this.characterTurn == CharacterTurn.ARRIVE_AT_DUNGEON_TURN) {
			// Each arrival turn calls the party only when a matching target is set.
			if (this.state.party.getTargetDungeon() != null) {
				this.state.party.onDungeonArrival();
			}
		} else if (this.characterTurn == CharacterTurn.ARRIVE_AT_CASTLE_TURN) {
			if (this.state.party.getTargetCastle() != null) {
				this.state.party.onCastleArrival();
			}
		} else if (this.characterTurn == CharacterTurn.ARRIVE_AT_SHOP_TURN) {
			if (this.state.party.getTargetShop() != null) {
				this.state.party.onShopArrival();
			}
		}

		// Every turn except the move turns reaches this line.
		this.characterTurn = CharacterTurn.SKIP_TURN;
	}

	/**
	 * Refreshes the language-dependent text of the inventory and of the equipped items.
	 */
	public void onLanguageChange() {
		this.characterInventory.onLanguageChange();
		this.equippedItemCollection.onLanguageChange(this.state);
	}
}
