/*
 * Finds a list of doors leading a party character from its current room or hallway to a goal door
 * or to any door of a goal room. Each public method starts a depth-first search from every door of
 * the current room, or from both doors of the current hallway. All starts share one tried-doors
 * set. The recursion alternates between crossing a hallway to the opposite door and crossing a
 * visible room to its other doors. It stops at closed doors and builds the path by prepending each
 * door as the calls return. A null result means no goal, no room or hallway, or no path found.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.level.Door;
import com.solnevan.c2.model.level.Hallway;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DoorPathFinder {
	/**
	 * The first path found is returned, which is not necessarily the shortest.
	 */
	public List<Door> findDoorPath(PartyCharacter character, Door goalDoor) {
		if (goalDoor == null) {
			return null;
		}

		Room currentRoom = character.getPositionComponent().getCurrentRoom();

		// Shared by every starting door, so a door marked during a failed search from one start is
		// refused when a later start reaches it.
		Set<Door> triedDoors = new HashSet<>();
		if (currentRoom != null) {
			List<Door> doors = currentRoom.getDoors();
			int doorCount = doors.size();
			for (int i = 0; i < doorCount; i++) {
				Door sourceDoor = doors.get(i);
				// True because the search starts inside a room, so the first step goes from this
				// door through its hallway.
				List<Door> doorPath = findPathToDoorRecursive(goalDoor, sourceDoor, triedDoors, true);
				if (doorPath != null) {
					// NOTE, this is depth first, but it isn't finding the shortest path.
					return doorPath;
				}
			}
			return null;
		} else {
			Hallway currentHallway = character.getPositionComponent().getCurrentHallway();
			if (currentHallway == null) {
				return null;
			} else {
				// False because the character is already in the hallway, so each hallway door is
				// treated as an entry into its owner room. If door A is the goal, the result is
				// just [doorA].
				List<Door> doorPathA = findPathToDoorRecursive(goalDoor, currentHallway.getDoorA(), triedDoors, false);
				if (doorPathA != null) {
					return doorPathA;
				}
				return findPathToDoorRecursive(goalDoor, currentHallway.getDoorB(), triedDoors, false);
			}
		}
	}

	public List<Door> findDoorPathToRoom(PartyCharacter character, Room goalRoom) {
		if (goalRoom == null) {
			return null;
		}

		Room currentRoom = character.getPositionComponent().getCurrentRoom();
		// Standing in the goal room returns null, the same value as when no path exists.
		if (currentRoom == goalRoom) {
			return null;
		}

		Set<Door> triedDoors = new HashSet<>();
		if (currentRoom != null) {
			List<Door> doors = currentRoom.getDoors();
			int doorCount = doors.size();
			for (int i = 0; i < doorCount; i++) {
				Door sourceDoor = doors.get(i);
				List<Door> doorPath = findPathToRoomRecursive(goalRoom, sourceDoor, triedDoors, true);
				if (doorPath != null) {
					// NOTE, this is depth first, but it isn't finding the shortest path.
					return doorPath;
				}
			}
			return null;
		} else {
			Hallway currentHallway = character.getPositionComponent().getCurrentHallway();
			if (currentHallway == null) {
				return null;
			} else {
				List<Door> doorPathA = findPathToRoomRecursive(goalRoom, currentHallway.getDoorA(), triedDoors, false);
				if (doorPathA != null) {
					return doorPathA;
				}
				return findPathToRoomRecursive(goalRoom, currentHallway.getDoorB(), triedDoors, false);
			}
		}
	}

	private List<Door> findPathToDoorRecursive(Door goalDoor, Door sourceDoor, Set<Door> triedDoors, boolean sourceRoomApproach) {
		// The goal test comes before the open test, so a closed goal door can still end a path.
		// Example: room R's door d1 leads through a hallway to d2 of room S, which owns goal g.
		// Then (g,d1,true) calls (g,d2,false), which calls (g,g,true) and gets [g]. Prepending
		// gives [d2,g], then [d1,d2,g].
		if (sourceDoor == goalDoor) {
			List<Door> doorPath = new ArrayList<>();
			doorPath.add(sourceDoor);
			return doorPath;
		}

		if (! sourceDoor.isDoorOpen()) {
			// Door must be open to go through it.
			return null;
		}

		// A door already marked is logged and refused, which keeps loops between rooms from
		// recursing without end.
		if (triedDoors.contains(sourceDoor)) {
			Log.error("reached a door that we already checked.");
			return null;
		}
		triedDoors.add(sourceDoor);

		if (sourceRoomApproach) {
			// The source is a room. Try the hallway through the other door.
			Hallway hallway = sourceDoor.getHallway();
			Door oppositeDoor = hallway.getOppositeDoor(sourceDoor);
			List<Door> doorPath = findPathToDoorRecursive(goalDoor, oppositeDoor, triedDoors, false);
			if (doorPath != null) {
				doorPath.add(0, sourceDoor);
				return doorPath;
			}
		} else {
			// The source is a hallway. Try all of the doors for the next room.
			Room adjacentRoom = sourceDoor.getOwnerRoom();
			List<Door> doors = adjacentRoom.getDoors();
			boolean adjacentRoomVisible = adjacentRoom.isRoomVisible();
			// An invisible room is not crossed. A goal reached from the hallway side is still
			// matched by the test at the top, before this check.
			if (! adjacentRoomVisible) {
				return null;
			}

			int doorCount = doors.size();
			for (int i = 0; i < doorCount; i++) {
				Door nextDoor = doors.get(i);
				// Skips the door just entered through, so the search does not turn straight back
				// into the same hallway.
				if (nextDoor == sourceDoor) {
					continue;
				}
				List<Door> doorPath = findPathToDoorRecursive(goalDoor, nextDoor, triedDoors, true);
				if (doorPath != null) {
					doorPath.add(0, sourceDoor);
					return doorPath;
				}
			}
		}

		return null;
	}

	private List<Door> findPathToRoomRecursive(Room goalRoom, Door sourceDoor, Set<Door> triedDoors, boolean sourceRoomApproach) {
		// Matches as soon as the reached door belongs to the goal room, so the path ends with the
		// first door of that room the search touches.
		if (sourceDoor.getOwnerRoom() == goalRoom) {
			List<Door> doorPath = new ArrayList<>();
			doorPath.add(sourceDoor);
			return doorPath;
		}

		if (! sourceDoor.isDoorOpen()) {
			// Door must be open to go through it.
			return null;
		}

		if (triedDoors.contains(sourceDoor)) {
			Log.error("reached a door that we already checked [path to room].");
			return null;
		}
		triedDoors.add(sourceDoor);

		if (sourceRoomApproach) {
			// The source is a room. Try the hallway through the other door.
			Hallway hallway = sourceDoor.getHallway();
			Door oppositeDoor = hallway.getOppositeDoor(sourceDoor);
			List<Door> doorPath = findPathToRoomRecursive(goalRoom, oppositeDoor, triedDoors, false);
			if (doorPath != null) {
				doorPath.add(0, sourceDoor);
				return doorPath;
			}
		} else {
			// The source is a hallway. Try all of the doors for the next room.
			Room adjacentRoom = sourceDoor.getOwnerRoom();
			List<Door> doors = adjacentRoom.getDoors();
			boolean adjacentRoomVisible = adjacentRoom.isRoomVisible();
			if (! adjacentRoomVisible) {
				return null;
			}

			int doorCount = doors.size();
			for (int i = 0; i < doorCount; i++) {
				Door nextDoor = doors.get(i);
				if (nextDoor == sourceDoor) {
					continue;
				}
				List<Door> doorPath = findPathToRoomRecursive(goalRoom, nextDoor, triedDoors, true);
				if (doorPath != null) {
					doorPath.add(0, sourceDoor);
					return doorPath;
				}
			}
		}

		return null;
	}
}
