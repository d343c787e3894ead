/*
 * Runs the game's rules on a shared State object. It builds adventurers, minions, guardians,
 * bosses, monsters and the scroll caster with level-scaled stats, awards kills, experience and
 * loot when monsters die or chests open, and advances time. processGameLogic is the per-frame
 * entry point: every 15 units of frame time it runs one turn (healing, minion expiry, effects,
 * turn choices and periodic checks), then does per-frame movement, actions and centering. The
 * other public methods handle game events and buttons: party selection, castle conquest, victory,
 * continue or prestige, offline time banking, save import and resets. All work goes through fields
 * and managers on State, so call order across these methods matters where noted.
 */
package com.solnevan.c2;

import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.character.Character;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.CharacterType;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.ai.AdventurerBrain;
import com.solnevan.c2.model.character.ai.AggressiveMonsterBrain;
import com.solnevan.c2.model.character.ai.CharacterBehavior;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.character.descriptions.CharacterDescriptionData;
import com.solnevan.c2.model.character.descriptions.CharacterWeights;
import com.solnevan.c2.model.character.effects.CharacterEffect;
import com.solnevan.c2.model.character.effects.CharacterEffectDescription;
import com.solnevan.c2.model.character.effects.CharacterEffectDescriptions;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.gold.GoldDrop;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemRarity;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.level.Level;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.minion.MinionDescriptions;
import com.solnevan.c2.model.monster.BossDescriptions;
import com.solnevan.c2.model.monster.BossInfoPair;
import com.solnevan.c2.model.monster.BossInfoPairs;
import com.solnevan.c2.model.monster.MonsterDescription;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.party.Party;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.model.potion.PotionDrop;
import com.solnevan.c2.model.potion.PotionSettings;
import com.solnevan.c2.model.reward.RewardSettings;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.scroll.ScrollDrop;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.model.statistics.TotalGameStatistics;
import com.solnevan.c2.model.statistics.VictoryStatistics;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.treasure.TreasureChestType;
import com.solnevan.c2.model.world.World;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Calc;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.Rand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps only turn-timing counters and the localized death texts itself. Everything else is read
 * from and written to the State given to the constructor, whose managers are dereferenced directly
 * throughout.
 */
public class GameLogic {
	/**
	 * Turn intervals for the periodic checks in processGameLogic: achievements every 4 turns, the
	 * auto-fire scroll every 2 turns on which monsters exist, dungeon timeouts every 2 turns, and
	 * healing every 3 turns. healTurnCount advances once per turn, so healTurnFrames counts turns
	 * despite its name.
	 */
	private static final int achievementEvaluationTurns = 4;
	private static final int autoFireScrollTurns = 2;
	private static final int dungeonEvaluationTurns = 2;
	private static final int healTurnFrames = 3;

	/**
	 * Frame time carried toward the next turn. A turn fires at 15.0 and only 15.0 is subtracted,
	 * so the excess carries over and turns stay evenly spaced even when frame times do not divide
	 * 15.
	 */
	private double elapsedTurnFrames = 0;
	/**
	 * Per-turn counters compared against the constants above and reset to zero when their action
	 * runs. resetGameModels does not touch them, so a new run may reach its first heal or check
	 * sooner than the full interval.
	 */
	private int healTurnCount = 0;
	private int dungeonEvaluationTurnCounter = 0;
	private int achievementEvaluationTurnCounter = 0;
	private int autoFireScrollTurnCount = 0;
	/**
	 * Round-robin position in the unlocked scroll list for autoFireScroll. It is wrapped both
	 * before and after each use.
	 */
	private int autoFireScrollIndex = 0;

	/**
	 * Localized lines shown over some slain monsters. onLanguageChange fills it and pickDeathText
	 * reads it, falling back to a fixed text while the list is empty.
	 */
	private final List<String> deathTextList = new ArrayList<>();

	private final State state;

	public GameLogic(State state) {
		this.state = state;
	}

	/**
	 * Builds one adventurer per selected description in list order and makes the first one the
	 * main adventurer, so the list needs at least one entry. The scroll character is created only
	 * after the adventurers, because its level is taken from the party's minimum level. The world
	 * is initialized and the starting castle unlocked before the teams and the view learn that the
	 * party exists. The party is tracked last.
	 */
	public void onPartySelection(List<CharacterDescriptionData> characterDescriptions) {
		StringBuilder trackingText = new StringBuilder();

		for (int i = 0; i < characterDescriptions.size(); i++) {
			CharacterDescriptionData description = characterDescriptions.get(i);
			Character newCharacter = createAdventurerCharacter(description.getCharacterDescription(), description.getCharacterName());

			state.adventurers.add(newCharacter);
			// The separator goes before every name except the first, so two picks give "A, B" with
			// no trailing comma.
			if (i > 0) {
				trackingText.append(", ");
			}
			trackingText.append(newCharacter.getCharacterClassName());
		}
		state.mainAdventurer = state.adventurers.get(0);

		state.scrollCharacter = createScrollCharacter();

		state.partyCreated = true;

		state.world.initializeWorld();
		state.castleManager.unlockCastleContainingParty();

		initializePartyOnStart();

		state.teams.onPartyCreation();

		state.gameView.onPartyCreation();

		state.eventTracker.trackEvent("c2_party_creation", trackingText.toString());
	}

	/**
	 * Lets each adventurer spend skill points exactly when it has a skill left to buy. Runs at
	 * party creation so the flag matches the starting points granted by earlier victories.
	 */
	public void initializePartyOnStart() {
		List<Character> adventurers = this.state.adventurers;
		for (Character adventurer : adventurers) {
			adventurer.setSkillPointSpendable(adventurer.hasSkillsToPurchase());
		}
	}

	/**
	 * Unlocks the conquered castle's locked neighbors first, so the castle manager's status
	 * refresh, the terrain rebuild and the attack-ready and attack-scheduled lists all see the new
	 * regions. Each of the castle's dungeons is offered to the purchasable list; a null dungeon
	 * list is skipped. When no unconquered castle remains, this conquest ends the game through
	 * onGameCompletion.
	 */
	public void onCastleConquered(Castle conqueredCastle) {
		List<Castle> neighborCastles = conqueredCastle.findLockedNeighbors();
		for (Castle neighbor : neighborCastles) {
			neighbor.setCastleRegionLocked(false);
		}
		state.castleManager.onCastleStatusChange();
		state.world.generateWorldTerrain();
		state.statistics.incrementCastlesConquered();
		state.castleManager.updateAttackReadyCastleList(conqueredCastle);
		state.castleManager.updateAttackScheduledCastleList(conqueredCastle);

		state.pointManager.addAdventurePoints(PointEventType.CONQUER_CASTLE);

		List<Dungeon> dungeons = conqueredCastle.getDungeons();
		if (dungeons != null) {
			for (Dungeon dungeon : dungeons) {
				state.dungeonManager.updatePurchasableList(dungeon);
			}
		}

		int unconqueredCastles = state.castleManager.getUnconqueredCastleCount();
		if (unconqueredCastles == 0) {
			onGameCompletion();
		}
	}

	/**
	 * Counts the victory and records its statistics before saving, so the save holds the win.
	 * disableOfflineMode saves again after settling offline time. The view is told last.
	 */
	public void onGameCompletion() {
		state.victoryCount++;
		state.gameWon = true;
		updateVictoryStatistics();
		state.saveManager.saveGame();

		disableOfflineMode();

		state.gameView.onGameWon();
	}

	/**
	 * Records which kind of party won. Sizes one to three each raise their own party-size counter,
	 * and a solo win also credits that one class. Every member then credits its class, so a party
	 * with two members of one class credits that class twice. Only parties of four or more reach
	 * the single-class check at the end.
	 */
	private void updateVictoryStatistics() {
		VictoryStatistics statistics = state.victoryStatistics;
		List<Character> adventurers = state.adventurers;
		int characterCount = adventurers.size();

		if (characterCount < 4) {
			if (characterCount == 1) {
				statistics.setPartySize1Victories(statistics.getPartySize1Victories() + 1);
				CharacterClass characterClass = adventurers.get(0).getCharacterClass();

				statistics.incrementSoloClassVictories(characterClass);
			} else if (characterCount == 2) {
				statistics.setPartySize2Victories(statistics.getPartySize2Victories() + 1);
			} else if (characterCount == 3) {
				statistics.setPartySize3Victories(statistics.getPartySize3Victories() + 1);
			}
		}

		for (Character character : adventurers) {
			statistics.incrementClassVictories(character.getCharacterClass());
		}

		// A positive continue count becomes the current continuation streak and raises the maximum
		// when it is larger. For example, after continuing twice the count is 2, so the streak
		// becomes 2 and the maximum rises to 2 if it was lower.
		int continuationVictories = statistics.getCurrentContinueCount();
		if (continuationVictories > 0) {
			if (continuationVictories > statistics.getMaxContinuationVictories()) {
				statistics.setMaxContinuationVictories(continuationVictories);
			}
			statistics.setCurrentContinuationVictories(continuationVictories);
		}

		if (characterCount < 4) {
			// Not four characters, so we're done here.
			return;
		}

		// Compares every member with the first and stops at the first mismatch. The counter rises
		// only when all members share one class.
		CharacterClass firstCharacterClass = adventurers.get(0).getCharacterClass();
		boolean allSameClass = true;
		for (int i = 1; i < characterCount; i++) {
			CharacterClass characterClass = adventurers.get(i).getCharacterClass();
			if (firstCharacterClass != characterClass) {
				allSameClass = false;
				break;
			}
		}
		if (allSameClass) {
			statistics.setSingleClassVictories(statistics.getSingleClassVictories() + 1);
		}
	}

	/**
	 * Formats played time as HH:MM:SS with zero padding. Hours are not wrapped, so 3,723,000 ms
	 * gives 01:02:03 and 360,000,000 ms gives 100:00:00.
	 */
	private String getPlayedTimeString() {
		long playedTimeInMillis = state.currentStatistics.getPlayedMillis();
		long hours   = (playedTimeInMillis / (1000 * 60 * 60));
		long minutes = (playedTimeInMillis / (1000 * 60)) % 60;
		long seconds = (playedTimeInMillis / 1000) % 60;

		return (hours   < 10 ? "0" : "") + hours
				+ ":" + (minutes < 10 ? "0" : "") + minutes
				+ ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	/**
	 * Prestige clears the won flag and then runs the same path as the reset button. That path
	 * keeps victoryCount and the victory statistics, so new adventurers still start with the bonus
	 * skill points.
	 */
	public void onPrestige() {
		state.gameWon = false;
		state.eventTracker.trackEvent("c2_victory_prestige", "Decision: Prestige");
		onResetGameButtonPress();
	}

	/**
	 * Keeps the current adventurers and their progress, but rebuilds the world, the level and most
	 * managers through resetGameModelsForContinue. It then counts one more continue before the
	 * world is initialized and the party's castle unlocked. The save is written last so it holds
	 * the rebuilt state.
	 */
	public void onContinueAfterVictory() {
		state.gameWon = false;
		state.eventTracker.trackEvent("c2_victory_continue", "Decision: Continue");

		resetGameModelsForContinue();

		state.victoryStatistics.incrementCurrentContinueCount();

		state.world.initializeWorld();
		state.castleManager.unlockCastleContainingParty();

		state.teams.onPartyCreation();

		state.gameView.onPartyCreation();

		state.saveManager.saveGame();
	}

	/**
	 * Summons a boss-class ally of type MINION_BOSS beside the main adventurer. It takes the
	 * party's highest character level and a randomly indexed boss sprite pair. Its brain uses the
	 * wolf minion's behaviors, not the boss behaviors, and stats are computed after default gear
	 * is equipped. If the lead has no position component, the method returns after building the
	 * boss and nothing is added to the minion manager.
	 */
	public void createFriendlyBoss() {
		if (state.adventurers.isEmpty()) {
			return;
		}

		Character leadCharacter = state.mainAdventurer;
		if (leadCharacter == null) {
			return;
		}

		int bossLevel = state.party.getMaxCharacterLevel();
		BossInfoPair bossInfoPair = BossInfoPairs.PAIRS.get(Rand.randomInt(BossInfoPairs.PAIRS.size()));
		MonsterType monsterType = new MonsterType(state, "Boss", bossInfoPair.getSpriteName(), bossLevel);

		Character boss = new Character(state, "Boss", CharacterType.MINION_BOSS,
				BossDescriptions.BossDescription.getCharacterClass(), BossDescriptions.BossDescription, null);
		CharacteristicsComponent bossCharacteristicsComponent = boss.getCharacteristicsComponent();

		boss.setMonsterType(monsterType);
		boss.setSprite(monsterType.getMonsterSprite());

		boss.setCharacterBrain(createAdventurerBrain(MinionDescriptions.wolfMinion.createBehaviors()));
		equipDefaultItemsForLevel(boss, bossLevel);

		bossCharacteristicsComponent.setCharacterLevel(bossLevel);
		calculateCharacteristicsForLevel(bossCharacteristicsComponent, bossLevel, BossDescriptions.BossDescription.getCharacteristicWeights());

		PositionComponent leadCharacterPositionComponent = leadCharacter.getPositionComponent();
		if (leadCharacterPositionComponent == null) {
			return;
		}

		// The boss shares the lead's room, hallway, level position and world position exactly,
		// with no spread.
		PositionComponent bossPositionComponent = boss.getPositionComponent();
		bossPositionComponent.setCurrentRoom(leadCharacterPositionComponent.getCurrentRoom());
		bossPositionComponent.setCurrentHallway(leadCharacterPositionComponent.getCurrentHallway());

		Vector2D leadCharacterLevelPosition = leadCharacterPositionComponent.getLevelPosition();
		Vector2D leadCharacterWorldPosition = leadCharacterPositionComponent.getWorldPosition();

		bossPositionComponent.setLevelPosition(leadCharacterLevelPosition.getXCoord(), leadCharacterLevelPosition.getYCoord());
		bossPositionComponent.setWorldPosition(leadCharacterWorldPosition.getXCoord(), leadCharacterWorldPosition.getYCoord());

		state.skillTreeManager.processSkillTreeUpgradesForGuardian(
				boss, BossDescriptions.BossDescription.getBossSkillDescriptions());

		// Lifetime in turns: 20 × 60 × 6 = 7,200. validateMinionsForTurn ends the boss once more
		// than 7,200 turns have passed since its start turn; a boss started on turn 100 ends on
		// turn 7,301.
		int minionDurationTurns = 20 * 60 * 6;

		// Owner and summon are linked both ways. This lets onMinionDeath detach the summon and
		// levelUpAdventurer level it along with the lead.
		boss.setSummonedCharacterOwner(leadCharacter);
		leadCharacter.addSummonedCharacter(boss);
		boss.setSummonedCharacterStartTurn(state.turnNumber);
		boss.setSummonedCharacterTurnDuration(minionDurationTurns);

		state.minionManager.addMinion(boss);
	}

	/**
	 * Spawns 2 plus Rand.randomInt(2) ninja cow minions, all at the main adventurer's level
	 * position. They pass false for trackSummons, so they add no summon statistic and no adventure
	 * points.
	 */
	public void createNinjaCows() {
		if (state.adventurers.isEmpty()) {
			return;
		}

		Character leadCharacter = state.mainAdventurer;
		if (leadCharacter == null) {
			return;
		}

		PositionComponent leadCharacterPositionComponent = leadCharacter.getPositionComponent();
		if (leadCharacterPositionComponent == null) {
			return;
		}
		Vector2D leadCharacterPosition = leadCharacterPositionComponent.getLevelPosition();

		int ninjaCowCount = 2 + Rand.randomInt(2);
		for (int i = 0; i < ninjaCowCount; i++) {
			createMinion(MinionDescriptions.ninjaCowMinion, leadCharacter, leadCharacterPosition, false);
		}
	}

	/**
	 * Creates a minion owned by the summoner, registers it with the minion manager and returns it.
	 * Room and hallway come from the summoner, the level position from the caller, and the world
	 * position is the summoner's world position jittered on each axis. The minion takes the
	 * summoner's level, its lifetime from the class description, default gear, its listed spells
	 * and then skill tree upgrades. Only when trackSummons is true does the summon count toward
	 * statistics and adventure points.
	 */
	public Character createMinion(CharacterClassDescription minionClassDescription, Character summoner,
								  Vector2D minionPosition, boolean trackSummons) {

		// Refreshes the description's localized text for the current language before the Character
		// is built from it.
		minionClassDescription.onLanguageChange(state.lang);
		Character minion = new Character(state, "Minion", CharacterType.MINION, minionClassDescription.getCharacterClass(), minionClassDescription, null);
		String minionSpriteName = minionClassDescription.getSpriteName();
		CharacteristicsComponent minionCharacteristicsComponent = minion.getCharacteristicsComponent();

		minion.setSprite(state.sprites.monsterSpritesheet.getSprite(minionSpriteName));
		minion.setCharacterBrain(createAdventurerBrain(minionClassDescription.createBehaviors()));

		PositionComponent minionPositionComponent = minion.getPositionComponent();
		minionPositionComponent.setCurrentRoom(summoner.getPositionComponent().getCurrentRoom());
		minionPositionComponent.setCurrentHallway(summoner.getPositionComponent().getCurrentHallway());

		minionPositionComponent.setLevelPosition(minionPosition.getXCoord(), minionPosition.getYCoord());

		// Math.random() * 20.0 - 10.0 lies in [-10, 10). For example, a draw of 0.75 moves the
		// minion +5 on that axis.
		Vector2D summonerPosition = summoner.getPositionComponent().getWorldPosition();
		minionPositionComponent.setWorldPosition(
				summonerPosition.getXCoord() + (Math.random() * 20.0 - 10.0),
				summonerPosition.getYCoord() + (Math.random() * 20.0 - 10.0));

		int summonerLevel = summoner.getCharacteristicsComponent().getCharacterLevel();

		minion.setSummonedCharacterOwner(summoner);
		summoner.addSummonedCharacter(minion);

		minion.setSummonedCharacterStartTurn(state.turnNumber);
		minion.setSummonedCharacterTurnDuration(minionClassDescription.getMinionTurnDuration());

		// Gear is equipped before stats are computed for the summoner's level, the same order the
		// other factory methods use.
		equipDefaultItemsForLevel(minion, summonerLevel);

		minionCharacteristicsComponent.setCharacterLevel(summonerLevel);
		calculateCharacteristicsForLevel(minionCharacteristicsComponent, summonerLevel, minionClassDescription.getCharacteristicWeights());

		List<SpellDescription> minionSpellDescriptions = minionClassDescription.getMinionSpellDescriptions();
		if (minionSpellDescriptions != null) {
			for (SpellDescription spellDescription : minionSpellDescriptions) {
				minion.addSpell(new Spell(state, spellDescription));
			}
		}

		// Skill tree upgrades for minions run after base stats, gear and spells are all set.
		state.skillTreeManager.processSkillTreeUpgradesForMinion(minion);

		state.minionManager.addMinion(minion);

		if (trackSummons) {
			state.statistics.incrementMinionsSummoned();
			state.pointManager.addAdventurePoints(PointEventType.SUMMON_MINION);
		}

		return minion;
	}

	/**
	 * Builds a GUARDIAN at the given level inside the given room and returns it without
	 * registering it anywhere, so the caller must add it. Monster type, display name and sprite
	 * come from the description, along with behaviors, stat weights, the guardian spell list and
	 * guardian skill upgrades. Gear and stats follow the level. The guardian stands at a random
	 * point inset from the room walls.
	 */
	public Character createGuardian(CharacterClassDescription guardianDescription, int characterLevel, Room guardianRoom) {
		guardianDescription.onLanguageChange(state.lang);
		MonsterType guardianType = new MonsterType(state, guardianDescription.getClassDisplayName(), guardianDescription.getSpriteName(), characterLevel);

		Character guardian = new Character(state, guardianDescription.getClassDisplayName(), CharacterType.GUARDIAN,
				guardianDescription.getCharacterClass(), guardianDescription, null);
		CharacteristicsComponent guardianCharacteristicsComponent = guardian.getCharacteristicsComponent();

		guardian.setMonsterType(guardianType);
		guardian.setSprite(guardianType.getMonsterSprite());

		guardian.setCharacterBrain(createAdventurerBrain(guardianDescription.createBehaviors()));
		equipDefaultItemsForLevel(guardian, characterLevel);

		guardianCharacteristicsComponent.setCharacterLevel(characterLevel);
		calculateCharacteristicsForLevel(guardianCharacteristicsComponent, characterLevel, guardianDescription.getCharacteristicWeights());

		List<SpellDescription> guardianSpellDescriptions = guardianDescription.getGuardianSpellDescriptions();
		if (guardianSpellDescriptions != null) {
			int guardianSpellCount = guardianSpellDescriptions.size();
			for (int i = 0; i < guardianSpellCount; i++) {
				guardian.addSpell(new Spell(state, guardianSpellDescriptions.get(i)));
			}
		}

		// Keeps the spawn 26 units inside each wall. For a room spanning x 0 to 300, leftX is 26
		// and rightX is 274, so x is 26 plus Rand.randomInt(248).
		final int borderDistance = 26;

		PositionComponent guardianPositionComponent = guardian.getPositionComponent();
		guardianPositionComponent.setCurrentRoom(guardianRoom);
		// A guardian starts in a room, not a hallway, so any hallway reference is cleared.
		guardianPositionComponent.setCurrentHallway(null);

		int leftX = guardianRoom.getRoomMinLevelX() + borderDistance;
		int rightX = guardianRoom.getRoomMaxLevelX() - borderDistance;
		int bottomY = guardianRoom.getRoomMinLevelY() + borderDistance;
		int topY = guardianRoom.getRoomMaxLevelY() - borderDistance;

		guardianPositionComponent.setLevelPosition(
				leftX + Rand.randomInt(rightX - leftX),
				bottomY + Rand.randomInt(topY - bottomY));

		state.skillTreeManager.processSkillTreeUpgradesForGuardian(guardian, guardianDescription.getGuardianSkillDescriptions());

		return guardian;
	}

	/**
	 * Works like createGuardian, but uses the shared boss description for name, class, behaviors,
	 * stat weights and skill upgrades. Only the sprite comes from the chosen BossInfoPair. The
	 * result is of type BOSS, gets no spell list here, and is returned for the caller to register.
	 */
	public Character createBoss(BossInfoPair bossInfoPair, int characterLevel, Room guardianRoom) {
		// The boss description is one shared object, so its localized text is refreshed for the
		// current language before its display name is read.
		BossDescriptions.BossDescription.onLanguageChange(state.lang);
		MonsterType bossMonsterType = new MonsterType(state, BossDescriptions.BossDescription.getClassDisplayName(),
				bossInfoPair.getSpriteName(), characterLevel);

		Character boss = new Character(state, BossDescriptions.BossDescription.getClassDisplayName(), CharacterType.BOSS,
				BossDescriptions.BossDescription.getCharacterClass(), BossDescriptions.BossDescription, null);
		CharacteristicsComponent bossCharacteristicsComponent = boss.getCharacteristicsComponent();

		boss.setMonsterType(bossMonsterType);
		boss.setSprite(bossMonsterType.getMonsterSprite());

		boss.setCharacterBrain(createAdventurerBrain(BossDescriptions.BossDescription.createBehaviors()));
		equipDefaultItemsForLevel(boss, characterLevel);

		bossCharacteristicsComponent.setCharacterLevel(characterLevel);
		calculateCharacteristicsForLevel(bossCharacteristicsComponent, characterLevel, BossDescriptions.BossDescription.getCharacteristicWeights());

		final int borderDistance = 26;

		PositionComponent bossPositionComponent = boss.getPositionComponent();
		bossPositionComponent.setCurrentRoom(guardianRoom);
		bossPositionComponent.setCurrentHallway(null);

		int leftX = guardianRoom.getRoomMinLevelX() + borderDistance;
		int rightX = guardianRoom.getRoomMaxLevelX() - borderDistance;
		int bottomY = guardianRoom.getRoomMinLevelY() + borderDistance;
		int topY = guardianRoom.getRoomMaxLevelY() - borderDistance;

		bossPositionComponent.setLevelPosition(
				leftX + Rand.randomInt(rightX - leftX),
				bottomY + Rand.randomInt(topY - bottomY));

		state.skillTreeManager.processSkillTreeUpgradesForGuardian(boss, BossDescriptions.BossDescription.getBossSkillDescriptions());

		return boss;
	}

	/**
	 * Fills each of the character's item slots with the item generator's default item for the
	 * given level. A slot whose generated item is null is left as it is. Characters with a null or
	 * empty slot list are skipped.
	 */
	private void equipDefaultItemsForLevel(Character character, int characterLevel) {
		List<ItemSlot> itemSlots = character.getItemSlots();
		if (itemSlots == null || itemSlots.size() <= 0) {
			return;
		}

		for (ItemSlot itemSlot : itemSlots) {
			Item item = state.itemGenerator.generateDefaultItemForCharacter(itemSlot, character, characterLevel);
			if (item != null) {
				character.equipItem(item);
			}
		}
	}

	/**
	 * Builds the SCROLL character used as the caster for the party's scrolls. It uses the scroll
	 * class description with the FIGHTER class, has no inventory, and is set to the party's lowest
	 * character level with default gear. levelUpScrollCharacter keeps that level in step as the
	 * party grows.
	 */
	public Character createScrollCharacter() {
		CharacterClassDescription characterClassDescription = CharacterClassDescriptions.SCROLL_CHARACTER_DESCRIPTION;
		CharacterClassDescriptions.SCROLL_CHARACTER_DESCRIPTION.onLanguageChange(state.lang);
		Character scrollCharacter = new Character(state, "Scroll Character",
				CharacterType.SCROLL, CharacterClass.FIGHTER, characterClassDescription, null);
		CharacteristicsComponent characteristicsComponent = scrollCharacter.getCharacteristicsComponent();

		int characterLevel = state.party.getMinCharacterLevel();
		equipDefaultItemsForLevel(scrollCharacter, characterLevel);

		characteristicsComponent.setCharacterLevel(characterLevel);
		calculateCharacteristicsForLevel(characteristicsComponent, characterLevel, characterClassDescription.getCharacteristicWeights());

		return scrollCharacter;
	}

	/**
	 * Builds a level-1 ADVENTURER with its own inventory, sprite and brain. Fixed starting values
	 * are an attack turn duration of 12 and regeneration settings of 2 for health and 3 for
	 * spirit. Each slot gets a common level-1 item. Stats are computed last, so the health and
	 * spirit refill reads totals with those items equipped.
	 */
	private Character createAdventurerCharacter(CharacterClassDescription classDescription, String characterName) {
		CharacterClass characterClass = classDescription.getCharacterClass();
		String characterSpriteName = classDescription.getSpriteName();
		Character character = new Character(state, characterName, CharacterType.ADVENTURER, characterClass,
				classDescription, new Inventory(state));
		CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();

		character.setSprite(state.sprites.monsterSpritesheet.getSprite(characterSpriteName));
		character.setCharacterBrain(createAdventurerBrain(classDescription.createBehaviors()));

		characteristicsComponent.setAttackTurnDuration(12);
		characteristicsComponent.setHealthRegenerationPercent(2);
		characteristicsComponent.setSpiritRegenerationPercent(3);
		characteristicsComponent.setCharacterLevel(1);

		// Earlier victories grant bonus skill points capped at 40: 3 victories give 3 points and
		// 55 give 40. With no victories the setter is not called.
		int skillPoints = Math.min(40, state.victoryCount);
		if (skillPoints > 0) {
			character.setSkillPoints(skillPoints);
		}
		// Some classes begin with one point for their first spell, set separately from the victory
		// bonus.
		if (classDescription.isStartWithSkillPoint()) {
			character.setInitialSpellSkillPoint(1);
		}

		// Notifies the party of a level change while the new character is still being built; the
		// caller adds it to state.adventurers afterwards.
		state.party.onCharacterLevelUp();

		List<ItemSlot> characterItemSlots = character.getItemSlots();
		for (ItemSlot itemSlot : characterItemSlots) {
			Item item = state.itemGenerator.generateItem(itemSlot, character, 1, ItemRarity.COMMON);
			if (item != null) {
				character.equipItem(item);
			}
		}

		calculateCharacteristicsForLevel(characteristicsComponent, 1, classDescription.getCharacteristicWeights());

		return character;
	}

	/**
	 * Resets each behavior before adding it to the new brain, keeping the list's order.
	 */
	public AdventurerBrain createAdventurerBrain(List<CharacterBehavior> behaviors) {
		AdventurerBrain adventurerBrain = new AdventurerBrain();
		for (CharacterBehavior behavior : behaviors) {
			behavior.resetBehavior();
			adventurerBrain.addCharacterBehavior(behavior);
		}
		return adventurerBrain;
	}

	/**
	 * Builds a MONSTER in the spawn room. Its stats are copied straight from its monster type
	 * instead of the level formulas, its aggressive brain is tied to the spawn room, and it stands
	 * at a random point inset 26 units from the walls. It is returned for the caller to register.
	 */
	public Character createMonsterCharacter(Room spawnRoom, MonsterType monsterType) {
		Character monster = new Character(state, "Monster", CharacterType.MONSTER, CharacterClass.MONSTER,
				MonsterDescription.MONSTER_CLASS_DESCRIPTION, null);
		CharacteristicsComponent characteristicsComponent = monster.getCharacteristicsComponent();

		monster.setSprite(monsterType.getMonsterSprite());
		monster.setMonsterType(monsterType);

		characteristicsComponent.setCharacterLevel(monsterType.getMonsterLevel());
		monster.setCharacterBrain(new AggressiveMonsterBrain(spawnRoom, 50));

		monster.getPositionComponent().setCurrentRoom(spawnRoom);

		// With the frail monsters potion active, every stat is scaled by 0.7 and truncated, and
		// health starts at 0.7 of the reduced maximum's total. For example, type health 1,000
		// gives a maximum of 700; with a total of 700, starting health is 490.
		if (PotionSettings.frailMonstersEffect.isCurrentValue()) {
			characteristicsComponent.getDamageComponent().setLevelValue((long)(monsterType.getMonsterTypeDamage() * .7));
			characteristicsComponent.getArmorComponent().setLevelValue((long)(monsterType.getMonsterTypeArmor() * .7));
			characteristicsComponent.getAttackRatingComponent().setLevelValue((long)(monsterType.getMonsterTypeAttackRating() * .7));
			characteristicsComponent.getDefenseRatingComponent().setLevelValue((long)(monsterType.getMonsterTypeDefenseRating() * .7));
			characteristicsComponent.getMaxHealthComponent().setLevelValue((long)(monsterType.getHealth() * .7));
			characteristicsComponent.setCharacterHealth((long)(characteristicsComponent.getMaxHealthComponent().getTotalValue() * .7));
		} else {
			characteristicsComponent.getDamageComponent().setLevelValue(monsterType.getMonsterTypeDamage());
			characteristicsComponent.getArmorComponent().setLevelValue(monsterType.getMonsterTypeArmor());
			characteristicsComponent.getAttackRatingComponent().setLevelValue(monsterType.getMonsterTypeAttackRating());
			characteristicsComponent.getDefenseRatingComponent().setLevelValue(monsterType.getMonsterTypeDefenseRating());
			characteristicsComponent.getMaxHealthComponent().setLevelValue(monsterType.getHealth());
			// Without the potion, monsters start with health equal to their maximum's total value.
			characteristicsComponent.setCharacterHealth(characteristicsComponent.getMaxHealthComponent().getTotalValue());
		}

		final int spawnBorderDistance = 26;

		int leftX = spawnRoom.getRoomMinLevelX() + spawnBorderDistance;
		int rightX = spawnRoom.getRoomMaxLevelX() - spawnBorderDistance;
		int bottomY = spawnRoom.getRoomMinLevelY() + spawnBorderDistance;
		int topY = spawnRoom.getRoomMaxLevelY() - spawnBorderDistance;

		monster.getPositionComponent().setLevelPosition(
				leftX + Rand.randomInt(rightX - leftX),
				bottomY + Rand.randomInt(topY - bottomY));

		return monster;
	}

	/**
	 * Sets a summoned character to the given level and recomputes its stats from its class
	 * weights, which also refills health and spirit. It then re-equips default gear for that
	 * level. levelUpAdventurer calls this for each summon so summons follow the owner's level.
	 */
	public void levelUpMinion(Character characterToLevel, int newCharacterLevel) {
		CharacteristicsComponent characteristicsComponent = characterToLevel.getCharacteristicsComponent();
		characteristicsComponent.setCharacterLevel(newCharacterLevel);
		calculateCharacteristicsForLevel(characteristicsComponent, newCharacterLevel,
				characterToLevel.getCharacterClassDescription().getCharacteristicWeights());
		equipDefaultItemsForLevel(characterToLevel, newCharacterLevel);
	}

	/**
	 * Spends shared party experience to raise one adventurer a level; nothing happens if the party
	 * pool is below this character's requirement. Stats for the new level are computed, which
	 * refills health and spirit and sets the next requirement. A skill point is added and every
	 * summon is leveled to match. If the party's lowest level changed, the scroll character
	 * follows it, and adventure points are awarded.
	 */
	public void levelUpAdventurer(Character characterToLevel) {
		CharacteristicsComponent characteristicsComponent = characterToLevel.getCharacteristicsComponent();
		// The cost is the requirement stored for the current level;
		// calculateCharacteristicsForLevel below replaces it with the requirement for the next
		// level.
		long experienceForNextLevel = characteristicsComponent.getExperienceForNextLevel();
		// Read before the level change so that a rise in the party minimum can be detected
		// afterwards.
		int previousPartyMinLevel = state.party.getMinCharacterLevel();

		if (state.party.getExperiencePoints() < experienceForNextLevel) {
			return;
		}

		// A pool of 500 and a requirement of 300 leave 200 for further level-ups.
		state.party.subtractExperiencePoints(experienceForNextLevel);

		int newCharacterLevel = characteristicsComponent.getCharacterLevel() + 1;

		calculateCharacteristicsForLevel(characteristicsComponent, newCharacterLevel,
				characterToLevel.getCharacterClassDescription().getCharacteristicWeights());
		characterToLevel.incrementSkillPoints();
		characteristicsComponent.setCharacterLevel(newCharacterLevel);

		List<Character> summonedCharacters = characterToLevel.getSummonedCharacters();
		if (summonedCharacters != null && summonedCharacters.size() > 0) {
			for (Character summonedCharacter : summonedCharacters) {
				levelUpMinion(summonedCharacter, newCharacterLevel);
			}
		}

		state.party.onCharacterLevelUp();

		if (previousPartyMinLevel != state.party.getMinCharacterLevel()) {
			levelUpScrollCharacter();
		}

		state.pointManager.addAdventurePoints(PointEventType.LEVEL_CHARACTER);
	}

	/**
	 * Moves the scroll character to the party's current lowest level, re-equipping default gear
	 * and recomputing its stats.
	 */
	private void levelUpScrollCharacter() {
		Character scrollCharacter = state.scrollCharacter;
		CharacteristicsComponent scrollCharacteristicsComponent = scrollCharacter.getCharacteristicsComponent();
		int scrollCharacterLevel = state.party.getMinCharacterLevel();
		equipDefaultItemsForLevel(scrollCharacter, scrollCharacterLevel);
		calculateCharacteristicsForLevel(scrollCharacteristicsComponent, scrollCharacterLevel, scrollCharacter.getCharacterClassDescription().getCharacteristicWeights());
		scrollCharacteristicsComponent.setCharacterLevel(scrollCharacterLevel);
	}

	/**
	 * Sets the level-based part of every core stat from the Calc formulas and the class weights.
	 * It also stores the experience needed for the next level and the spell cost, and refills
	 * health and spirit to their totals. Any caller that levels a character therefore also fully
	 * heals it.
	 */
	private void calculateCharacteristicsForLevel(CharacteristicsComponent characteristicsComponent,
												  int characterLevel, CharacterWeights characterWeights) {
		characteristicsComponent.setExperienceForNextLevel(Calc.calculateExperiencePointsForLevel(characterLevel));

		characteristicsComponent.getArmorComponent().setLevelValue(
				Calc.calculateArmorForLevel(characterLevel, characterWeights.getArmorWeight()));
		characteristicsComponent.getAttackRatingComponent().setLevelValue(
				Calc.calculateAttackRatingForLevel(characterLevel, characterWeights.getAttackRatingWeight()));
		characteristicsComponent.getDefenseRatingComponent().setLevelValue(
				Calc.calculateDefenseRatingForLevel(characterLevel, characterWeights.getDefenseRatingWeight()));
		characteristicsComponent.getDamageComponent().setLevelValue(
				Calc.calculateDamageForLevel(characterLevel, characterWeights.getDamageWeight()));
		characteristicsComponent.getMaxHealthComponent().setLevelValue(
				Calc.calculateHealthForLevel(characterLevel, characterWeights.getMaxHealthWeight()));
		characteristicsComponent.getMaxSpiritComponent().setLevelValue(
				Calc.calculateSpiritForLevel(characterLevel, characterWeights.getMaxSpiritWeight()));
		// The refill happens after every maximum is set, so it uses the new maxima.
		characteristicsComponent.setCharacterHealth(characteristicsComponent.getMaxHealthComponent().getTotalValue());
		characteristicsComponent.setCharacterSpirit(characteristicsComponent.getMaxSpiritComponent().getTotalValue());

		characteristicsComponent.setSpellCost(Calc.calculateSpellCostForLevel(characterLevel));
	}

	/**
	 * Applies a stun to an adventurer once. A character already marked stunned is ignored, and so
	 * is any stun while the NO_STUNNED_ADVENTURERS reward is active. Otherwise the stun is counted
	 * globally and per character, and a STUN effect lasting the description's turn duration is
	 * added. A looping visual owned by the character is placed at its level position, and an info
	 * text is shown.
	 */
	public void onAdventurerStunned(Character stunnedAdventurer) {
		if (stunnedAdventurer.getCharacterEffectComponent().isStunEffected()) {
			return;
		}

		if (RewardSettings.NO_STUNNED_ADVENTURERS.isActive()) {
			return;
		}

		state.statistics.incrementCharacterStunnedCount();

		// The flag is set before the effect is added, so further stuns return at the first check
		// until something clears the flag.
		stunnedAdventurer.getCharacterEffectComponent().setStunEffected(true);

		CharacterEffectDescription stunEffectDescription = CharacterEffectDescriptions.stunEffect;
		Vector2D characterPosition = stunnedAdventurer.getPositionComponent().getLevelPosition();

		CharacterEffect stunEffect = new CharacterEffect(CharacterEffectType.STUN, state.turnNumber,
				stunEffectDescription.getEffectTurnDuration(),
				state.sprites.effectsSpritesheet.getAnimatedSprite(stunEffectDescription.getEffectSpriteName()),
				stunEffectDescription.getEffectSpriteFrameIndex(),
				stunEffectDescription.isEffectSpriteRendered(),
				0);
		Effect stunEffectVisual = new Effect(state, stunEffectDescription.getEffectSpriteName(),
				characterPosition, characterPosition, false, EffectType.SPRITE_EFFECT, SoundEvent.ADVENTURER_STUNNED);

		stunnedAdventurer.getCharacteristicsComponent().incrementStunCount();
		stunnedAdventurer.getCharacterEffectComponent().addCharacterEffect(stunEffect);

		stunEffectVisual.setLoopingStunEffect(true);
		stunEffectVisual.setEffectOwner(stunnedAdventurer);
		state.effectManager.addEffect(stunEffectVisual);

		state.infoTextProcessor.addGeneralText(stunnedAdventurer,
				state.lang.get("info_text_adventurer_stunned"), "white");
	}

	/**
	 * Detaches a minion from its owner and marks it dead before telling the minion manager. The
	 * dead check at the top makes a second call return at once.
	 */
	public void onMinionDeath(Character minion) {
		if (minion.isCharacterDead()) {
			return;
		}

		Character summonedOwner = minion.getSummonedCharacterOwner();
		if (summonedOwner != null) {
			summonedOwner.removeSummonedCharacter(minion);
		}

		minion.setCharacterDead(true);
		state.minionManager.onMinionDeath(minion);
	}

	/**
	 * Awards credit and loot for a slain monster once; a monster already marked dead returns at
	 * once. Only party characters earn kills, statistics and the type's experience. Gold, scroll,
	 * potion and item drops are each rolled separately and placed close to the corpse inside the
	 * room's 26-unit inset. Only after that is the monster marked dead, given a corpse sprite, and
	 * reported to the monster manager and the encounter.
	 */
	public void onMonsterDeath(Character killerCharacter, Character deadMonster) {
		if (deadMonster.isCharacterDead()) {
			return;
		}

		PositionComponent dropLocation = deadMonster.getPositionComponent();
		int monsterLevelForItem = deadMonster.getCharacteristicsComponent().getCharacterLevel();

		// A kill made by a minion is credited to the character who summoned it.
		Character characterForXpPopup = (killerCharacter.isMinionCharacter()) ? killerCharacter.getSummonedCharacterOwner() : killerCharacter;
		if (characterForXpPopup.isPartyCharacter()) {
			characterForXpPopup.getCharacteristicsComponent().incrementCharacterKills();
			state.party.addKills(SettingsValues.getKillsValue());

			state.statistics.incrementDirectKills();

			if (characterForXpPopup.isScrollCharacter()) {
				state.statistics.incrementScrollKills();
			}
			if (killerCharacter.isMinionCharacter()) {
				state.statistics.incrementMinionKills();
				characterForXpPopup.getCharacteristicsComponent().incrementMinionKills();
			}

			MonsterType monsterType = deadMonster.getMonsterType();
			// Experience goes to the shared party pool, not to the killer; levelUpAdventurer
			// spends it.
			state.party.addExperiencePoints(SettingsValues.getExperiencePerKillValue(monsterType.getExperiencePerKill()));

			monsterType.incrementMonsterTypeKills();
		}

		Room dropRoom = dropLocation.getCurrentRoom();
		final int monsterSpawnBorderDistance = 26;
		int leftX = dropRoom.getRoomMinLevelX() + monsterSpawnBorderDistance;
		int rightX = dropRoom.getRoomMaxLevelX() - monsterSpawnBorderDistance;
		int bottomY = dropRoom.getRoomMinLevelY() + monsterSpawnBorderDistance;
		int topY = dropRoom.getRoomMaxLevelY() - monsterSpawnBorderDistance;

		// Gold drops when Rand.randomInt(100) is at most the upgraded drop chance; a drop amount
		// of zero adds nothing. The double gold potion adds a second pile at its own nearby
		// position.
		if (Rand.randomInt(100) <= UpgradeSettings.goldDropChance.getCurrentValue()) {
			int goldAmount = SettingsValues.getGoldDropAmount();
			if (goldAmount > 0) {
				state.goldDropManager.addDrop(new GoldDrop(state.goldDropManager, goldAmount,
						getVeryNearbyPosition(dropLocation.getLevelX(), leftX, rightX),
						getVeryNearbyPosition(dropLocation.getLevelY(), bottomY, topY),
						dropRoom));
				if (PotionSettings.doubleGoldDropEffect.isCurrentValue()) {
					state.goldDropManager.addDrop(new GoldDrop(state.goldDropManager, goldAmount,
							getVeryNearbyPosition(dropLocation.getLevelX(), leftX, rightX),
							getVeryNearbyPosition(dropLocation.getLevelY(), bottomY, topY),
							dropRoom));
				}
			}
		}

		// This roll decides scrolls and needs at least one unlocked scroll. The dropped scroll is
		// chosen by a random index into the unlocked list.
		int itemRoll = Rand.randomInt(100);
		List<Scroll> unlockedScrolls = state.scrollInventory.getUnlockedScrolls();
		if (!unlockedScrolls.isEmpty() && itemRoll <= UpgradeSettings.scrollDropChance.getCurrentValue()) {
			Scroll drop = unlockedScrolls.get(Rand.randomInt(unlockedScrolls.size()));
			state.scrollDropManager.addDrop(new ScrollDrop(drop,
					getVeryNearbyPosition(dropLocation.getLevelX(), leftX, rightX),
					getVeryNearbyPosition(dropLocation.getLevelY(), bottomY, topY),
					dropRoom));
		}

		// The potion chance uses a fractional Math.random() roll scaled to 0 through 100. The
		// potion type is chosen by random index from all potion descriptions.
		if (Math.random() * 100 <= UpgradeSettings.potionDropChance.getCurrentValue()) {
			Potion potionDrop = new Potion(state, PotionDescriptions.DESCRIPTIONS[Rand.randomInt(PotionDescriptions.DESCRIPTIONS.length)]);
			state.potionDropManager.addDrop(new PotionDrop(potionDrop,
					getVeryNearbyPosition(dropLocation.getLevelX(), leftX, rightX),
					getVeryNearbyPosition(dropLocation.getLevelY(), bottomY, topY),
					dropRoom));
		}

		// An item drops when its roll passes or while the guaranteed item potion is active. The
		// double item potion adds a second item at the monster's level.
		if (Rand.randomInt(100) <= UpgradeSettings.itemDropChance.getCurrentValue() || PotionSettings.guaranteedItemDropEffect.isCurrentValue()) {
			state.itemDropManager.createItemDrop(
					getVeryNearbyPosition(dropLocation.getLevelX(), leftX, rightX),
					getVeryNearbyPosition(dropLocation.getLevelY(), bottomY, topY),
					dropRoom,
					monsterLevelForItem);
			if (PotionSettings.doubleItemDropEffect.isCurrentValue()) {
				state.itemDropManager.createItemDrop(
						getVeryNearbyPosition(dropLocation.getLevelX(), leftX, rightX),
						getVeryNearbyPosition(dropLocation.getLevelY(), bottomY, topY),
						dropRoom,
						monsterLevelForItem);
			}
		}

		// These state changes come after the drops, which read the monster's position and level.
		deadMonster.setCharacterDead(true);
		deadMonster.setSprite(getCorpseSprite());

		state.monsterManager.onMonsterDeath(deadMonster);
		state.encounter.onMonsterDeath();

		state.pointManager.addAdventurePoints(PointEventType.KILL_MONSTER);

		// About 15% of deaths show a random localized death line above the corpse.
		if (Math.random() < 0.15) {
			String infoText = pickDeathText();
			state.infoTextProcessor.addDeathText(deadMonster, infoText);
		}
	}

	/**
	 * Picks a skeleton sprite from the terrain sheet for a corpse, using Rand.randomInt(3) as the
	 * case index.
	 */
	private Sprite getCorpseSprite() {
		int random = Rand.randomInt(3);
		switch (random) {
			case 0: return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonHumanLarge.PNG");
			case 1: return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonHumanMedium.PNG");
			case 2: return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonDog.PNG");
			case 3: return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonHumanSmall.PNG");
			default: return state.sprites.terrainSpritesheet.getSprite("L2_SkeletonHumanMedium2.PNG");
		}
	}

	/**
	 * Credits a boss kill as onMonsterDeath does, then scatters a hoard up to 78 units around the
	 * corpse. The counts are 10 plus Rand.randomInt(10) gold piles, 7 plus Rand.randomInt(8) items
	 * at the boss's level, 2 plus Rand.randomInt(5) scrolls, and Rand.randomInt(2) potions. Gold
	 * and item counts double under their potions. The boss is then marked dead, given a corpse
	 * sprite and its death sound, and always shows the boss death text.
	 */
	public void onBossMonsterDeath(Character killerCharacter, Character deadBossMonster) {
		if (deadBossMonster.isCharacterDead()) {
			return;
		}

		PositionComponent dropLocation = deadBossMonster.getPositionComponent();

		Character characterForXpPopup = (killerCharacter.isMinionCharacter()) ? killerCharacter.getSummonedCharacterOwner() : killerCharacter;
		if (characterForXpPopup.isPartyCharacter()) {
			characterForXpPopup.getCharacteristicsComponent().incrementCharacterKills();
			state.party.addKills(SettingsValues.getKillsValue());

			state.statistics.incrementDirectKills();

			if (characterForXpPopup.isScrollCharacter()) {
				state.statistics.incrementScrollKills();
			}
			if (killerCharacter.isMinionCharacter()) {
				state.statistics.incrementMinionKills();
			}

			MonsterType monsterType = deadBossMonster.getMonsterType();
			state.party.addExperiencePoints(SettingsValues.getExperiencePerKillValue(monsterType.getExperiencePerKill()));

			monsterType.incrementMonsterTypeKills();
		}

		Room dropRoom = dropLocation.getCurrentRoom();

		final int monsterSpawnBorderDistance = 26;
		int leftX = dropRoom.getRoomMinLevelX() + monsterSpawnBorderDistance;
		int rightX = dropRoom.getRoomMaxLevelX() - monsterSpawnBorderDistance;
		int bottomY = dropRoom.getRoomMinLevelY() + monsterSpawnBorderDistance;
		int topY = dropRoom.getRoomMaxLevelY() - monsterSpawnBorderDistance;

		double droppedItemX = dropLocation.getLevelX();
		double droppedItemY = dropLocation.getLevelY();

		int minGoldDrops = 10;
		int maxGoldDrops = 19;
		int goldDropCount = minGoldDrops + Rand.randomInt(maxGoldDrops - minGoldDrops + 1);
		if (PotionSettings.doubleGoldDropEffect.isCurrentValue()) {
			goldDropCount *= 2;
		}
		for (int i = 0; i < goldDropCount; i++) {
			// Each pile gets one more than the base drop amount, so it holds at least 1 gold
			// whenever the base amount is not negative.
			int goldAmount = SettingsValues.getGoldDropAmount() + 1;
			state.goldDropManager.addDrop(new GoldDrop(state.goldDropManager, goldAmount,
					getNearbyPosition(droppedItemX, leftX, rightX),
					getNearbyPosition(droppedItemY, bottomY, topY),
					dropRoom));
		}

		int minItemDrops = 7;
		int maxItemDrops = 14;
		int itemDropCount = minItemDrops + Rand.randomInt(maxItemDrops - minItemDrops + 1);
		if (PotionSettings.doubleItemDropEffect.isCurrentValue()) {
			itemDropCount *= 2;
		}
		for (int i = 0; i < itemDropCount; i++) {
			state.itemDropManager.createItemDrop(
					getNearbyPosition(droppedItemX, leftX, rightX),
					getNearbyPosition(droppedItemY, bottomY, topY),
					dropRoom,
					deadBossMonster.getCharacteristicsComponent().getCharacterLevel());
		}

		List<Scroll> unlockedScrolls = state.scrollInventory.getUnlockedScrolls();

		int minScrollDrops = 2;
		int maxScrollDrops = 6;
		int scrollDropCount = minScrollDrops + Rand.randomInt(maxScrollDrops - minScrollDrops + 1);
		// The loop condition stops at once when no scroll is unlocked.
		for (int i = 0; i < scrollDropCount && !unlockedScrolls.isEmpty(); i++) {
			Scroll drop = unlockedScrolls.get(Rand.randomInt(unlockedScrolls.size()));
			state.scrollDropManager.addDrop(new ScrollDrop(drop,
					getNearbyPosition(droppedItemX, leftX, rightX),
					getNearbyPosition(droppedItemY, bottomY, topY),
					dropRoom));
		}

		int minPotionDrops = 0;
		int maxPotionDrops = 1;
		int potionDropCount = minPotionDrops + Rand.randomInt(maxPotionDrops - minPotionDrops + 1);
		// Potions drop only while the potion inventory reports a free slot, and that check runs
		// before each potion.
		for (int i = 0; i < potionDropCount && state.potionInventory.isPotionSlotAvailable(); i++) {
			Potion potionDrop = new Potion(state, PotionDescriptions.DESCRIPTIONS[Rand.randomInt(PotionDescriptions.DESCRIPTIONS.length)]);
			state.potionDropManager.addDrop(new PotionDrop(potionDrop,
					getNearbyPosition(droppedItemX, leftX, rightX),
					getNearbyPosition(droppedItemY, bottomY, topY),
					dropRoom));
		}

		deadBossMonster.setCharacterDead(true);
		deadBossMonster.setSprite(getCorpseSprite());

		state.soundEffectManager.playSound(SoundEvent.BOSS_MONSTER_DEATH);

		state.monsterManager.onMonsterDeath(deadBossMonster);
		state.encounter.onMonsterDeath();

		state.infoTextProcessor.addDeathText(deadBossMonster, state.lang.get("info_text_on_boss_monster_death"));
	}

	/**
	 * Rebuilds the death text list from the delimited localized entry. The old language's lines
	 * are cleared first so the two languages never mix.
	 */
	public void onLanguageChange() {
		deathTextList.clear();
		String[] deathTexts = LangUtil.getDelimitedTerms(state.lang, "info_text_death_text_list");

		deathTextList.addAll(Arrays.asList(deathTexts));
	}

	/**
	 * Returns a random line from the list, or the fixed "Death!" when the list is empty, for
	 * example before onLanguageChange has run.
	 */
	private String pickDeathText() {
		int deathTextListLength = deathTextList.size();

		if (deathTextListLength == 0) {
			return "Death!";
		}

		int randomIndex = Rand.randomInt(deathTextListLength);
		return deathTextList.get(randomIndex);
	}

	/**
	 * Marks the chest opened and drops loot by container type. A treasure chest gives gold, items,
	 * scrolls and potions; a weapon rack gives only items; a bookcase gives only scrolls. Drops
	 * scatter up to 78 units around the chest point, which is first clamped into the room's
	 * 26-unit inset. Every opening shows an info text, and each known type adds its own statistic
	 * and adventure points.
	 */
	public void onTreasureChestOpened(Character openingCharacter, TreasureChest treasureChest) {
		Room treasureRoom = treasureChest.getTreasureRoom();

		int leftX = treasureRoom.getRoomMinLevelX() + 26;
		int rightX = treasureRoom.getRoomMaxLevelX() - 26;
		int bottomY = treasureRoom.getRoomMinLevelY() + 26;
		int topY = treasureRoom.getRoomMaxLevelY() - 26;

		int originalChestX = treasureChest.getTreasureLevelX();
		int originalChestY = treasureChest.getTreasureLevelY();

		TreasureChestType treasureChestType = treasureChest.getTreasureChestType();

		// Clamps the chest point into the inset. With leftX 26 and rightX 274, a chest at x 10
		// moves to 26, one at x 290 moves to 274, and one at x 150 stays.
		int treasureX = originalChestX;
		if (originalChestX < leftX) {
			treasureX = leftX;
		} else if (originalChestX > rightX) {
			treasureX = rightX;
		}

		int treasureY = originalChestY;
		if (originalChestY < bottomY) {
			treasureY = bottomY;
		} else if (originalChestY > topY) {
			treasureY = topY;
		}

		treasureChest.setChestOpened(true);

		if (treasureChestType == TreasureChestType.TREASURE_CHEST) {
			int minGoldDrops = 10;
			int maxGoldDrops = 19;
			int goldDropCount = minGoldDrops + Rand.randomInt(maxGoldDrops - minGoldDrops + 1);
			for (int i = 0; i < goldDropCount; i++) {
				int goldAmount = SettingsValues.getGoldDropAmount() + 1;
				state.goldDropManager.addDrop(new GoldDrop(state.goldDropManager, goldAmount,
						getNearbyPosition(treasureX, leftX, rightX),
						getNearbyPosition(treasureY, bottomY, topY),
						treasureRoom));
			}
		}

		if (treasureChestType == TreasureChestType.TREASURE_CHEST || treasureChestType == TreasureChestType.WEAPON_RACK) {
			int minItemDrops = 7;
			int maxItemDrops = 14;
			int itemDropCount = minItemDrops + Rand.randomInt(maxItemDrops - minItemDrops + 1);
			for (int i = 0; i < itemDropCount; i++) {
				// Chest items use the item drop manager's treasure-chest variant, which is given
				// no monster level.
				state.itemDropManager.createItemDropForTreasureChest(
						getNearbyPosition(treasureX, leftX, rightX),
						getNearbyPosition(treasureY, bottomY, topY),
						treasureRoom);
			}
		}

		if (treasureChestType == TreasureChestType.TREASURE_CHEST || treasureChestType == TreasureChestType.BOOK_CASE) {
			int minScrollDrops = 2;
			int maxScrollDrops = 6;
			int scrollDropCount = minScrollDrops + Rand.randomInt(maxScrollDrops - minScrollDrops + 1);
			List<Scroll> unlockedScrolls = state.scrollInventory.getUnlockedScrolls();

			// With no unlocked scrolls, the whole scroll block drops nothing.
			if (!unlockedScrolls.isEmpty()) {
				for (int i = 0; i < scrollDropCount; i++) {
					Scroll drop = unlockedScrolls.get(Rand.randomInt(unlockedScrolls.size()));
					state.scrollDropManager.addDrop(new ScrollDrop(drop,
							getNearbyPosition(treasureX, leftX, rightX),
							getNearbyPosition(treasureY, bottomY, topY),
							treasureRoom));
				}
			}
		}

		if (treasureChestType == TreasureChestType.TREASURE_CHEST) {
			int minPotionDrops = 0;
			int maxPotionDrops = 1;
			int potionDropCount = minPotionDrops + Rand.randomInt(maxPotionDrops - minPotionDrops + 1);
			for (int i = 0; i < potionDropCount && state.potionInventory.isPotionSlotAvailable(); i++) {
				Potion potionDrop = new Potion(state,
						PotionDescriptions.DESCRIPTIONS[Rand.randomInt(PotionDescriptions.DESCRIPTIONS.length)]);
				state.potionDropManager.addDrop(new PotionDrop(potionDrop,
						getNearbyPosition(treasureX, leftX, rightX),
						getNearbyPosition(treasureY, bottomY, topY),
						treasureRoom));
			}
		}

		state.infoTextProcessor.addGeneralText(openingCharacter,
				state.lang.get("info_text_on_treasure_chest_opened"), "#FFF");

		// Types other than these three add no statistic and no points.
		switch (treasureChestType) {
			case TREASURE_CHEST:
				state.statistics.incrementTreasureChestsLooted();
				state.pointManager.addAdventurePoints(PointEventType.LOOT_TREASURE_CHEST);
				break;
			case WEAPON_RACK:
				state.statistics.incrementWeaponRacksLooted();
				state.pointManager.addAdventurePoints(PointEventType.LOOT_WEAPON_RACK);
				break;
			case BOOK_CASE:
				state.statistics.incrementBookcasesLooted();
				state.pointManager.addAdventurePoints(PointEventType.LOOT_BOOKCASE);
				break;
		}
	}

	/**
	 * Returns a random integer coordinate within 78 units of position, kept inside [lowerBound,
	 * upperBound]. For example, position 100 with bounds 26 and 200 gives min 26 and max 178, so
	 * the result is 26 plus Rand.randomInt(152). When the window is empty, the nearer bound or the
	 * position itself is returned: position 300 with the same bounds gives min 222 and max 200, so
	 * the result is 200.
	 */
	private int getNearbyPosition(double position, int lowerBound, int upperBound) {
		double radius = 78;
		int min = Math.max(lowerBound, (int)(position - radius));
		int max = Math.min((int)(radius + position), upperBound);

		if (min >= max) {
			// Not possible to choose a valid spot around the original point,
			// choose the original point or boundary point.
			if (position < lowerBound) {
				return lowerBound;
			}
			if (position > upperBound) {
				return upperBound;
			}
			return (int)position;
		}

		// The clamps below keep the result in bounds whatever the random draw returns.
		int rand = min + Rand.randomInt(max - min);
		if (rand < lowerBound) {
			return lowerBound;
		}
		if (rand > upperBound) {
			return upperBound;
		}
		return rand;
	}

	/**
	 * Works like getNearbyPosition with a 13-unit radius, for single-monster drops that land close
	 * to the corpse. For example, position 100 with bounds 26 and 274 gives min 87 and max 113, so
	 * the result is 87 plus Rand.randomInt(26).
	 */
	private int getVeryNearbyPosition(double position, int lowerBound, int upperBound) {
		double radius = 13;
		int min = Math.max(lowerBound, (int)(position - radius));
		int max = Math.min((int)(radius + position), upperBound);

		if (min >= max) {
			// Not possible to choose a valid spot around the original point,
			// choose the original point or boundary point.
			if (position < lowerBound) {
				return lowerBound;
			}
			if (position > upperBound) {
				return upperBound;
			}
			return (int)position;
		}

		int rand = min + Rand.randomInt(max - min);
		if (rand < lowerBound) {
			return lowerBound;
		}
		if (rand > upperBound) {
			return upperBound;
		}
		return rand;
	}

	/**
	 * Runs once per frame. Frame time accumulates until it reaches 15.0, then one turn runs and
	 * 15.0 is subtracted. At most one turn runs per call: a frame time of 40 gives one turn with
	 * 25 carried, and the next call runs another. Within a turn, minions are expired before
	 * effects and turn choices, so they are already marked dead when chooseTurns skips the dead.
	 * Per-frame work then moves blasted monsters, performs actions, processes queued actions, and
	 * updates effects, inventory, text, collections and the center.
	 */
	void processGameLogic(double frameTime) {
		elapsedTurnFrames += frameTime;

		if (elapsedTurnFrames >= 15.0) {
			state.turnNumber++;

			elapsedTurnFrames -= 15.0;

			// Healing runs every third turn and covers adventurers and minions only.
			healTurnCount++;
			if (healTurnCount >= healTurnFrames) {
				healTurnCount = 0;
				performHealingForTurn();
			}

			state.soundEffectManager.resetSoundsPerTurn();

			validateMinionsForTurn();

			processCharacterEffects();

			processCharacterTurns();

			state.potionInventory.updatePotionsForTurn();

			state.rewards.updateRewardsForTurn();


			if (PotionSettings.autoFiringScrollsEffect.isCurrentValue()) {
				// Only auto cast scroll if some monsters exist.
				if (state.monsterManager.getMonsters().size() > 0) {
					// The counter advances only on turns when monsters exist, so a turn without
					// monsters neither fires a scroll nor counts toward the next one.
					autoFireScrollTurnCount++;
					if (autoFireScrollTurnCount >= autoFireScrollTurns) {
						autoFireScrollTurnCount = 0;
						autoFireScroll();
					}
				}
			}

			dungeonEvaluationTurnCounter++;
			if (dungeonEvaluationTurnCounter >= dungeonEvaluationTurns) {
				dungeonEvaluationTurnCounter = 0;

				state.dungeonManager.manageDungeonTimeouts();
			}

			achievementEvaluationTurnCounter++;
			if (achievementEvaluationTurnCounter >= achievementEvaluationTurns) {
				achievementEvaluationTurnCounter = 0;

				state.achievementManager.evaluateAchievements();
			}
		}

		// Everything from here runs on every call, whether or not a turn fired.
		state.frameNumber++;

		applyCharacterForces(frameTime);

		performCharacterActions(frameTime);

		state.actionProcessor.processActions();

		state.effectManager.manageEffectsForFrame(frameTime);

		state.inventoryManager.updateInventoryForFrame();

		state.infoTextProcessor.updateTextForFrame(frameTime);

		// Upgrade collections are not updated while offline mode is active.
		if (!state.offlineModeActive) {
			state.upgradeCollections.updateCollectionsForFrame();
		}

		state.gameLogic.calculateCenterPositions();
	}

	/**
	 * Casts the next unlocked scroll in round-robin order, after moving the scroll character to
	 * that scroll's slot position. The index is wrapped before use because the unlocked list may
	 * have shrunk since the last call, and wrapped again after the increment to prepare the next
	 * call. With three scrolls, the casts go 0, 1, 2, 0.
	 */
	private void autoFireScroll() {
		List<Scroll> unlockedScrolls = state.scrollInventory.getUnlockedScrolls();

		if (autoFireScrollIndex >= unlockedScrolls.size()) {
			autoFireScrollIndex = 0;
		}

		setupScrollCharacterPosition(autoFireScrollIndex);

		Scroll scroll = unlockedScrolls.get(autoFireScrollIndex);
		scroll.castScroll(true);

		autoFireScrollIndex++;
		if (autoFireScrollIndex >= unlockedScrolls.size()) {
			autoFireScrollIndex = 0;
		}
	}

	/**
	 * Places the scroll character at the level point matching a cooldown slot on the canvas.
	 * Canvas x is slot × 126 + 30 at canvas y 30; slot 2 maps canvas (282, 30) through the
	 * projection into level coordinates.
	 */
	public void setupScrollCharacterPosition(int cooldownSlotPosition) {
		int left = cooldownSlotPosition * 126 + 30;
		int y = 30;

		int worldX = state.projection.canvasToLevelX(left, y);
		int worldY = state.projection.canvasToLevelY(left, y);
		state.scrollCharacter.getPositionComponent().setLevelPosition(worldX, worldY);
	}

	/**
	 * Places the scroll character at the fixed canvas point (50, 280), converted to level
	 * coordinates through the projection.
	 */
	public void setupPityScrollCharacterPosition() {
		int left = 50;
		int y = 280;

		int worldX = state.projection.canvasToLevelX(left, y);
		int worldY = state.projection.canvasToLevelY(left, y);
		state.scrollCharacter.getPositionComponent().setLevelPosition(worldX, worldY);
	}

	/**
	 * Averages the adventurers' positions with integer division. The result is stored as the world
	 * center while on the world map, or as the level center inside a level. For example, x values
	 * 100 and 131 total 231, giving 115. The party must not be empty, since the average divides by
	 * its size.
	 */
	private void calculateCenterPositions() {
		List<Character> adventurers = state.adventurers;
		int length = adventurers.size();

		if (state.worldActive) {
			int xTotal = 0;
			int yTotal = 0;

			for (int i = 0; i < length; i++) {
				Character adventurer = adventurers.get(i);
				xTotal += adventurer.getPositionComponent().getWorldX();
				yTotal += adventurer.getPositionComponent().getWorldY();
			}

			state.world.setWorldCenter(xTotal / length, yTotal / length);
		} else {
			int xTotal = 0;
			int yTotal = 0;

			for (int i = 0; i < length; i++) {
				Character adventurer = adventurers.get(i);
				xTotal += adventurer.getPositionComponent().getLevelX();
				yTotal += adventurer.getPositionComponent().getLevelY();
			}

			state.level.setLevelCenter(xTotal / length, yTotal / length);
		}
	}

	/**
	 * Applies one turn of healing to adventurers and minions; monsters get no healing here.
	 */
	private void performHealingForTurn() {
		List<Character> charactersToHeal = state.teams.getAdventurersAndMinions();
		int length = charactersToHeal.size();

		for (int i = 0; i < length; i++) {
			Character character = charactersToHeal.get(i);
			character.getCharacteristicsComponent().healForTurn();
		}
	}

	/**
	 * Counts the turn and lets the party choose its turn. Inside a level it clears drop claims so
	 * drops can be claimed again. Adventurers and minions then choose their turns before monsters
	 * do.
	 */
	private void processCharacterTurns() {
		state.statistics.incrementTurnCount();

		state.party.choosePartyTurn();

		if (!state.worldActive) {
			// Only can collect drops when not in world screen.
			state.goldDropManager.resetDropClaims();
			state.scrollDropManager.resetDropClaims();
			state.potionDropManager.resetDropClaims();
			state.itemDropManager.resetDropClaims();
		}

		chooseTurns(state.teams.getAdventurersAndMinions());

		chooseTurns(state.monsterManager.getMonsters());
	}

	/**
	 * Dead characters are skipped and keep their last turn. Disabled characters are forced to
	 * SKIP_TURN, and the rest choose for themselves.
	 */
	private void chooseTurns(List<Character> characters) {
		int length = characters.size();

		for (int i = 0; i < length; i++) {
			Character character = characters.get(i);
			if (character.isCharacterDead()) {
				continue;
			}
			if (character.getCharacterEffectComponent().isCharacterDisabled()) {
				character.setCharacterTurn(CharacterTurn.SKIP_TURN);
				continue;
			}
			character.chooseTurn();
		}
	}

	/**
	 * Advances timed effects by one turn, allies first. It passes true for adventurers and minions
	 * and false for monsters.
	 */
	private void processCharacterEffects() {
		List<Character> monstersToProcess = state.monsterManager.getMonsters();
		List<Character> charactersToProcess = state.teams.getAdventurersAndMinions();

		{
			int adventurersToProcessLength = charactersToProcess.size();
			for (int i = 0; i < adventurersToProcessLength; i++) {
				Character character = charactersToProcess.get(i);
				character.getCharacterEffectComponent().updateCharacterEffectsForTurn(true);
			}
		}

		{
			int monstersToProcessLength = monstersToProcess.size();
			for (int i = 0; i < monstersToProcessLength; i++) {
				Character character = monstersToProcess.get(i);
				character.getCharacterEffectComponent().updateCharacterEffectsForTurn(false);
			}
		}
	}

	/**
	 * Lets every adventurer and minion act for the frame, then every monster, so within a frame
	 * monsters always act after allies.
	 */
	private void performCharacterActions(double frameTime) {
		List<Character> monstersToProcess = state.monsterManager.getMonsters();
		List<Character> charactersToProcess = state.teams.getAdventurersAndMinions();

		{
			int adventurersToProcessLength = charactersToProcess.size();
			for (int i = 0; i < adventurersToProcessLength; i++) {
				Character character = charactersToProcess.get(i);
				character.performFrameAction(frameTime);
			}
		}

		{
			int monstersToProcessLength = monstersToProcess.size();
			for (int i = 0; i < monstersToProcessLength; i++) {
				Character character = monstersToProcess.get(i);
				character.performFrameAction(frameTime);
			}
		}
	}

	/**
	 * Only monsters are checked for blasts here; each blasted monster has its blast force advanced
	 * by the frame time.
	 */
	private void applyCharacterForces(double frameTime) {
		List<Character> monstersToProcess = state.monsterManager.getMonsters();
		int monstersToProcessLength = monstersToProcess.size();

		for (int i = 0; i < monstersToProcessLength; i++) {
			Character character = monstersToProcess.get(i);
			PositionComponent positionComponent = character.getPositionComponent();
			if (positionComponent.isBlasted()) {
				positionComponent.processBlastForceTurn(frameTime);
			}
		}
	}

	/**
	 * Ends minions whose owner is dead or whose lifetime has run out, showing a splat effect for
	 * each. Walking from the end keeps the indices of unchecked minions valid if the minion
	 * manager removes an entry. A negative duration means no limit. Otherwise a minion ends once
	 * more than its duration in turns has passed: start 50 and duration 100 end on turn 151.
	 */
	private void validateMinionsForTurn() {
		List<Character> minions = state.minionManager.getMinions();
		for (int i = minions.size() - 1; i >= 0; i--) {
			Character minion = minions.get(i);
			Character minionOwner = minion.getSummonedCharacterOwner();

			if (minionOwner.isCharacterDead()) {
				createMinionDeathEffect(minion);
				onMinionDeath(minion);
				continue;
			}

			long startTurn = minion.getSummonedCharacterStartTurn();
			long turnDuration = minion.getSummonedCharacterTurnDuration();

			if (turnDuration < 0) {
				// Minion with negative time duration is always valid.
				continue;
			}

			if (startTurn > state.turnNumber) {
				// There is a bug, minion has start turn after current turn.
				Log.error("minion bug: start turn in future.");
				continue;
			}

			if (state.turnNumber - startTurn > turnDuration) {
				createMinionDeathEffect(minion);
				onMinionDeath(minion);
			}
		}
	}

	/**
	 * Puts a red splat with the minion death sound at the minion's world position on the world
	 * map, or at its level position inside a level.
	 */
	private void createMinionDeathEffect(Character minion) {
		Vector2D position = (state.worldActive) ?
				minion.getPositionComponent().getWorldPosition() : minion.getPositionComponent().getLevelPosition();

		Effect splat = new Effect(state, "Red Splat",
				position, position, false, EffectType.SPRITE_EFFECT, SoundEvent.MINION_DEATH);
		state.effectManager.addEffect(splat);
	}

	/**
	 * Sells every inventory item that is not better than the item equipped in the same slot; items
	 * for an empty slot are kept. Walking backwards lets removeItemAtIndex run without skipping
	 * items. Each sale adds the item's gold times the markdown fraction, truncated per item by the
	 * long compound assignment: fraction 0.25 on items worth 100 and 30 gives 25, then 32. The
	 * total goes to the shop manager, and the info text shows even when nothing was sold.
	 */
	public void sellInventory(Character soldCharacter) {
		Inventory inventory = soldCharacter.getCharacterInventory();
		List<Item> items = inventory.getItems();
		if (items.isEmpty()) {
			return;
		}

		int soldItemCount = 0;
		long itemCost = 0;
		double itemGoldPercentage = SettingsValues.getItemMarkdownFraction();
		for (int i = items.size() - 1; i >= 0; i--) {
			Item sellItem = items.get(i);
			Item equippedItem = soldCharacter.getEquippedItem(sellItem.getItemSlot());
			if (equippedItem != null && !sellItem.isBetter(equippedItem)) {
				itemCost += sellItem.getItemGold() * itemGoldPercentage;
				soldItemCount++;
				state.pointManager.addAdventurePoints(PointEventType.SELL_ITEM);
				inventory.removeItemAtIndex(i);
			}
		}

		state.statistics.incrementItemsSold(soldItemCount);

		state.infoTextProcessor.addGeneralText(soldCharacter,
				state.lang.get("info_text_on_items_sold"), "yellow");

		state.shopManager.addCollectedGold(itemCost);
	}

	/**
	 * Buys a farm only when the party has enough gold; otherwise nothing changes. The current turn
	 * is stored as the farm's start turn before the managers are notified.
	 */
	public void purchaseFarm(Dungeon dungeonToFarm, long goldToPay) {
		if (state.party.getGold() < goldToPay) {
			return;
		}

		state.party.subtractGold(goldToPay);

		dungeonToFarm.setDungeonFarm(true);
		dungeonToFarm.setFarmStartTurn(state.turnNumber);

		state.dungeonManager.onFarmEstablished(dungeonToFarm);

		state.farmManager.addNearbyFarm(dungeonToFarm);

		state.statistics.incrementFarmsPurchased();
	}

	/**
	 * One-time setup of the long-lived managers. Monster types, items, gold, scroll and potion
	 * inventories, rewards and treasure chests come first, then the region grid before castles and
	 * dungeons, then farms, shop, points and achievements. After that it clears pause, marks the
	 * game initialized and binds the statistics to the current and total records.
	 */
	public void initializeState() {
		state.monsterTypeManager.initializeMonsterTypeManager();

		state.itemGenerator.initializeItems();
		state.goldDropManager.initializeGoldManager();
		state.scrollInventory.initializeScrollInventory();
		state.potionInventory.initializePotionInventory();

		state.rewards.initializeRewards();

		state.treasureChestManager.initializeTreasureChestManager();

		state.regionGrid.initializeRegionGrid();
		state.castleManager.initializeCastleManager();

		state.dungeonManager.initializeDungeonManager();

		state.farmManager.resetFarmManager();

		state.shopManager.resetShopManager();

		state.pointManager.resetPointManager();

		state.achievementManager.resetAchievementManager();

		state.gamePaused = false;

		state.gameInitialized = true;

		state.statistics.initializeStatistics(state.currentStatistics, state.totalStatistics);
	}

	/**
	 * Clears the current run: a new party, no adventurers or scroll character, a fresh world and
	 * level, and reset drop, inventory, dungeon, castle, farm, shop, action, effect, collection,
	 * team and monster managers. resetVictoryStatistics also replaces the statistics records,
	 * victory statistics, points, achievements and victoryCount. The reset button passes false, so
	 * past victories keep granting starting skill points. resetRewards re-initializes the rewards.
	 */
	public void resetGameModels(boolean resetVictoryStatistics, boolean resetRewards) {
		state.turnNumber = 0;

		state.encounter.resetEncounter();

		state.party = new Party(state);
		state.adventurers.clear();
		state.mainAdventurer = null;
		state.scrollCharacter = null;
		state.partyCreated = false;

		state.gameWon = false;

		if (resetVictoryStatistics) {
			state.currentStatistics = new GameStatistics();
			state.totalStatistics = new TotalGameStatistics();
			state.statistics.initializeStatistics(state.currentStatistics, state.totalStatistics);
			state.victoryStatistics.resetVictoryStatistics();
			state.pointManager.resetPointManager();
			state.achievementManager.resetAchievementManager();
		}
		// Current-run statistics are reset in both cases; on a full wipe this clears the record
		// just created.
		state.currentStatistics.resetStatistics();

		state.gamePaused = false;

		// A reset run begins on the world map.
		state.worldActive = true;
		state.world = new World(state);
		state.level = new Level(state);
		state.currentDungeon = null;
		state.currentCastle = null;

		state.itemDropManager.resetItemDropManager();
		state.inventoryManager.resetInventoryManager();
		state.scrollInventory.initializeScrollInventory();
		state.potionInventory.initializePotionInventory();
		state.scrollTargetState.resetState();

		if (resetRewards) {
			state.rewards.initializeRewards();
		}

		state.dungeonManager.resetDungeonManager();
		state.castleManager.resetCastleManager();

		state.farmManager.resetFarmManager();

		state.shopManager.resetShopManager();

		state.actionProcessor.resetActionProcessor();
		state.effectManager.resetEffectManager();

		state.upgradeCollections.resetCollections();

		state.teams.initializeTeams();

		state.monsterManager.initializeMonsterManagerForLevel();
		state.minionManager.initializeMinionManager();

		state.monsterTypeManager.resetMonsterTypeManager();

		if (resetVictoryStatistics) {
			state.victoryCount = 0;
		}
	}

	/**
	 * Works like resetGameModels but keeps the party's adventurers and leaves the scroll
	 * inventory, inventory manager, rewards, upgrade collections and victory data untouched. Each
	 * adventurer is re-initialized for the new run at the end, after the teams and managers are
	 * rebuilt.
	 */
	private void resetGameModelsForContinue() {
		state.turnNumber = 0;

		state.encounter.resetEncounter();

		state.party.resetPartyForContinue();

		state.gameWon = false;

		state.currentStatistics.resetStatistics();

		state.gamePaused = false;

		state.worldActive = true;
		state.world = new World(state);
		state.level = new Level(state);
		state.currentDungeon = null;
		state.currentCastle = null;

		state.potionInventory.initializePotionInventory();
		state.itemDropManager.resetItemDropManager();
		state.scrollTargetState.resetState();

		// The farmed-dungeon count and the next required monster level are read before their
		// managers reset and written back afterwards, so both values carry over into the continued
		// game.
		int farmedDungeons = state.dungeonManager.getFarmedDungeons().size();
		state.dungeonManager.resetDungeonManager();
		state.dungeonManager.setDungeonCostLevel(farmedDungeons);

		int nextRequiredMonsterLevel = state.castleManager.getNextRequiredMonsterLevel();
		state.castleManager.resetCastleManager();
		state.castleManager.setNextRequiredMonsterLevel(nextRequiredMonsterLevel);

		state.farmManager.resetFarmManager();

		state.shopManager.resetShopManager();

		state.actionProcessor.resetActionProcessor();
		state.effectManager.resetEffectManager();

		state.teams.initializeTeams();

		state.monsterManager.initializeMonsterManagerForLevel();
		state.minionManager.initializeMinionManager();

		for (Character adventurer : state.adventurers) {
			adventurer.initializeCharacterForContinue();
		}
	}

	/**
	 * Banks offline time. It first settles time already used by offline progress, then adds the
	 * new span and caps the total.
	 */
	public void addOfflineMillis(long millis) {
		subtractAppliedOfflineMillis();
		state.offlineMillis += millis;
		capOfflineMillis();
	}

	/**
	 * Removes used offline progress from the banked time and clears the progress counter. For
	 * example, 600,000 banked and 200,000 used leave 400,000; progress at or above the banked
	 * amount leaves 0. A negative bank is raised to 0.
	 */
	public void subtractAppliedOfflineMillis() {
		if (state.offlineMillis > 0 && state.offlineProgressMillis > 0) {
			if (state.offlineMillis > state.offlineProgressMillis) {
				state.offlineMillis -= state.offlineProgressMillis;
			} else {
				state.offlineMillis = 0;
			}
			state.offlineProgressMillis = 0;
		} else if (state.offlineMillis == 0 && state.offlineProgressMillis > 0) {
			state.offlineProgressMillis = 0;
		} else if (state.offlineMillis < 0) {
			state.offlineMillis = 0;
		}
	}

	/**
	 * Limits banked time to the settings maximum and floors it at 0.
	 */
	public void capOfflineMillis() {
		state.offlineMillis = Math.min(state.offlineMillis, SettingsValues.getMaxOfflineMillis());
		if (state.offlineMillis < 0) {
			state.offlineMillis = 0;
		}
	}

	/**
	 * Starts offline processing only for an unfinished game that has a party and still has banked
	 * time after settling. Progress starts from 0.
	 */
	private void enableOfflineMode() {
		if (state.gameWon) {
			return;
		}

		if (!state.partyCreated) {
			return;
		}

		subtractAppliedOfflineMillis();
		capOfflineMillis();
		if (state.offlineMillis == 0) {
			return;
		}

		state.offlineModeActive = true;
		state.offlineProgressMillis = 0;
	}

	/**
	 * Settles and caps banked time before notifying the view and saving, so the save holds the
	 * reduced bank.
	 */
	public void disableOfflineMode() {
		state.offlineModeActive = false;
		subtractAppliedOfflineMillis();
		capOfflineMillis();
		state.gameView.onOfflineModeDisabled();

		state.saveManager.saveGame();
	}

	/**
	 * After a load, reapplies collections and each adventurer's skill tree upgrades. If offline
	 * processing is enabled, it banks the time since the saved timestamp. Offline mode starts only
	 * when the bank exceeds 120,000 ms; a shorter gap such as 90 seconds is still banked but does
	 * not start it.
	 */
	public void loadState() {
		state.upgradeCollections.loadCollections();

		for (Character adventurer : state.adventurers) {
			state.skillTreeManager.processSkillTreeUpgrades(adventurer);
		}

		if (state.gameOptions.isOfflineProcessingEnabled()) {
			long millisSinceLastSave = System.currentTimeMillis() - state.offlineTimestamp;
			state.gameLogic.addOfflineMillis(millisSinceLastSave);

			if (state.offlineMillis > 2 * 60 * 1000) {
				// Must be offline at least two minutes for offline to kick in.
				enableOfflineMode();
			}
		}
	}

	/**
	 * After a successful import, brings the view in line with the imported flags for party,
	 * offline mode and victory, then saves. A failed import changes nothing here and returns
	 * false.
	 */
	public boolean onImportOkButtonPress(String importedSaveGame) {
		boolean importSuccess = state.saveManager.importSave(importedSaveGame);

		if (importSuccess) {
			if (state.partyCreated) {
				state.gameView.onPartyCreation();
			}
			if (state.offlineModeActive) {
				state.gameView.onOfflineModeEnabled();
			}
			if (state.gameWon) {
				state.gameView.onGameWon();
			}
			state.saveManager.saveGame();
		}

		return importSuccess;
	}

	public void onSaveGameButtonPress() {
		state.saveManager.saveGame();
	}

	/**
	 * Starts a new run while keeping victory statistics, rewards and victoryCount; only the
	 * continue streak counters are zeroed. The old save is deleted and a fresh one written before
	 * the view returns to party creation.
	 */
	public void onResetGameButtonPress() {
		state.victoryStatistics.setCurrentContinueCount(0);
		state.victoryStatistics.setCurrentContinuationVictories(0);
		resetGameModels(false, false);
		state.saveManager.deleteSave();
		state.saveManager.saveGame();
		state.gameView.onGameReset();
		state.gameView.displayPartyCreationScreen();
	}

	/**
	 * Wipes everything, including victory statistics and victoryCount, then writes a fresh save.
	 * Unlike the reset button, it does not open the party creation screen here.
	 */
	public void onDeleteSaveButtonPress() {
		resetGameModels(true, false);
		state.saveManager.deleteSave();
		state.saveManager.saveGame();
		state.gameView.onGameReset();
	}
}
