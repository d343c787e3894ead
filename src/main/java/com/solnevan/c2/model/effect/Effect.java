/*
 * Models one visual effect from creation to completion: the constructor looks up a sprite by name
 * on the effects spritesheet and picks a position vector by effect kind, then updateEffectForFrame
 * is called once per frame to advance it. Sprite effects may travel toward the end position at a
 * speed from getMovementPerFrame, and they either step animation frames by elapsed time or take a
 * frame from their heading. Area effects only animate, and lightning effects only count down a
 * fixed duration. Completion is reported through isEffectFinished, which an owning manager polls
 * after each update.
 */
package com.solnevan.c2.model.effect;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.sprite.SpriteDirection;
import com.solnevan.c2.util.Fast;
import com.solnevan.c2.util.Log;

public class Effect {
	private static final double TO_DEGREES = 180.0 / Math.PI;
	/**
	 * Scratch vector shared by all Effect instances; each use overwrites it first, so its contents
	 * hold only within a single method call.
	 */
	private static final Vector2D movementVector = new Vector2D();

	private boolean effectFinished;
	private GameCharacter effectOwner;
	private Room effectRoom;
	private boolean effectStarted;
	private boolean endPositionReached;
	private boolean ninjaTeleportEffect;

	/**
	 * Frame shown before the latest updateFrameIndex call; -1 until the first such call.
	 */
	private int prevFrameIndex = -1;
	private int frameIndex = 0;
	/**
	 * Milliseconds accumulated toward the next animation frame, or toward the end of a lightning
	 * effect.
	 */
	private int elapsedEffectFrameMillis = 0;

	private boolean loopingStunEffect = false;

	private final String effectName;
	private final EffectType effectType;
	private final Vector2D effectStartPosition;
	private final Vector2D effectEndPosition;
	private final boolean travelEffect;
	private final Vector2D effectPosition;
	private final Sprite animatedSprite;
	private final int frameCount;
	private SoundEvent soundEvent;

	public Effect(State state, String effectName,
				  Vector2D effectStartPosition, Vector2D effectEndPosition,
				  boolean travelEffect, EffectType effectType) {
		this.effectName = effectName;
		this.effectType = effectType;

		this.effectStartPosition = effectStartPosition;
		this.effectEndPosition = effectEndPosition;

		this.travelEffect = travelEffect;

		// Travel and area effects get their own copy, so moving it never writes into the caller's
		// vectors; any other effect aliases effectEndPosition, so changes to that vector also move
		// the effect.
		Vector2D effectPosition;
		if (travelEffect) {
			effectPosition = new Vector2D();
			effectPosition.copyVector(effectStartPosition);
		} else if (effectType == EffectType.AREA_EFFECT) {
			effectPosition = new Vector2D();
			effectPosition.copyVector(effectEndPosition);
		} else {
			effectPosition = effectEndPosition;
		}
		this.effectPosition = effectPosition;

		animatedSprite = effectName != null ? state.sprites.effectsSpritesheet.getSprite(effectName) : null;

		if (effectName != null && animatedSprite == null) {
			Log.error("Failed to find animated sprite: " + effectName);
		}

		// A directional sprite has one frame per compass direction instead of an animation, and
		// the frame is chosen from the heading toward effectEndPosition.
		if (animatedSprite != null && animatedSprite.isDirectionalSprite()) {
			this.frameIndex = calculateFrameIndexForDirection();
		}

		this.frameCount = animatedSprite != null ? animatedSprite.getFrameCount() : 0;
	}

	public Effect(State state,
				  String effectName,
				  Vector2D effectStartPosition,
				  Vector2D effectEndPosition,
				  boolean travelEffect,
				  EffectType effectType,
				  SoundEvent soundEvent) {
		this(state, effectName, effectStartPosition, effectEndPosition, travelEffect, effectType);
		this.soundEvent = soundEvent;
	}

	/**
	 * Maps a heading in degrees to one of eight 45-degree sectors centred on multiples of 45, e.g.
	 * 30 gives NORTH_EAST and 350 gives NORTH; only NaN reaches the final else, since every other
	 * double matches one of the ranges.
	 */
	private SpriteDirection getSpriteDirectionForAngle(double directionDegrees) {
		SpriteDirection direction;
		if ((directionDegrees >= 337.5) || (directionDegrees < 22.5)) {
			direction = SpriteDirection.NORTH;
		} else if ((directionDegrees >= 22.5) && (directionDegrees < 67.5)) {
			direction = SpriteDirection.NORTH_EAST;
		} else if ((directionDegrees >= 67.5) && (directionDegrees < 112.5)) {
			direction = SpriteDirection.EAST;
		} else if ((directionDegrees >= 112.5) && (directionDegrees < 157.5)) {
			direction = SpriteDirection.SOUTH_EAST;
		} else if ((directionDegrees >= 157.5) && (directionDegrees < 202.5)) {
			direction = SpriteDirection.SOUTH;
		} else if ((directionDegrees >= 202.5) && (directionDegrees < 247.5)) {
			direction = SpriteDirection.SOUTH_WEST;
		} else if ((directionDegrees >= 247.5) && (directionDegrees < 292.5)) {
			direction = SpriteDirection.WEST;
		} else if ((directionDegrees >= 292.5) && (directionDegrees < 337.5)) {
			direction = SpriteDirection.NORTH_WEST;
		} else {
			direction = SpriteDirection.NORTH;
		}
		return direction;
	}

	/**
	 * Heading from the current position to the end: atan2 is negated and negatives are shifted up
	 * by 360 into [0, 360), so movement (1, 0) gives 0 and movement (0, 1) gives 270.
	 */
	private double calculateDirectionDegrees() {
		Vector2D movementVector = Effect.movementVector;
		movementVector.setFromVector(effectEndPosition);
		movementVector.subtractVector(effectPosition);
		Fast.nor2D(movementVector);

		double directionRadians = -Math.atan2(movementVector.getYCoord(), movementVector.getXCoord());
		double directionDegrees = directionRadians * TO_DEGREES;
		if (directionDegrees < 0) {
			directionDegrees += 360;
		}
		return directionDegrees;
	}

	private int calculateFrameIndexForDirection() {
		double directionDegrees = calculateDirectionDegrees();
		SpriteDirection direction = getSpriteDirectionForAngle(directionDegrees);

		return direction.getIndex();
	}

	public SoundEvent getSoundEvent() {
		return soundEvent;
	}

	public EffectType getEffectType() {
		return effectType;
	}

	public GameCharacter getEffectOwner() {
		return effectOwner;
	}

	public void setEffectOwner(GameCharacter effectOwner) {
		this.effectOwner = effectOwner;
	}

	public Sprite getAnimatedSprite() {
		return animatedSprite;
	}

	public void setupAreaEffect(GameCharacter effectOwner,
								Room effectRoom) {
		this.effectOwner = effectOwner;
		this.effectRoom = effectRoom;
	}

	public Room getEffectRoom() {
		return effectRoom;
	}

	public String getEffectName() {
		return effectName;
	}

	public Vector2D getEffectPosition() {
		return effectPosition;
	}

	public Vector2D getEffectStartPosition() {
		return effectStartPosition;
	}

	public Vector2D getEffectEndPosition() {
		return effectEndPosition;
	}

	/**
	 * A travel effect that has arrived counts as finished even if effectFinished was never set.
	 */
	public boolean isEffectFinished() {
		return effectFinished || endPositionReached;
	}

	/**
	 * Passing false clears only effectFinished; an end position already reached still makes the
	 * effect report finished.
	 */
	public void setEffectFinished(boolean effectFinished) {
		this.effectFinished = effectFinished;
		if (effectFinished) {
			endPositionReached = true;
		}
	}

	public boolean isEffectStarted() {
		return effectStarted;
	}

	public boolean isEndPositionReached() {
		return endPositionReached || effectFinished;
	}

	public void setLoopingStunEffect(boolean loopingStunEffect) {
		this.loopingStunEffect = loopingStunEffect;
	}

	/**
	 * Does nothing once finished, and the first call marks the effect started. Sprite effects move
	 * before the frame is chosen, so a directional frame reflects the updated position.
	 */
	public void updateEffectForFrame(double deltaFrame) {
		if (effectFinished) {
			return;
		}

		this.effectStarted = true;

		if (effectType == EffectType.SPRITE_EFFECT) {
			if (travelEffect && !endPositionReached) {
				updateTravelEffectPosition(deltaFrame);
			}

			if (!animatedSprite.isDirectionalSprite()) {
				updateFrameIndex(deltaFrame);
			} else {
				frameIndex = calculateFrameIndexForDirection();
			}
		} else if (effectType == EffectType.AREA_EFFECT) {
			updateFrameIndex(deltaFrame);
		} else if (effectType == EffectType.LIGHTNING_EFFECT) {
			// frames to milliseconds at 60 frames per second
			elapsedEffectFrameMillis += (int) (deltaFrame * 16.666666666666668);
			// With deltaFrame 1.0 each call adds 16 ms after truncation, so 25 calls reach the 400
			// ms of lightningMillis.
			if (elapsedEffectFrameMillis >= EffectSettings.lightningMillis) {
				effectFinished = true;
				endPositionReached = true;
			}
		}
	}

	/**
	 * Converts frame time to milliseconds and, once a full frame period has accumulated, advances
	 * one frame and keeps the remainder: at 170 ms per frame, an accumulated 180 ms moves to the
	 * next frame and leaves 10 ms.
	 */
	private void updateFrameIndex(double deltaFrame) {

		// frames to milliseconds at 60 frames per second
		elapsedEffectFrameMillis += (int) (deltaFrame * 16.666666666666668);
		long millisPerFrame;

		if (travelEffect) {
			millisPerFrame = EffectSettings.millisPerTravelEffectFrame;
		} else {
			millisPerFrame = EffectSettings.millisPerEffectFrame;
		}

		// Recorded before any change, so prevFrameIndex equals frameIndex on calls that do not
		// advance.
		prevFrameIndex = frameIndex;

		if (elapsedEffectFrameMillis >= millisPerFrame) {
			int steps = Math.min(1, (int) (elapsedEffectFrameMillis / millisPerFrame));
			elapsedEffectFrameMillis = Math.max(0, (int) (elapsedEffectFrameMillis % millisPerFrame));
			frameIndex += steps;

			// Past the last frame, a looping stun effect restarts while its owner is still
			// stun-effected and otherwise finishes, which needs effectOwner set. A travel effect
			// loops until it arrives, and any other effect ends.
			if (frameIndex >= frameCount) {
				if (loopingStunEffect) {
					if (effectOwner.getCharacterEffectComponent().isStunEffected()) {
						frameIndex = 0;
					} else {
						effectFinished = true;
					}
				} else if (travelEffect) {
					frameIndex = 0;
				} else {
					effectFinished = true;
				}
			}
		}
	}

	/**
	 * Moves one speed step toward the end position, or snaps onto it and finishes when the
	 * remaining distance is at most one step. Squared lengths are compared so no square root is
	 * needed, e.g. 5 units left with a step of 8 gives 25 ≤ 64 and snaps.
	 */
	private void updateTravelEffectPosition(double deltaFrame) {
		Vector2D movementVector = Effect.movementVector;
		movementVector.setFromVector(effectEndPosition);
		movementVector.subtractVector(effectPosition);

		double travelSpeedPerDeltaFrame = getMovementPerFrame(deltaFrame);

		if (movementVector.getSquaredVectorLength() <= (travelSpeedPerDeltaFrame * travelSpeedPerDeltaFrame)) {
			effectPosition.setFromVector(effectEndPosition);
			endPositionReached = true;
			effectFinished = true;
		} else {
			Fast.nor2D(movementVector);
			movementVector.scaleVector(travelSpeedPerDeltaFrame);
			effectPosition.addVector(movementVector);
		}
	}

	/**
	 * Speed is chosen in priority order: an owner that is the state's scrollCharacter, then a
	 * ninja teleport, then base speed plus an owner's arrow speed bonus, else base speed. For
	 * example, base 8 plus bonus 2 at deltaFrame 1.5 gives 15 units.
	 */
	private double getMovementPerFrame(double deltaFrame) {
		int travelSpeed;
		if (effectOwner != null && effectOwner == effectOwner.getState().scrollCharacter) {
			travelSpeed = EffectSettings.effectScrollTravelSpeed;
		} else if (ninjaTeleportEffect) {
			travelSpeed = EffectSettings.ninjaTeleportEffectTravelSpeed;
		} else if (effectOwner != null) {
			int arrowSpeedBonus = effectOwner.getCharacteristicsComponent().getArrowSpeedBonus();
			travelSpeed = EffectSettings.effectTravelSpeed + arrowSpeedBonus;
		} else {
			travelSpeed = EffectSettings.effectTravelSpeed;
		}
		return travelSpeed * deltaFrame;
	}

	public int getPrevFrameIndex() {
		return prevFrameIndex;
	}

	public int getFrameIndex() {
		return frameIndex;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public void setNinjaTeleportEffect(boolean ninjaTeleportEffect) {
		this.ninjaTeleportEffect = ninjaTeleportEffect;
	}
}
