/*
 * Saves and restores the party's position: its level and world coordinates, its current room and
 * hallway by id, and its floor position index within the hallway. A missing room or hallway is
 * written as -1. On load the party component receives ids, not room or hallway objects.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.level.Hallway;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.save.Save;

public class PositionComponentSave {

    public static JsonObject generatePositionComponentState(PartyPositionComponent positionComponent) {
        Room currentRoom = positionComponent.getCurrentRoom();
        Hallway currentHallway = positionComponent.getCurrentHallway();
        // -1 marks that there is no current room or hallway. With the party in a room and no
        // hallway, roomId holds the room's id and hallwayId is -1.
        int roomId = currentRoom != null ? currentRoom.getRoomId() : -1;
        int hallwayId = currentHallway != null ? currentHallway.getHallwayId() : -1;
        int hallwayFloorPositionIndex = positionComponent.getHallwayFloorPositionIndex();

        JsonObject positionComponentState = new JsonObject();

        positionComponentState.addProperty("levelX", positionComponent.getLevelX());
        positionComponentState.addProperty("levelY", positionComponent.getLevelY());
        positionComponentState.addProperty("worldX", positionComponent.getWorldX());
        positionComponentState.addProperty("worldY", positionComponent.getWorldY());
        positionComponentState.addProperty("roomId", roomId);
        // The key is floorPositionIndex, not hallwayFloorPositionIndex, and the load side reads
        // the same name.
        positionComponentState.addProperty("floorPositionIndex", hallwayFloorPositionIndex);
        positionComponentState.addProperty("hallwayId", hallwayId);

        return positionComponentState;
    }

    public static void loadPositionComponentState(PartyPositionComponent partyPositionComponent,
                                                  JsonObject positionComponentState) {
        int levelX = Save.getInt(positionComponentState, "levelX");
        int levelY = Save.getInt(positionComponentState, "levelY");
        int worldX = Save.getInt(positionComponentState, "worldX");
        int worldY = Save.getInt(positionComponentState, "worldY");
        // Level and world coordinates are applied before the room and hallway ids.
        partyPositionComponent.setLevelPosition(levelX, levelY);
        partyPositionComponent.setWorldPosition(worldX, worldY);

        // The three-argument reads are given -1, the same value that is written when there is no
        // room or hallway.
        int roomId = Save.getInt(positionComponentState, "roomId", -1);
        int hallwayId = Save.getInt(positionComponentState, "hallwayId", -1);
        int hallwayFloorPositionIndex = Save.getInt(positionComponentState, "floorPositionIndex", -1);

        partyPositionComponent.setRoomId(roomId);
        partyPositionComponent.setHallwayId(hallwayId);
        partyPositionComponent.setHallwayFloorPositionIndex(hallwayFloorPositionIndex);
    }
}
