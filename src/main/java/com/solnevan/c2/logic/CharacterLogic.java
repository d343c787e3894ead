/*
 * Builds and levels the game's characters against the shared State: the adventurers chosen at
 * party selection, summoned minions, room monsters, bosses, guardians, the friendly boss and the
 * scroll character whose level follows the party's lowest level. Most builders follow one order:
 * construct the character, set sprite and brain, equip default items for the level, set the level,
 * then derive stats from class weights with calculateCharacteristicsForLevel, which also refills
 * health and spirit. Plain monsters instead copy fixed stats from their MonsterType. Room-placed
 * characters get a random point inside the room, inset by a margin, while summoned ones copy their
 * owner's room, hallway and ids.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.BossMonsterCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.CharacterType;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.GuardianMonsterCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.character.MonsterCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.ai.BasicMonsterBrain;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.character.descriptions.CharacterDescriptionData;
import com.solnevan.c2.model.character.descriptions.CharacterWeights;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemRarity;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.minion.MinionDescriptions;
import com.solnevan.c2.model.monster.BossDescriptions;
import com.solnevan.c2.model.monster.BossInfoPair;
import com.solnevan.c2.model.monster.BossInfoPairs;
import com.solnevan.c2.model.monster.MonsterDescription;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.reward.RewardType;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.util.Calc;
import com.solnevan.c2.util.Rand;

import java.util.List;

public class CharacterLogic {

  /**
   * Shared game state: new characters are added to its lists and managers, and party level, item
   * generator, sprites and settings are read from it.
   */
  private final State state;

  public CharacterLogic(State state) {
    this.state = state;
  }

  /**
   * Turns each chosen description into an adventurer, appended to state.adventurers in list order,
   * then sets up the main adventurer, the scroll character, the world and the UI.
   */
  public void onPartySelection(final List<CharacterDescriptionData> adventurerDescriptions) {
    int psdCount = adventurerDescriptions.size();
    for (int psdCtr = 0; psdCtr < psdCount; psdCtr++) {
      CharacterDescriptionData characterDescriptionData = adventurerDescriptions.get(psdCtr);
      CharacterClassDescription<AdventurerCharacter> characterDescription
        = characterDescriptionData.getCharacterDescription();
      String characterName = characterDescriptionData.getCharacterName();

      AdventurerCharacter adventurerCharacter
        = createAdventurerCharacter(characterDescription, characterName);

      state.adventurers.add(adventurerCharacter);
    }

    // Index 0 of state.adventurers becomes the main adventurer, which is the first selected hero
    // when the list started empty; if both lists are empty, get(0) throws
    // IndexOutOfBoundsException.
    this.state.mainAdventurer = this.state.adventurers.get(0);

    // Created only after every selected adventurer exists, because it reads the party's minimum
    // level to size itself.
    this.state.scrollCharacter = createScrollCharacter();

    this.state.partyCreated = true;

    GameWorld gameWorld = state.getGameWorld();

    // The world sets adventurer positions first; only then is the castle holding the party
    // unlocked.
    gameWorld.world.initializeWorldAndSetAdventurerPositions();

    gameWorld.castleManager.unlockCastleContainingParty();

    // The spendable flags are computed before any free initial spell is bought.
    initializePartyOnStart();
    purchaseInitialSpells();

    state.teams.onPartyCreation();
    // The view was built before the party existed; it is rebuilt so that the parts built per hero,
    // such as each hero's Config tab, are there, then the main screen is shown.
    state.gameView.rebuildUI();
    state.gameView.displayMainScreen();
  }

  /**
   * Only classes whose description sets startWithSkillPoint get the free spell; the rest are left
   * unchanged.
   */
  private void purchaseInitialSpells() {
    for (AdventurerCharacter adventurer : state.adventurers) {
      if (adventurer.getCharacterClassDescription().isStartWithSkillPoint()) {
        adventurer.purchaseInitialFreeSpell();
      }
    }
  }

  /**
   * Overwrites each adventurer's spendable flag with whether it still has skills to purchase, so a
   * hero with nothing left to buy is marked not spendable.
   */
  public void initializePartyOnStart() {
    for (AdventurerCharacter adventurer : state.adventurers) {
      adventurer.setSkillPointSpendable(adventurer.hasSkillsToPurchase());
    }
  }

  /**
   * Creates a level-1 adventurer with its own Inventory, fixed turn and regeneration settings,
   * skill points based on victories, one generated common item per slot and level-1 stats.
   */
  private AdventurerCharacter createAdventurerCharacter(
          CharacterClassDescription<AdventurerCharacter> characterDescription,
          String characterName) {
    CharacterClass characterClass = characterDescription.getCharacterClass();
    String spriteName = characterDescription.getSpriteName();

    AdventurerCharacter character = new AdventurerCharacter(state, characterName, CharacterType.ADVENTURER,
            characterClass, characterDescription, new Inventory(state));

    CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();

    character.setSprite(state.sprites.monsterSpritesheet.getSprite(spriteName));
    character.setCharacterBrain(characterDescription.getBrainCreator().getBrain(character));

    // These timing and regeneration values are the same for every class; class differences come
    // only from the description's weights and items.
    characteristicsComponent.setAttackTurnDuration(12);
    characteristicsComponent.setHealthRegenerationPercent(2);
    characteristicsComponent.setSpiritRegenerationPercent(3);

    characteristicsComponent.setCharacterLevel(1);
    {
      // Starting skill points grow with the number of victories, capped.
      final int regularSkillPointDistributed
        = 40;
      // Worked values: victoryCount 0 gives 0, 15 gives 15, and 100 is capped at 40.
      int skillPoints = Math.min(regularSkillPointDistributed, state.globalState.victoryCount);
      // With zero, setSkillPoints is skipped and the character keeps the points it was built with.
      if (skillPoints > 0) {
        character.setSkillPoints(skillPoints);
      }
    }
    // Party level bookkeeping is refreshed here, after the level is set to 1.
    state.party.onCharacterLevelUp();

    List<ItemSlot> itemSlots = character.getItemSlots();
    for (ItemSlot itemSlot : itemSlots) {
      // Each slot asks for a level-1 COMMON item; a null result leaves that slot empty rather than
      // failing.
      Item item = state.itemGenerator.generateItem(itemSlot, character, 1, ItemRarity.COMMON);
      if (item != null) {
        character.equipItem(item);
      }
    }

    CharacterWeights characteristicWeights = characterDescription.getCharacteristicWeights();
    // Stats come last, after equipping, so the health and spirit refill inside this call reads
    // totals taken once the items are on.
    calculateCharacteristicsForLevel(characteristicsComponent, 1, characteristicWeights);

    return character;
  }

  /**
   * Public summon entry point with no creation reason; countAsSummon decides whether the
   * statistics counter and adventure points are credited.
   */
  public MinionCharacter createMinion(CharacterClassDescription<MinionCharacter> description,
                                      AdventurerCharacter owner,
                                      Vector2D spawnPoint, boolean countAsSummon) {
    return createMinionInternal(description, owner, spawnPoint, countAsSummon, null);
  }

  /**
   * Builds a minion next to its owner: it copies room, hallway and ids, uses spawnPoint for the
   * level position, and jitters the world position. It then links the owner and takes the owner's
   * level for items and stats. Description spells and skill-tree upgrades follow, and the minion
   * is registered with minionManager.
   */
  private MinionCharacter createMinionInternal(
          CharacterClassDescription<MinionCharacter> characterDescription, AdventurerCharacter owner,
          Vector2D spawnPoint,
          boolean countAsSummon,
          RewardType creationReason) {
    CharacterClass characterClass = characterDescription.getCharacterClass();

    MinionCharacter minion
      = new MinionCharacter(state, "Minion", CharacterType.MINION, characterClass, characterDescription,
            creationReason);

    String spriteName = characterDescription.getSpriteName();

    CharacteristicsComponent characteristicsComponent = minion.getCharacteristicsComponent();

    minion.setSprite(state.sprites.monsterSpritesheet.getSprite(spriteName));
    minion.setCharacterBrain(characterDescription.getBrainCreator().getBrain(minion));

    PartyPositionComponent minionPositionComponent = minion.getPositionComponent();

    PartyPositionComponent ownerPositionComponent = owner.getPositionComponent();
    minionPositionComponent.setCurrentRoom(ownerPositionComponent.getCurrentRoom());
    minionPositionComponent.setCurrentHallway(ownerPositionComponent.getCurrentHallway());

    // The level position is exactly spawnPoint, while the world position below is jittered around
    // the owner instead.
    minionPositionComponent.setLevelPosition(spawnPoint.getXCoord(), spawnPoint.getYCoord());

    minionPositionComponent.setHallwayFloorPositionIndex(
            ownerPositionComponent.getHallwayFloorPositionIndex());
    minionPositionComponent.setRoomId(ownerPositionComponent.getRoomId());
    minionPositionComponent.setHallwayId(ownerPositionComponent.getHallwayId());

    Vector2D worldPosition = ownerPositionComponent.getWorldPosition();
    // Math.random() * 20 - 10 lies in [-10, 10); for example 0.75 gives +5, so several minions
    // spawned at once, such as ninja cows, do not share a single world point.
    double minionWorldPositionX = worldPosition.getXCoord() + (Math.random() * 20 - 10);
    double minionWorldPositionY = worldPosition.getYCoord() + (Math.random() * 20 - 10);
    minionPositionComponent.setWorldPosition(minionWorldPositionX, minionWorldPositionY);

    // The minion starts at the owner's current level; levelUpAdventurer later relevels it through
    // levelUpMinion.
    int ownerLevel = owner.getCharacteristicsComponent().getCharacterLevel();

    minion.setSummonedCharacterOwner(owner);
    owner.addSummonedCharacter(minion);
    // How long the summon lasts comes from the description, unlike the fixed duration used for the
    // friendly boss.
    minion.setSummonedCharacterTurnDuration(characterDescription.getMinionTurnDuration());

    // Items go on before the level and stats are set, the same order the boss, guardian and scroll
    // builders use.
    equipDefaultItemsForLevel(minion, ownerLevel);

    characteristicsComponent.setCharacterLevel(ownerLevel);

    calculateCharacteristicsForLevel(characteristicsComponent, ownerLevel,
            characterDescription.getCharacteristicWeights());

    List<SpellDescription> minionSpells = characterDescription.getMinionSpellDescriptions();
    // A null spell list is allowed and simply adds no description spells.
    if (minionSpells != null) {
      for (SpellDescription sd : minionSpells) {
        minion.addSpell(new Spell(state, sd));
      }
    }
    // Skill-tree upgrades are applied once base stats and spells are in place.
    state.skillTreeManager.processSkillTreeUpgradesForMinion(minion);

    state.minionManager.addMinion(minion);

    // Ninja cows pass false here, so they are neither counted in statistics nor rewarded with
    // adventure points.
    if (countAsSummon) {
      state.statistics.incrementMinionsSummoned();
      state.globalState.pointManager.addAdventurePoints(PointEventType.SUMMON_MINION);
    }

    return minion;
  }

  /**
   * Plain monsters take their stats directly from the MonsterType rather than from class weights,
   * and get no items or skill-tree upgrades. The brain is bound to the spawn room with the
   * constant 52.
   */
  public GameCharacter createMonsterCharacter(Room monsterRoom, MonsterType monsterType) {
    MonsterCharacter character = new MonsterCharacter(state, "Monster", CharacterType.MONSTER,
            CharacterClass.MONSTER, MonsterDescription.MONSTER_CLASS_DESCRIPTION);
    CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();

    character.setSprite(monsterType.getMonsterSprite());
    character.setMonsterType(monsterType);

    int monsterLevel = monsterType.getMonsterLevel();
    characteristicsComponent.setCharacterLevel(monsterLevel);

    character.setCharacterBrain(new BasicMonsterBrain(monsterRoom, 52, character));

    PositionComponent positionComponent = character.getPositionComponent();
    positionComponent.setCurrentRoom(monsterRoom);

    // When the frail-monsters potion is active, each stat is scaled by 0.7 and truncated by the
    // long cast, so damage 15 becomes (long) 10.5 = 10.
    if (state.getGameWorld().potionSettings.frailMonstersEffect.isCurrentValue()) {

      double percent = 0.7;

      characteristicsComponent.getDamageComponent().setLevelValue((long)
              (monsterType.getMonsterTypeDamage() * percent));

      characteristicsComponent.getArmorComponent().setLevelValue((long)
              (monsterType.getMonsterTypeArmor() * percent));

      characteristicsComponent.getAttackRatingComponent().setLevelValue((long)
              (monsterType.getMonsterTypeAttackRating() * percent));

      characteristicsComponent.getDefenseRatingComponent().setLevelValue((long)
              (monsterType.getMonsterTypeDefenseRating() * percent));

      characteristicsComponent.getMaxHealthComponent().setLevelValue((long)
              (monsterType.getHealth() * percent));

      // Health is scaled a second time from the already reduced max. If the total equals the level
      // value, health 100 gives a max of 70 and a starting health of 49.
      characteristicsComponent.setCharacterHealth((long)
              (characteristicsComponent.getMaxHealthComponent().getTotalValue() * percent));

    } else {

      characteristicsComponent.getDamageComponent().setLevelValue(
              monsterType.getMonsterTypeDamage());

      characteristicsComponent.getArmorComponent().setLevelValue(
              monsterType.getMonsterTypeArmor());

      characteristicsComponent.getAttackRatingComponent().setLevelValue(
              monsterType.getMonsterTypeAttackRating());

      characteristicsComponent.getDefenseRatingComponent().setLevelValue(
              monsterType.getMonsterTypeDefenseRating());

      characteristicsComponent.getMaxHealthComponent().setLevelValue(monsterType.getHealth());

      // Without the potion the monster starts at full health.
      characteristicsComponent.setCharacterHealth(
              characteristicsComponent.getMaxHealthComponent().getTotalValue());
    }

    // A margin of 26 is kept on every side. For a room spanning x 0 to 200, xMin is 26, xMax is
    // 174 and x is 26 + Rand.randomInt(148).
    int roomMinMargin = 26;
    int xMin = monsterRoom.getRoomMinLevelX() + roomMinMargin;
    int xMax = monsterRoom.getRoomMaxLevelX() - roomMinMargin;
    int yMin = monsterRoom.getRoomMinLevelY() + roomMinMargin;
    int yMax = monsterRoom.getRoomMaxLevelY() - roomMinMargin;
    int x = xMin + Rand.randomInt(xMax - xMin);
    int y = yMin + Rand.randomInt(yMax - yMin);

    character.getPositionComponent().setLevelPosition(x, y);

    return character;
  }

  /**
   * The boss's MonsterType, built from the boss display name, the pair's sprite name and the
   * level, supplies only the sprite and the monsterType field. Its stats come from BossDescription
   * weights through calculateCharacteristicsForLevel, unlike plain monsters.
   */
  public GameCharacter createBoss(BossInfoPair info, int level, Room monsterRoom) {
    MonsterType monsterType = new MonsterType(state, BossDescriptions.BossDescription.getClassDisplayName(),
            info.getSpriteName(), level);

    BossMonsterCharacter character = new BossMonsterCharacter(state,
            BossDescriptions.BossDescription.getClassDisplayName(),
            CharacterType.BOSS, BossDescriptions.BossDescription.getCharacterClass(),
            BossDescriptions.BossDescription);
    CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();

    character.setMonsterType(monsterType);
    character.setSprite(monsterType.getMonsterSprite());
    character.setCharacterBrain(BossDescriptions.BossDescription.getBrainCreator().getBrain(character));

    equipDefaultItemsForLevel(character, level);
    characteristicsComponent.setCharacterLevel(level);

    calculateCharacteristicsForLevel(characteristicsComponent,
            level, BossDescriptions.BossDescription.getCharacteristicWeights());

    PositionComponent positionComponent = character.getPositionComponent();
    positionComponent.setCurrentRoom(monsterRoom);

    int roomMinMargin = 26;
    int xMin = monsterRoom.getRoomMinLevelX() + roomMinMargin;
    int xMax = monsterRoom.getRoomMaxLevelX() - roomMinMargin;
    int yMin = monsterRoom.getRoomMinLevelY() + roomMinMargin;
    int yMax = monsterRoom.getRoomMaxLevelY() - roomMinMargin;
    int x = xMin + Rand.randomInt(xMax - xMin);
    int y = yMin + Rand.randomInt(yMax - yMin);

    positionComponent.setLevelPosition(x, y);

    // Boss skills go through the guardian skill-tree path, after stats and placement are done.
    state.skillTreeManager.processSkillTreeUpgradesForGuardian(
            character, BossDescriptions.BossDescription.getBossSkillDescriptions());

    return character;
  }

  /**
   * Follows the same steps as createBoss, but is driven by the given description, adds that
   * description's guardian spells, and uses its guardian skill descriptions for the skill tree.
   */
  public GuardianMonsterCharacter createGuardian(
          CharacterClassDescription<GuardianMonsterCharacter> guardianMonsterDescription, int level,
          Room monsterRoom) {
    CharacterClass characterClass = guardianMonsterDescription.getCharacterClass();

    GuardianMonsterCharacter character = new GuardianMonsterCharacter(
            state, guardianMonsterDescription.getClassDisplayName(),
            CharacterType.GUARDIAN, characterClass, guardianMonsterDescription);
    CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();

    MonsterType monsterType = new MonsterType(state, guardianMonsterDescription.getClassDisplayName(),
            guardianMonsterDescription.getSpriteName(), level);

    character.setMonsterType(monsterType);
    character.setSprite(monsterType.getMonsterSprite());
    character.setCharacterBrain(guardianMonsterDescription.getBrainCreator().getBrain(character));

    equipDefaultItemsForLevel(character, level);
    characteristicsComponent.setCharacterLevel(level);

    calculateCharacteristicsForLevel(characteristicsComponent,
            level, guardianMonsterDescription.getCharacteristicWeights());

    List<SpellDescription> guardianSpells
            = guardianMonsterDescription.getGuardianSpellDescriptions();
    // A null guardian spell list adds no spells.
    if (guardianSpells != null) {
      int guardianSpellCount = guardianSpells.size();
      for (int spCtr = 0; spCtr < guardianSpellCount; spCtr++) {
        SpellDescription spellDescription = guardianSpells.get(spCtr);
        character.addSpell(new Spell(state, spellDescription));
      }
    }

    PositionComponent positionComponent = character.getPositionComponent();
    positionComponent.setCurrentRoom(monsterRoom);

    int roomMinMargin = 26;
    int xMin = monsterRoom.getRoomMinLevelX() + roomMinMargin;
    int xMax = monsterRoom.getRoomMaxLevelX() - roomMinMargin;
    int yMin = monsterRoom.getRoomMinLevelY() + roomMinMargin;
    int yMax = monsterRoom.getRoomMaxLevelY() - roomMinMargin;
    int x = xMin + Rand.randomInt(xMax - xMin);
    int y = yMin + Rand.randomInt(yMax - yMin);

    positionComponent.setLevelPosition(x, y);

    state.skillTreeManager.processSkillTreeUpgradesForGuardian(
            character, guardianMonsterDescription.getGuardianSkillDescriptions());

    return character;
  }

  /**
   * Summons a boss-looking minion for the main adventurer at the party's highest level. It returns
   * silently when there are no adventurers, no main adventurer or no position component. It is
   * neither counted as a summon nor rewarded with points.
   */
  public void createFriendlyBoss() {
    if (state.adventurers.isEmpty() || state.mainAdventurer == null) {
      return;
    }

    PartyPositionComponent ownerPositionComponent = state.mainAdventurer.getPositionComponent();
    if (ownerPositionComponent == null) {
      return;
    }
    int level = state.party.getMaxCharacterLevel();
    // Picks a random boss pair for the sprite; PAIRS must not be empty.
    BossInfoPair bossInfo = BossInfoPairs.PAIRS.get(Rand.randomInt(BossInfoPairs.PAIRS.size()));

    // The minion-boss description supplies the class and brain, while stats below use
    // BossDescription weights so the ally matches a real boss.
    CharacterClassDescription<MinionCharacter> characterDescription = MinionDescriptions.MinionBossDescription;
    CharacterClass characterClass = characterDescription.getCharacterClass();

    MinionCharacter minion = new MinionCharacter(state, "Boss", CharacterType.MINION_BOSS, characterClass,
            characterDescription, RewardType.FRIENDLY_BOSS);
    CharacteristicsComponent characteristicsComponent = minion.getCharacteristicsComponent();
    MonsterType monsterType = new MonsterType(state, "Boss", bossInfo.getSpriteName(), level);
    minion.setSprite(monsterType.getMonsterSprite());

    minion.setCharacterBrain(characterDescription.getBrainCreator().getBrain(minion));

    equipDefaultItemsForLevel(minion, level);
    characteristicsComponent.setCharacterLevel(level);
    CharacterWeights characteristicWeights = BossDescriptions.BossDescription.getCharacteristicWeights();
    calculateCharacteristicsForLevel(characteristicsComponent, level, characteristicWeights);

    PartyPositionComponent minionPositionComponent = minion.getPositionComponent();

    minionPositionComponent.setCurrentRoom(ownerPositionComponent.getCurrentRoom());
    minionPositionComponent.setCurrentHallway(ownerPositionComponent.getCurrentHallway());
    minionPositionComponent.setHallwayFloorPositionIndex(
            ownerPositionComponent.getHallwayFloorPositionIndex());
    minionPositionComponent.setRoomId(ownerPositionComponent.getRoomId());
    minionPositionComponent.setHallwayId(ownerPositionComponent.getHallwayId());

    Vector2D ownerLevelPosition = ownerPositionComponent.getLevelPosition();
    Vector2D ownerWorldPosition = ownerPositionComponent.getWorldPosition();
    // Unlike createMinionInternal, both level and world positions copy the owner exactly, with no
    // jitter.
    minionPositionComponent.setLevelPosition(ownerLevelPosition.getXCoord(),
            ownerLevelPosition.getYCoord());
    minionPositionComponent.setWorldPosition(ownerWorldPosition.getXCoord(),
            ownerWorldPosition.getYCoord());

    state.skillTreeManager.processSkillTreeUpgradesForGuardian(minion,
            BossDescriptions.BossDescription.getBossSkillDescriptions());

    minion.setSummonedCharacterOwner(this.state.mainAdventurer);
    this.state.mainAdventurer.addSummonedCharacter(minion);
    // 60 * 60 * 2 = 7200, a fixed lifetime independent of any description.
    minion.setSummonedCharacterTurnDuration(60 * 60 * 2);

    state.minionManager.addMinion(minion);
  }

  /**
   * Spawns 2 plus Rand.randomInt(2) ninja cows at the main adventurer's level position, with the
   * NINJA_COWS reason. They are not counted as summons, and each one's world position is jittered
   * separately.
   */
  public void createNinjaCows() {
    if (state.adventurers.isEmpty() || state.mainAdventurer == null) {
      return;
    }
    AdventurerCharacter owner = state.mainAdventurer;
    PartyPositionComponent ownerPositionComponent = owner.getPositionComponent();
    if (ownerPositionComponent == null) {
      return;
    }
    Vector2D spawnPoint = ownerPositionComponent.getLevelPosition();
    int numberToSpawn = 2 + Rand.randomInt(2);
    for (int i = 0; i < numberToSpawn; i++) {
      createMinionInternal(MinionDescriptions.ninjaCowMinion, owner, spawnPoint, false, RewardType.NINJA_COWS);
    }
  }

  /**
   * Recomputes stats for newLevel, which also restores full health and spirit, then equips default
   * items for that level after the stats, the reverse of the creation order.
   */
  public void levelUpMinion(MinionCharacter minion, int newLevel) {
    CharacteristicsComponent characteristicsComponent = minion.getCharacteristicsComponent();
    characteristicsComponent.setCharacterLevel(newLevel);
    CharacterWeights characteristicWeights = minion.getCharacterClassDescription().getCharacteristicWeights();
    calculateCharacteristicsForLevel(characteristicsComponent, newLevel, characteristicWeights);

    equipDefaultItemsForLevel(minion, newLevel);
  }

  /**
   * Spends the party's shared experience pool on one adventurer. The cost is this hero's
   * experienceForNextLevel; if the pool is smaller, nothing changes. Example: a pool of 500 with a
   * cost of 300 leaves 200 and raises the level by one.
   */
  public void levelUpAdventurer(final AdventurerCharacter adventurer) {

    CharacteristicsComponent characteristicsComponent = adventurer.getCharacteristicsComponent();
    long experiencePointsToLevel = characteristicsComponent.getExperienceForNextLevel();

    // Captured before the level-up so the comparison after onCharacterLevelUp shows whether this
    // hero raised the party minimum. With levels 3 and 3, raising one leaves the minimum at 3;
    // with 3 and 4, raising the 3 lifts it to 4 and the scroll character follows.
    int currentLevel = state.party.getMinCharacterLevel();

    boolean hasEnoughExperiencePoints = state.party.getExperiencePoints() >= experiencePointsToLevel;
    if (!hasEnoughExperiencePoints) {
      return;
    }

    state.party.subtractExperiencePoints(experiencePointsToLevel);

    int newLevel = characteristicsComponent.getCharacterLevel() + 1;
    CharacterWeights characteristicWeights = adventurer.getCharacterClassDescription().getCharacteristicWeights();
    // The calculation also stores the experience needed beyond newLevel, so the next call charges
    // the cost of the following level.
    calculateCharacteristicsForLevel(characteristicsComponent, newLevel, characteristicWeights);

    adventurer.incrementSkillPoints();

    // The level is stored only after the stats for newLevel are written.
    characteristicsComponent.setCharacterLevel(newLevel);

    List<MinionCharacter> summonedCharacters = adventurer.getSummonedCharacters();
    if (summonedCharacters != null && !summonedCharacters.isEmpty()) {
      // Every current summon is releveled to the owner's new level.
      for (MinionCharacter minion : summonedCharacters) {
        levelUpMinion(minion, newLevel);
      }
    }

    state.party.onCharacterLevelUp();

    if (currentLevel != state.party.getMinCharacterLevel()) {
      levelUpScrollCharacter();
    }

    state.globalState.pointManager.addAdventurePoints(PointEventType.LEVEL_CHARACTER);
  }

  /**
   * Writes the level values of armor, attack rating, defense rating, damage, max health and max
   * spirit from Calc using the class weights, and sets next-level experience and spell cost. Every
   * caller therefore also fully heals the character and refills its spirit.
   */
  private void calculateCharacteristicsForLevel(CharacteristicsComponent characteristics,
                                                int level, CharacterWeights characterWeights) {
    characteristics.setExperienceForNextLevel(Calc.calculateExperiencePointsForLevel(level));
    characteristics.getArmorComponent().setLevelValue(
            Calc.calculateArmorForLevel(level, characterWeights.getArmorWeight()));
    characteristics.getAttackRatingComponent().setLevelValue(
            Calc.calculateAttackRatingForLevel(level, characterWeights.getAttackRatingWeight()));
    characteristics.getDefenseRatingComponent().setLevelValue(
            Calc.calculateDefenseRatingForLevel(level, characterWeights.getDefenseRatingWeight()));
    characteristics.getDamageComponent().setLevelValue(
            Calc.calculateDamageForLevel(level, characterWeights.getDamageWeight()));
    characteristics.getMaxHealthComponent().setLevelValue(
            Calc.calculateHealthForLevel(level, characterWeights.getMaxHealthWeight()));
    characteristics.getMaxSpiritComponent().setLevelValue(
            Calc.calculateSpiritForLevel(level, characterWeights.getMaxSpiritWeight()));

    // The refill reads the totals after the new level values are written, so it reflects the new
    // maxima.
    characteristics.setCharacterHealth(characteristics.getMaxHealthComponent().getTotalValue());
    characteristics.setCharacterSpirit(characteristics.getMaxSpiritComponent().getTotalValue());
    characteristics.setSpellCost(Calc.calculateSpellCostForLevel(level));
  }


  /**
   * Builds the scroll character as a PartyCharacter of class FIGHTER at the party's minimum level,
   * with default items and stats but no sprite, brain or position.
   */
  public ItemSpellCharacter createScrollCharacter() {
    CharacterClassDescription<AdventurerCharacter> characterDescription
      = CharacterClassDescriptions.SCROLL_CHARACTER_DESCRIPTION;
    // This refreshes the language on the shared static description before it is used.
    CharacterClassDescriptions.SCROLL_CHARACTER_DESCRIPTION.onLanguageChange(state.lang);
    CharacterClass characterClass = CharacterClass.FIGHTER;

    PartyCharacter character = new PartyCharacter(state, "Scroll Character", CharacterType.SCROLL, characterClass,
            characterDescription);

    CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();

    int minCharacterLevel = state.party.getMinCharacterLevel();

    equipDefaultItemsForLevel(character, minCharacterLevel);
    characteristicsComponent.setCharacterLevel(minCharacterLevel);

    calculateCharacteristicsForLevel(characteristicsComponent, minCharacterLevel,
            characterDescription.getCharacteristicWeights());

    return character;
  }

  /**
   * Brings the existing scroll character to the party's current minimum level;
   * state.scrollCharacter must already exist, which onPartySelection ensures.
   */
  private void levelUpScrollCharacter() {
    ItemSpellCharacter scrollCharacter = state.scrollCharacter;
    CharacteristicsComponent characteristicsComponent = scrollCharacter.getCharacteristicsComponent();

    int minCharacterLevel = state.party.getMinCharacterLevel();

    equipDefaultItemsForLevel(scrollCharacter, minCharacterLevel);
    calculateCharacteristicsForLevel(characteristicsComponent, minCharacterLevel,
            scrollCharacter.getCharacterClassDescription().getCharacteristicWeights());

    characteristicsComponent.setCharacterLevel(minCharacterLevel);
  }

  /**
   * Equips a generated default item in each of the character's slots for the given level; null or
   * empty slots do nothing, and a null item leaves that slot as it was.
   */
  private void equipDefaultItemsForLevel(ItemSpellCharacter character, int level) {
    final List<ItemSlot> itemSlots = character.getItemSlots();
    if (itemSlots == null || itemSlots.isEmpty()) {
      return;
    }
    for (ItemSlot itemSlot : itemSlots) {
      Item defaultItem = state.itemGenerator
              .generateDefaultItemForCharacter(itemSlot, character, level);
      if (defaultItem != null) {
        character.equipItem(defaultItem);
      }
    }
  }
}
