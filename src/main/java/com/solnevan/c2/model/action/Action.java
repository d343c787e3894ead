/*
 * Holds the mutable state of one action between characters: who acts on whom, which spell and
 * effects it uses, flags for ranged, ricochet, teleport and surprise variants, and progress flags
 * for damage and completion. Apart from the position copy there is no logic beyond plain
 * accessors, so every rule about when a flag changes lives in the callers. A new instance starts
 * with every flag false, every reference null and both ricochet counters at zero.
 */
package com.solnevan.c2.model.action;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;

public class Action {
	/**
	 * Progress flags set by callers; both start false, so a new action counts as not yet having
	 * dealt damage and not finished.
	 */
	private boolean damageApplied;
	private boolean actionFinished;
	private boolean rangedAttackAction;
	private Spell actionSpell;
	private GameCharacter targetCharacter;
	private GameCharacter sourceCharacter;
	private Effect travelEffect;
	private Effect actionEffect;
	private boolean ricochetAction;
	private boolean teleportAction;
	private boolean surpriseAttack;
	/**
	 * The current and maximum ricochet counts are stored separately, and nothing here keeps the
	 * current count at or below the maximum.
	 */
	private int ricochetCount;
	private int maxRicochetCount;
	/**
	 * Holds either the vector managed by setOriginalPositionCopy or the caller's own reference
	 * passed to setOriginalPosition, whichever setter ran last.
	 */
	private Vector2D originalPosition;

	public Action() {
		this.damageApplied = false;
		this.actionFinished = false;
		this.rangedAttackAction = false;
		this.actionSpell = null;
		this.targetCharacter = null;
		this.sourceCharacter = null;
		this.travelEffect = null;
		this.actionEffect = null;
		this.ricochetAction = false;
		this.teleportAction = false;
		this.surpriseAttack = false;
		this.ricochetCount = 0;
		this.maxRicochetCount = 0;
		this.originalPosition = null;
	}

	public Spell getActionSpell() { return actionSpell; }

	public void setActionSpell(Spell actionSpell) {
		this.actionSpell = actionSpell;
	}

	public boolean isDamageApplied() { return damageApplied; }

	public void setDamageApplied(boolean damageApplied) {
		this.damageApplied = damageApplied;
	}

	public boolean isSurpriseAttack() {
		return surpriseAttack;
	}

	public void setSurpriseAttack(boolean surpriseAttack) {
		this.surpriseAttack = surpriseAttack;
	}

	public boolean isActionFinished() { return actionFinished; }

	public void setActionFinished(boolean actionFinished) {
		this.actionFinished = actionFinished;
	}

	public boolean isRangedAttackAction() { return rangedAttackAction; }

	public void setRangedAttackAction(boolean rangedAttackAction) {
		this.rangedAttackAction = rangedAttackAction;
	}

	public GameCharacter getTargetCharacter() { return targetCharacter; }

	public void setTargetCharacter(GameCharacter targetCharacter) {
		this.targetCharacter = targetCharacter;
	}

	public GameCharacter getSourceCharacter() {
		return sourceCharacter;
	}

	public void setSourceCharacter(GameCharacter sourceCharacter) {
		this.sourceCharacter = sourceCharacter;
	}

	public Effect getTravelEffect() { return travelEffect; }

	public void setTravelEffect(Effect travelEffect) {
		this.travelEffect = travelEffect;
	}

	public Effect getActionEffect() {
		return actionEffect;
	}

	public void setActionEffect(Effect actionEffect) {
		this.actionEffect = actionEffect;
	}

	public boolean isRicochetAction() {
		return ricochetAction;
	}

	public void setRicochetAction(boolean ricochetAction) {
		this.ricochetAction = ricochetAction;
	}

	public boolean isTeleportAction() {
		return teleportAction;
	}

	public void setTeleportAction(boolean teleportAction) {
		this.teleportAction = teleportAction;
	}

	public int getRicochetCount() {
		return ricochetCount;
	}

	public void setRicochetCount(int ricochetCount) {
		this.ricochetCount = ricochetCount;
	}

	public int getMaxRicochetCount() {
		return maxRicochetCount;
	}

	public void setMaxRicochetCount(int maxRicochetCount) {
		this.maxRicochetCount = maxRicochetCount;
	}

	/**
	 * Writes the argument into a vector held by this action through setFromVector instead of
	 * storing the caller's reference, and allocates that vector only when the field is null, so
	 * repeated calls reuse one object. A null argument clears the field, and the next non-null
	 * call allocates again. If setOriginalPosition stored a caller's vector earlier, that same
	 * object is reused and written into.
	 */
	public void setOriginalPositionCopy(Vector2D originalPosition) {
		if (originalPosition == null) {
			this.originalPosition = null;
			return;
		}

		if (this.originalPosition == null) {
			this.originalPosition = new Vector2D();
		}

		this.originalPosition.setFromVector(originalPosition);
	}

	public Vector2D getOriginalPosition() { return originalPosition; }

	/**
	 * Stores the reference itself, so the action and the caller share one vector object.
	 */
	public void setOriginalPosition(Vector2D originalPosition) {
		this.originalPosition = originalPosition;
	}
}
