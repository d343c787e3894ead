/*
 * Runs the queue of combat actions that belong to the shared game State. Each call to
 * processActions advances every pending action by one step. Area-effect actions wait for their
 * travel effect to arrive and then start the area effect, which damages monsters standing on
 * affected tiles. Ranged actions move their projectile and then fall through to the melee path,
 * which starts the action effect, applies spell or damage logic as animation frames advance, and
 * finishes when the effect ends. Damage lowers target health, credits the attacker (or a minion's
 * summoner) and sends zero-health targets to death handling. Follow-up ricochet and teleport
 * actions are appended mid-pass, and finished actions are removed after the pass.
 */
package com.solnevan.c2.model.action;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.effects.CharacterEffect;
import com.solnevan.c2.model.character.effects.CharacterEffectDescription;
import com.solnevan.c2.model.character.effects.CharacterEffectDescriptions;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.level.Level;
import com.solnevan.c2.model.level.LevelTile;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.minion.MinionDescriptions;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.Rand;

public class ActionProcessor {
    /**
     * Pending actions in the order they were registered; entries leave the list only after a pass
     * in which they were marked finished.
     */
    private final Array<Action> actions = new Array<Action>();

    /**
     * Shared game state that supplies the managers, logic helpers, level and adventurer list used
     * throughout this class.
     */
    private final State state;

    public ActionProcessor(State state) {
        this.state = state;
    }

    /**
     * Drops every pending action without running its final spell or damage logic.
     */
    public void resetActionProcessor() {
        actions.clear();
    }

    /**
     * One pass over the queue, normally made once per update. Each action is routed by kind: area
     * effect first, then dead source, then ranged, then melee. Finished actions are removed
     * afterwards, so nothing is removed while the loop is still indexing the list.
     */
    public void processActions() {
        // Set when any action finished in this pass, so the removal sweep runs only when there is
        // something to remove.
        boolean anyActionCompleted = false;
        // Set when at least one area effect is running, so the per-monster tile scan is skipped in
        // passes where none is.
        boolean areaEffectActionPending = false;
        // actions.size is read again on every iteration, so ricochet or teleport actions appended
        // through registerAction during this pass are also processed in this same pass.
        for (int actionIndex = 0; actionIndex < actions.size; actionIndex++) {

            Action action = actions.get(actionIndex);
            GameCharacter sourceCharacter = action.getSourceCharacter();
            Effect actionEffect = action.getActionEffect();

            boolean actionFinished;
            // Area-effect actions are checked before the dead-source test, so an area spell keeps
            // running even after its caster has died.
            if (actionEffect != null && actionEffect.getEffectType() == EffectType.AREA_EFFECT) {
                actionFinished = processAreaEffectAction(action);
                // An area action counts as pending only after its effect has started and before it
                // has finished; until then it is still waiting on its travel effect.
                if (!actionFinished && actionEffect.isEffectStarted()) {
                    areaEffectActionPending = true;
                }
            } else if (sourceCharacter.isCharacterDead()) {
                // A dead source ends its action at once, and no damage or spell logic is applied
                // for it.
                action.setActionFinished(true);
                actionFinished = true;
            } else if (action.isRangedAttackAction()) {
                actionFinished = processRangedAttackAction(action);
            } else {
                actionFinished = processMeleeAttackAction(action);
            }

            if (actionFinished) {
                anyActionCompleted = true;
            }
        }

        if (areaEffectActionPending) {
            // Runs once per pass, however many area actions are pending, because it scans monsters
            // and tiles, not individual actions.
            processAreaEffectActions();
        }

        if (anyActionCompleted){
            // Walks backwards so removeIndex does not shift entries that are still unvisited. For
            // example, with finished actions at indexes 1 and 2 of 3, index 2 is removed first and
            // index 1 stays valid.
            for (int actionIndex = actions.size - 1; actionIndex >= 0; actionIndex--) {
                Action action = actions.get(actionIndex);
                if (action.isActionFinished()) {
                    actions.removeIndex(actionIndex);
                }
            }
        }
    }

    /**
     * Applies area damage by scanning live monsters and checking the area effects stored on the
     * tile under each one, rather than working from each action's target.
     */
    private void processAreaEffectActions() {
        Array<GameCharacter> monsters = state.monsterManager.getMonsters();
        for (int m = 0; m < monsters.size; m++) {
            GameCharacter monster = monsters.get(m);

            if (monster.isCharacterDead()) {
                continue;
            }

            Vector2D monsterPosition = monster.getPositionComponent().getLevelPosition();
            Level level = state.getGameWorld().level;
            // World coordinates are converted to a column and row so the monster's tile can be
            // found; a monster outside any tile is skipped.
            int monsterCol = level.getLevelCol(monsterPosition.getXCoord());
            int monsterRow = level.getLevelRow(monsterPosition.getYCoord());
            LevelTile tile = level.getLevelTileByIndex(monsterCol, monsterRow);
            if (tile == null) {
                continue;
            }

            Array<Effect> effects = tile.getAreaEffects();

            // Iterates backwards because entries are removed from the tile's list by index inside
            // the loop.
            for (int e = effects.size - 1; e >= 0; e--) {
                Effect areaEffect = effects.get(e);

                // Effects that have not started yet stay on the tile untouched until a later pass.
                if (areaEffect == null || !areaEffect.isEffectStarted()) {
                    continue;
                }

                // A finished effect is pruned from the tile without dealing damage.
                if (areaEffect.isEffectFinished()) {
                    tile.removeAreaEffectAtIndex(e);
                    continue;
                }

                // Damage is dealt only on a pass where the effect's animation frame has changed,
                // so a stalled frame does not hit again.
                if (areaEffect.getPrevFrameIndex() == areaEffect.getFrameIndex()) {
                    continue;
                }

                long actionAttackDamage = state.damageLogic.calculateAreaEffectDamage(areaEffect.getEffectOwner(), monster);
                // Zero damage also removes the effect from the tile, so any other monster on the
                // same tile will not be tested against it.
                if (actionAttackDamage == 0) {
                    tile.removeAreaEffectAtIndex(e);
                    continue;
                }

                CharacteristicsComponent targetCharacteristics = monster.getCharacteristicsComponent();
                // Damage is capped at remaining health so health stops at zero and the damage
                // counters record only health actually lost. For example, 30 health and 50 damage
                // gives 30.
                long currentDamage = Math.min(targetCharacteristics.getCharacterHealth(), actionAttackDamage);
                targetCharacteristics.decrementCharacterHealth(currentDamage);
                targetCharacteristics.incrementDamageReceived(currentDamage);

                GameCharacter effectOwner = areaEffect.getEffectOwner();
                if (effectOwner != null) {
                    // Damage dealt by a minion's area effect is credited to its summoner, if the
                    // minion has one.
                    if (effectOwner.isMinionCharacter()) {
                        AdventurerCharacter sourceCharacterOwner = effectOwner.getSummonedCharacterOwner();
                        if (sourceCharacterOwner != null) {
                            sourceCharacterOwner.getCharacteristicsComponent().incrementDamageGiven(currentDamage);
                        }
                    } else {
                        effectOwner.getCharacteristicsComponent().incrementDamageGiven(currentDamage);
                    }
                } else {
                    // With no owner, the hit still lands but no damage-given credit is recorded.
                    Log.info("ActionProcessor.processAreaEffectActions() null effect owner: " + areaEffect.getEffectName());
                }

                if (state.infoTextProcessor.isInfoTextSupported()) {
                    state.infoTextProcessor.addDamageText(monster, currentDamage);
                }

                // Each tile entry is removed after its first hit, so one area effect entry damages
                // at most one monster once.
                tile.removeAreaEffectAtIndex(e);

                // Once the monster is dead, its remaining tile effects are left in place for other
                // monsters or later passes. effectOwner may be null here and is passed on to death
                // handling as it is.
                if (targetCharacteristics.getCharacterHealth() == 0) {
                    handleLossOfHealth(effectOwner, monster);
                    break;
                }
            }
        }
    }

    private boolean processAreaEffectAction(Action action) {
        // Advances an area-effect action in stages: first start the travel effect, then, once it
        // has arrived (or when there is none), start the action effect, then report true only
        // after that effect has finished.
        Effect travelEffect = action.getTravelEffect();
        // Guarded by isEffectStarted so the travel effect is handed to the effect manager only
        // while it has not started.
        if (travelEffect != null && !travelEffect.isEffectStarted()) {
            state.effectManager.addEffect(action.getTravelEffect());
        }

        if (travelEffect == null || travelEffect.isEndPositionReached()) {
            // Cannot be null here, because processActions sends only actions with an AREA_EFFECT
            // action effect to this method.
            Effect actionEffect = action.getActionEffect();
            if (!actionEffect.isEffectStarted()) {
                Spell spell = action.getActionSpell();
                // For BLAST_RADIUS spells the extra blast actions are created before the action
                // effect itself is added.
                if (spell != null && spell.getSpellType() == SpellType.BLAST_RADIUS) {
                    state.actionCreator.createSpellBlastActions(action);
                }
                state.effectManager.addEffect(actionEffect);
            } else if (actionEffect.isEffectFinished()) {
                action.setActionFinished(true);
                return true;
            }
        }
        return false;
    }

    private boolean processRangedAttackAction(Action action) {
        // Moves the projectile of a ranged action and, once it has arrived (or immediately when
        // there is no travel effect), hands the action to the melee path for its hit.
        Effect travelEffect = action.getTravelEffect();
        if (travelEffect != null && !travelEffect.isEffectStarted()) {
            state.effectManager.addEffect(travelEffect);
        }

        if (travelEffect != null) {
            Spell spell = action.getActionSpell();
            if (spell != null) {
                // For TELEPORT_ATTACK the caster is moved to the projectile's current position on
                // every pass, so it travels along with the projectile.
                if (spell.getSpellType() == SpellType.TELEPORT_ATTACK) {
                    GameCharacter sourceCharacter = action.getSourceCharacter();
                    Vector2D travelEffectPosition = travelEffect.getEffectPosition();
                    sourceCharacter.getPositionComponent().setLevelPosition(
                            travelEffectPosition.getXCoord(),
                            travelEffectPosition.getYCoord());
                }
            }
        }
        if (travelEffect == null || travelEffect.isEndPositionReached()) {
            return processMeleeAttackAction(action);
        }
        return false;
    }

    private boolean processMeleeAttackAction(Action action) {
        // Starts the action effect on the first call while it is unstarted. Each call then applies
        // frame-based logic, and the call returns true only on the pass where the effect has
        // finished.
        Effect actionEffect = action.getActionEffect();

        if (actionEffect != null && !actionEffect.isEffectStarted()) {
            state.effectManager.addEffect(actionEffect);

            // Spells flagged to apply at start take effect here, on the same pass the effect is
            // started.
            applyInitialActionLogic(action);

            // Ricochet and teleport follow-ups are exclusive; a null result from the creator means
            // no further hop is queued.
            if (action.isRicochetAction()) {
                Action ricochetAction = state.actionCreator.createRicochetAction(action);
                if (ricochetAction != null) {
                    registerAction(ricochetAction);
                }
            } else if (action.isTeleportAction()) {
                Action teleportAction = state.actionCreator.createTeleportAction(action);

                GameCharacter sourceCharacter = action.getSourceCharacter();
                if (teleportAction != null) {
                    // The source's teleport-attack flag stays true only while another teleport hop
                    // is queued; it is cleared when the chain ends.
                    sourceCharacter.setTeleportAttackActive(true);
                    registerAction(teleportAction);
                } else {
                    sourceCharacter.setTeleportAttackActive(false);
                }

                CharacteristicsComponent attackers = sourceCharacter.getCharacteristicsComponent();
                // Bonus attacks are spawned only on the teleport path, and only when an extra
                // attack is possible and the calculated bonus count is positive.
                if (attackers.isAdditionalAttackPossible()) {
                    int additionalAttacks = sourceCharacter.getCharacteristicsComponent().getCalculatedAttacksPerTurnBonus();
                    if (additionalAttacks > 0) {
                        state.actionCreator.createBonusAttackActions(sourceCharacter, false, additionalAttacks);
                    }
                }
            }
        }

        // Runs on the starting pass as well, so a hit can land on the first frame change.
        applyIncrementalActionLogic(action);

        // Checked after the incremental step, so the last frame's damage or heal is applied before
        // the final spell logic and the finish flag.
        if (actionEffect != null && actionEffect.isEffectFinished()) {
            applyFinalActionLogic(action);
            return true;
        }

        return false;
    }

    private void applyIncrementalActionLogic(Action action) {
        // Does work only when the effect's frame index has changed since the last frame. Spell
        // actions get per-frame spell logic with the total frame count; plain attacks apply damage
        // once, gated by isDamageApplied.
        Effect actionEffect = action.getActionEffect();

        if (actionEffect != null) {
            int frameIndex = actionEffect.getFrameIndex();

            if (actionEffect.getPrevFrameIndex() != frameIndex) {
                Spell actionSpell = action.getActionSpell();
                if (actionSpell != null) {
                    applyIncrementalSpellLogic(action, actionEffect.getFrameCount());
                } else if (!action.isDamageApplied()) {
                    applyDamageLogic(action);
                }
            }
        }
    }

    private void applyFinalActionLogic(Action action) {
        // Applies end-of-effect spells (those not applied at start) and then marks the action
        // finished so the removal sweep drops it.
        Spell actionSpell = action.getActionSpell();

        if (actionSpell != null) {
            if (!actionSpell.isEffectAppliedAtStart()) {
                applySpellLogic(action);
            }
        }

        action.setActionFinished(true);
    }

    private void applyInitialActionLogic(Action action) {
        // Counterpart of applyFinalActionLogic: only spells flagged to apply at start take effect
        // here, so each spell is applied exactly once between the two.
        Spell actionSpell = action.getActionSpell();

        if (actionSpell != null) {
            if (actionSpell.isEffectAppliedAtStart()) {
                applySpellLogic(action);
            }
        }
    }

    private void applyIncrementalSpellLogic(Action action, int frameCount) {
        // Damage spell types hit once, because applyDamageLogic sets the damage-applied flag. HEAL
        // never sets that flag, so it heals again on every frame change while the target is below
        // max health.
        GameCharacter targetCharacter = action.getTargetCharacter();
        Spell actionSpell = action.getActionSpell();
        SpellType spellType = actionSpell.getSpellType();

        if (targetCharacter != null && !action.isDamageApplied()) {
            CharacteristicsComponent targetCharacteristics = targetCharacter.getCharacteristicsComponent();

            if (spellType == SpellType.WIZARD_SINGLE_DAMAGE
                || spellType == SpellType.WIZARD_CHAIN_DAMAGE
                || spellType == SpellType.BLAST_RADIUS
                || spellType == SpellType.SPELL_RICOCHET
                || spellType == SpellType.PITY_BUTTON
                || spellType == SpellType.TELEPORT_ATTACK) {
                applyDamageLogic(action);
            } else if (spellType == SpellType.HEAL) {
                // Spell value is a percentage of max health, spread over the effect's frames
                double spellHeal = actionSpell.getSpellValue();
                long maxHealth = targetCharacteristics.getMaxHealthComponent().getTotalValue();
                long currentHealth = targetCharacteristics.getCharacterHealth();
                if (currentHealth < maxHealth) {
                    GameCharacter sourceCharacter = action.getSourceCharacter();

                    int healingSpellBonus = sourceCharacter.getCharacteristicsComponent().getPriestHealingSpellMultiplier();

                    double healPercent = spellHeal;
                    if (healingSpellBonus > 1) {
                        // The class multiplier scales the percentage, capped at 100%. For example,
                        // 10% with a multiplier of 3 becomes 30%.
                        healPercent = Math.min(100.0, spellHeal * healingSpellBonus);
                    }
                    // For example, 10% of 500 max health over 5 frames gives 10 health per frame
                    // change. The floor of 1 keeps tiny heals from rounding down to nothing.
                    long deltaHealth = (long) (healPercent / 100.0 * maxHealth / frameCount);
                    deltaHealth = Math.max(1, deltaHealth);

                    if (state.infoTextProcessor.isInfoTextSupported()) {
                        state.infoTextProcessor.addHealText(targetCharacter, deltaHealth);
                    }
                    targetCharacteristics.incrementCharacterHealth(deltaHealth);
                }
            }
        }
    }

    private void applySpellLogic(Action action) {
        // Dispatches on spell type; types not listed here do nothing. Summons appear at the end
        // position of the action effect.
        Spell actionSpell = action.getActionSpell();
        SpellType spellType = actionSpell.getSpellType();
        GameCharacter sourceCharacter = action.getSourceCharacter();

        if (spellType == SpellType.APPLY_CHARACTER_EFFECT) {
            CharacterEffect characterEffect = createCharacterEffect(actionSpell, sourceCharacter);
            GameCharacter targetCharacter = action.getTargetCharacter();
            if (targetCharacter != null) {
                targetCharacter.getCharacterEffectComponent().addCharacterEffect(characterEffect);
            }
        } else if (spellType == SpellType.APPLY_PARTY_CHARACTER_EFFECT) {
            // Party effects go through addPriestCharacterEffect, which also receives the caster.
            CharacterEffect characterEffect = createCharacterEffect(actionSpell, sourceCharacter);
            GameCharacter targetCharacter = action.getTargetCharacter();
            if (targetCharacter != null) {
                targetCharacter.getCharacterEffectComponent().addPriestCharacterEffect(sourceCharacter, characterEffect);
            }
        } else if (spellType == SpellType.SUMMON_ATTACK_MINIONS
            || spellType == SpellType.SUMMON_COMPANION_MINION
            || spellType == SpellType.SUMMON_SKELETON_ARMY) {
            // These three summon types share a single lookup of the minion description by spell
            // name key.
            summonMinion(actionSpell, sourceCharacter, action.getActionEffect().getEffectEndPosition());
        } else if (spellType == SpellType.SUMMON_CHICKENS) {
            summonChickenMinion(sourceCharacter, action.getActionEffect().getEffectEndPosition());
        } else if (spellType == SpellType.SUMMON_SPIDER) {
            summonSpider(sourceCharacter, action.getActionEffect().getEffectEndPosition());
        } else if (spellType == SpellType.INSTANT_LOOT) {
            lootAllRoomDrops(action);
        } else if (spellType == SpellType.DETECT_TREASURE_CHEST) {
            detectTreasureChest(action);
        } else if (spellType == SpellType.REVIVE) {
            reviveAdventurer(action.getTargetCharacter());
        }
    }

    private void reviveAdventurer(GameCharacter targetCharacter) {
        // Revival here only removes the stun effect; this method does not change health.
        if (targetCharacter != null) {
            targetCharacter.getCharacterEffectComponent().removeStunEffect();
        }
    }

    /* SUMMON ACTIONS */
    private void summonMinion(Spell spell, GameCharacter sourceCharacter, Vector2D monsterPosition) {
        // Only adventurers can summon; any other source logs an error and summons nothing. The
        // minion class comes from MinionSpellMap by spell key, and a missing mapping also summons
        // nothing.
        if (!sourceCharacter.isAdventurerCharacter()) {
            Log.error("ActionProcessor.summonMinion called for non-adventurer character");
            return;
        }
        AdventurerCharacter adventurer = (AdventurerCharacter) sourceCharacter;

        CharacterClassDescription<MinionCharacter> minionClass = MinionDescriptions.MinionSpellMap.get(spell.getSpellNameKey());
        if (minionClass == null) {
            Log.error("Failed to find minion for summon spell key: " + spell.getSpellNameKey());
            return;
        }

        state.characterLogic.createMinion(minionClass, adventurer,monsterPosition, true);
    }

    /**
     * Picks a spider variant with a single roll against the cumulative chances of the unlocked
     * variants, with a locked variant counting as 0%. For example, with fire 10%, fast 20% and web
     * 5%, a roll of 0.05 gives fire, 0.25 fast, 0.33 web and 0.5 a basic spider.
     */
    private void summonSpider(GameCharacter sourceCharacter, Vector2D monsterPosition) {
        if (!sourceCharacter.isAdventurerCharacter()) {
            Log.error("ActionProcessor.summonSpider called for non-adventurer character");
            return;
        }
        AdventurerCharacter adventurer = (AdventurerCharacter) sourceCharacter;

        AdventurerCharacterConfig adventurerConfig = adventurer.getCharacterConfig();
        boolean fastSpidersUnlocked = adventurerConfig.isSpiderLordFastSpiders();
        boolean fireSpidersUnlocked = adventurerConfig.isSpiderLordFireSpiders();
        boolean webSpidersUnlocked = adventurerConfig.isSpiderLordWebSpiders();

        CharacteristicsComponent adventurerCharacteristics = adventurer.getCharacteristicsComponent();

        double fireSpiderChance = fireSpidersUnlocked ? adventurerCharacteristics.getSpiderChancePercentFire() / 100.0 : 0.0;
        double fastSpiderChance = fastSpidersUnlocked ? adventurerCharacteristics.getSpiderChancePercentFast() / 100.0 : 0.0;
        double webSpiderChance = webSpidersUnlocked ? adventurerCharacteristics.getSpiderChancePercentWeb() / 100.0 : 0.0;

        int ageBonus = adventurerCharacteristics.getMinionAgePercentBonus();
        double spiderLifespanMultiplier = 1.0;
        if (ageBonus > 0) {
            // A positive age bonus lengthens the summon. For example, a 50% bonus gives a
            // multiplier of 1.5, which turns a 20-turn duration into 30 turns.
            spiderLifespanMultiplier = 1.0 * (ageBonus+100.0)/100.0;
        }

        double minionPerformanceRand = Math.random();
        // A second, separate roll, so the stat-boost choice (a 25% chance) does not depend on
        // which variant was picked.
        double minionDirectionRand = Math.random();
        boolean addLevelStatBoost = minionDirectionRand < 0.25;
        // Despite the name, this value is applied to walk speed below: 1.15 for fire spiders, 3
        // for fast, 1 for web and 1.1 for basic.
        double minionHealthMultiplier = 1.1;
        MinionCharacter minion;
        if (fireSpiderChance > 0 && minionPerformanceRand < fireSpiderChance) {
            minion = state.characterLogic.createMinion(MinionDescriptions.fireSpiderMinion, adventurer,monsterPosition, addLevelStatBoost);
            minionHealthMultiplier = 1.15;
        } else if (fastSpiderChance > 0 && minionPerformanceRand < fireSpiderChance + fastSpiderChance) {
            minion = state.characterLogic.createMinion(MinionDescriptions.fastSpiderMinion, adventurer,monsterPosition, addLevelStatBoost);
            minionHealthMultiplier = 3;
        } else if (webSpiderChance > 0 && minionPerformanceRand < fireSpiderChance + fastSpiderChance + webSpiderChance) {
            minion = state.characterLogic.createMinion(MinionDescriptions.webSpiderMinion, adventurer,monsterPosition, addLevelStatBoost);
            minionHealthMultiplier = 1;
        } else {
            minion = state.characterLogic.createMinion(MinionDescriptions.spiderMinion, adventurer,monsterPosition, addLevelStatBoost);
        }

        if (spiderLifespanMultiplier > 1) {
            minion.setSummonedCharacterTurnDuration((long) (spiderLifespanMultiplier*minion.getSummonedCharacterTurnDuration()));
        }

        PositionComponent minionPositionComponent = minion.getPositionComponent();
        minionPositionComponent.setLevelWalkSpeed(minionHealthMultiplier * minionPositionComponent.getLevelWalkSpeed());
    }

    /**
     * Same cumulative-chance scheme as summonSpider, with barbarian, ninja and rogue variants
     * tested in that order. Fighter chickens are the default, and each special variant also shows
     * a translated info text when supported.
     */
    private void summonChickenMinion(GameCharacter sourceCharacter, Vector2D monsterPosition) {
        if (!sourceCharacter.isAdventurerCharacter()) {
            Log.error("ActionProcessor.summonChickenMinion called for non-adventurer character");
            return;
        }
        AdventurerCharacter adventurer = (AdventurerCharacter) sourceCharacter;

        AdventurerCharacterConfig adventurerConfig = adventurer.getCharacterConfig();
        boolean barbarianChickensUnlocked = adventurerConfig.isChickenKingBarbarianEnabled();
        boolean ninjaChickensUnlocked = adventurerConfig.isChickenKingNinjaEnabled();
        boolean rogueChickensUnlocked = adventurerConfig.isChickenKingRogueEnabled();

        CharacteristicsComponent adventurerCharacteristics = sourceCharacter.getCharacteristicsComponent();
        double barbarianChickenChance = barbarianChickensUnlocked ? adventurerCharacteristics.getChickenChancePercentBarbarian() / 100.0 : 0.0;
        double ninjaChickenChance = ninjaChickensUnlocked ? adventurerCharacteristics.getChickenChancePercentNinja() / 100.0 : 0.0;
        double rogueChickenChance = rogueChickensUnlocked ? adventurerCharacteristics.getChickenChancePercentRogue() / 100.0 : 0.0;

        CharacterClassDescription<MinionCharacter> minionType = MinionDescriptions.fighterChickenMinion;

        double minionChickenRand = Math.random();
        if (barbarianChickenChance > 0 && minionChickenRand < barbarianChickenChance) {
            minionType = MinionDescriptions.barbarianChickenMinion;

            if (state.infoTextProcessor.isInfoTextSupported()) {
                String translationKey = "info_text_summon_barbarian_chicken";
                state.infoTextProcessor.addGeneralText(sourceCharacter, state.lang.get(translationKey));
            }
        } else if (ninjaChickenChance > 0 && minionChickenRand < barbarianChickenChance + ninjaChickenChance) {
            minionType = MinionDescriptions.ninjaChickenMinion;

            if (state.infoTextProcessor.isInfoTextSupported()) {
                String translationKey = "info_text_summon_ninja_chicken";
                state.infoTextProcessor.addGeneralText(sourceCharacter, state.lang.get(translationKey));
            }
        } else if (rogueChickenChance > 0 && minionChickenRand < barbarianChickenChance + ninjaChickenChance + rogueChickenChance) {
            minionType = MinionDescriptions.rogueChickenMinion;

            if (state.infoTextProcessor.isInfoTextSupported()) {
                String translationKey = "info_text_summon_rogue_chicken";
                state.infoTextProcessor.addGeneralText(sourceCharacter, state.lang.get(translationKey));
            }
        }

        state.characterLogic.createMinion(minionType, adventurer,monsterPosition, true);
    }

    /* SPELL ACTIONS */
    private void lootAllRoomDrops(Action action) {
        // Picks up every drop not already picked up in the caster's current room, then empties the
        // room's drop list. Nothing happens for a null source, a null room or an empty list.
        GameCharacter sourceCharacter = action.getSourceCharacter();

        if (sourceCharacter != null) {
            Room characterRoom = sourceCharacter.getPositionComponent().getCurrentRoom();
            if (characterRoom != null) {
                Array<RoomDrop> drops = characterRoom.getDrops();
                if (drops != null && !drops.isEmpty()) {
                    for (RoomDrop roomDrop : drops) {
                        if (!roomDrop.isPickedUp()) {
                            roomDrop.pickUpDropInstantLoot(state, sourceCharacter);
                        }
                    }
                    characterRoom.clearDrops();
                }
            }
        }
    }


    private void detectTreasureChest(Action action) {
        // Activates looting on the treasure chest tied to the caster's current room; if no chest
        // is found for the room, nothing changes.
        Room characterRoom = action.getSourceCharacter().getPositionComponent().getCurrentRoom();
        TreasureChest treasureChest = state.getGameWorld().treasureChestManager.getTreasureChestForRoom(characterRoom);
        if (treasureChest != null) {
            treasureChest.setLootActive(true);
        }
    }

    /**
     * Picks a random adventurer of the given class in two passes. The first counts the matches,
     * then Rand.randomInt draws a position and the second pass returns the match at that position
     * in list order. If the drawn position matches nothing, it logs an error and returns null.
     */
    private GameCharacter findCharacterByClass(CharacterClass characterClass) {
        Array<AdventurerCharacter> adventurers = state.adventurers;

        int playerAdventurersCount = 0;
        for (int a = 0; a < adventurers.size; a++) {
            AdventurerCharacter adventurer = adventurers.get(a);
            if (adventurer.getCharacterClass() == characterClass) {
                playerAdventurersCount++;
            }
        }

        int randomAdventurerIndex = Rand.randomInt(playerAdventurersCount);
        int currentAdventurerIndex = 0;
        for (int a = 0; a < adventurers.size; a++) {
            AdventurerCharacter adventurer = adventurers.get(a);
            if (adventurer.getCharacterClass() == characterClass) {
                if (currentAdventurerIndex == randomAdventurerIndex) {
                    return adventurer;
                } else {
                    currentAdventurerIndex++;
                }
            }
        }

        Log.error("failed to find item character");
        return null;
    }

    /* EFFECT SPELLS */
    private CharacterEffect createCharacterEffect(Spell spell, GameCharacter sourceCharacter) {
        // Builds a character effect that starts on the current world turn. Its magnitude is the
        // spell value plus class bonuses, and its duration is the description's base plus a class
        // bonus. Returns null when no description exists for the effect type.
        CharacterEffectType characterEffectType = spell.getCharacterEffectType();
        int magnitude = spell.getSpellValue();
        CharacterEffectDescription characterDescription = CharacterEffectDescriptions.CharacterEffectDescriptionsMap.get(characterEffectType);
        if (characterDescription == null) {
            Log.error("Failed to find char effect description: " + characterEffectType);
            return null;
        }

        // Both bonus steps add to the magnitude. For example, a spell value of 10 with a priest
        // armor bonus of 5 gives 15.
        magnitude = applyPriestSpellBonuses(characterEffectType, magnitude, sourceCharacter);
        magnitude = applyOtherSpellBonuses(characterEffectType, magnitude, sourceCharacter);

        int effectDuration = getEffectTurnDuration(sourceCharacter, characterDescription, characterEffectType);

        return new CharacterEffect(
                characterEffectType,
                state.getGameWorld().turnNumber,
                effectDuration,
                state.sprites.effectsSpritesheet.getSprite(characterDescription.getEffectSpriteName()),
                characterDescription.getEffectSpriteFrameIndex(),
                characterDescription.isEffectSpriteRendered(),
                magnitude);
    }

    private int getEffectTurnDuration(GameCharacter sourceCharacter, CharacterEffectDescription characterDescription, CharacterEffectType characterEffectType) {
        // Adds at most one class bonus to the base duration. For example, a base of 3 turns with a
        // rage bonus of 2 gives 5. The variable named for rage also holds the stealth and focus
        // bonuses.
        int effectDuration = characterDescription.getEffectTurnDuration();

        int rageDurationBonus = 0;
        if (characterEffectType == CharacterEffectType.RAGE) {
            rageDurationBonus = sourceCharacter.getCharacteristicsComponent().getBarbarianRageTurnDurationBonus();
        } else if (characterEffectType == CharacterEffectType.STEALTH) {
            rageDurationBonus = sourceCharacter.getCharacteristicsComponent().getRogueStealthTurnDurationBonus();
        } else if (characterEffectType == CharacterEffectType.FOCUS) {
            rageDurationBonus = sourceCharacter.getCharacteristicsComponent().getFighterFocusTurnDurationBonus();
        }

        return effectDuration + rageDurationBonus;
    }

    private int applyPriestSpellBonuses(CharacterEffectType characterEffectType,
                                        int spellMagnitude,
                                        GameCharacter sourceCharacter) {
        // The four priest buff types each add their own percent bonus to the magnitude, and every
        // other effect type passes through unchanged. For example, a magnitude of 20 with a 10
        // bonus gives 30.
        int bonusMultiplier = 0;
        CharacteristicsComponent sourceCharacteristics = sourceCharacter.getCharacteristicsComponent();
        switch (characterEffectType) {
            case PRIEST_ARMOR_INCREASED:
                bonusMultiplier = sourceCharacteristics.getPriestArmorSpellPercentBonus();
                break;
            case PRIEST_DAMAGE_INCREASED:
                bonusMultiplier = sourceCharacteristics.getPriestDamageSpellPercentBonus();
                break;
            case PRIEST_ATTACK_RATING_INCREASED:
                bonusMultiplier = sourceCharacteristics.getPriestAttackRatingSpellPercentBonus();
                break;
            case PRIEST_DEFENSE_RATING_INCREASED:
                bonusMultiplier = sourceCharacteristics.getPriestDefenseRatingSpellPercentBonus();
                break;
        }

        // Returning early on zero gives the same result as adding zero.
        if (bonusMultiplier == 0) {
            return spellMagnitude;
        }

        return spellMagnitude + bonusMultiplier;
    }

    private int applyOtherSpellBonuses(CharacterEffectType characterEffectType,
                                       int spellMagnitude,
                                       GameCharacter sourceCharacter) {
        // RAGE adds the barbarian damage bonus and FOCUS adds the fighter attack rating bonus;
        // every other type is returned unchanged.
        int bonusMultiplier = 0;
        if (characterEffectType == CharacterEffectType.RAGE) {
            bonusMultiplier = sourceCharacter.getCharacteristicsComponent().getBarbarianRageDamageBonus();
        } else if (characterEffectType == CharacterEffectType.FOCUS) {
            bonusMultiplier = sourceCharacter.getCharacteristicsComponent().getFighterFocusAttackRatingBonus();
        }

        if (bonusMultiplier == 0) {
            return spellMagnitude;
        }

        return spellMagnitude + bonusMultiplier;
    }

    /* DAMAGE LOGIC */
    private void applyDamageLogic(Action action) {
        // Damage is calculated first. Every early exit then still marks the damage as applied, so
        // zero damage, a missing or dead target, a self-hit or a party-on-party hit is never
        // retried on later frames.
        long actionAttackDamage = state.damageLogic.calculateActionAttackDamage(action);
        if (actionAttackDamage == 0) {
            action.setDamageApplied(true);
            return;
        }

        GameCharacter sourceCharacter = action.getSourceCharacter();
        GameCharacter targetCharacter = action.getTargetCharacter();

        if (targetCharacter == null || targetCharacter.isCharacterDead()) {
            action.setDamageApplied(true);
            return;
        }

        if (sourceCharacter == targetCharacter) {
            action.setDamageApplied(true);
            return;
        }

        if (sourceCharacter.isPartyCharacter() && targetCharacter.isPartyCharacter()) {
            action.setDamageApplied(true);
            return;
        }

        CharacteristicsComponent targetCharacteristics = targetCharacter.getCharacteristicsComponent();

        // Capped at remaining health, as in area damage; for example, 12 health and 40 damage
        // removes 12.
        long currentDamage = Math.min(targetCharacteristics.getCharacterHealth(), actionAttackDamage);
        targetCharacteristics.decrementCharacterHealth(currentDamage);

        // A minion's damage is credited to its summoner; a minion with no owner credits nobody.
        GameCharacter creditedCharacter = sourceCharacter.isMinionCharacter() ?
                sourceCharacter.getSummonedCharacterOwner() :
                sourceCharacter;

        // A minion with no owner leaves creditedCharacter null, so no damage-given credit is
        // recorded.
        if (creditedCharacter != null) {
            creditedCharacter.getCharacteristicsComponent().incrementDamageGiven(currentDamage);
        }
        targetCharacter.getCharacteristicsComponent().incrementDamageReceived(currentDamage);

        // Set before the info text and death handling, so the same action cannot deal damage
        // twice.
        action.setDamageApplied(true);

        if (state.infoTextProcessor.isInfoTextSupported()) {
            state.infoTextProcessor.addDamageText(action.getTargetCharacter(), currentDamage);
        }

        if (targetCharacteristics.getCharacterHealth() == 0) {
            // The original source, a minion included, is passed on as the killer, not the
            // character credited with the damage.
            handleLossOfHealth(action.getSourceCharacter(), targetCharacter);
        }
    }

    private void handleLossOfHealth(GameCharacter sourceCharacter, GameCharacter targetCharacter) {
        // Skipping targets that are already dead keeps death handling from running twice for one
        // character.
        if (targetCharacter == null || targetCharacter.isCharacterDead()) {
            return;
        }

        GameWorld gameWorld = state.getGameWorld();

        // Adventurers are stunned rather than killed; minions, bosses and ordinary monsters each
        // use their own death routine. The adventurer and minion checks come before the boss
        // check.
        if (targetCharacter.isAdventurerCharacter()) {
            gameWorld.deathLogic.onAdventurerStunned(targetCharacter);
        } else if (targetCharacter.isMinionCharacter()) {
            gameWorld.deathLogic.onMinionDeath((MinionCharacter) targetCharacter);
        } else if (targetCharacter.isBossMonster()) {
            gameWorld.deathLogic.onBossMonsterDeath(sourceCharacter, targetCharacter);
        } else {
            gameWorld.deathLogic.onMonsterDeath(sourceCharacter, targetCharacter);
        }
    }

    /**
     * Appends to the queue; when called during processActions, the new action is handled in the
     * same pass.
     */
    void registerAction(Action action) {
        actions.add(action);
    }
}
