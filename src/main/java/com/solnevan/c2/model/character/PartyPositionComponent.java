package com.solnevan.c2.model.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.level.Door;
import com.solnevan.c2.model.level.Hallway;
import com.solnevan.c2.model.level.LevelTile;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.level.Stairs;
import com.solnevan.c2.model.party.PartyGoal;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.position.Vector2I;
import com.solnevan.c2.model.world.WorldUtil;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.util.Fast;
import com.solnevan.c2.util.Log;

import java.util.List;

/**
 * A PositionComponent for PartyCharacters.  PartyCharacters have both a world position and a level position.
 */
public class PartyPositionComponent extends PositionComponent {
	private static final double SECONDARY_CHARACTER_RADIUS = 50.0;
	/**
	 * Squared so offset lengths can be checked without a square root: 50 * 50 = 2500.
	 */
	private static final double SECONDARY_CHARACTER_RADIUS2 = SECONDARY_CHARACTER_RADIUS * SECONDARY_CHARACTER_RADIUS;

	/**
	 * The current world position of this character.
	 */
	private final Vector2D worldPosition;

	/**
	 * The world position the character is currently moving towards.
	 */
	private final Vector2D worldGoalPosition;

	/**
	 * The world column of the world goal position.
	 */
	private int worldGoalCol;

	private int worldGoalRow;

	/**
	 * The path of doors through the level that this character is traveling along.
	 */
	private List<Door> doorPath;

	/**
	 * The current goal door.  This door must be opened and traveled through before the room or stairs can be reached.
	 */
	private Door goalDoor;

	/**
	 * A non-null goalRoom indicates that the party is traveling to that room.  This can be either an adjacent room or
	 * an at a distance target room.
	 */
	private Room goalRoom;

	/**
	 * If the party is walking towards stairs in the level, this is the stairs that they are walking to.
	 */
	private Stairs goalStairs;

	/**
	 * The ID of the room the character is currently in.
	 * -1 means the character is in a hallway or is currently not on this level.
	 */
	private int roomId;

	/**
	 * The ID of the hallway that the character is currently in.  -1 if the character is in a room or is currently not
	 * on this level.
	 */
	private int hallwayId;

	/**
	 * The hallway that this character is currently walking through.  null if the character is in a room or is currently
	 * not on this level.
	 */
	private Hallway currentHallway;

	/**
	 * The index into currentHallway that the character is currently walking through.
	 */
	private int hallwayFloorPositionIndex;

	/**
	 * The GameWorld that the party character belongs to.
	 */
	private final GameWorld gameWorld;

	/**
	 * How fast this character can walk on the world map.
	 */
	private final double worldWalkSpeed;

	private final Vector2D secondaryCharacterWorldOffset;

	public PartyPositionComponent(State state, GameWorld gameWorld,
								  double worldWalkSpeed, double levelWalkSpeed) {
		super(state, levelWalkSpeed);

		this.worldPosition = new Vector2D();
		this.worldGoalPosition = new Vector2D();

		this.worldGoalCol = 0;
		this.worldGoalRow = 0;
		this.doorPath = null;
		this.goalDoor = null;
		this.goalRoom = null;
		this.goalStairs = null;
		this.roomId = -1;
		this.hallwayId = -1;
		this.currentHallway = null;
		this.hallwayFloorPositionIndex = -1;

		this.gameWorld = gameWorld;
		this.worldWalkSpeed = worldWalkSpeed;

		this.secondaryCharacterWorldOffset = new Vector2D();
		// Each axis starts uniformly in [-25, 25), a square that lies inside the 50-unit radius.
		this.secondaryCharacterWorldOffset.setVectorXY(Math.random() * SECONDARY_CHARACTER_RADIUS + -SECONDARY_CHARACTER_RADIUS / 2.0,
				Math.random() * SECONDARY_CHARACTER_RADIUS + -SECONDARY_CHARACTER_RADIUS / 2.0);
	}

	/**
	 * Clears where the character is heading but not where it is; the hallway index is reset so
	 * hallway walking restarts from an end.
	 */
	@Override
	public void clearLevelGoals() {
		super.clearLevelGoals();

		this.goalDoor = null;
		this.goalRoom = null;
		this.goalStairs = null;
		this.doorPath = null;
		this.hallwayFloorPositionIndex = -1;
	}

	/**
	 * Clears where the character is on this level, leaving its goals untouched.
	 */
	public void clearLevelState() {
		this.currentHallway = null;
		this.currentRoom = null;
		this.hallwayFloorPositionIndex = -1;
		this.roomId = -1;
		this.hallwayId = -1;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public void setHallwayId(int hallwayId) {
		this.hallwayId = hallwayId;
	}

	public int getHallwayId() {
		return hallwayId;
	}

	public int getRoomId() {
		return roomId;
	}

	public double getWorldX() {
		return worldPosition.getXCoord();
	}

	public double getWorldY() {
		return worldPosition.getYCoord();
	}

	public void setWorldPosition(double x, double y) {
		this.worldPosition.setVectorXY(x, y);
	}

	public Vector2D getWorldPosition() {
		return worldPosition;
	}

	/**
	 * Stores the goal both as a cell, used for the arrival check, and as world coordinates to walk
	 * toward.
	 */
	public void setWorldGoal(int col, int row) {
		this.worldGoalCol = col;
		this.worldGoalRow = row;
		this.worldGoalPosition.setVectorXY(WorldUtil.getWorldX(col), WorldUtil.getWorldY(row));
	}

	public Hallway getCurrentHallway() {
		return currentHallway;
	}

	/**
	 * A room and a hallway are never current at once: setting either to non-null clears the other,
	 * while setting null leaves the other as it is.
	 */
	public void setCurrentHallway(Hallway currentHallway) {
		this.currentHallway = currentHallway;
		if (currentHallway != null) {
			super.setCurrentRoom(null);
		}
	}

	@Override
	public void setCurrentRoom(Room currentRoom) {
		super.setCurrentRoom(currentRoom);
		if (currentRoom != null) {
			this.currentHallway = null;
			this.hallwayFloorPositionIndex = -1;
		}
	}

	public int getHallwayFloorPositionIndex() {
		return hallwayFloorPositionIndex;
	}

	public void setHallwayFloorPositionIndex(int hallwayFloorPositionIndex) {
		this.hallwayFloorPositionIndex = hallwayFloorPositionIndex;
	}

	/**
	 * If the party is already in the target room all goals are dropped; if it is already heading
	 * there nothing changes; otherwise the room becomes the sole goal and any door path is
	 * discarded.
	 */
	public void onPartyHaltCalled(Room targetRoom) {
		if (currentRoom == targetRoom) {
			this.goalDoor = null;
			this.goalRoom = null;
			this.goalStairs = null;
			this.doorPath = null;
		} else if (this.goalRoom == targetRoom) {
			// Keep doing what you're doing
		} else {
			this.goalRoom = targetRoom;
			this.goalStairs = null;
			this.goalDoor = null;
			this.doorPath = null;
		}
	}

	public Room getGoalRoom() {
		return goalRoom;
	}

	public void setGoalRoom(Room goalRoom) {
		this.goalRoom = goalRoom;
	}

	public Door getGoalDoor() {
		return goalDoor;
	}

	public void setGoalDoor(Door goalDoor) {
		this.goalDoor = goalDoor;
	}

	public Stairs getGoalStairs() {
		return goalStairs;
	}

	public void setGoalStairs(Stairs goalStairs) {
		this.goalStairs = goalStairs;
	}

	public void setDoorPath(List<Door> doorPath) {
		this.doorPath = doorPath;
	}

	public List<Door> getDoorPath() {
		return doorPath;
	}

	/**
	 * Any pending door, stairs or room goal counts, not only a non-empty door path.
	 */
	public boolean isWalkingAlongDoorPath() {
		return (doorPath != null && !doorPath.isEmpty()) || goalDoor != null || goalStairs != null || goalRoom != null;
	}

	void processWorldMoveTurn(GameCharacter character, double delta) {
		// Identity comparison: only the main adventurer steers toward the world goal.
		if (character == getState().mainAdventurer) {
			processMainCharacterWorldMoveTurn(delta);
		} else {
			processSecondaryCharacterWorldMoveTurn();
		}
	}

	private void processSecondaryCharacterWorldMoveTurn() {
		double wobbleDistance = 1.0;
		// Each turn the offset drifts by up to 0.5 per axis; once it passes the radius it is
		// rescaled to exactly 50, so followers stay within 50 units of the main adventurer.
		secondaryCharacterWorldOffset.addVectorXY(wobbleDistance * Math.random() + -wobbleDistance / 2.0, wobbleDistance * Math.random() + -wobbleDistance / 2.0);
		if (secondaryCharacterWorldOffset.getSquaredVectorLength() > SECONDARY_CHARACTER_RADIUS2) {
			Fast.nor2D(secondaryCharacterWorldOffset);
			secondaryCharacterWorldOffset.scaleVector(SECONDARY_CHARACTER_RADIUS);
		}

		PartyPositionComponent mainCharacterPositionComponent = getState().mainAdventurer.getPositionComponent();
		Vector2D mainCharacterWorldPosition = mainCharacterPositionComponent.getWorldPosition();

		// Followers never walk on their own: their world position is the main adventurer's current
		// world position plus the offset, and delta is not used.
		worldPosition.copyVector(mainCharacterWorldPosition);
		worldPosition.addVector(secondaryCharacterWorldOffset);
	}

	private void processMainCharacterWorldMoveTurn(double delta) {
		MOVEMENT_VECTOR.setFromVector(worldGoalPosition);
		MOVEMENT_VECTOR.subtractVector(worldPosition);
		double distanceToDestination = Fast.len2D(MOVEMENT_VECTOR);
		double distanceCharacterCanWalk = delta * SettingsValues.getWalkingSpeed(getState(), gameWorld.potionSettings, worldWalkSpeed);

		// Check current world col/row
		int currentCol = WorldUtil.getWorldCol(worldPosition.getXCoord());
		int currentRow = WorldUtil.getWorldRow(worldPosition.getYCoord());

		// Arrival snaps to the goal point. Entering the goal's column and row also counts as
		// arrival, leaving the character short of that point.
		if (distanceToDestination <= distanceCharacterCanWalk) {
			// We made it to the world goal!
			worldPosition.setFromVector(worldGoalPosition);
			goalReached = true;
		} else if (currentCol == worldGoalCol && currentRow == worldGoalRow) {
			// We made it to the center of the world block that we want to move towards
			goalReached = true;
		} else {
			Fast.nor2D(MOVEMENT_VECTOR);
			MOVEMENT_VECTOR.scaleVector(distanceCharacterCanWalk);
			worldPosition.addVector(MOVEMENT_VECTOR);
		}
	}

	@Override
	void processLevelMoveTurn(GameCharacter character, double delta) {
		double distanceCharacterCanWalk = delta * SettingsValues.getWalkingSpeed(state, gameWorld.potionSettings, levelWalkSpeed);
		// Sprint doubles the step for this turn.
		if (character.getCharacterEffectComponent().isSprintEffected()) {
			distanceCharacterCanWalk *= 2.0;
		}

		if (doorPath != null && !doorPath.isEmpty()) {
			// If the character has a goal door, walk towards it and move through it
			walkAlongDoorPath(distanceCharacterCanWalk);
		} else {
			// If there is no goal door, just walk in a straight line
			MOVEMENT_VECTOR.setFromVector(levelGoalPosition);
			MOVEMENT_VECTOR.subtractVector(levelPosition);
			double squaredDistanceToDestination = MOVEMENT_VECTOR.getSquaredVectorLength();
			// Compares squared lengths to avoid a square root; a step of 3 reaches anything within
			// squared distance 9.
			if (squaredDistanceToDestination <= distanceCharacterCanWalk * distanceCharacterCanWalk) {
				// We're close enough, snap to the goal
				levelPosition.setFromVector(levelGoalPosition);

				// If the target was the downward stairs, go to level exit processing
				if (goalStairs != null) {
					// Must run before clearLevelGoals, which sets goalStairs to null.
					gameWorld.partyGoal.exitLevel();
				}

				// We made it to the goal!
				clearLevelGoals();
			} else {
				// We have to walk towards it
				if (this.calculateLevelAvoidanceVector()) {
					// Normalizing before adding the avoidance vector gives heading and avoidance
					// their own weights; normalizing again keeps the step exactly
					// distanceCharacterCanWalk.
					Fast.nor2D(MOVEMENT_VECTOR); // normalize
					MOVEMENT_VECTOR.addVector(avoidanceVector); // add the avoidance vector
					Fast.nor2D(MOVEMENT_VECTOR); // normalize
					MOVEMENT_VECTOR.scaleVector(distanceCharacterCanWalk);
					levelPosition.addVector(MOVEMENT_VECTOR);
				} else {
					Fast.nor2D(MOVEMENT_VECTOR);
					MOVEMENT_VECTOR.scaleVector(distanceCharacterCanWalk);
					levelPosition.addVector(MOVEMENT_VECTOR);
				}
			}
		}

		// If you are in a room, clamp the character in the room bounds, unless they are going to leave the room
		if (currentRoom != null) {
			clampAgainstRoomButNotExit();
		}
	}

	private void walkAlongDoorPath(double distanceCharacterCanWalk) {
		// There is a door path, walk towards it
		Door nextDoor = doorPath.get(0);

		// See how far away the door is
		MOVEMENT_VECTOR.setVectorXY(nextDoor.getDoorX(), nextDoor.getDoorY());
		MOVEMENT_VECTOR.subtractVector(levelPosition);
		double squaredDistanceToDestination = MOVEMENT_VECTOR.getSquaredVectorLength();
		if (squaredDistanceToDestination <= distanceCharacterCanWalk * distanceCharacterCanWalk) {
			// We're at the door, see if we can go through it
			PartyGoal partyGoal = gameWorld.partyGoal;
			// A closed door is passed only when the party is gathered and ready to open it;
			// otherwise the character waits at the door this turn.
			if (nextDoor.isDoorOpen()
					|| (partyGoal.isPartyGathered() && partyGoal.isPartyReadyToOpenDoor(nextDoor))) {
				// We are allowed to go through this door
				levelPosition.setVectorXY(nextDoor.getDoorX(), nextDoor.getDoorY());

				// The door leaves the path only once crossed, so a waiting character keeps it as
				// its next target.
				Door goalDoor = doorPath.remove(0);

				// If the door was closed, open it
				if (!goalDoor.isDoorOpen()) {
					partyGoal.openDoor(goalDoor);
				}

				// Update hallway/room targeting
				if (currentRoom != null) {
					currentHallway = goalDoor.getHallway();
					currentRoom = null;
				} else {
					currentHallway = null;
					currentRoom = goalDoor.getOwnerRoom();
					partyGoal.setCurrentRoom(currentRoom);
				}
				// Reset so walkAlongHallway starts from the end matching the walking direction.
				hallwayFloorPositionIndex = -1;

				// If there are no more doors in the door path, and the stairs are not your goal, clear the level goal.
				if (doorPath.isEmpty() && goalStairs == null) {
					clearLevelGoals();
				}
			}
		} else {
			// We're not at the door, try to walk towards it
			if (currentHallway != null) {
				walkAlongHallway(distanceCharacterCanWalk, nextDoor);
			} else {
				if (this.calculateLevelAvoidanceVector()) {
					Fast.nor2D(MOVEMENT_VECTOR); // normalize
					MOVEMENT_VECTOR.addVector(avoidanceVector); // add the avoidance vector
				}
				Fast.nor2D(MOVEMENT_VECTOR);
				MOVEMENT_VECTOR.scaleVector(distanceCharacterCanWalk);
				levelPosition.addVector(MOVEMENT_VECTOR);
			}
		}
	}

	private void walkAlongHallway(double distanceCharacterCanWalk, Door nextDoor) {
		List<Vector2I> hallwayPositions = currentHallway.getFloorPositions();
		// Find the next reference position along the hallway
		boolean walkingForward = nextDoor == currentHallway.getDoorB();
		LevelTile nextHallwayTile = null;
		int hallwayPositionsSize = hallwayPositions.size();
		// -1 marks a hallway not yet walked: start at the first floor position going forward, the
		// last going back.
		if (hallwayFloorPositionIndex == -1) {
			hallwayFloorPositionIndex = walkingForward ? 0 : hallwayPositionsSize - 1;
		}

		if (walkingForward) {
			// Walking towards door B
			if (hallwayFloorPositionIndex < hallwayPositionsSize - 1) {
				Vector2I floorPos = hallwayPositions.get(hallwayFloorPositionIndex + 1);
				nextHallwayTile = gameWorld.level.getLevelTileByIndex(floorPos.getX(), floorPos.getY());
			}
		} else {
			// Walking towards door A
			if (hallwayFloorPositionIndex > 0) {
				if (hallwayFloorPositionIndex >= hallwayPositionsSize) {
					Log.error("PartyPositionComponent.walkAlongHallway() Hallway floor position index out of bounds!", new Exception());
					hallwayFloorPositionIndex = hallwayPositionsSize - 1;
				}

				Vector2I floorPos = hallwayPositions.get(hallwayFloorPositionIndex - 1);
				nextHallwayTile = gameWorld.level.getLevelTileByIndex(floorPos.getX(), floorPos.getY());
			}
		}

		// Move towards the next point in the hallway
		if (nextHallwayTile != null) {
			MOVEMENT_VECTOR.setVectorXY(nextHallwayTile.getLevelX(), nextHallwayTile.getLevelY());
			MOVEMENT_VECTOR.subtractVector(levelPosition);
		} else {
			MOVEMENT_VECTOR.setVectorXY(nextDoor.getDoorX(), nextDoor.getDoorY());
			MOVEMENT_VECTOR.subtractVector(levelPosition);
		}
		double squaredDistanceToDestination = MOVEMENT_VECTOR.getSquaredVectorLength();
		if (squaredDistanceToDestination <= distanceCharacterCanWalk * distanceCharacterCanWalk) {
			// We reached this hallway reference point, move on to the next one
			if (nextHallwayTile != null) {
				levelPosition.setVectorXY(nextHallwayTile.getLevelX(), nextHallwayTile.getLevelY());
			} else {
				levelPosition.setVectorXY(nextDoor.getDoorX(), nextDoor.getDoorY());
			}
			// The index advances even when the door was the target; it then stays past the end and
			// the door remains the target.
			if (walkingForward) {
				hallwayFloorPositionIndex++;
			} else {
				hallwayFloorPositionIndex--;
			}
		} else {
			// Walk towards the reference point
			Fast.nor2D(MOVEMENT_VECTOR);
			MOVEMENT_VECTOR.scaleVector(distanceCharacterCanWalk);
			levelPosition.addVector(MOVEMENT_VECTOR);
		}
	}

	public void onSaveLoad() {
		// A room id takes precedence over a hallway id. A saved index beyond the hallway is
		// clamped to its last position, so with 5 positions an index of 7 becomes 4.
		if (roomId > -1) {
			Room currentRoom = gameWorld.level.getRoomById(roomId);
			setCurrentRoom(currentRoom);
		} else if (hallwayId > -1) {
			Hallway currentHallway = gameWorld.level.getHallwayById(hallwayId);
			setCurrentHallway(currentHallway);
			if (currentHallway != null && hallwayFloorPositionIndex >= currentHallway.getFloorPositions().size()) {
				Log.info("PartyPositionComponent.onSaveLoad() hallway floor position index greater than hallway size.");
				hallwayFloorPositionIndex = currentHallway.getFloorPositions().size() - 1;
			}
		}
	}
}
