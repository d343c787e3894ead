/*
 * Holds the fixed definition of one character class: its enum identity, item slots and stat
 * weights, plus whatever the chosen constructor supplies. That may be display-name keys, sprite,
 * victory count, spells, four upgrade tiers, an AI brain factory, or guardian, boss or minion
 * skill and spell lists. Fields a constructor does not set stay null, zero or false, so getters
 * for another kind of class return those defaults. Text is resolved lazily through the bundle
 * stored by onLanguageChange, which also pushes that bundle into the upgrade tiers and the minion,
 * boss and guardian lists. Call it before any name getter, since the bundle starts null.
 */
package com.solnevan.c2.model.character.descriptions;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ai.BrainCreator;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.skill.SkillDescription;
import com.solnevan.c2.model.spell.SpellDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * T ties the brain factory to the concrete character type this class produces.
 */
public class CharacterClassDescription<T extends GameCharacter> {
	/**
	 * Null until onLanguageChange runs, and shared by every getter that resolves a localisation
	 * key.
	 */
	private I18NBundle lang;

	private final CharacterClass characterClass;

	private final List<ItemSlot> itemSlots;
	private final CharacterWeights characteristicWeights;

	private String classDisplayNameKey;
	private String shortClassDisplayNameKey;

	private String spriteName;
	private String characterNameKey;
	private String characterDescriptionKey;

	/**
	 * Set only by the regular-character constructor and 0 for every other kind.
	 */
	private int minVictoryCount;

	private boolean startWithSkillPoint;

	private List<SpellDescription> spellDescriptions;

	/**
	 * Four separate upgrade tiers, filled only by the regular-character constructor and null
	 * otherwise; onLanguageChange skips the null ones.
	 */
	private List<SkillOrSpellUpgradeDescription> upgrades1;
	private List<SkillOrSpellUpgradeDescription> upgrades2;
	private List<SkillOrSpellUpgradeDescription> upgrades3;
	private List<SkillOrSpellUpgradeDescription> upgrades4;

	/**
	 * Left null by the two constructors that take no brain creator.
	 */
	private BrainCreator<T> brainCreator;

	// These are for guardians.
	private List<SpellDescription> guardianSpellDescriptions;
	private List<SkillDescription> guardianSkillDescriptions;

	private List<SkillDescription> bossSkillDescriptions;

	// These are for all minions.
	private boolean companionMinion;
	/**
	 * Stays 0 unless the minion constructor set it.
	 */
	private long minionTurnDuration;
	private List<SpellDescription> minionSpellDescriptions;
	private List<SkillDescription> minionSkillDescriptions;


	// Constructor for regular characters.
	public CharacterClassDescription(CharacterClass characterClass,
									 String classDisplayNameKey,
									 String shortClassDisplayNameKey,
									 String spriteName,
									 String characterNameKey,
									 String characterDescriptionKey,
									 int minVictoryCount,
									 boolean startWithSkillPoint,
									 List<ItemSlot> itemSlots,
									 CharacterWeights characteristicWeights,
									 List<SpellDescription> spellDescriptions,
									 List<SkillOrSpellUpgradeDescription> upgrades1,
									 List<SkillOrSpellUpgradeDescription> upgrades2,
									 List<SkillOrSpellUpgradeDescription> upgrades3,
									 List<SkillOrSpellUpgradeDescription> upgrades4,
									 BrainCreator<T> brainCreator) {
		this.characterClass = characterClass;
		this.classDisplayNameKey = classDisplayNameKey;
		this.shortClassDisplayNameKey = shortClassDisplayNameKey;
		this.spriteName = spriteName;
		this.characterNameKey = characterNameKey;
		this.characterDescriptionKey = characterDescriptionKey;
		this.minVictoryCount = minVictoryCount;
		this.startWithSkillPoint = startWithSkillPoint;
		this.itemSlots = itemSlots;
		this.characteristicWeights = characteristicWeights;
		this.spellDescriptions = spellDescriptions;
		this.upgrades1 = upgrades1;
		this.upgrades2 = upgrades2;
		this.upgrades3 = upgrades3;
		this.upgrades4 = upgrades4;
		this.brainCreator = brainCreator;
	}

	// Constructor for minions.
	public CharacterClassDescription(CharacterClass characterClass,
									 boolean companionMinion,
									 String spriteName,
									 long minionTurnDuration,
									 List<ItemSlot> itemSlots,
									 CharacterWeights characteristicWeights,
									 List<SpellDescription> minionSpellDescriptions,
									 List<SkillDescription> minionSkillDescriptions,
									 BrainCreator<T> brainCreator) {
		this.characterClass = characterClass;
		this.companionMinion = companionMinion;
		this.spriteName = spriteName;
		this.minionTurnDuration = minionTurnDuration;
		this.itemSlots = itemSlots;
		this.characteristicWeights = characteristicWeights;
		this.minionSpellDescriptions = minionSpellDescriptions;
		this.minionSkillDescriptions = minionSkillDescriptions;
		this.brainCreator = brainCreator;
	}

	// Constructor for characters that don't have display names.
	public CharacterClassDescription(CharacterClass characterClass,
									 List<ItemSlot> itemSlots,
									 CharacterWeights characteristicWeights) {
		this.characterClass = characterClass;
		this.itemSlots = itemSlots;
		this.characteristicWeights = characteristicWeights;
	}

	// Constructor for bosses.
	public CharacterClassDescription(CharacterClass characterClass,
									 String classDisplayNameKey,
									 List<ItemSlot> itemSlots,
									 CharacterWeights characteristicWeights,
									 List<SkillDescription> bossSkillDescriptions,
									 BrainCreator<T> brainCreator) {
		this.characterClass = characterClass;
		this.classDisplayNameKey = classDisplayNameKey;
		this.itemSlots = itemSlots;
		this.characteristicWeights = characteristicWeights;
		this.bossSkillDescriptions = bossSkillDescriptions;
		this.brainCreator = brainCreator;
	}

	// Constructor for characters without item slots or display names.
	public CharacterClassDescription(CharacterClass characterClass,
									CharacterWeights characteristicWeights) {
		this.characterClass = characterClass;
		// Stores a fresh empty list, so getItemSlots is non-null for this kind, whereas the
		// three-argument constructor keeps whatever list it is given, null included.
		this.itemSlots = new ArrayList<>();
		this.characteristicWeights = characteristicWeights;
	}

	// Constructor for guardians.
	public CharacterClassDescription(CharacterClass characterClass,
									 String classDisplayNameKey,
									 String spriteName,
									 List<ItemSlot> itemSlots,
									 CharacterWeights characteristicWeights,
									 List<SpellDescription> guardianSpellDescriptions,
									 List<SkillDescription> guardianSkillDescriptions,
									 BrainCreator<T> brainCreator) {
		this.characterClass = characterClass;
		this.classDisplayNameKey = classDisplayNameKey;
		this.spriteName = spriteName;
		this.itemSlots = itemSlots;
		this.characteristicWeights = characteristicWeights;
		this.guardianSpellDescriptions = guardianSpellDescriptions;
		this.guardianSkillDescriptions = guardianSkillDescriptions;
		this.brainCreator = brainCreator;
	}


	public CharacterClass getCharacterClass() {
		return this.characterClass;
	}

	public String getClassDisplayName() {
		// Throws NullPointerException if onLanguageChange has not yet stored a bundle.
		return this.lang.get(this.classDisplayNameKey);
	}

	public String getShortClassDisplayName() {
		return this.lang.get(this.shortClassDisplayNameKey);
	}

	public String getCharacterName() {
		// The only name getter that checks its key, falling back to the literal "Unknown" for
		// every kind except regular characters; a set key still needs the bundle.
		if (this.characterNameKey != null) {
			return this.lang.get(this.characterNameKey);
		}
		return "Unknown";
	}

	public String getCharacterDescription() {
		return this.lang.get(this.characterDescriptionKey);
	}

	public String getSpriteName() {
		return this.spriteName;
	}

	public int getMinVictoryCount() {
		return this.minVictoryCount;
	}

	public boolean isStartWithSkillPoint() {
		return this.startWithSkillPoint;
	}

	/**
	 * Returns the stored list itself, so changes made by a caller show up in this description.
	 */
	public List<ItemSlot> getItemSlots() {
		return this.itemSlots;
	}

	public CharacterWeights getCharacteristicWeights() {
		return this.characteristicWeights;
	}

	public List<SpellDescription> getSpellDescriptions() {
		return this.spellDescriptions;
	}

	public List<SkillOrSpellUpgradeDescription> getUpgrades1() {
		return this.upgrades1;
	}

	public List<SkillOrSpellUpgradeDescription> getUpgrades2() {
		return this.upgrades2;
	}

	public List<SkillOrSpellUpgradeDescription> getUpgrades3() {
		return this.upgrades3;
	}

	public List<SkillOrSpellUpgradeDescription> getUpgrades4() {
		return this.upgrades4;
	}

	public BrainCreator<T> getBrainCreator() {
		return this.brainCreator;
	}

	public boolean isCompanionMinion() {
		return this.companionMinion;
	}

	public long getMinionTurnDuration() {
		return this.minionTurnDuration;
	}

	public List<SpellDescription> getMinionSpellDescriptions() {
		return this.minionSpellDescriptions;
	}

	public List<SkillDescription> getMinionSkillDescriptions() {
		return this.minionSkillDescriptions;
	}

	public List<SkillDescription> getBossSkillDescriptions() {
		return this.bossSkillDescriptions;
	}

	public List<SkillDescription> getGuardianSkillDescriptions() {
		return this.guardianSkillDescriptions;
	}

	public List<SpellDescription> getGuardianSpellDescriptions() {
		return this.guardianSpellDescriptions;
	}

	public void onLanguageChange(I18NBundle lang) {
		// The bundle is stored first so the getters use the new language even if a nested update
		// below throws.
		this.lang = lang;

		// Each helper returns early on null, so class kinds that lack these lists pass through
		// untouched.
		this.onLanguageChangeSkillOrSpell(this.upgrades1, lang);
		this.onLanguageChangeSkillOrSpell(this.upgrades2, lang);
		this.onLanguageChangeSkillOrSpell(this.upgrades3, lang);
		this.onLanguageChangeSkillOrSpell(this.upgrades4, lang);

		this.onLanguageChangeSpell(this.minionSpellDescriptions, lang);
		this.onLanguageChangeSkill(this.minionSkillDescriptions, lang);

		this.onLanguageChangeSkill(this.bossSkillDescriptions, lang);

		this.onLanguageChangeSkill(this.guardianSkillDescriptions, lang);
		this.onLanguageChangeSpell(this.guardianSpellDescriptions, lang);
	}

	private void onLanguageChangeSkillOrSpell(List<SkillOrSpellUpgradeDescription> skillOrSpells, I18NBundle lang) {
		if (skillOrSpells == null) {
			return;
		}
		int size = skillOrSpells.size();
		// Loops by index over the cached size and calls each element's own onLanguageChange.
		for (int i = 0; i < size; i++) {
			skillOrSpells.get(i).onLanguageChange(lang);
		}
	}

	private void onLanguageChangeSpell(List<SpellDescription> spells, I18NBundle lang) {
		if (spells == null) {
			return;
		}
		int size = spells.size();
		for (int i = 0; i < size; i++) {
			spells.get(i).onLanguageChange(lang);
		}
	}

	private void onLanguageChangeSkill(List<SkillDescription> skills, I18NBundle lang) {
		if (skills == null) {
			return;
		}
		int size = skills.size();
		for (int i = 0; i < size; i++) {
			skills.get(i).onLanguageChange(lang);
		}
	}

	@Override
	public String toString() {
		// Uses the enum constant's name; every constructor sets characterClass from its parameter,
		// so this is null only if null was passed in.
		return this.characterClass.name();
	}
}
