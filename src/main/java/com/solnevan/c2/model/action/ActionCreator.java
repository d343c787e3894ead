/*
 * Builds the Action objects for melee, ranged and monster attacks and for every kind of spell
 * cast. Each action gets its source and target, its spell, a ranged flag, and sprite, area or
 * lightning effects for travel and impact. Most public methods register their actions with
 * state.actionProcessor at once, and spell casts take the adjusted spell cost from the caster's
 * spirit. The package-level methods createRicochetAction, createTeleportAction and
 * createSpellBlastActions derive follow-up actions from an action that already exists. The first
 * two return their result unregistered, while blast splash and stun actions are registered
 * directly. One nearbyEnemies buffer is reused by every enemy search.
 */
package com.solnevan.c2.model.action;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.ai.BrainUtils;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.item.AmmoType;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemEffect;
import com.solnevan.c2.model.item.ItemEffectType;
import com.solnevan.c2.model.level.LevelTile;
import com.solnevan.c2.model.level.MapGridCell;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.CommonSpellDescriptions;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.Rand;

/**
 * Holds no per-action state between calls except the shared search buffer and the cached
 * blast-stun spell, so any number of actions can be built in sequence from one instance bound to a
 * single State.
 */
public class ActionCreator {
    /**
     * Supplies the action processor that receives registered actions, and also the game world for
     * tile lookups, the team lists, localized text and the info-text display.
     */
    private final State state;

    /**
     * Scratch list passed to every ActionUtil and BrainUtils enemy search in this class. Each
     * search clears it first, so whatever one search left in it is gone by the next search. A
     * result must be fully used before another search starts.
     */
    private final Array<GameCharacter> nearbyEnemies = new Array<>();

    /**
     * Created on the first blast stun and then shared by every later stun action this instance
     * builds. It stays null until a blast actually stuns something.
     */
    private Spell blastStunSpell = null;

    public ActionCreator(State state) {
        this.state = state;
    }

    /**
     * Makes exactly one attack against the character's current target. With no target, nothing is
     * built or registered. Callers wanting bonus attacks use createMultipleAttackActions instead.
     */
    public void createAttackAction(GameCharacter sourceCharacter, boolean isRanged) {
        GameCharacter targetCharacter = sourceCharacter.getTargetCharacter();
        if (targetCharacter == null) {
            return;
        }
        createAttackActionInternal(sourceCharacter, targetCharacter, isRanged);
    }

    public void createMultipleAttackActions(GameCharacter sourceCharacter, boolean isRanged) {
        // The bonus is added to a base of one. A bonus of 2 gives 3 attacks, and a bonus of -1
        // gives 0, which reaches the internal method and makes no attacks at all because its outer
        // loop never runs.
        int attackCount = 1 + sourceCharacter.getCharacteristicsComponent()
                .getCalculatedAttacksPerTurnBonus();
        // A single attack keeps using the character's chosen target. Only two or more attacks
        // switch to picking enemies by radius.
        if (attackCount == 1) {
            createAttackAction(sourceCharacter, isRanged);
            return;
        }
        createMultipleAttackActionsInternal(sourceCharacter, isRanged, attackCount);
    }

    /**
     * Unlike createMultipleAttackActions, the count here is the exact number of attacks with no
     * base of one added. Targets always come from the radius search, not from the character's
     * current target.
     */
    public void createBonusAttackActions(GameCharacter sourceCharacter, boolean isRanged, int multipleAttacks) {
        if (multipleAttacks == 0) {
            return;
        }
        createMultipleAttackActionsInternal(sourceCharacter, isRanged, multipleAttacks);
    }

    /**
     * Spreads attackCount attacks round-robin over the enemies that the search returns near the
     * attacker. With 5 attacks and two enemies A and B found, the order is A, B, A, B, A.
     */
    private void createMultipleAttackActionsInternal(GameCharacter sourceCharacter, boolean isRanged, int attackCount) {
        // Ranged attacks search with getRangedAttackRadius and melee attacks with
        // getMeleeAttackRadius, so the same attack count can reach very different sets of enemies.
        int pickRadius = (isRanged) ? getRangedAttackRadius(sourceCharacter) : getMeleeAttackRadius(sourceCharacter);
        nearbyEnemies.clear();
        Array<GameCharacter> pickedEnemies = ActionUtil.pickNearbyEnemies(sourceCharacter, sourceCharacter,
                attackCount, pickRadius, nearbyEnemies);
        // This return is required. The outer loop only advances count inside the inner loop, so an
        // empty list would keep it from ever finishing.
        if (pickedEnemies.isEmpty()) {
            return;
        }

        int count = 0;
        // The inner break stops partway through the list once the quota is met. The outer loop
        // restarts from the first picked enemy when the list is shorter than the count.
        for (;count < attackCount;) {
            for (int index = 0; index < pickedEnemies.size; index++) {
                createAttackActionInternal(sourceCharacter, pickedEnemies.get(index), isRanged);
                count++;
                if (count >= attackCount) {
                    break;
                }
            }
        }
    }

    /**
     * Class decides the setup before the ranged flag does. A MONSTER always gets the monster setup
     * even when isRanged is true, so it never gets a projectile, ricochet or surprise roll. The
     * action is registered as soon as it is set up.
     */
    private void createAttackActionInternal(GameCharacter sourceCharacter, GameCharacter targetCharacter, boolean isRanged) {
        Action action = new Action();
        action.setSourceCharacter(sourceCharacter);
        action.setTargetCharacter(targetCharacter);

        CharacterClass characterClass = sourceCharacter.getCharacterClass();
        if (characterClass == CharacterClass.MONSTER) {
            setupMonsterAttackAction(action, targetCharacter);
        } else if (isRanged) {
            setupRangedAttackAction(action, sourceCharacter, targetCharacter);
        } else {
            setupMeleeAttackAction(action, sourceCharacter, targetCharacter);
        }
        state.actionProcessor.registerAction(action);
    }

    /**
     * Plain single-target cast. The action returned by the internal method is ignored, so no
     * ricochet or teleport flags are added.
     */
    public void createCastSpellAction(ItemSpellCharacter spellCharacter) {
        createCastSpellActionInternal(spellCharacter);
    }

    /**
     * Builds an ordinary cast first, then turns it into a teleport strike. The jump count from
     * characteristics becomes the maximum ricochet count, the caster's current position is stored
     * as the return point, and the travel effect is marked as a teleport effect. These flags are
     * set after the internal method has already registered the action and charged spirit.
     */
    public void createTeleportAttackSpellAction(ItemSpellCharacter spellCharacter) {
        Action action = createCastSpellActionInternal(spellCharacter);
        if (action != null) {
            action.setTeleportAction(true);
            CharacteristicsComponent characteristics = spellCharacter.getCharacteristicsComponent();
            int teleportJumpCount = characteristics.getTeleportJumpCount();
            action.setMaxRicochetCount(teleportJumpCount);
            PositionComponent sourcePositionComponent = spellCharacter.getPositionComponent();
            Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();
            // The return point saved here is carried forward by createTeleportAction and used as
            // the destination by createReturnTeleportAction.
            action.setOriginalPositionCopy(sourcePosition);
            action.setSurpriseAttack(true);

            Effect travelEffect = action.getTravelEffect();
            if (travelEffect != null) {
                travelEffect.setNinjaTeleportEffect(true);
            }
        }
    }

    /**
     * The ricochet flags are added only when the caster has a positive spell ricochet count. With
     * zero it stays an ordinary single-target cast.
     */
    public void createSpellRicochetAction(ItemSpellCharacter spellCharacter) {
        Action action = createCastSpellActionInternal(spellCharacter);
        if (action != null) {
            CharacteristicsComponent characteristics = spellCharacter.getCharacteristicsComponent();
            int spellRicochetCount = characteristics.getSpellRicochetCount();
            if (spellRicochetCount > 0) {
                action.setRicochetAction(true);
                action.setMaxRicochetCount(spellRicochetCount);
            }
        }
    }

    /**
     * Returns null and charges nothing when the target is missing, already dead, or the caster has
     * no target spell. Otherwise it registers the action and returns it so callers can add more
     * flags. The travel and impact effects are each optional, and an action with neither is still
     * registered and still costs spirit.
     */
    private Action createCastSpellActionInternal(ItemSpellCharacter spellCharacter) {
        Action action = null;
        GameCharacter targetCharacter = spellCharacter.getTargetCharacter();
        if (targetCharacter != null && !targetCharacter.isCharacterDead()) {
            Spell spell = spellCharacter.getTargetSpell();
            if (spell == null) {
                return action;
            }

            action = new Action();
            action.setSourceCharacter(spellCharacter);
            action.setTargetCharacter(targetCharacter);

            PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
            Vector2D targetPosition = targetPositionComponent.getLevelPosition();

            PositionComponent sourcePositionComponent = spellCharacter.getPositionComponent();
            Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();

            action.setActionSpell(spell);
            action.setRangedAttackAction(true);

            String travelEffectName = spell.getTravelEffectName();
            // The travel effect goes from the caster's position to the target's position and is
            // owned by the caster. It is the only effect here built with the travel flag set to
            // true.
            if (travelEffectName != null) {
                Effect travelEffect = new Effect(state,
                        travelEffectName,
                        sourcePosition, targetPosition,
                        true,
                        EffectType.SPRITE_EFFECT,
                        SoundEvent.TRAVEL_EFFECT_SOUND);
                travelEffect.setEffectOwner(spellCharacter);
                action.setTravelEffect(travelEffect);
            }

            String effectName = spell.getEffectName();
            if (effectName != null) {
                // This impact effect is built without a sound event, unlike the impact effects in
                // the other spell paths that pass one.
                Effect actionEffect = new Effect(state,
                        effectName,
                        sourcePosition, targetPosition,
                        false,
                        EffectType.SPRITE_EFFECT);
                action.setActionEffect(actionEffect);
            }

            CharacteristicsComponent characteristics = spellCharacter.getCharacteristicsComponent();
            // The cost is charged once per cast, before registration, and only on the path that
            // builds an action.
            characteristics.decrementCharacterSpirit(characteristics.getSpellCostAdjusted());

            state.actionProcessor.registerAction(action);
        }
        return action;
    }

    /**
     * Summons only enough minions to reach the caster's maximum. With a maximum of 3 and 1 already
     * summoned, it builds two summon actions. Spirit is charged once for the whole batch, and
     * nothing is charged when the caster is already at or above the maximum.
     */
    public void createSummonAttackMinionsSpellAction(ItemSpellCharacter spellCharacter) {
        Spell spell = spellCharacter.getTargetSpell();
        if (spell != null) {
            CharacteristicsComponent characteristics = spellCharacter.getCharacteristicsComponent();
            int spellMinionCount = spellCharacter.getSummonedAttackMinionCount();
            int maxMinionCount = characteristics.getMaxSummonedAttackMinionCount();
            int missingMinionCount = maxMinionCount - spellMinionCount;
            // Math.max clamps the result at zero, so a caster that somehow has more minions than
            // its maximum gets no summons instead of a negative loop count.
            int newMinionCount = Math.max(0, missingMinionCount);

            if (newMinionCount >= 1) {
                for (int index = 0; index < newMinionCount; index++) {
                    createSummonAttackMinionActionInternal(spellCharacter);
                }
                characteristics.decrementCharacterSpirit(characteristics.getSpellCostAdjusted());
            }
        }
    }

    /**
     * Each summon targets the caster itself and lands at a random spot near the caster. It is not
     * ranged. The caller does not learn whether this method registered anything.
     */
    private void createSummonAttackMinionActionInternal(ItemSpellCharacter spellCharacter) {
        Spell spell = spellCharacter.getTargetSpell();

        Action action = new Action();
        action.setSourceCharacter(spellCharacter);
        action.setTargetCharacter(spellCharacter);
        action.setActionSpell(spell);
        action.setRangedAttackAction(false);

        PositionComponent sourcePositionComponent = spellCharacter.getPositionComponent();
        Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();
        Room sourceRoom = sourcePositionComponent.getCurrentRoom();

        // Each minion draws its own random position, so a batch of summons spreads out around the
        // caster.
        Vector2D targetPosition = pickNearbyPosition(sourcePosition, sourceRoom);

        String travelEffectName = spell.getTravelEffectName();
        if (travelEffectName != null) {
            Effect travelEffect = new Effect(state,
                    travelEffectName,
                    sourcePosition, targetPosition,
                    true,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.TRAVEL_EFFECT_SOUND);
            travelEffect.setEffectOwner(spellCharacter);
            action.setTravelEffect(travelEffect);
        }

        String effectName = spell.getEffectName();
        // The impact effect marks where the minion appears. Without an effect name the summon is
        // abandoned after logging, even if a travel effect was already attached.
        if (effectName == null) {
            Log.error("summon spell has no effect name!");
            return;
        }
        Effect actionEffect = new Effect(state,
                effectName,
                sourcePosition, targetPosition,
                false,
                EffectType.SPRITE_EFFECT,
                SoundEvent.MINION_SUMMONED);
        action.setActionEffect(actionEffect);

        state.actionProcessor.registerAction(action);
    }


    /**
     * Summons one companion near the caster with no limit check in this method. Spirit is charged
     * only when the spell has an effect name and the action gets registered.
     */
    public void createSummonCompanionMinionSpellAction(ItemSpellCharacter spellCharacter) {
        Spell spell = spellCharacter.getTargetSpell();
        if (spell == null) {
            return;
        }
        Action action = new Action();
        action.setSourceCharacter(spellCharacter);
        action.setTargetCharacter(spellCharacter);
        action.setActionSpell(spell);
        action.setRangedAttackAction(false);

        PositionComponent sourcePositionComponent = spellCharacter.getPositionComponent();
        Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();
        Room sourceRoom = sourcePositionComponent.getCurrentRoom();

        Vector2D targetPosition = pickNearbyPosition(sourcePosition, sourceRoom);

        String travelEffectName = spell.getTravelEffectName();
        if (travelEffectName != null) {
            Effect travelEffect = new Effect(state,
                    travelEffectName,
                    sourcePosition, targetPosition,
                    true,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.TRAVEL_EFFECT_SOUND);
            travelEffect.setEffectOwner(spellCharacter);
            action.setTravelEffect(travelEffect);
        }

        String effectName = spell.getEffectName();
        if (effectName == null) {
            Log.error("summon spell has no effect name!");
            return;
        }
        Effect actionEffect = new Effect(state,
                effectName,
                sourcePosition, targetPosition,
                false,
                EffectType.SPRITE_EFFECT,
                SoundEvent.MINION_SUMMONED);
        action.setActionEffect(actionEffect);

        CharacteristicsComponent characteristics = spellCharacter.getCharacteristicsComponent();
        // Unlike the attack-minion batch, the cost here follows the one action and comes after the
        // effect-name check, so an abandoned summon is free.
        characteristics.decrementCharacterSpirit(characteristics.getSpellCostAdjusted());
        state.actionProcessor.registerAction(action);
    }

    /**
     * Offsets the source position on each axis by Rand.randomInt(40), with the sign chosen by an
     * independent coin flip per axis. From (100, 200) with offsets 10 and 25, a plus on x and a
     * minus on y give (110, 175). An offset of zero leaves that axis unchanged.
     */
    private Vector2D pickNearbyPosition(Vector2D sourcePosition, Room sourceRoom) {
        // A new vector is returned, so the caster's own position object is never changed by the
        // offset or the clamp.
        Vector2D resultPosition = new Vector2D();

        double targetX = sourcePosition.getXCoord();
        double targetY = sourcePosition.getYCoord();

        int minionDistance = 40;
        int deltaX = Rand.randomInt(minionDistance);
        int deltaY = Rand.randomInt(minionDistance);

        targetX = (Math.random() <= 0.5) ? targetX + deltaX : targetX - deltaX;
        targetY = (Math.random() <= 0.5) ? targetY + deltaY : targetY - deltaY;
        resultPosition.setVectorXY(targetX, targetY);
        // The point is clamped against the caster's room with margin 52 only when the caster is in
        // a room. Outside a room the random point is used as is.
        if (sourceRoom != null) {
            sourceRoom.clampAgainstRoom(resultPosition, 52);
        }
        return resultPosition;
    }

    /**
     * Casts a blast at a live target in a room. The area effect is tied to the target's room, and
     * the blast tile radius decides which tiles receive it. The action is not registered and spirit
     * is not charged when the spell has no effect name.
     */
    public void createCastBlastSpellAction(ItemSpellCharacter spellCharacter) {
        GameCharacter targetCharacter = spellCharacter.getTargetCharacter();
        // The target's room must be known here because setupAreaEffect and
        // assignBlastAreaEffectToRoomTiles both use it, and the tile routine reads the room's
        // bounds without a null check.
        if (targetCharacter == null || targetCharacter.isCharacterDead()
                || targetCharacter.getPositionComponent().getCurrentRoom() == null) {
            return;
        }

        Spell spell = spellCharacter.getTargetSpell();
        if (spell == null) {
            return;
        }

        // Nothing is charged before this point, so every early return above leaves the caster's
        // spirit untouched.
        Action action = new Action();
        action.setSourceCharacter(spellCharacter);
        action.setTargetCharacter(targetCharacter);

        PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        PositionComponent sourcePositionComponent = spellCharacter.getPositionComponent();
        Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();

        action.setActionSpell(spell);
        action.setRangedAttackAction(true);

        String travelEffectName = spell.getTravelEffectName();
        if (travelEffectName != null) {
            Effect travelEffect = new Effect(state,
                    travelEffectName,
                    sourcePosition, targetPosition,
                    true,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.TRAVEL_EFFECT_SOUND);
            travelEffect.setEffectOwner(spellCharacter);
            action.setTravelEffect(travelEffect);
        }

        String effectName = spell.getEffectName();
        if (effectName == null) {
            Log.error("blast spell has no effect name!");
            return;
        }
        // The impact is an AREA_EFFECT rather than a sprite, and it gets attached to floor and
        // door tiles around the target instead of being shown at one point only.
        Effect actionEffect = new Effect(state,
                effectName,
                sourcePosition, targetPosition,
                false,
                EffectType.AREA_EFFECT,
                SoundEvent.SPELL_AREA_EFFECT);
        actionEffect.setupAreaEffect(spellCharacter,
                targetCharacter.getPositionComponent().getCurrentRoom());
        action.setActionEffect(actionEffect);

        // The blast tile radius chooses how many rings of tiles around the target receive the same
        // area effect object. It uses the same radius that createSpellBlastActions scales into a
        // pixel radius for knockback.
        assignBlastAreaEffectToRoomTiles(actionEffect, targetCharacter,
                spellCharacter.getCharacteristicsComponent().getBlastTileRadius());

        CharacteristicsComponent characteristicsComponent = spellCharacter.getCharacteristicsComponent();
        characteristicsComponent.decrementCharacterSpirit(characteristicsComponent.getSpellCostAdjusted());

        state.actionProcessor.registerAction(action);
    }

    /**
     * Casts a character-effect spell at one or several enemies. If the current target is missing
     * or dead, BrainUtils.findBestEnemy picks a new primary target, and the cast stops without
     * cost only if none is found.
     */
    public void createCastMultipleTargetCharacterEffectSpell(ItemSpellCharacter spellCharacter) {
        Spell spell = spellCharacter.getTargetSpell();
        if (spell == null) {
            return;
        }

        GameCharacter primaryTarget = spellCharacter.getTargetCharacter();
        if (primaryTarget == null || primaryTarget.isCharacterDead()) {
            primaryTarget = BrainUtils.findBestEnemy(spellCharacter);
            if (primaryTarget == null) {
                return;
            }
        }

        // Only web and sleep spells use the disable count, and only turn spells use the turn
        // count. Every other effect type stays at one target.
        int spellCount = 1;
        CharacterEffectType effectType = spell.getCharacterEffectType();

        if (effectType == CharacterEffectType.HELD_WEB || effectType == CharacterEffectType.SLEEPING) {
            spellCount = spellCharacter.getCharacteristicsComponent().getDisableSpellCount();
        } else if (effectType == CharacterEffectType.TURNED) {
            spellCount = spellCharacter.getCharacteristicsComponent().getTurnSpellCount();
        }

        // Any count other than 1, including 0, goes through the random multi-target search. In
        // that branch, casts go only to the characters in the returned list.
        if (spellCount == 1) {
            castCharacterEffectSpellAtTarget(spellCharacter, primaryTarget, spell, effectType);
        } else {
            // This value is passed as a double to ActionUtil.pickRandomNearbyEnemiesExcluding. The
            // chain and ricochet searches pass the unsquared 143 as an int to
            // BrainUtils.findRandomTargetInRange.
            double radius = 20449.0; // 143 * 143
            nearbyEnemies.clear();
            Array<GameCharacter> targets =
                    ActionUtil.pickRandomNearbyEnemiesExcluding(spellCharacter, primaryTarget,
                            spellCount, radius, effectType, nearbyEnemies);

            // The size is read once before the loop. castCharacterEffectSpellAtTarget does not
            // touch the target list, so the size stays correct for the whole loop.
            for (int index = 0, size = targets.size; index < size; index++) {
                GameCharacter target = targets.get(index);
                castCharacterEffectSpellAtTarget(spellCharacter, target, spell, effectType);
            }
        }

        // Spirit is charged once for the whole cast, even when every chosen target turns out to be
        // an immune boss or the search returns no one.
        CharacteristicsComponent characteristics = spellCharacter.getCharacteristicsComponent();
        characteristics.decrementCharacterSpirit(characteristics.getSpellCostAdjusted());
    }

    /**
     * Builds and registers one ranged action per target. It never charges spirit, because the
     * caller charges once for the whole group.
     */
    private void castCharacterEffectSpellAtTarget(ItemSpellCharacter spellCharacter, GameCharacter targetCharacter,
                                                  Spell spell, CharacterEffectType effectType) {
        // Bosses can't be webbed or put to sleep.
        boolean doNotCast = targetCharacter.isBossMonster()
                && (effectType == CharacterEffectType.HELD_WEB || effectType == CharacterEffectType.SLEEPING);
        // Only web and sleep are blocked on bosses. A TURNED spell still reaches a boss. The
        // immunity text is shown only when the info-text processor supports it, but the cast is
        // skipped either way.
        if (doNotCast) {
            if (state.infoTextProcessor.isInfoTextSupported()) {
                String bossInvulnerableText = state.lang.get("info_text_boss_immune");
                state.infoTextProcessor.addGeneralText(targetCharacter, bossInvulnerableText);
            }
            return;
        }

        Action action = new Action();
        action.setSourceCharacter(spellCharacter);
        action.setTargetCharacter(targetCharacter);
        action.setActionSpell(spell);
        action.setRangedAttackAction(true);

        PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        PositionComponent sourcePositionComponent = spellCharacter.getPositionComponent();
        Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();

        String travelEffectName = spell.getTravelEffectName();
        if (travelEffectName != null) {
            Effect travelEffect = new Effect(state,
                    travelEffectName,
                    sourcePosition, targetPosition,
                    true,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.TRAVEL_EFFECT_SOUND);
            travelEffect.setEffectOwner(spellCharacter);
            action.setTravelEffect(travelEffect);
        }

        String effectName = spell.getEffectName();
        if (effectName != null) {
            Effect actionEffect = new Effect(state,
                    effectName,
                    sourcePosition, targetPosition,
                    false,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.GENERAL_DAMAGE);
            action.setActionEffect(actionEffect);
        }

        state.actionProcessor.registerAction(action);
    }

    /**
     * Casts at one live target. The action is marked not ranged, unlike the other single-target
     * spell paths, which mark theirs ranged.
     */
    public void createCastSingleTargetCharacterEffectSpellAction(ItemSpellCharacter spellCharacter) {
        Spell spell = spellCharacter.getTargetSpell();
        if (spell == null) {
            return;
        }

        GameCharacter targetCharacter = spellCharacter.getTargetCharacter();
        if (targetCharacter == null || targetCharacter.isCharacterDead()) {
            return;
        }

        String travelEffectName = spell.getTravelEffectName();
        String effectName = spell.getEffectName();

        PositionComponent sourcePositionComponent = spellCharacter.getPositionComponent();
        Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();

        Action action = new Action();
        action.setSourceCharacter(spellCharacter);
        action.setTargetCharacter(targetCharacter);
        action.setActionSpell(spell);
        action.setRangedAttackAction(false);

        PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        if (travelEffectName != null) {
            Effect travelEffect = new Effect(state,
                    travelEffectName,
                    sourcePosition, targetPosition,
                    true,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.TRAVEL_EFFECT_SOUND);
            travelEffect.setEffectOwner(spellCharacter);
            action.setTravelEffect(travelEffect);
        }
        if (effectName != null) {
            Effect actionEffect = new Effect(state,
                    effectName,
                    sourcePosition, targetPosition,
                    false,
                    EffectType.SPRITE_EFFECT);
            action.setActionEffect(actionEffect);
        }

        // The action is registered before spirit is charged. Both steps happen on the same path,
        // so a cast that reaches here always pays.
        state.actionProcessor.registerAction(action);

        CharacteristicsComponent characteristicsComponent = spellCharacter.getCharacteristicsComponent();
        characteristicsComponent.decrementCharacterSpirit(characteristicsComponent.getSpellCostAdjusted());
    }

    /**
     * Rains an area effect around the target. The caster and the target must both be in a room;
     * otherwise nothing is cast and nothing is charged. A missing effect name also cancels the
     * cast, logged as an error.
     */
    public void createCastRainDamageSpellAction(ItemSpellCharacter spellCharacter) {
        Spell spell = spellCharacter.getTargetSpell();
        if (spell == null) {
            return;
        }

        GameCharacter targetCharacter = spellCharacter.getTargetCharacter();
        if (targetCharacter == null || targetCharacter.isCharacterDead()) {
            return;
        }

        String travelEffectName = spell.getTravelEffectName();
        String effectName = spell.getEffectName();

        PositionComponent sourcePositionComponent = spellCharacter.getPositionComponent();
        Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();
        // The caster's room is read here because the area effect is set up against the caster's
        // room, while the tiles come from the target's room.
        Room sourceRoom = sourcePositionComponent.getCurrentRoom();

        PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        // Both rooms must be known. Without them the method returns without building an action, so
        // there is no cost and no log message.
        if (sourceRoom != null && targetPositionComponent.getCurrentRoom() != null) {
            if (effectName == null) {
                Log.error("no effect name for rain damage spell");
                return;
            }
            Action action = new Action();
            action.setSourceCharacter(spellCharacter);
            action.setTargetCharacter(targetCharacter);
            action.setActionSpell(spell);
            action.setRangedAttackAction(true);

            if (travelEffectName != null) {
                Effect travelEffect = new Effect(state,
                        travelEffectName,
                        sourcePosition, targetPosition,
                        true,
                        EffectType.SPRITE_EFFECT,
                        SoundEvent.TRAVEL_EFFECT_SOUND);
                travelEffect.setEffectOwner(spellCharacter);
                action.setTravelEffect(travelEffect);
            }

            Effect actionEffect = new Effect(state,
                    effectName,
                    sourcePosition, targetPosition,
                    false,
                    EffectType.AREA_EFFECT,
                    SoundEvent.SPELL_RAIN);
            // The area effect is tied to the caster's room, while assignRainAreaEffectToRoomTiles
            // picks its tiles around the target inside the target's room. The two rooms can differ
            // when the characters are in different rooms.
            actionEffect.setupAreaEffect(spellCharacter, sourceRoom);
            action.setActionEffect(actionEffect);

            CharacteristicsComponent characteristicsComponent = spellCharacter.getCharacteristicsComponent();
            assignRainAreaEffectToRoomTiles(actionEffect, targetCharacter,
                    characteristicsComponent.getAreaEffectRadius());

            // The action is registered only after its tiles have the area effect, and spirit is
            // charged after registration.
            state.actionProcessor.registerAction(action);

            characteristicsComponent.decrementCharacterSpirit(characteristicsComponent.getSpellCostAdjusted());
        }
    }

    /**
     * Marks a square of tiles around the target's tile, cut to the target's room, giving each
     * floor or door tile an independent 50% chance. With the target at tile (10, 8), radius 2 and
     * a room starting at column 5 with width 7, columns run from max(5, 8) = 8 to min(12, 12) =
     * 12. The caller must make sure the target is in a room, because the room bounds are read
     * directly.
     */
    private void assignRainAreaEffectToRoomTiles(Effect areaEffect, GameCharacter targetCharacter, int radius) {
        PositionComponent positionComponent = targetCharacter.getPositionComponent();
        Room room = positionComponent.getCurrentRoom();

        GameWorld gameWorld = state.getGameWorld();
        int tileCol = gameWorld.level.getLevelCol(positionComponent.getLevelX());
        int tileRow = gameWorld.level.getLevelRow(positionComponent.getLevelY());

        int minTileCol = room.getRoomCol();
        int minTileRow = room.getRoomRow();
        // The room's upper bound is its start plus its width, and the loops below include that
        // bound, so up to width + 1 columns and height + 1 rows can be reached.
        int maxTileCol = minTileCol + room.getRoomTileWidth();
        int maxTileRow = minTileRow + room.getRoomTileHeight();

        int xStart = Math.max(minTileCol, tileCol - radius);
        int xEnd = Math.min(maxTileCol, tileCol + radius);
        int yStart = Math.max(minTileRow, tileRow - radius);
        int yEnd = Math.min(maxTileRow, tileRow + radius);

        // Both ends of each range are inclusive, so radius r covers up to (2r + 1) by (2r + 1)
        // tiles before the room, null-tile and cell-type filters are applied.
        for (int x = xStart; x <= xEnd; x++) {
            for (int y = yStart; y <= yEnd; y++) {
                LevelTile nearbyTile = gameWorld.level.getLevelTileByIndex(x, y);
                if (nearbyTile == null) {
                    continue;
                }

                MapGridCell mapCell = nearbyTile.getMapGridCell();
                if (mapCell == MapGridCell.FLOOR || mapCell == MapGridCell.DOOR) {
                    // Each tile draws its own random number, so the pattern differs from one cast
                    // to the next. Tiles outside the floor and door cells never draw a number.
                    double chance = Math.random();
                    if (chance < 0.5) {
                        nearbyTile.addAreaEffect(areaEffect);
                    }
                }
            }
        }
    }


    /**
     * Unlike the rain routine, this one has no randomness. It marks a fixed list of tile offsets
     * around the target that grows with the radius. Counting the centre, radius 0 gives 1
     * candidate tile, then 9, 21, 37, 57 and 81 for radii 1 to 5. A radius above 5 gives the same
     * 81 as radius 5. Each candidate still has to pass the room bounds and the floor-or-door
     * check.
     */
    private void assignBlastAreaEffectToRoomTiles(Effect areaEffect, GameCharacter targetCharacter, int radius) {
        PositionComponent positionComponent = targetCharacter.getPositionComponent();
        Room room = positionComponent.getCurrentRoom();

        GameWorld gameWorld = state.getGameWorld();
        int tileCol = gameWorld.level.getLevelCol(positionComponent.getLevelX());
        int tileRow = gameWorld.level.getLevelRow(positionComponent.getLevelY());

        int minTileCol = room.getRoomCol();
        int minTileRow = room.getRoomRow();
        int maxTileCol = minTileCol + room.getRoomTileWidth();
        int maxTileRow = minTileRow + room.getRoomTileHeight();

        // The target's own tile is marked first, at every radius including zero and negative
        // values.
        assignEffectToTile(state, tileCol, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);

        // Radius 1 adds the full 3 by 3 square around the target. Each later ring adds the offsets
        // about one tile further out, so the marked area grows roughly like a disc.
        if (radius > 0) {
            assignEffectToTile(state, tileCol, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
            assignEffectToTile(state, tileCol, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
            assignEffectToTile(state, tileCol - 1, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
            assignEffectToTile(state, tileCol + 1, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
            assignEffectToTile(state, tileCol - 1, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
            assignEffectToTile(state, tileCol - 1, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
            assignEffectToTile(state, tileCol + 1, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
            assignEffectToTile(state, tileCol + 1, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);

            if (radius > 1) {
                assignEffectToTile(state, tileCol, tileRow - 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol, tileRow + 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol - 2, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol + 2, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol - 2, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol - 2, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol + 2, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol + 2, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol - 1, tileRow - 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol - 1, tileRow + 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol + 1, tileRow - 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                assignEffectToTile(state, tileCol + 1, tileRow + 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);

                if (radius > 2) {
                    assignEffectToTile(state, tileCol - 2, tileRow - 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol - 2, tileRow +  2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol + 2, tileRow - 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol + 2, tileRow + 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol - 3, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol - 3, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol - 3, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol + 3, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol + 3, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol + 3, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol - 1, tileRow - 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol, tileRow - 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol + 1, tileRow - 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol - 1, tileRow + 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol, tileRow + 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                    assignEffectToTile(state, tileCol + 1, tileRow + 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);

                    if (radius > 3) {
                        assignEffectToTile(state, tileCol - 1, tileRow + 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol, tileRow + 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol + 1, tileRow + 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol - 1, tileRow - 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol, tileRow - 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol + 1, tileRow - 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol - 4, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol - 4, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol - 4, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol + 4, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol + 4, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol + 4, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol - 3, tileRow + 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol - 2, tileRow + 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol - 3, tileRow - 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol - 2, tileRow - 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol + 3, tileRow + 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol + 2, tileRow + 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol + 3, tileRow - 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        assignEffectToTile(state, tileCol + 2, tileRow - 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);

                        if (radius > 4) {
                            assignEffectToTile(state, tileCol - 1, tileRow - 5, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol, tileRow - 5, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 1, tileRow - 5, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 1, tileRow + 5, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol, tileRow + 5, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 1, tileRow + 5, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 5, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 5, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 5, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 5, tileRow - 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 5, tileRow, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 5, tileRow + 1, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 2, tileRow - 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 3, tileRow - 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 4, tileRow - 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 2, tileRow + 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 3, tileRow + 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol + 4, tileRow + 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 2, tileRow - 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 3, tileRow - 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 4, tileRow - 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 2, tileRow + 4, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 3, tileRow + 3, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                            assignEffectToTile(state, tileCol - 4, tileRow + 2, minTileCol, maxTileCol, minTileRow, maxTileRow, areaEffect);
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks one tile if it lies inside the inclusive room bounds, exists in the level, and is a
     * floor or door cell. Otherwise it silently skips the tile. The state argument is the
     * creator's own State, passed in by every caller.
     */
    private void assignEffectToTile(State state,
                                    int testX, int testY,
                                    int minTileCol, int maxTileCol,
                                    int minTileRow, int maxTileRow,
                                    Effect areaEffect) {
        // The bounds test is inclusive at both ends, matching the room-start-plus-size limits that
        // callers compute.
        if (testX < minTileCol || testX > maxTileCol
                || testY < minTileRow || testY > maxTileRow) {
            return;
        }

        GameWorld gameWorld = state.getGameWorld();
        LevelTile nearbyTile = gameWorld.level.getLevelTileByIndex(testX, testY);
        if (nearbyTile == null) {
            return;
        }

        MapGridCell mapCell = nearbyTile.getMapGridCell();
        if (mapCell == MapGridCell.FLOOR || mapCell == MapGridCell.DOOR) {
            nearbyTile.addAreaEffect(areaEffect);
        }
    }

    /**
     * Builds one ranged action for each character returned by state.teams.getFriends for the
     * caster, all starting from the caster's position. Spirit is charged once after the loop, even
     * when the friend list is empty. The caster never needs a target for this spell.
     */
    public void createCastPartyEffectSpellAction(ItemSpellCharacter spellCharacter) {
        Spell spell = spellCharacter.getTargetSpell();
        if (spell == null) {
            return;
        }

        String travelEffectName = spell.getTravelEffectName();
        String effectName = spell.getEffectName();

        PositionComponent positionComponent = spellCharacter.getPositionComponent();
        Vector2D position = positionComponent.getLevelPosition();

        Array<? extends GameCharacter> friends = state.teams.getFriends(spellCharacter);
        // The effect names are read once before the loop, so every friend gets the same pair of
        // effects. Each friend still gets its own Effect instances aimed at that friend's
        // position.
        for (int index = 0; index < friends.size; index++) {
            GameCharacter friend = friends.get(index);
            Action action = new Action();
            action.setSourceCharacter(spellCharacter);
            action.setTargetCharacter(friend);
            action.setActionSpell(spell);
            action.setRangedAttackAction(true);

            PositionComponent targetPositionComponent = friend.getPositionComponent();
            Vector2D targetPosition = targetPositionComponent.getLevelPosition();

            if (travelEffectName != null) {
                Effect travelEffect = new Effect(state,
                        travelEffectName,
                        position, targetPosition,
                        true,
                        EffectType.SPRITE_EFFECT,
                        SoundEvent.TRAVEL_EFFECT_SOUND);
                travelEffect.setEffectOwner(spellCharacter);
                action.setTravelEffect(travelEffect);
            }
            if (effectName != null) {
                Effect actionEffect = new Effect(state,
                        effectName,
                        position, targetPosition,
                        false,
                        EffectType.SPRITE_EFFECT,
                        SoundEvent.GENERAL_DAMAGE);
                action.setActionEffect(actionEffect);
            }

            state.actionProcessor.registerAction(action);
        }

        CharacteristicsComponent characteristicsComponent = spellCharacter.getCharacteristicsComponent();
        characteristicsComponent.decrementCharacterSpirit(characteristicsComponent.getSpellCostAdjusted());
    }


    /**
     * Fires a lightning chain that starts at the current live target and jumps on from each hit.
     * One plus the arc-count bonus sets the upper limit. With a bonus of 2 the chain can hit three
     * targets: caster to A, A to B, then B to C. It stops early when no next target is found.
     */
    public void createCastChainDamageTargetSpellAction(ItemSpellCharacter spellCharacter) {
        Spell spell = spellCharacter.getTargetSpell();
        if (spell == null) {
            return;
        }

        GameCharacter targetCharacter = spellCharacter.getTargetCharacter();
        if (targetCharacter == null || targetCharacter.isCharacterDead()) {
            return;
        }

        CharacteristicsComponent characteristics = spellCharacter.getCharacteristicsComponent();
        int arcLimit = 1 + characteristics.getChainDamageSpellArcCount();

        String effectName = spell.getEffectName();

        PositionComponent positionComponent = spellCharacter.getPositionComponent();
        Vector2D previousPosition = positionComponent.getLevelPosition();

        // The null check ends the chain as soon as findRandomTargetInRange returns nothing. Spirit
        // is still charged in that case, after the loop.
        for (int count = 0; count < arcLimit && targetCharacter != null; count++) {
            Action action = new Action();
            action.setSourceCharacter(spellCharacter);
            action.setTargetCharacter(targetCharacter);
            action.setActionSpell(spell);
            action.setRangedAttackAction(true);

            PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
            Vector2D targetPosition = targetPositionComponent.getLevelPosition();

            // The travel effect has no effect name. Its look comes from the LIGHTNING_EFFECT type,
            // and it runs from the previous hit position so that the arcs link together.
            Effect travelEffect = new Effect(state, null,
                    previousPosition, targetPosition,
                    true,
                    EffectType.LIGHTNING_EFFECT,
                    SoundEvent.LIGHTNING_SPELL_SOUND);
            travelEffect.setEffectOwner(spellCharacter);
            action.setTravelEffect(travelEffect);

            // The impact effect starts and ends at the target's position. Its name comes from the
            // spell and is used without a null check, unlike the other spell paths.
            Effect actionEffect = new Effect(state,
                    effectName,
                    targetPosition, targetPosition,
                    false,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.GENERAL_DAMAGE);
            action.setActionEffect(actionEffect);

            state.actionProcessor.registerAction(action);

            // The next arc starts where this one landed. For the first arc the starting point is
            // the caster's position.
            previousPosition = targetPosition;

            int maxExcludedDistance = 143;
            nearbyEnemies.clear();
            // The current target is passed as the one to exclude, so the next arc goes to a
            // different character within range 143. Each search clears the shared buffer first.
            targetCharacter = BrainUtils.findRandomTargetInRange(spellCharacter, targetCharacter,
                    maxExcludedDistance, nearbyEnemies);
        }

        CharacteristicsComponent characteristicsComponent = spellCharacter.getCharacteristicsComponent();
        characteristicsComponent.decrementCharacterSpirit(characteristicsComponent.getSpellCostAdjusted());
    }

    /**
     * Sets up a melee hit with no travel effect. Surprise is decided first, and then the impact
     * sprite is chosen from the weapon's item effect, falling back to the literal "Red Splat".
     */
    private void setupMeleeAttackAction(Action action, GameCharacter sourceCharacter, GameCharacter targetCharacter) {
        PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        Item weaponItem = sourceCharacter.getDamageItem();
        ItemEffect weaponEffect = null;

        if (weaponItem != null) {
            weaponEffect = weaponItem.getItemEffect();
        }

        Effect actionEffect = null;
        action.setRangedAttackAction(false);

        CharacteristicsComponent sourceCharacteristics = sourceCharacter.getCharacteristicsComponent();
        // Stealth wins first. Next comes an active teleport attack, but only for party characters.
        // Only when neither applies is the chance roll made.
        if (sourceCharacter.getCharacterEffectComponent().isStealthEffected()) {
            action.setSurpriseAttack(true);
        } else if (sourceCharacter.isTeleportAttackActive() && sourceCharacter.isPartyCharacter()) {
            action.setSurpriseAttack(true);
        } else {
            // Check sneak attacks.
            int surpriseAttackChancePercent = sourceCharacteristics.getSurpriseAttackChancePercent();
            if (surpriseAttackChancePercent > 0) {
                // With a chance of 25, the attack is a surprise when Rand.randomInt(100) returns a
                // value below 25. At a chance of 0 no roll happens and the surprise flag is never
                // set here.
                boolean attackIsSurprise = Rand.randomInt(100) < surpriseAttackChancePercent;
                action.setSurpriseAttack(attackIsSurprise);
            }
        }

        if (weaponEffect != null) {
            String weaponEffectName = weaponEffect.getItemEffectName();
            if (weaponEffectName != null) {
                actionEffect = new Effect(state,
                        weaponEffectName,
                        targetPosition, targetPosition,
                        false,
                        EffectType.SPRITE_EFFECT,
                        SoundEvent.GENERAL_DAMAGE);
            }
        }

        // The fallback covers three cases: no damage item, an item with no effect, and an effect
        // with no name.
        if (actionEffect == null) {
            actionEffect = new Effect(state,
                    "Red Splat",
                    targetPosition, targetPosition,
                    false,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.GENERAL_DAMAGE);
        }
        action.setActionEffect(actionEffect);
    }

    /**
     * Sets up a projectile attack. The damage item's effect decides the impact sprite name and the
     * arrow type, and the equipped ammo decides whether a star is thrown instead. The equipped
     * ammo must not be null, because getAmmoTravelEffectName reads its ammo type without a check.
     */
    private void setupRangedAttackAction(Action action, GameCharacter sourceCharacter, GameCharacter targetCharacter) {
        PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        PositionComponent sourcePositionComponent = sourceCharacter.getPositionComponent();
        Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();

        Item ammoItem = sourceCharacter.getEquippedAmmo();
        Item rangedItem = sourceCharacter.getDamageItem();
        ItemEffect ammoEffect = null;

        if (rangedItem != null) {
            ammoEffect = rangedItem.getItemEffect();
        }

        action.setRangedAttackAction(true);

        CharacteristicsComponent characteristics = sourceCharacter.getCharacteristicsComponent();
        int surpriseAttackChancePercent = characteristics.getSurpriseAttackChancePercent();
        boolean attackIsSurprise = false;
        // Unlike the melee setup, the surprise flag is always written here, including an explicit
        // false when there is no chance or the roll fails.
        if (surpriseAttackChancePercent > 0) {
            attackIsSurprise = (Rand.randomInt(100) < surpriseAttackChancePercent);
        }
        action.setSurpriseAttack(attackIsSurprise);

        Effect actionEffect;
        String actionEffectName = "Red Splat";
        Effect travelEffect;

        // An item effect without a name still changes the arrow type through its effect type,
        // while the impact sprite stays "Red Splat".
        if (ammoEffect != null) {
            String ammoEffectName = ammoEffect.getItemEffectName();
            if (ammoEffectName != null) {
                actionEffectName = ammoEffectName;
            }
            travelEffect = new Effect(state,
                    getAmmoTravelEffectName(ammoItem, ammoEffect.getItemEffectType()),
                    sourcePosition, targetPosition,
                    true,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.TRAVEL_EFFECT_SOUND);
        } else {
            travelEffect = new Effect(state,
                    getAmmoTravelEffectName(ammoItem, null),
                    sourcePosition, targetPosition,
                    true,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.TRAVEL_EFFECT_SOUND);
        }
        travelEffect.setEffectOwner(sourceCharacter);
        action.setTravelEffect(travelEffect);

        // Ranged weapon ricochet uses getRicochetCount. Spell ricochet in
        // createSpellRicochetAction uses a separate getSpellRicochetCount.
        int ricochetCount = characteristics.getRicochetCount();
        if (ricochetCount > 0) {
            action.setRicochetAction(true);
            action.setMaxRicochetCount(ricochetCount);
        }

        actionEffect = new Effect(state,
                actionEffectName,
                targetPosition, targetPosition,
                false,
                EffectType.SPRITE_EFFECT,
                SoundEvent.GENERAL_DAMAGE);
        action.setActionEffect(actionEffect);
    }

    /**
     * Star ammo always gives "Ninja Star", whatever the effect type. Without an effect type, or
     * for any type not listed below, the result is "Red Arrow". Otherwise fire, ice, poison, shock
     * and sonic damage each map to their own projectile name.
     */
    private String getAmmoTravelEffectName(Item ammoItem, ItemEffectType ammoEffectType) {
        if (ammoItem.getAmmoType() == AmmoType.STAR) {
            return "Ninja Star";
        }
        if (ammoEffectType == null) {
            return "Red Arrow";
        }
        switch (ammoEffectType) {
            case DAMAGE_EFFECT_FIRE:
                return "Fire Arrow";
            case DAMAGE_EFFECT_ICE:
                return "Ice Arrow";
            case DAMAGE_EFFECT_POISON:
                return "Small Green Projectiles";
            case DAMAGE_EFFECT_SHOCK:
                return "Lightning Arrow";
            case DAMAGE_EFFECT_SONIC:
                return "Green Arrow";
            default:
                return "Red Arrow";
        }
    }

    /**
     * Monster hits take nothing from the attacker. There is no travel effect, no surprise roll and
     * no ricochet, only a non-ranged action with a "Red Splat" sprite at the target.
     */
    private void setupMonsterAttackAction(Action action, GameCharacter targetCharacter) {
        PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        action.setRangedAttackAction(false);
        Effect actionEffect = new Effect(state,
                "Red Splat",
                targetPosition, targetPosition,
                false,
                EffectType.SPRITE_EFFECT,
                SoundEvent.GENERAL_DAMAGE);
        action.setActionEffect(actionEffect);
    }


    /**
     * Builds the next bounce of a ricochet, or returns null when the bounce limit is reached, the
     * source is missing, no other enemy is in range, or either effect is missing. The result is
     * returned, not registered. With a maximum of 2, bounces numbered 1 and 2 are produced, and
     * the call made from bounce 2 returns null.
     */
    Action createRicochetAction(Action sourceAction) {
        int ricochetCount = sourceAction.getRicochetCount();
        int maxRicochetCount = sourceAction.getMaxRicochetCount();
        if (ricochetCount >= maxRicochetCount) {
            return null;
        }

        GameCharacter sourceCharacter = sourceAction.getSourceCharacter();
        if (sourceCharacter == null) {
            return null;
        }

        int maxExcludedDistance = 143;
        nearbyEnemies.clear();
        // The previous target is excluded, so a bounce always moves to a different character
        // within 143. The search fills the shared buffer.
        GameCharacter newTargetCharacter = BrainUtils.findRandomTargetInRange(sourceCharacter,
                sourceAction.getTargetCharacter(), maxExcludedDistance, nearbyEnemies);
        if (newTargetCharacter == null) {
            return null;
        }

        Effect travelEffect = sourceAction.getTravelEffect();
        if (travelEffect == null) {
            return null;
        }

        Effect actionEffect = sourceAction.getActionEffect();
        if (actionEffect == null) {
            return null;
        }

        Action result = new Action();
        // The bounce starts where the previous impact effect ended, not from the shooter. Each hop
        // therefore begins at the last point hit.
        Vector2D sourcePosition = actionEffect.getEffectEndPosition();

        PositionComponent targetPositionComponent = newTargetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        result.setSourceCharacter(sourceCharacter);
        result.setTargetCharacter(newTargetCharacter);

        // Both copies reuse only the names of the original effects. The impact copy is built
        // without a sound event, and the travel copy is given no owner, unlike the first shot's
        // travel effect.
        Effect actionEffectCopy = new Effect(state,
                actionEffect.getEffectName(),
                sourcePosition, targetPosition,
                false,
                EffectType.SPRITE_EFFECT);
        result.setActionEffect(actionEffectCopy);

        Effect travelEffectCopy = new Effect(state,
                travelEffect.getEffectName(),
                sourcePosition, targetPosition,
                true,
                EffectType.SPRITE_EFFECT,
                SoundEvent.TRAVEL_EFFECT_SOUND);
        result.setTravelEffect(travelEffectCopy);

        result.setRangedAttackAction(true);
        result.setActionSpell(sourceAction.getActionSpell());
        // The counter goes up by one and the maximum is copied over unchanged, so the limit check
        // at the top of the next call stays correct. The surprise flag is not copied to bounces.
        result.setRicochetCount(ricochetCount + 1);
        result.setRicochetAction(true);
        result.setMaxRicochetCount(maxRicochetCount);

        return result;
    }

    /**
     * Builds the next hop of a teleport strike, or the trip back to the starting point, or null to
     * end the sequence. The source character must not be null, because it is read without a check.
     * With a maximum of 3 and return enabled, hops 1, 2 and 3 are followed by a return action, and
     * the call made from that return action yields null.
     */
    Action createTeleportAction(Action sourceAction) {
        int ricochetCount = sourceAction.getRicochetCount();
        int maxRicochetCount = sourceAction.getMaxRicochetCount();

        GameCharacter sourceCharacter = sourceAction.getSourceCharacter();
        // Non-adventurers always return; adventurers only when configured to.
        boolean returnsToOrigin = true;
        if (sourceCharacter.isAdventurerCharacter()) {
            AdventurerCharacter ninjaCharacter = (AdventurerCharacter) sourceCharacter;
            returnsToOrigin = ninjaCharacter.getCharacterConfig().isNinjaSwiftStrikeReturn();
        }
        if (returnsToOrigin) {
            // The return is built before the limit check below. When the counter equals the
            // maximum, this branch sends the caster back, while a non-returning caster reaches the
            // check below and gets null.
            if (ricochetCount == maxRicochetCount) {
                return createReturnTeleportAction(sourceAction);
            }
            // A counter above the maximum only occurs for the return action itself, which carries
            // count 1 and maximum 0. This is what stops the sequence after the return.
            if (ricochetCount > maxRicochetCount) {
                return null;
            }
        }

        if (ricochetCount >= maxRicochetCount) {
            return null;
        }

        Effect actionEffect = sourceAction.getActionEffect();
        if (actionEffect == null) {
            return null;
        }

        int maxExcludedDistance = 143;
        nearbyEnemies.clear();
        GameCharacter newTarget = BrainUtils.findRandomTargetInRange(sourceCharacter,
                sourceAction.getTargetCharacter(), maxExcludedDistance, nearbyEnemies);
        if (newTarget == null) {
            return null;
        }

        Action result = new Action();
        result.setSourceCharacter(sourceCharacter);
        result.setRangedAttackAction(true);
        result.setActionSpell(sourceAction.getActionSpell());
        result.setRicochetCount(ricochetCount + 1);
        result.setTeleportAction(true);
        result.setMaxRicochetCount(maxRicochetCount);
        result.setOriginalPosition(sourceAction.getOriginalPosition());
        result.setTargetCharacter(newTarget);
        // Each hop is a surprise only for party characters, whatever the first strike's flag was.
        result.setSurpriseAttack(sourceCharacter.isPartyCharacter());

        // As with ricochets, the next hop starts at the end of the previous impact effect. The
        // travel copy is kept only if the source action had a travel effect.
        Vector2D sourcePosition = actionEffect.getEffectEndPosition();

        PositionComponent targetPositionComponent = newTarget.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        Effect travelEffect = sourceAction.getTravelEffect();
        if (travelEffect != null) {
            Effect travelEffectCopy = new Effect(state,
                    travelEffect.getEffectName(),
                    sourcePosition, targetPosition,
                    true,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.TRAVEL_EFFECT_SOUND);
            travelEffectCopy.setNinjaTeleportEffect(true);
            travelEffectCopy.setEffectOwner(sourceCharacter);
            result.setTravelEffect(travelEffectCopy);
        }

        Effect actionEffectCopy = new Effect(state,
                actionEffect.getEffectName(),
                sourcePosition, targetPosition,
                false,
                EffectType.SPRITE_EFFECT);
        result.setActionEffect(actionEffectCopy);

        return result;
    }

    /**
     * Sends the caster from its current position back to the stored starting point. The action has
     * no target character. The source action must have an impact effect, because its name is read
     * without a check.
     */
    private Action createReturnTeleportAction(Action sourceAction) {
        Action result = new Action();

        result.setSourceCharacter(sourceAction.getSourceCharacter());
        result.setRangedAttackAction(true);
        result.setActionSpell(sourceAction.getActionSpell());
        result.setTeleportAction(true);
        // Count 1 with maximum 0 makes createTeleportAction return null for any action built from
        // this one, which ends the teleport sequence.
        result.setRicochetCount(1);
        result.setMaxRicochetCount(0);

        Effect travelEffect = sourceAction.getTravelEffect();
        Vector2D sourcePosition = sourceAction.getSourceCharacter().getPositionComponent().getLevelPosition();
        Vector2D destinationPosition = sourceAction.getOriginalPosition();

        Effect actionEffect = sourceAction.getActionEffect();

        if (travelEffect != null) {
            Effect travelEffectCopy = new Effect(state,
                    travelEffect.getEffectName(),
                    sourcePosition, destinationPosition,
                    true,
                    EffectType.SPRITE_EFFECT,
                    SoundEvent.TRAVEL_EFFECT_SOUND);
            travelEffectCopy.setNinjaTeleportEffect(true);
            travelEffectCopy.setEffectOwner(sourceAction.getSourceCharacter());
            result.setTravelEffect(travelEffectCopy);
        }

        Effect actionEffectCopy = new Effect(state,
                actionEffect.getEffectName(),
                sourcePosition, destinationPosition,
                false,
                EffectType.SPRITE_EFFECT);
        result.setActionEffect(actionEffectCopy);

        return result;
    }

    /**
     * Applies a blast around the target of a finished hit. Nearby enemies get knockback, splash
     * damage and a stun, while the main target gets knockback and a stun only, since it was
     * already the target of sourceAction. With a blast tile radius of 2, the pixel radius is 26 ×
     * 2 = 52, used both for the search and for the knockback vectors.
     */
    void createSpellBlastActions(Action sourceAction) {
        GameCharacter targetCharacter = sourceAction.getTargetCharacter();
        GameCharacter sourceCharacter = sourceAction.getSourceCharacter();
        int blastRadius = 26 * sourceCharacter.getCharacteristicsComponent().getBlastTileRadius();
        nearbyEnemies.clear();
        // The target goes in the second argument here, whereas the multi-attack search passes the
        // caster in both of the first two slots. Up to 200 characters are taken. An empty result
        // means no knockback and no stun, not even on the main target.
        Array<GameCharacter> affectedCharacters =
                ActionUtil.pickNearbyEnemies(sourceCharacter, targetCharacter, 200, blastRadius, nearbyEnemies);
        if (affectedCharacters.isEmpty()) {
            return;
        }
        PositionComponent sourcePositionComponent = sourceCharacter.getPositionComponent();
        Vector2D sourcePosition = sourcePositionComponent.getLevelPosition();

        PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        Spell actionSpell = sourceAction.getActionSpell();

        // Get the effect either from the action spell, or from the item effect.
        String actionEffectName = null;
        // A spell's effect name takes priority, and the weapon's effect is only used when the
        // source action has no spell. A spell whose effect name is null falls through to "Red
        // Splat" without looking at the weapon.
        if (actionSpell != null) {
            actionEffectName = actionSpell.getEffectName();
        } else {
            Item weaponItem = sourceCharacter.getDamageItem();
            ItemEffect weaponEffect = null;
            if (weaponItem != null) {
                weaponEffect = weaponItem.getItemEffect();
            }
            if (weaponEffect != null) {
                actionEffectName = weaponEffect.getItemEffectName();
            }
        }
        if (actionEffectName == null) {
            actionEffectName = "Red Splat";
        }

        for (GameCharacter currentCharacter : affectedCharacters) {
            PositionComponent currentPositionComponent = currentCharacter.getPositionComponent();
            Vector2D currentPosition = currentPositionComponent.getLevelPosition();

            if (currentCharacter == targetCharacter) {
                // The knockback is worked out from the source and target positions for every
                // affected character, not from each character's own offset to the caster.
                currentPositionComponent.createBlastVector(sourcePosition, targetPosition, blastRadius);
            } else {
                // Splash actions are not ranged and carry the original spell, which may be null
                // for weapon blasts. Their impact sprite runs from the main target to each victim.
                Action splashAction = new Action();
                splashAction.setSourceCharacter(sourceCharacter);
                splashAction.setTargetCharacter(currentCharacter);
                splashAction.setRangedAttackAction(false);
                splashAction.setActionSpell(actionSpell);

                currentPositionComponent.createBlastVector(sourcePosition, targetPosition, blastRadius);

                Effect actionEffect = new Effect(state,
                        actionEffectName,
                        targetPosition, currentPosition,
                        false,
                        EffectType.SPRITE_EFFECT);
                splashAction.setActionEffect(actionEffect);

                state.actionProcessor.registerAction(splashAction);
            }

            // Every affected character gets a stun, including the main target. The search result
            // is not changed, so this loop is not affected by the registrations.
            createBlastStunAction(sourceAction, currentCharacter);
        }
    }

    /**
     * Registers a non-ranged action that applies the shared blast-stun spell to one character. It
     * adds an impact sprite only when that spell has an effect name.
     */
    private void createBlastStunAction(Action sourceAction, GameCharacter targetCharacter) {
        GameCharacter sourceCharacter = sourceAction.getSourceCharacter();

        PositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        Vector2D targetPosition = targetPositionComponent.getLevelPosition();

        Action action = new Action();
        action.setSourceCharacter(sourceCharacter);
        action.setTargetCharacter(targetCharacter);
        action.setRangedAttackAction(false);

        // Cache the blast stun spell to prevent allocating everytime a blast spell is created.
        if (blastStunSpell == null) {
            blastStunSpell = new Spell(state, CommonSpellDescriptions.blastStun);
        }
        action.setActionSpell(blastStunSpell);

        String actionEffectName = blastStunSpell.getEffectName();
        if (actionEffectName != null) {
            Effect actionEffect = new Effect(state,
                    actionEffectName,
                    targetPosition, targetPosition,
                    false,
                    EffectType.SPRITE_EFFECT);
            action.setActionEffect(actionEffect);
        }

        state.actionProcessor.registerAction(action);
    }

    /**
     * The character held in state.scrollCharacter gets a radius of 14300, a hundred times the 143
     * used for every other ranged attacker.
     */
    private int getRangedAttackRadius(GameCharacter character) {
        if (character == state.scrollCharacter) {
            return 14300;
        } else {
            return 143;
        }
    }

    /**
     * The reach is 52 plus the character's melee range bonus. A bonus of 10 gives 62, and a
     * negative bonus shrinks the reach below 52.
     */
    private int getMeleeAttackRadius(GameCharacter character) {
        return character.getCharacteristicsComponent().getMeleeAttackRangeBonus() + 52;
    }
}
