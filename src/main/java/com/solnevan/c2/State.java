/*
 * Holds the shared context of the game: platform services passed in, plus logic objects, managers
 * and model objects built in the constructor. Many of these receive this instance and reach one
 * another through its public fields. The constructor's order matters because later steps read
 * fields set by earlier ones, and the game view is built last. getGameWorld resolves the active
 * world through the world manager on every call. changeLanguage swaps the language bundle,
 * replaces both view contexts and the game view, and calls onLanguageChange to refresh localized
 * text held by managers, adventurers and static description tables.
 */
package com.solnevan.c2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.solnevan.c2.connection.PlayerConnection;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.logic.CharacterLogic;
import com.solnevan.c2.logic.DamageLogic;
import com.solnevan.c2.logic.FrameLogic;
import com.solnevan.c2.logic.GameModelLogic;
import com.solnevan.c2.logic.OfflineLogic;
import com.solnevan.c2.logic.ScrollLogic;
import com.solnevan.c2.logic.TreasureChestLogic;
import com.solnevan.c2.logic.VictoryLogic;
import com.solnevan.c2.model.action.ActionCreator;
import com.solnevan.c2.model.action.ActionProcessor;
import com.solnevan.c2.model.challenge.ChallengeManager;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.character.ai.DoorPathFinder;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.effect.EffectManager;
import com.solnevan.c2.model.encounter.Encounter;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldManager;
import com.solnevan.c2.model.infoText.InfoTextProcessor;
import com.solnevan.c2.model.inventory.InventoryManager;
import com.solnevan.c2.model.item.ItemGenerator;
import com.solnevan.c2.model.log.RecentLogs;
import com.solnevan.c2.model.minion.MinionDescriptions;
import com.solnevan.c2.model.minion.MinionManager;
import com.solnevan.c2.model.monster.BossDescriptions;
import com.solnevan.c2.model.monster.GuardianDescriptions;
import com.solnevan.c2.model.monster.MonsterManager;
import com.solnevan.c2.model.party.Party;
import com.solnevan.c2.model.points.PointUpgradeSettings;
import com.solnevan.c2.model.points.PointsSettings;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.model.reward.RewardDescriptions;
import com.solnevan.c2.model.scroll.ScrollDescriptions;
import com.solnevan.c2.model.scroll.ScrollInventory;
import com.solnevan.c2.model.scroll.ScrollTargetState;
import com.solnevan.c2.model.skill.SkillTreeManager;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.model.statistics.StatisticsWrapper;
import com.solnevan.c2.model.statistics.VictoryStatistics;
import com.solnevan.c2.model.teams.Teams;
import com.solnevan.c2.model.world.WorldBlockGrid;
import com.solnevan.c2.model.world.WorldTerrainGenerator;
import com.solnevan.c2.queue.FrameTaskQueue;
import com.solnevan.c2.save.SaveManager;
import com.solnevan.c2.save.cloud.CloudSaveManager;
import com.solnevan.c2.save.cloud.api.CloudSaveApi;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.sound.MusicManager;
import com.solnevan.c2.sound.SoundEffectManager;
import com.solnevan.c2.sprite.SpriteAnimationManager;
import com.solnevan.c2.sprite.Sprites;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.AdvertisementController;
import com.solnevan.c2.view.DelegatingGameView;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.ScreenRotationController;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.main.input.CanvasInputProvider;

import java.util.Locale;

public class State {

    public int currentFps = 0;
    public long frameTime = 0;
    public long frameNumber = 0;

    public boolean gameVisible = true;

    /**
     * Read by changeLanguage to decide whether the rebuilt view must replay onPartyCreation.
     */
    public boolean partyCreated = false;
    public boolean gamePaused = false;


    public final RecentLogs recentLogs;
    public final EventTracker eventTracker;
    public final CanvasInputProvider canvasInputProvider;
    public final FrameTaskQueue taskQueue;
    private final Game game;
    /**
     * Not final because changeLanguage replaces it; any object still holding the previous bundle
     * keeps the previous language.
     */
    public I18NBundle lang;
    public final Sprites sprites;

    public final PlayerConnection playerConnection;
    public final CloudSaveManager cloudSaveManager;
    public final GlobalState globalState;
    public final UpgradeSettings upgradeSettings;
    public final VictoryStatistics victoryStatistics;

    public final ChallengeManager challengeManager;
    public final WorldManager worldManager;
    public WorldBlockGrid worldBlockGrid;
    public final GameModelLogic gameModelLogic;
    public final VictoryLogic victoryLogic;
    public final FrameLogic frameLogic;
    public final EffectManager effectManager;
    public final SoundEffectManager soundEffectManager;
    public final MusicManager musicManager;
    public final SpriteAnimationManager spriteAnimationManager;
    public final MonsterManager monsterManager;
    public final MinionManager minionManager;
    public final InventoryManager inventoryManager;
    public final ItemGenerator itemGenerator;
    public final InfoTextProcessor infoTextProcessor;
    public final SkillTreeManager skillTreeManager;
    public ScrollInventory scrollInventory;
    public final ScrollTargetState scrollTargetState;
    public final ScrollLogic scrollLogic;
    public final TreasureChestLogic treasureChestLogic;
    public final DoorPathFinder doorPathFinder;
    public final ActionProcessor actionProcessor;
    public final ActionCreator actionCreator;
    public final Teams teams;
    public final SaveManager saveManager;
    public final Projection projection;
    public final CharacterLogic characterLogic;
    public final Encounter encounter;
    public final OfflineLogic offlineLogic;

    public Party party;

    public final GameStatistics runStatistics;
    public final GameStatistics saveSlotStatistics;
    public final StatisticsWrapper statistics;

    public final DamageLogic damageLogic;
    public ItemSpellCharacter scrollCharacter;
    public final Array<AdventurerCharacter> adventurers;
    public final AdvertisementController advertisementController;
    public final ScreenRotationController screenRotationController;
    public AdventurerCharacter mainAdventurer;


    /**
     * Replaced by changeLanguage, so code that keeps the old instance ends up holding a disposed
     * view.
     */
    public DelegatingGameView gameView;

    public State(AdvertisementController advertisementController,
                 PurchaseManager purchaseManager,
                 ScreenRotationController screenRotationController,
                 EventTracker eventTracker,
                 CanvasInputProvider canvasInputProvider,
                 ViewContext tabletViewContext,
                 ViewContext phoneViewContext,
                 I18NBundle lang,
                 PlayerConnection playerConnection,
                 CloudSaveApi cloudSaveApi,
                 AsyncExecutor asyncExecutor,
                 Game game)
    {
        // Shares the log buffer held statically by Log instead of creating a new one.
        this.recentLogs = Log.recentLogs;

        // The logic objects are built first and receive this State while most of its fields are
        // still unassigned. Any of them that read another State field in their constructor would
        // get null, because Java assigns these fields only as the lines below run.
        this.gameModelLogic = new GameModelLogic(this);
        this.victoryLogic = new VictoryLogic(this);
        this.frameLogic = new FrameLogic(this);
        this.scrollLogic = new ScrollLogic(this);
        this.treasureChestLogic = new TreasureChestLogic(this);
        this.characterLogic = new CharacterLogic(this);
        this.offlineLogic = new OfflineLogic(this);
        this.damageLogic = new DamageLogic(this);
        this.advertisementController = advertisementController;
        this.screenRotationController = screenRotationController;
        this.eventTracker = eventTracker;
        this.canvasInputProvider = canvasInputProvider;
        this.taskQueue = new FrameTaskQueue();

        this.game = game;
        this.lang = lang;
        this.sprites = new Sprites();

        this.playerConnection = playerConnection;
        this.cloudSaveManager = new CloudSaveManager(this, cloudSaveApi, asyncExecutor);
        this.globalState = new GlobalState(this, purchaseManager);
        this.upgradeSettings = new UpgradeSettings();
        this.victoryStatistics = new VictoryStatistics();

        this.challengeManager = new ChallengeManager(this);
        this.worldManager = new WorldManager(this);
        // The block grid is built from the classic world's terrain generator, so the world manager
        // must exist first. It follows the classic world, not whichever world is current.
        WorldTerrainGenerator terrainGenerator = this.worldManager.getClassicWorld().getTerrainGenerator();
        this.worldBlockGrid = new WorldBlockGrid(terrainGenerator);

        this.effectManager = new EffectManager(this);
        this.soundEffectManager = new SoundEffectManager(this);
        this.soundEffectManager.createSounds();
        this.musicManager = new MusicManager(this);
        this.spriteAnimationManager = new SpriteAnimationManager(this);
        this.monsterManager = new MonsterManager();
        this.minionManager = new MinionManager(this);
        this.inventoryManager = new InventoryManager(this);
        this.itemGenerator = new ItemGenerator(this);
        this.infoTextProcessor = new InfoTextProcessor(this);
        this.skillTreeManager = new SkillTreeManager();
        this.scrollInventory = new ScrollInventory(this);
        this.scrollTargetState = new ScrollTargetState();
        this.doorPathFinder = new DoorPathFinder();
        this.actionProcessor = new ActionProcessor(this);
        this.actionCreator = new ActionCreator(this);
        this.teams = new Teams(this);
        this.saveManager = new SaveManager(this);
        // The Projection constructor reads no game world, only its default canvas size, so it does
        // not depend on the objects created after it.
        this.projection = new Projection(this);
        this.encounter = new Encounter(this);

        this.party = new Party(this);
        this.runStatistics = new GameStatistics();
        this.saveSlotStatistics = new GameStatistics();
        this.statistics = new StatisticsWrapper();
        // These repeat the field initializers; scrollCharacter and mainAdventurer start null, so
        // code reading them must allow for that.
        this.scrollCharacter = null;
        this.adventurers = new Array<>();
        this.mainAdventurer = null;
        this.currentFps = 0;
        this.frameNumber = 0L;
        this.gameVisible = true;
        // The game view is built last, once every manager it can reach through this State exists,
        // from the tablet and phone contexts passed in.
        this.gameView = new DelegatingGameView(
            tabletViewContext,
            phoneViewContext,
            this
        );
    }


    /**
     * Gets the game world which contains the active game field.
     *
     * @return the active world or level.
     */
    public GameWorld getGameWorld() {
        // Delegates on every call, so when the world manager switches its current world, every
        // caller sees the change at once, including each Projection mapping.
        return this.worldManager.getCurrent();
    }

    /**
     * Gets the classic non-challenge world for the game.
     *
     * @return classic world for the game.
     */
    public GameWorld getClassicGameWorld() {
        return this.worldManager.getClassicWorld();
    }

    /**
     * Gets the world for any running challenge.
     * This is only used during a challenge run.
     *
     * @return world for the active challenge.
     */
    public GameWorld getChallengeGameWorld() {
        return this.worldManager.getChallengeWorld();
    }


    /**
     * Sets a new language for the game.
     *
     * @param isEnglish english language flag.
     * @param refreshView whether to rebuild the children of the new game view.
     */
    public void changeLanguage(boolean isEnglish, boolean refreshView) {
        Locale locale;

        // The English flag forces a plain "en" locale; otherwise the device's default locale is
        // used.
        if (isEnglish) {
            locale = new Locale("en", "", "");
        } else {
            locale = Locale.getDefault();
        }

        // Loads the bundle family under i18n/lang for the chosen locale. this.lang has to be
        // replaced before onLanguageChange runs, because every refresh there reads it.
        this.lang = I18NBundle.createBundle(Gdx.files.internal("i18n/lang"), locale);

        // The old phone context is fetched before either context is disposed. Both are disposed
        // before their replacements are created and installed on the game.
        ViewContext oldPhoneViewContext = this.game.getPhoneViewContext();
        game.getTabletViewContext().dispose();
        oldPhoneViewContext.dispose();

        LangUtil.setLocale(locale);
        // The context built with false is installed as the tablet context, and the one built with
        // true as the phone context.
        ViewContext newTabletViewContext = new ViewContext(
            false,
            this.lang);
        ViewContext newPhoneViewContext = new ViewContext(
            true,
            this.lang);
        game.setPhoneViewContext(newPhoneViewContext);
        game.setTabletViewContext(newTabletViewContext);

        // Runs after the new bundle and contexts are in place and before the new game view is
        // built at the end of this method.
        onLanguageChange();

        // The new contexts reuse the existing sound effect manager, which outlives the language
        // change.
        newTabletViewContext.soundEffectManager = this.soundEffectManager;
        newPhoneViewContext.soundEffectManager = this.soundEffectManager;

        // The current screen is captured before the old view is disposed, so it can be set on the
        // new view.
        GameScreen currentScreen = this.gameView.getCurrentScreen();
        this.gameView.dispose();
        this.gameView = new DelegatingGameView(
            newTabletViewContext,
            newPhoneViewContext,
            this
        );

        // Without refreshView the new view gets no children and no screen here. With it, children
        // are built, party creation is replayed if a party already exists, and the saved screen is
        // restored.
        if (refreshView) {
            this.gameView.createChildren();

            if (this.partyCreated) {
                this.gameView.onPartyCreation();
            }

            this.gameView.setCurrentScreen(currentScreen);
        }
    }

    /**
     * Pushes the current language to instance managers, to each adventurer in the shared array,
     * and to the static description tables using this.lang. Callers must set this.lang first, as
     * changeLanguage does.
     */
    public void onLanguageChange() {
        this.itemGenerator.onLanguageChange();
        this.worldManager.onLanguageChange();

        // Index loop over the libGDX Array, whose public size field holds the element count.
        for (int i = 0; i < this.adventurers.size; i++) {
            AdventurerCharacter adventurer = this.adventurers.get(i);
            adventurer.onLanguageChange();
        }

        this.upgradeSettings.onLanguageChange(this.lang);
        BossDescriptions.onLanguageChange(this.lang);
        GuardianDescriptions.onLanguageChange(this.lang);
        MinionDescriptions.onLanguageChange(this.lang);
        CharacterClassDescriptions.onLanguageChange(this.lang);
        PointsSettings.onLanguageChange(this.lang);
        PointUpgradeSettings.onLanguageChange(this.lang);
        PotionDescriptions.onLanguageChange(this.lang);
        ScrollDescriptions.onLanguageChange(this.lang);
        RewardDescriptions.onLanguageChange(this.lang);
        this.scrollInventory.onLanguageChange();
    }
}
