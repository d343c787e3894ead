/*
 * Handles what follows when characters are taken out: stunning adventurers, removing minions, and
 * resolving ordinary and boss monster deaths. A monster death credits the killing party character,
 * or a minion's owner, with kills and experience. It then scatters gold, scrolls, potions and
 * items in the monster's room, swaps in a corpse sprite and notifies the monster manager and
 * encounter. The isCharacterDead check at the start of each death handler, paired with
 * setCharacterDead near the end, makes repeat calls for the same monster do nothing. Subclasses
 * can override the protected stun and statistic hooks.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.effects.CharacterEffect;
import com.solnevan.c2.model.character.effects.CharacterEffectDescription;
import com.solnevan.c2.model.character.effects.CharacterEffectDescriptions;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gold.GoldDrop;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemDrop;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.model.potion.PotionDrop;
import com.solnevan.c2.model.reward.RewardSettings;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.scroll.ScrollDrop;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.PositionUtil;
import com.solnevan.c2.util.Rand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DeathLogic {

	/**
	 * Localized flavor lines for ordinary monster deaths, rebuilt whenever the language changes;
	 * pickDeathText falls back to a fixed string when it is empty.
	 */
	private final List<String> deathTextList = new ArrayList<>();

	protected final State state;

	public DeathLogic(State state) {
		this.state = state;
		initializeDeathText();
	}

	/**
	 * Must be called after the language switches, otherwise death texts stay in the old language.
	 */
	public void onLanguageChange() {
		initializeDeathText();
	}

	/**
	 * Clearing first keeps a reload from appending a second copy of every term.
	 */
	private void initializeDeathText() {
		if (!deathTextList.isEmpty()) {
			deathTextList.clear();
		}

		String[] deathTextTerms = LangUtil.getDelimitedTerms(state.lang, "info_text_death_text_list");
		deathTextList.addAll(Arrays.asList(deathTextTerms));
	}

	/**
	 * Skips an already stunned character so the stun count, statistic and effects are not stacked,
	 * and skips everyone while the no-stunned-adventurers reward is active.
	 */
	public void onAdventurerStunned(GameCharacter character) {
		if (character.getCharacterEffectComponent().isStunEffected()) {
			// Already stunned
			return;
		}

		if (RewardSettings.NO_STUNNED_ADVENTURERS.isActive()) {
			// Apply no stun effect
			return;
		}

		applyStunEffectInternal(character);
	}

	/**
	 * Builds two objects: a CharacterEffect on the character, which carries the turn timing, and a
	 * sprite Effect registered with the effect manager for the visuals and the stun sound. The
	 * stun statistic and the character's stun count are bumped on every call, including direct
	 * calls from subclasses that skip the guards in onAdventurerStunned.
	 */
	protected void applyStunEffectInternal(GameCharacter character) {
		state.statistics.incrementCharacterStunnedCount();

		CharacterEffectDescription stunEffectDescription = CharacterEffectDescriptions.stunEffect;
		// Base duration minus the character's stun reduction bonus, e.g. 5 turns with a bonus of 2
		// gives 3 turns, counted from the current world turn number.
		int effectDuration = stunEffectDescription.getEffectTurnDuration() -
			character
				.getCharacteristicsComponent()
				.getStunTurnReductionBonus();
		Vector2D levelPosition = character.getPositionComponent().getLevelPosition();
		CharacterEffect characterStunEffect =
			new CharacterEffect(
				CharacterEffectType.STUN,
				state.getGameWorld().turnNumber,
				effectDuration,
				state.sprites.effectsSpritesheet.getSprite(stunEffectDescription.getEffectSpriteName()),
				stunEffectDescription.getEffectSpriteFrameIndex(),
				stunEffectDescription.isEffectSpriteRendered(),
				0);
		// Start and end positions are both the character's current position, so the effect plays
		// in place.
		Effect stunEffect =
			new Effect(
				state,
				stunEffectDescription.getEffectSpriteName(),
				levelPosition,
				levelPosition,
				false,
				EffectType.SPRITE_EFFECT,
				SoundEvent.ADVENTURER_STUNNED);

		CharacteristicsComponent characterCharacteristics = character.getCharacteristicsComponent();
		characterCharacteristics.incrementStunCount();

		// The visual effect loops and is owned by the character, tying its display to that
		// character's stun.
		character.getCharacterEffectComponent().addCharacterEffect(characterStunEffect);
		stunEffect.setLoopingStunEffect(true);
		stunEffect.setEffectOwner(character);
		state.effectManager.addEffect(stunEffect);

		if (state.infoTextProcessor.isInfoTextSupported()) {
			String stunnedString = state.lang.get("info_text_adventurer_stunned");
			state.infoTextProcessor.addGeneralText(character, stunnedString);
		}
	}

	/**
	 * Only removes minions not yet marked dead; this method does not set the dead flag itself.
	 */
	public void onMinionDeath(MinionCharacter minionCharacter) {
		if (minionCharacter.isCharacterDead()) {
			return;
		}

		state.minionManager.removeMinion(minionCharacter);
	}

	/**
	 * Both characters must be non-null, and a monster already marked dead is ignored.
	 */
	public void onMonsterDeath(GameCharacter sourceCharacter, GameCharacter killedMonster) {
		if (sourceCharacter == null || killedMonster == null) {
			return;
		}

		if (killedMonster.isCharacterDead()) {
			return;
		}

		UpgradeSettings upgradeSettings = state.upgradeSettings;

		PositionComponent positionComponent = killedMonster.getPositionComponent();
		int monsterLevel = killedMonster.getCharacteristicsComponent().getCharacterLevel();

		GameWorld gameWorld = state.getGameWorld();

		// Kills by a minion are credited to its summoner; if that owner is null or not a party
		// character, no kills or experience are awarded, though loot still drops.
		GameCharacter partyCharacterSource = sourceCharacter.isMinionCharacter() ?
			sourceCharacter.getSummonedCharacterOwner() :
			sourceCharacter;

		// Increment the party character's kill counter
		if (partyCharacterSource != null && partyCharacterSource.isPartyCharacter()) {
			CharacteristicsComponent characteristicsComponent = partyCharacterSource.getCharacteristicsComponent();
			characteristicsComponent.incrementCharacterKills();
			state.party.addKills(SettingsValues.getKillsPerMonsterValue(state, gameWorld.potionSettings));
			incrementDirectKillStatistic();
			if (partyCharacterSource.isScrollCharacter()) {
				incrementScrollKillsStatistic();
			}
			if (sourceCharacter.isMinionCharacter()) {
				incrementMinionKillStatistic();
				partyCharacterSource.getCharacteristicsComponent().incrementMinionKills();
			}

			MonsterType monsterType = killedMonster.getMonsterType();
			// A missing monster type is logged and skips experience and the per-type kill count,
			// but the kill itself is still counted above.
			if (monsterType == null) {
				Log.error("DeathLogic.onMonsterDeath() Monster type is null.  CLASS: " + killedMonster.getCharacterClassName() + " charType=" + killedMonster.getCharacterType());
			} else {
				state.party.addExperiencePoints(SettingsValues.getExperiencePerKillValue(state, gameWorld.potionSettings, monsterType.getExperiencePerKill()));
				monsterType.incrementMonsterTypeKills();
			}
		}

		// Without a current room the method returns before any loot, so the monster is also not
		// marked dead or reported to the managers.
		Room room = positionComponent.getCurrentRoom();
		if (room == null) {
			return;
		}

		// Keep dropped things inset from the room edges
		final int halfItemImageWidth = 52 / 2;
		final int minDropXPosition = room.getRoomMinLevelX() + halfItemImageWidth;
		final int maxDropXPosition = room.getRoomMaxLevelX() - halfItemImageWidth;
		final int minDropYPosition = room.getRoomMinLevelY() + halfItemImageWidth;
		final int maxDropYPosition = room.getRoomMaxLevelY() - halfItemImageWidth;

		// Drop gold
		if (Rand.randomInt(100) <= upgradeSettings.goldDropChance.getCurrentValue()) {
			int goldAmount = SettingsValues.getGoldDropAmount(state, gameWorld.potionSettings, state.upgradeSettings);
			if (goldAmount > 0) {
				StaticSprite goldSprite = state.sprites.getGoldDropSprite(goldAmount);
				GoldDrop goldDrop = new GoldDrop(
					goldSprite,
					goldAmount,
					PositionUtil.getVeryNearbyPosition(positionComponent.getLevelX(), minDropXPosition, maxDropXPosition),
					PositionUtil.getVeryNearbyPosition(positionComponent.getLevelY(), minDropYPosition, maxDropYPosition),
					room);
				room.addDrop(goldDrop);

				// The double-gold potion adds a second pile with the same amount and sprite at its
				// own nearby position.
				if (gameWorld.potionSettings.doubleGoldDropEffect.isCurrentValue()) {
					goldDrop = new GoldDrop(
						goldSprite,
						goldAmount,
						PositionUtil.getVeryNearbyPosition(positionComponent.getLevelX(), minDropXPosition, maxDropXPosition),
						PositionUtil.getVeryNearbyPosition(positionComponent.getLevelY(), minDropYPosition, maxDropYPosition),
						room);
					room.addDrop(goldDrop);
				}
			}
		}

		// Drop a scroll
		int scrollChance = Rand.randomInt(100);
		List<Scroll> unlockedScrolls = state.scrollInventory.getUnlockedScrolls();
		if (scrollChance <= upgradeSettings.scrollDropChance.getCurrentValue()) {
			Scroll scroll = unlockedScrolls.get(Rand.randomInt(unlockedScrolls.size()));

			ScrollDrop scrollDrop = new ScrollDrop(
				scroll,
				PositionUtil.getVeryNearbyPosition(positionComponent.getLevelX(), minDropXPosition, maxDropXPosition),
				PositionUtil.getVeryNearbyPosition(positionComponent.getLevelY(), minDropYPosition, maxDropYPosition),
				room);
			room.addDrop(scrollDrop);
		}

		// Drop a potion
		if (Math.random() * 100 <= upgradeSettings.potionDropChance.getCurrentValue()) {
			Potion potion = gameWorld.potionCreator.createPotion();
			if (potion != null) {
				PotionDrop potionDrop = new PotionDrop(
					potion,
					PositionUtil.getVeryNearbyPosition(positionComponent.getLevelX(), minDropXPosition, maxDropXPosition),
					PositionUtil.getVeryNearbyPosition(positionComponent.getLevelY(), minDropYPosition, maxDropYPosition),
					room);
				room.addDrop(potionDrop);
			}
		}

		// Drop an item
		int dropChance = Rand.randomInt(100);
		// The guaranteed-item potion bypasses the roll; the item is generated for the monster's
		// level.
		if (dropChance <= upgradeSettings.itemDropChance.getCurrentValue() ||
			gameWorld.potionSettings.guaranteedItemDropEffect.isCurrentValue()) {
			Item item = state.itemGenerator.generateItemForSlainMonster(monsterLevel);
			if (item != null) {
				ItemDrop itemDrop = new ItemDrop(
					item,
					PositionUtil.getVeryNearbyPosition(positionComponent.getLevelX(), minDropXPosition, maxDropXPosition),
					PositionUtil.getVeryNearbyPosition(positionComponent.getLevelY(), minDropYPosition, maxDropYPosition),
					room);
				room.addDrop(itemDrop);
			}

			// The second item is generated independently, even when the first generation returned
			// null.
			if (gameWorld.potionSettings.doubleItemDropEffect.isCurrentValue()) {
				item = state.itemGenerator.generateItemForSlainMonster(monsterLevel);
				if (item != null) {
					ItemDrop itemDrop = new ItemDrop(
						item,
						PositionUtil.getVeryNearbyPosition(positionComponent.getLevelX(), minDropXPosition, maxDropXPosition),
						PositionUtil.getVeryNearbyPosition(positionComponent.getLevelY(), minDropYPosition, maxDropYPosition),
						room);
					room.addDrop(itemDrop);
				}
			}
		}

		// Mark the monster as dead and replace the live sprite with a corpse sprite
		killedMonster.setCharacterDead(true);
		killedMonster.setSprite(getCorpseSprite());

		// Report the monster's death and do some after death activities
		state.monsterManager.onMonsterDeath(killedMonster);
		state.encounter.onMonsterDeath();
		state.globalState.pointManager.addAdventurePoints(PointEventType.KILL_MONSTER);

		// Update some visuals
		if (state.infoTextProcessor.isInfoTextSupported() && Math.random() < 0.15) {
			state.infoTextProcessor.addDeathText(killedMonster, pickDeathText());
		}
	}

	/**
	 * Picks a random line from deathTextList, or returns "Death!" when the list is empty.
	 */
	private String pickDeathText() {
		int deathTextCount = deathTextList.size();
		if (deathTextCount == 0) {
			return "Death!";
		}

		return deathTextList.get(Rand.randomInt(deathTextCount));
	}

	/**
	 * Boss deaths drop several fixed batches of loot instead of chance rolls, always show a boss
	 * death text, play a boss sound and award no adventure points. Unlike onMonsterDeath, the
	 * source character is not null-checked.
	 */
	public void onBossMonsterDeath(GameCharacter sourceCharacter, GameCharacter killedMonster) {
		if (killedMonster.isCharacterDead()) {
			return;
		}

		PositionComponent positionComponent = killedMonster.getPositionComponent();

		GameCharacter partyCharacterSource = sourceCharacter.isMinionCharacter() ?
			sourceCharacter.getSummonedCharacterOwner() :
			sourceCharacter;

		GameWorld gameWorld = state.getGameWorld();

		// Increment the party character's kill counter
		if (partyCharacterSource != null && partyCharacterSource.isPartyCharacter()) {
			CharacteristicsComponent characteristicsComponent = partyCharacterSource.getCharacteristicsComponent();
			characteristicsComponent.incrementCharacterKills();
			state.party.addKills(SettingsValues.getKillsPerMonsterValue(state, gameWorld.potionSettings));
			incrementDirectKillStatistic();
			if (partyCharacterSource.isScrollCharacter()) {
				incrementScrollKillsStatistic();
			}
			// Only the global minion statistic is bumped here, not the owner's own minion kill
			// count.
			if (sourceCharacter.isMinionCharacter()) {
				incrementMinionKillStatistic();
			}

			MonsterType monsterType = killedMonster.getMonsterType();
			state.party.addExperiencePoints(SettingsValues.getExperiencePerKillValue(state, gameWorld.potionSettings, monsterType.getExperiencePerKill()));
			monsterType.incrementMonsterTypeKills();
		}

		// As with ordinary deaths, no room means no loot, no dead flag and no manager
		// notification.
		Room room = positionComponent.getCurrentRoom();
		if (room == null) {
			return;
		}

		// Keep dropped things inset from the room edges
		final int halfItemImageWidth = 52 / 2;
		final int minDropXPosition = room.getRoomMinLevelX() + halfItemImageWidth;
		final int maxDropXPosition = room.getRoomMaxLevelX() - halfItemImageWidth;
		final int minDropYPosition = room.getRoomMinLevelY() + halfItemImageWidth;
		final int maxDropYPosition = room.getRoomMaxLevelY() - halfItemImageWidth;

		double monsterPositionX = positionComponent.getLevelX();
		double monsterPositionY = positionComponent.getLevelY();

		// Drop gold
		int goldRepeatCount = Rand.randomInt(10) + 10;
		if (gameWorld.potionSettings.doubleGoldDropEffect.isCurrentValue()) {
			goldRepeatCount *= 2;
		}
		for (int count = 0; count < goldRepeatCount; count++) {
			// Adding 1 keeps every boss pile above the normal drop amount, so no pile is skipped
			// for a zero amount.
			int goldAmount = 1 + SettingsValues.getGoldDropAmount(state, gameWorld.potionSettings, state.upgradeSettings);
			StaticSprite goldSprite = state.sprites.getGoldDropSprite(goldAmount);
			GoldDrop goldDrop = new GoldDrop(
				goldSprite,
				goldAmount,
				PositionUtil.getNearbyPosition(monsterPositionX, minDropXPosition, maxDropXPosition),
				PositionUtil.getNearbyPosition(monsterPositionY, minDropYPosition, maxDropYPosition),
				room);
			room.addDrop(goldDrop);
		}

		// Drop items
		int numberOfItemDrops = Rand.randomInt(8) + 7;
		if (gameWorld.potionSettings.doubleItemDropEffect.isCurrentValue()) {
			numberOfItemDrops *= 2;
		}
		int monsterLevel = killedMonster.getCharacteristicsComponent().getCharacterLevel();
		for (int count = 0; count < numberOfItemDrops; count++) {
			Item item = state.itemGenerator.generateItemForSlainMonster(monsterLevel);
			if (item != null) {
				ItemDrop itemDrop = new ItemDrop(
					item,
					PositionUtil.getNearbyPosition(monsterPositionX, minDropXPosition, maxDropXPosition),
					PositionUtil.getNearbyPosition(monsterPositionY, minDropYPosition, maxDropYPosition),
					room);
				room.addDrop(itemDrop);
			}
		}

		// Drop scroll(s)
		int numberOfScrolls = Rand.randomInt(5) + 2;
		List<Scroll> unlockedScrolls = state.scrollInventory.getUnlockedScrolls();
		for (int count = 0; count < numberOfScrolls; count++) {
			Scroll scroll = unlockedScrolls.get(Rand.randomInt(unlockedScrolls.size()));

			ScrollDrop scrollDrop = new ScrollDrop(
				scroll,
				PositionUtil.getNearbyPosition(monsterPositionX, minDropXPosition, maxDropXPosition),
				PositionUtil.getNearbyPosition(monsterPositionY, minDropYPosition, maxDropYPosition),
				room);
			room.addDrop(scrollDrop);
		}

		// Drop potion(s)
		int numberOfPotions = Rand.randomInt(2);
		for (int count = 0; count < numberOfPotions && gameWorld.potionInventory.isPotionSlotAvailable(); count++) {
			Potion potion = gameWorld.potionCreator.createPotion();
			if (potion != null) {
				PotionDrop potionDrop = new PotionDrop(
					potion,
					PositionUtil.getNearbyPosition(monsterPositionX, minDropXPosition, maxDropXPosition),
					PositionUtil.getNearbyPosition(monsterPositionY, minDropYPosition, maxDropYPosition),
					room);
				room.addDrop(potionDrop);
			}
		}

		// Mark the monster as dead and replace the live sprite with a corpse sprite
		killedMonster.setCharacterDead(true);
		killedMonster.setSprite(getCorpseSprite());

		// Play the boss death sound
		state.soundEffectManager.playSound(SoundEvent.BOSS_MONSTER_DEATH);

		// Report the monster's death and do some after death activities
		state.monsterManager.onMonsterDeath(killedMonster);
		state.encounter.onMonsterDeath();

		// Update some visuals
		if (state.infoTextProcessor.isInfoTextSupported()) {
			String onBossDeathText = state.lang.get("info_text_on_boss_monster_death");
			state.infoTextProcessor.addDeathText(killedMonster, onBossDeathText);
		}
	}

	/**
	 * Protected so subclasses can redirect or suppress the kill statistics that both death
	 * handlers record.
	 */
	protected void incrementDirectKillStatistic() {
		state.statistics.incrementDirectKills();
	}

	protected void incrementScrollKillsStatistic() {
		state.statistics.incrementScrollKills();
	}

	protected void incrementMinionKillStatistic() {
		state.statistics.incrementMinionKills();
	}

	/**
	 * Picks a terrain skeleton sprite from a Rand.randomInt(3) roll to replace the monster's live
	 * sprite.
	 */
	private StaticSprite getCorpseSprite() {
		switch (Rand.randomInt(3)) {
			case 0:
				return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonHumanLarge.PNG");
			case 1:
				return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonHumanMedium.PNG");
			case 2:
				return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonDog.PNG");
			case 3:
				return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonHumanSmall.PNG");
			default:
				return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonHumanMedium2.PNG");
		}
	}

}
