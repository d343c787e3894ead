/*
 * Combines an item value and a level value, then applies the skill and spell percents to their
 * sum. For example, item 40, level 60, skill 10 and spell 5 give 100 + 100 * 15 / 100 = 115. The
 * parts are set independently and the total is recomputed on each call.
 */
package com.solnevan.c2.model.character.characteristics;

public class DerivedCharacteristicsComponent {
    private long itemValue;
    private long levelValue;
    private int spellBonusPercent;
    private int skillBonusPercent;

    public DerivedCharacteristicsComponent() {
        itemValue = 0;
        levelValue = 0;
        spellBonusPercent = 0;
        skillBonusPercent = 0;
    }

    public long getItemValue() {
        return itemValue;
    }

    public void setItemValue(long itemValue) {
        this.itemValue = itemValue;
    }

    public void addItemValue(long value) {
        this.itemValue += value;
    }

    public long getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(long levelValue) {
        this.levelValue = levelValue;
    }

    public int getSpellBonusPercent() {
        return spellBonusPercent;
    }

    public void setSpellBonusPercent(int spellBonusPercent) {
        this.spellBonusPercent = spellBonusPercent;
    }

    public void incrementSpellBonusPercent(int value) {
        this.spellBonusPercent += value;
    }

    public int getSkillBonusPercent() {
        return skillBonusPercent;
    }

    public void setSkillBonusPercent(int skillBonusPercent) {
        this.skillBonusPercent = skillBonusPercent;
    }

    public void incrementSkillBonusPercent(int value) {
        this.skillBonusPercent += value;
    }

    /**
     * Integer division truncates the bonus: 99 with 10 percent gives 99 + 9 = 108, and a negative
     * percent sum lowers the total.
     */
    public long getTotalValue() {
        long nonSkillValue = itemValue + levelValue;
        long totalValue = nonSkillValue;
        totalValue += nonSkillValue * (skillBonusPercent + spellBonusPercent) / 100;
        return totalValue;
    }

    /**
     * Same formula without truncation: 99 with 10 percent gives 108.9.
     */
    public double getTotalValueDouble() {
        double nonSkillValue = itemValue + levelValue;
        double totalValue = nonSkillValue;
        totalValue += (skillBonusPercent + spellBonusPercent) / 100.0 * nonSkillValue;
        return totalValue;
    }
}
