/*
 * Extends the party character with a four-column upgrade tree, a skill-point balance, a personal
 * inventory and bookkeeping for summoned minions. The constructor builds the tree from the class
 * description and chains each column's upgrades so that each one requires the one above it. Every
 * skill-point change recomputes skillPointSpendable from whether any column still holds an
 * unpurchased upgrade, and autoPurchaseSkills walks the columns row by row. Summoned minions go
 * into a lazily created list with separate attack and reward counts and one companion slot, all
 * cleared by initializeCharacterForContinue. Equipping swaps items between the inventory and the
 * equipped slots before the superclass takes over.
 */
package com.solnevan.c2.model.character;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.SkillOrSpellUpgradeDescription;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.model.upgrade.SpellUpgrade;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeCollection;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AdventurerCharacter extends PartyCharacter {

    /**
     * addSummonedCharacter and removeSummonedCharacter keep these counts in step with
     * summonedCharacters; a companion minion is counted in neither.
     */
    private int attackMinionCount;
    private int rewardMinionCount;

    /**
     * The four columns are built once in initializeSkillTree from the description's upgrade lists
     * 1 to 4, and getUpgradeColumn maps indexes 0 to 3 onto them.
     */
    private UpgradeCollection upgradeColumn1;
    private UpgradeCollection upgradeColumn2;
    private UpgradeCollection upgradeColumn3;
    private UpgradeCollection upgradeColumn4;

    /**
     * Every skill-point mutator recomputes this cached flag through hasSkillsToPurchase, so a
     * value set through setSkillPointSpendable lasts only until the next change to the balance.
     */
    private boolean skillPointSpendable;
    private int skillPoints;

    /**
     * May be null, in which case equipItemInternal and onLanguageChange skip all inventory
     * handling.
     */
    private final Inventory characterInventory;

    /**
     * Each character gets its own config, so toggling an option here affects only this adventurer.
     */
    private final AdventurerCharacterConfig characterConfig;

    /**
     * Null until the first summon and again after initializeCharacterForContinue.
     */
    private List<MinionCharacter> summonedCharacters;

    /**
     * Holds summoned minion guardian that acts like a companion to this character.
     */
    private MinionCharacter summonedCompanion;


    /**
     * initializeSkillTree runs last, reading the state and class description through getters
     * inherited from the superclass.
     */
    public AdventurerCharacter(State state, String charName, CharacterType cType, CharacterClass charClass,
                               CharacterClassDescription<AdventurerCharacter> desc, Inventory characterInventory) {
        super(state, charName, cType, charClass, desc);
        this.characterInventory = characterInventory;
        this.characterConfig = new AdventurerCharacterConfig();
        initializeSkillTree();
    }

    public AdventurerCharacterConfig getCharacterConfig() {
        return characterConfig;
    }

    /**
     * Each description list is created and chained before it is wrapped in a single-element list
     * of lists for its UpgradeCollection, so the prerequisite links exist by the time a column is
     * built.
     */
    private void initializeSkillTree() {
        State state = getState();
        CharacterClassDescription<? extends GameCharacter> desc = getCharacterClassDescription();
        List<Upgrade> upgradeList1 = createUpgradeList(desc.getUpgrades1());
        List<Upgrade> upgradeList2 = createUpgradeList(desc.getUpgrades2());
        List<Upgrade> upgradeList3 = createUpgradeList(desc.getUpgrades3());
        List<Upgrade> upgradeList4 = createUpgradeList(desc.getUpgrades4());

        initializeUpgrades(upgradeList1);
        initializeUpgrades(upgradeList2);
        initializeUpgrades(upgradeList3);
        initializeUpgrades(upgradeList4);

        upgradeColumn1 = new UpgradeCollection(state, Collections.singletonList(upgradeList1), false);
        upgradeColumn2 = new UpgradeCollection(state, Collections.singletonList(upgradeList2), false);
        upgradeColumn3 = new UpgradeCollection(state, Collections.singletonList(upgradeList3), false);
        upgradeColumn4 = new UpgradeCollection(state, Collections.singletonList(upgradeList4), false);
    }

    /**
     * Resets every upgrade and links each one to its predecessor: in a list [A, B, C], B requires
     * A and C requires B, while A has no requirement. A null list is skipped.
     */
    private void initializeUpgrades(List<Upgrade> upgradeList) {
        if (upgradeList != null) {
            Upgrade prevUpgrade = null;
            for (Upgrade upgrade : upgradeList) {
                upgrade.resetUpgrade();
                if (prevUpgrade != null) {
                    upgrade.setRequiredUpgrade(prevUpgrade);
                }
                prevUpgrade = upgrade;
            }
        }
    }

    /**
     * Creates one upgrade per description, in order, with this character as owner; an empty
     * description list yields an empty column.
     */
    private List<Upgrade> createUpgradeList(List<SkillOrSpellUpgradeDescription> upgradeDescriptions) {
        List<Upgrade> dest = new ArrayList<>();
        State state = getState();
        for (SkillOrSpellUpgradeDescription upgradeDescription : upgradeDescriptions) {
            dest.add(upgradeDescription.createUpgrade(state, this));
        }
        return dest;
    }

    /**
     * Clears all minion tracking and active effects before the superclass reinitializes, so a
     * continued game starts with no summons.
     */
    @Override
    public void initializeCharacterForContinue() {
        summonedCharacters = null;
        summonedCompanion = null;
        attackMinionCount = 0;
        rewardMinionCount = 0;
        getCharacterEffectComponent().resetEffects(this);
        super.initializeCharacterForContinue();
    }

    /**
     * Returns the live list, or null when nothing has been summoned since the last reset.
     */
    public List<MinionCharacter> getSummonedCharacters() {
        return summonedCharacters;
    }

    @Override
    public int getSummonedAttackMinionCount() {
        return attackMinionCount;
    }

    public MinionCharacter getSummonedCompanion() {
        return summonedCompanion;
    }

    /**
     * The order of the checks decides the category: a companion-flagged minion replaces
     * summonedCompanion and is not counted, a reward minion raises rewardMinionCount, and every
     * other minion counts as an attack minion.
     */
    public void addSummonedCharacter(MinionCharacter summonedCharacter) {
        if (summonedCharacters == null) {
            summonedCharacters = new ArrayList<>();
        }

        summonedCharacters.add(summonedCharacter);
        if (summonedCharacter.isCompanionMinion()) {
            this.summonedCompanion = summonedCharacter;
        } else if (summonedCharacter.isRewardMinion()) {
            rewardMinionCount++;
        } else {
            attackMinionCount++;
        }
    }

    /**
     * Counts drop only when the minion was found in the list, and each is clamped at zero, so
     * removing twice cannot push a count negative.
     */
    public void removeSummonedCharacter(MinionCharacter summonedCharacter) {
        if (summonedCharacters != null) {
            int index = summonedCharacters.indexOf(summonedCharacter);
            if (index > -1) {
                summonedCharacters.remove(index);
                if (summonedCharacter.isRewardMinion()) {
                    rewardMinionCount--;
                    if (rewardMinionCount < 0) {
                        rewardMinionCount = 0;
                    }
                } else if (!summonedCharacter.isCompanionMinion()) {
                    attackMinionCount--;
                    if (attackMinionCount < 0) {
                        attackMinionCount = 0;
                    }
                }
            }
            // This check sits outside the index test, so a held companion is cleared by identity
            // even when it has no list entry.
            if (summonedCompanion == summonedCharacter) {
                summonedCompanion = null;
            }
        }
    }

    public boolean isSkillPointSpendable() {
        return skillPointSpendable;
    }

    public void setSkillPointSpendable(boolean skillPointSpendable) {
        this.skillPointSpendable = skillPointSpendable;
    }

    public int getSkillPoints() {
        return skillPoints;
    }

    /**
     * The spendable flag depends only on whether unpurchased upgrades exist, not on whether the
     * balance covers their cost.
     */
    public void setSkillPoints(int points) {
        this.skillPoints = points;
        this.skillPointSpendable = hasSkillsToPurchase();
    }

    public void incrementSkillPoints() {
        this.skillPoints++;
        this.skillPointSpendable = hasSkillsToPurchase();
    }

    /**
     * Subtracts and clamps at zero; for example, 3 points minus 5 leaves 0.
     */
    public void decrementSkillPoints(int amount) {
        this.skillPoints -= amount;
        if (this.skillPoints < 0) {
            this.skillPoints = 0;
        }
        this.skillPointSpendable = hasSkillsToPurchase();
    }

    /**
     * Uses the same subtract, clamp and refresh steps as decrementSkillPoints.
     */
    public void setSkillPointSpentOnSpell(int amount) {
        this.skillPoints -= amount;
        if (this.skillPoints < 0) {
            this.skillPoints = 0;
        }
        this.skillPointSpendable = hasSkillsToPurchase();
    }

    /**
     * Returns 0 whenever the flag reports nothing purchasable, even if the balance is positive.
     */
    public int getSpendableSkillPoints() {
        if (!isSkillPointSpendable()) {
            return 0;
        }
        return getSkillPoints();
    }

    /**
     * Out-of-range indexes are clamped, so -2 returns column 1 and 7 returns column 4.
     */
    public UpgradeCollection getUpgradeColumn(int columnNumber) {
        columnNumber = Math.max(0, Math.min(3, columnNumber));
        switch (columnNumber) {
            case 0:
                return getUpgradeColumn1();
            case 1:
                return getUpgradeColumn2();
            case 2:
                return getUpgradeColumn3();
            default:
                return getUpgradeColumn4();
        }
    }

    public UpgradeCollection getUpgradeColumn1() {
        return upgradeColumn1;
    }

    public UpgradeCollection getUpgradeColumn2() {
        return upgradeColumn2;
    }

    public UpgradeCollection getUpgradeColumn3() {
        return upgradeColumn3;
    }

    public UpgradeCollection getUpgradeColumn4() {
        return upgradeColumn4;
    }

    /**
     * Leaves the availability rule to each column, unlike hasSkillsToPurchase, which only looks
     * for unpurchased entries.
     */
    public boolean isSkillUpgradeAvailable() {
        return (upgradeColumn1.isUpgradeAvailable()
                || upgradeColumn2.isUpgradeAvailable()
                || upgradeColumn3.isUpgradeAvailable()
                || upgradeColumn4.isUpgradeAvailable()
        );
    }

    public boolean hasSkillsToPurchase() {
        return hasSkillsToPurchaseInList(upgradeColumn1.getUpgrades())
                || hasSkillsToPurchaseInList(upgradeColumn2.getUpgrades())
                || hasSkillsToPurchaseInList(upgradeColumn3.getUpgrades())
                || hasSkillsToPurchaseInList(upgradeColumn4.getUpgrades());
    }

    /**
     * Returns true at the first unpurchased upgrade; a null array or a fully purchased one gives
     * false.
     */
    private boolean hasSkillsToPurchaseInList(Array<Upgrade> upgrades) {
        if (upgrades != null) {
            Iterator<Upgrade> iterator = upgrades.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isUpgradePurchased()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Buys breadth-first by row: row 0 of columns 1 to 4, then row 1, and so on, stopping once
     * skillPoints is no longer positive or the longest column is exhausted. With column lengths 3,
     * 5, 2 and 4, the loop runs at most five rows. Because each upgrade requires the one above it,
     * a lower row becomes eligible only after the row above it in the same column is bought.
     */
    public void autoPurchaseSkills() {
        Array<Upgrade> upgrades1 = upgradeColumn1.getUpgrades();
        Array<Upgrade> upgrades2 = upgradeColumn2.getUpgrades();
        Array<Upgrade> upgrades3 = upgradeColumn3.getUpgrades();
        Array<Upgrade> upgrades4 = upgradeColumn4.getUpgrades();
        int maxUpgradesInColumn = Math.max(Math.max(Math.max(upgrades1.size, upgrades2.size), upgrades3.size), upgrades4.size);
        int i = 0;

        while (skillPoints > 0 && i < maxUpgradesInColumn) {
            autoPurchaseSkill(upgrades1, i);
            autoPurchaseSkill(upgrades2, i);
            autoPurchaseSkill(upgrades3, i);
            autoPurchaseSkill(upgrades4, i);
            i++;
        }
    }

    /**
     * Skips an index past this column's end, an upgrade already bought, one whose prerequisite is
     * unbought, and one costing more than the current balance.
     */
    private void autoPurchaseSkill(Array<Upgrade> upgrades, int upgradeNumber) {
        if (upgradeNumber < upgrades.size) {
            Upgrade upgrade = upgrades.get(upgradeNumber);
            if (!upgrade.isUpgradePurchased()) {
                if (upgrade.isRequiredUpgradePurchased()) {
                    if (skillPoints >= upgrade.getUpgradeCost()) {
                        upgrade.purchaseUpgrade();
                        Log.info("AUTO SKILL PURCHASE - character=" + getAdventurerName() + " upgrade=" + upgrade.getUpgradeTitle());
                    }
                }
            }
        }
    }

    /**
     * Tries the columns in order and stops at the first one that grants a spell, so each call
     * gives at most one free spell.
     */
    public void purchaseInitialFreeSpell() {
        if (purchaseInitialFreeSpell(upgradeColumn1)) {
            return;
        }
        if (purchaseInitialFreeSpell(upgradeColumn2)) {
            return;
        }
        if (purchaseInitialFreeSpell(upgradeColumn3)) {
            return;
        }
        purchaseInitialFreeSpell(upgradeColumn4);
    }

    /**
     * Grants the first SpellUpgrade whose spell is marked available at start, through
     * purchaseUpgradeFree, and reports whether it did; a null column gives false.
     */
    private boolean purchaseInitialFreeSpell(UpgradeCollection collection) {
        if (collection == null) {
            return false;
        }

        for (Upgrade upgrade : collection.getUpgrades()) {
            if (upgrade instanceof SpellUpgrade) {
                SpellDescription spellDescription = ((SpellUpgrade)upgrade).getSettingsObject().getSpellDescription();
                if (spellDescription.isAvailableAtStart()) {
                    Log.info("GameCharacter.purchaseInitialFreeSpell() "
                            + getCharacterClass().name() + " " + getAdventurerName() + " spell=" + spellDescription.getSpellName());
                    upgrade.purchaseUpgradeFree();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Equips the item and gives adventurer points for using the item.
     */
    @Override
    public void equipItem(Item item) {
        equipItemInternal(item);
        // Points are awarded only here, so reloading a save through equipItemFromSave does not
        // award them again.
        getState().globalState.pointManager.addAdventurePoints(PointEventType.EQUIP_ITEM);
    }

    /**
     * Equips the item WITHOUT adventurer points.
     */
    public void equipItemFromSave(Item item) {
        equipItemInternal(item);
    }

    @Override
    protected void equipItemInternal(Item item) {
        // When an inventory exists, the new item leaves it and whatever occupies the same slot
        // goes back into it before the superclass equips the new item.
        if (characterInventory != null) {
            characterInventory.removeItem(item);
            ItemSlot slot = item.getItemSlot();
            Item equippedItem = getEquippedItemCollection().getEquippedItem(slot);
            if (equippedItem != null) {
                characterInventory.addItem(equippedItem);
            }
        }
        super.equipItemInternal(item);
    }

    @Override
    public Inventory getCharacterInventory() {
        return characterInventory;
    }

    @Override
    public void onLanguageChange() {
        // Inventory text is refreshed before the superclass's own language handling.
        if (characterInventory != null) {
            characterInventory.onLanguageChange();
        }
        super.onLanguageChange();
    }

    @Override
    public boolean isAdventurerCharacter() {
        return true;
    }

}
