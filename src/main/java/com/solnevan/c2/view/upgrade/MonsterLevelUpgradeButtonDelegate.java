/*
 * Shows a monster-level upgrade: a title with the level, the cost, a random monster picture for
 * that level, the tier's damage, armor, attack and defense ratings, and a difficulty assessment
 * against the party's average stats. updateViewContents is meant to be called repeatedly. Cached
 * values (the displayed cost and level, the party averages and the assessment text) let it touch
 * labels only when something has changed. setUpgrade and onPartyCreation reset those caches to
 * sentinels so the next update redraws everything. Monster stats are computed only when the level
 * changes, and the coloring step reads them, so the recalculation must run before
 * updateMonsterTierStatsDisplay.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.settings.BalanceSettings;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Calc;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.util.Rand;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class MonsterLevelUpgradeButtonDelegate implements UpgradeButtonDelegate {
	private final ViewContext viewContext;

	private Upgrade upgrade;
	private final UpgradeButton upgradeButton;

	private boolean upgradeDisplayed;

	private Label titleLabel;
	private Label costLabel;
	private Label monsterAssessmentLabel;
	private Cell<Image> monsterImageCell;
	private Label damageLabel;
	private Label armorLabel;
	private Label attackRatingLabel;
	private Label defenseRatingLabel;

	/**
	 * The last cost written to costLabel; -1 makes the first update write it.
	 */
	private long displayedCost;
	/**
	 * The last assessment text written; null makes the next assessment be written.
	 */
	private String monsterAssessment;

	/**
	 * The level whose stats and image are shown; -1 means none yet.
	 */
	private int displayedMonsterLevel;
	/**
	 * Monster tier stats for displayedMonsterLevel, filled by recalculateMonsterTierStats and read
	 * when coloring and assessing.
	 */
	private long monsterLevelDamage;
	private long monsterLevelArmor;
	private long monsterLevelAttackRating;
	private long monsterLevelDefenseRating;
	/**
	 * The party averages the label colors were last computed from; a change in any one of them
	 * recolors the label it is set against.
	 */
	private long currentPartyDamage;
	private long currentPartyArmor;
	private long currentPartyAttackRating;
	private long currentPartyDefenseRating;

	public MonsterLevelUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
		this.upgradeDisplayed = false;

		this.displayedCost = -1L;
		this.monsterAssessment = null;

		this.displayedMonsterLevel = -1;
		this.monsterLevelDamage = 0L;
		this.monsterLevelArmor = 0L;
		this.monsterLevelAttackRating = 0L;
		this.monsterLevelDefenseRating = 0L;
		this.currentPartyDamage = 0L;
		this.currentPartyArmor = 0L;
		this.currentPartyAttackRating = 0L;
		this.currentPartyDefenseRating = 0L;

		this.upgrade = upgrade;
		this.upgradeButton = upgradeButton;
		this.viewContext = viewContext;

		createViewComponents();
	}

	@Override
	public UpgradeType getUpgradeType() {
		return UpgradeType.MONSTER_LEVEL_UPGRADE;
	}

	@Override
	public void onPartyCreation() {
		resetFields();
	}

	/**
	 * Puts every cache back to its sentinel, so the next updateViewContents rewrites the cost,
	 * title, image, stats, colors and assessment.
	 */
	private void resetFields() {
		this.displayedCost = -1L;
		this.monsterAssessment = null;
		this.displayedMonsterLevel = -1;
		this.currentPartyArmor = 0L;
		this.currentPartyDamage = 0L;
		this.currentPartyAttackRating = 0L;
		this.currentPartyDefenseRating = 0L;
		this.monsterLevelDamage = 0L;
		this.monsterLevelArmor = 0L;
		this.monsterLevelAttackRating = 0L;
		this.monsterLevelDefenseRating = 0L;
	}

	@Override
	public void setUpgrade(Upgrade upgrade) {
		this.upgrade = upgrade;
		// Resetting matters because a new upgrade may share the old cost or level, which would
		// otherwise skip the redraw.
		resetFields();
	}

	@Override
	public void showContents() {
		if (!upgradeDisplayed) {
			upgradeButton.setVisible(true);
			upgradeDisplayed = true;
		}
	}

	@Override
	public void updateViewContents() {
		long cost = upgrade.getUpgradeCost();
		int monsterLevel = upgrade.getUpgradeMonsterLevel();
		if (displayedCost != cost) {
			displayedCost = cost;
			costLabel.setText(Formatter.formatSmall(cost));
		}
		if (displayedMonsterLevel != monsterLevel) {
			String title = upgrade.getUpgradeTitle();
			// The upgrade title is used as a format key and filled with the level number.
			titleLabel.setText(viewContext.lang.format(title, monsterLevel));
			displayedMonsterLevel = monsterLevel;

			// Monster level has changed, need to update monster image
			// and re-calculate the monster tier's stats.
			recalculateMonsterTierStats();
			setMonsterTierImage(monsterLevel);
			// New monster stats need the label colors recomputed against the party averages.
			currentPartyDamage = 0L;
			currentPartyArmor = 0L;
			currentPartyAttackRating = 0L;
			currentPartyDefenseRating = 0L;
		}

		// Runs on every call, since the party's stats can change while the level stays the same.
		updateMonsterTierStatsDisplay();
	}

	private void setMonsterTierImage(int monsterLevel) {
		List<MonsterType> monsterTypes = upgradeButton.getState().getGameWorld().monsterTypeManager.getMonsterTypesForLevel(monsterLevel);
		// Picks one monster type at random among those of this level; a new pick happens only when
		// the level changes.
		int randomIndex = Rand.randomInt(monsterTypes.size());
		MonsterType type = monsterTypes.get(randomIndex);
		Sprite monsterSprite = type.getMonsterSprite();
		Image image = new Image(monsterSprite.getItemSizeTextureRegion());
		image.setWidth(32f);
		monsterImageCell.setActor(image);
	}

	private void recalculateMonsterTierStats() {
		// Maps the upgrade level to a monster level in steps of ten: level 1 gives max(1, 0) + 1 =
		// 2, level 2 gives 11, and level 3 gives 21.
		int effectiveMonsterLevel = Math.max(1, 10 * (displayedMonsterLevel - 1)) + 1;

		// Each stat comes from Calc for the effective level and its own balance setting, with a
		// multiplier of 1.0.
		monsterLevelDamage = Calc.calculateLongValueForLevel(effectiveMonsterLevel, BalanceSettings.monsterTypeDamage, 1.0d);
		monsterLevelArmor = Calc.calculateLongValueForLevel(effectiveMonsterLevel, BalanceSettings.monsterTypeArmor, 1.0d);
		monsterLevelAttackRating = Calc.calculateLongValueForLevel(effectiveMonsterLevel, BalanceSettings.monsterTypeAttackRating, 1.0d);
		monsterLevelDefenseRating = Calc.calculateLongValueForLevel(effectiveMonsterLevel, BalanceSettings.monsterTypeDefenseRating, 1.0d);

		// The stat texts are set here and not on every update, because these values change only
		// with the level.
		damageLabel.setText(viewContext.lang.format("upgrade_monster_level_damage", Formatter.formatSmall(monsterLevelDamage)));
		armorLabel.setText(viewContext.lang.format("upgrade_monster_level_armor", Formatter.formatSmall(monsterLevelArmor)));
		attackRatingLabel.setText(viewContext.lang.format("upgrade_monster_level_attack_rating", Formatter.formatSmall(monsterLevelAttackRating)));
		defenseRatingLabel.setText(viewContext.lang.format("upgrade_monster_level_defense_rating", Formatter.formatSmall(monsterLevelDefenseRating)));
	}

	/**
	 * Averages the four stats over all adventurers, colors each monster stat label against the
	 * party average it opposes, and picks the assessment text.
	 */
	private void updateMonsterTierStatsDisplay() {
		State state = upgradeButton.getState();
		int minCharacterLevel = state.party.getMinCharacterLevel();
		int monsterLevel = upgrade.getUpgradeMonsterLevel();

		Array<AdventurerCharacter> adventurers = state.adventurers;
		int adventurersCount = adventurers.size;
		// With no adventurers it returns before dividing, and the colors and assessment stay as
		// they were.
		if (adventurersCount == 0) {
			return;
		}
		long totalDamage = 0L;
		long totalArmor = 0L;
		long totalAttackRating = 0L;
		long totalDefenseRating = 0L;

		for (int i = 0; i < adventurersCount; i++) {
			CharacteristicsComponent characteristicsComponent = adventurers.get(i).getCharacteristicsComponent();
			totalDamage += characteristicsComponent.getDamageComponent().getTotalValue();
			totalArmor += characteristicsComponent.getArmorComponent().getTotalValue();
			totalAttackRating += characteristicsComponent.getAttackRatingComponent().getTotalValue();
			totalDefenseRating += characteristicsComponent.getDefenseRatingComponent().getTotalValue();
		}
		// Integer division truncates: a total of 10 over 3 adventurers gives an average of 3.
		long avgDamage = totalDamage / adventurersCount;
		long avgArmor = totalArmor / adventurersCount;
		long avgAttackRating = totalAttackRating / adventurersCount;
		long avgDefenseRating = totalDefenseRating / adventurersCount;

		// Each party stat is set against the monster stat that opposes it: party damage against
		// monster armor, party armor against monster damage, attack against defense. The label
		// turns red when the monster stat is equal or higher. Colors are only recomputed when the
		// party average or the monster level changes.
		if (currentPartyDamage != avgDamage) {
			if (monsterLevelArmor >= avgDamage) {
				armorLabel.setColor(Color.RED);
			} else {
				armorLabel.setColor(Color.GREEN);
			}
			currentPartyDamage = avgDamage;
		}
		if (currentPartyArmor != avgArmor) {
			if (monsterLevelDamage >= avgArmor) {
				damageLabel.setColor(Color.RED);
			} else {
				damageLabel.setColor(Color.GREEN);
			}
			currentPartyArmor = avgArmor;
		}
		if (currentPartyAttackRating != avgAttackRating) {
			if (monsterLevelDefenseRating >= avgAttackRating) {
				defenseRatingLabel.setColor(Color.RED);
			} else {
				defenseRatingLabel.setColor(Color.GREEN);
			}
			currentPartyAttackRating = avgAttackRating;
		}
		if (currentPartyDefenseRating != avgDefenseRating) {
			if (monsterLevelAttackRating >= avgDefenseRating) {
				attackRatingLabel.setColor(Color.RED);
			} else {
				attackRatingLabel.setColor(Color.GREEN);
			}
			currentPartyDefenseRating = avgDefenseRating;
		}

		String assessment;
		// Counts party stats strictly above the opposing monster stat, so a tie counts against the
		// party, in line with the red color on ties. Example: damage 50 against armor 50 is not
		// counted.
		int betterStatCount = (avgDamage > monsterLevelArmor ? 1 : 0) +
							  (avgArmor > monsterLevelDamage ? 1 : 0) +
							  (avgAttackRating > monsterLevelDefenseRating ? 1 : 0) +
							  (avgDefenseRating > monsterLevelAttackRating ? 1 : 0);
		// The level requirement comes first: if the lowest-level party member is below the monster
		// level, that message is shown whatever the stats are.
		if (minCharacterLevel < monsterLevel) {
			assessment = viewContext.lang.format("upgrade_monster_level_min_required_level", monsterLevel);
		} else if (betterStatCount == 4) {
			assessment = viewContext.lang.get("upgrade_monster_level_assessment_easy");
		} else if (betterStatCount == 3) {
			assessment = viewContext.lang.get("upgrade_monster_level_assessment_challenging");
		} else if (betterStatCount == 2) {
			assessment = viewContext.lang.get("upgrade_monster_level_assessment_tough");
		} else {
			assessment = viewContext.lang.get("upgrade_monster_level_assessment_too_hard");
		}

		// The label is rewritten only when the text differs from the last one; this also covers
		// the null left by a reset.
		if (!assessment.equals(monsterAssessment)) {
			monsterAssessment = assessment;
			monsterAssessmentLabel.setText(assessment);
		}
	}

	/**
	 * Builds three rows: the title with a fixed-width cost and skeleton icon, then the assessment
	 * label, then a monster image beside a two-by-two stat grid with damage and attack over armor
	 * and defense. The image starts as a random monster of the lowest unlocked level, and the
	 * texts are filled in by updateViewContents.
	 */
	private void createViewComponents() {
		upgradeButton.padTop(viewContext.getScaledSize(3));
		upgradeButton.padBottom(viewContext.getScaledSize(3));

		int minGameLevel = upgradeButton.getState().getGameWorld().monsterTypeManager.getMinUnlockedLevel();

		boolean portrait = viewContext.portraitOrientation;
		// The cost label is twice as wide in portrait, 100 against 50 before scaling.
		int labelWidth = viewContext.getScaledSize(portrait ? 100 : 50);
		viewContext.getScaledSize(portrait ? 190 : 95);
		int itemSize = viewContext.getScaledSize(32);
		int labelPadding = viewContext.getScaledSize(10);

		upgradeButton.row();
		{
			Table detailsTable = new Table(upgradeButton.getSkin());
			detailsTable.row();
			{
				titleLabel = new Label("title", upgradeButton.getSkin());
				titleLabel.setAlignment(Align.left);
				detailsTable.add(titleLabel).left().expandX().fillX();
			}
			{
				String costLabelText = Formatter.formatSmall(1);
				costLabel = new Label(costLabelText, upgradeButton.getSkin());
				costLabel.setAlignment(Align.right);
				detailsTable.add(costLabel).right().padRight(viewContext.getScaledSize(5)).width(labelWidth);
			}
			{
				Image image = new Image(upgradeButton.getState().sprites.getSkeletonTextureRegion());
				image.setSize(itemSize, itemSize);
				detailsTable.add(image).size(itemSize, itemSize).left();
			}
			upgradeButton.add(detailsTable).expandX().fillX();
		}
		upgradeButton.row();
		{
			Table assessmentTable = new Table(upgradeButton.getSkin());
			assessmentTable.row();
			{
				monsterAssessment = "";
				monsterAssessmentLabel = new Label(monsterAssessment, upgradeButton.getSkin());
				assessmentTable.add(monsterAssessmentLabel).left().expandX().fillX();
			}
			upgradeButton.add(assessmentTable).expandX().fillX();
		}
		upgradeButton.row();
		{
			Table detailsTable = new Table(upgradeButton.getSkin());
			detailsTable.row();
			{
				List<MonsterType> monsterTypes = upgradeButton.getState().getGameWorld().monsterTypeManager.getMonsterTypesForLevel(minGameLevel);
				int randomIndex = Rand.randomInt(monsterTypes.size());
				MonsterType type = monsterTypes.get(randomIndex);
				Sprite monsterSprite = type.getMonsterSprite();
				Image image = new Image(monsterSprite.getItemSizeTextureRegion());
				image.setSize(itemSize, itemSize);
				// The cell is kept so setMonsterTierImage can swap the image when the level
				// changes.
				monsterImageCell = detailsTable.add(image).left().size(itemSize, itemSize);
			}
			{
				Table statBlockTable = new Table(upgradeButton.getSkin());
				{
					damageLabel = new Label("DMG", upgradeButton.getSkin());
					damageLabel.setAlignment(Align.right);
					statBlockTable.add(damageLabel).right();
				}
				{
					attackRatingLabel = new Label("ATK", upgradeButton.getSkin());
					attackRatingLabel.setAlignment(Align.right);
					statBlockTable.add(attackRatingLabel).right().padLeft(labelPadding);
				}
				statBlockTable.row();
				{
					armorLabel = new Label("ARM", upgradeButton.getSkin());
					armorLabel.setAlignment(Align.right);
					statBlockTable.add(armorLabel).right();
				}
				{
					defenseRatingLabel = new Label("DEF", upgradeButton.getSkin());
					defenseRatingLabel.setAlignment(Align.right);
					statBlockTable.add(defenseRatingLabel).right().padLeft(labelPadding);
				}
				// An empty expanding cell takes the spare width, keeping the stat labels packed to
				// the left.
				statBlockTable.add().expandX().fillX();
				statBlockTable.row();
				detailsTable.add(statBlockTable).expandX().fillX();
			}
			upgradeButton.add(detailsTable).expandX().fillX();
		}
	}
}
