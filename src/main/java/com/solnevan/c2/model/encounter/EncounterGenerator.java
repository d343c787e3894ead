/*
 * Fills rooms with monsters and refreshes localized names when the language changes.
 */
package com.solnevan.c2.model.encounter;

import com.solnevan.c2.model.level.Room;

public interface EncounterGenerator {
	void generateEncounter(Room room);
	void onLanguageChange();

}
