/*
 * Maps a castle to a background colour and a status label. Both methods test in the same order:
 * locked, conquered, ready for attack (split by whether the highest unlocked monster level meets
 * the castle's requirement), attack scheduled, and otherwise dungeon progress. Because the order
 * is the same, a status cell's text and colour always describe the same state.
 */
package com.solnevan.c2.view.castle;

import com.badlogic.gdx.graphics.Color;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.dungeon.Dungeon;

import java.util.List;

public class CastleUtil {

	/**
	 * The ready, ready-but-too-low and scheduled values equal those used by CastleMap.
	 */
	private static final Color LOCKED_COLOR = new Color(0x222222ff);
	private static final Color CONQUERED_COLOR = new Color(0x008800ff);
	private static final Color READY_COLOR = new Color(0x885500ff);
	private static final Color READY_INVALID_COLOR = new Color(0xaa3300ff);
	private static final Color SCHEDULED_COLOR = new Color(0xaa8800ff);
	private static final Color DEFAULT_COLOR = new Color(0xaaaaaaff);

	public static Color determineBackgroundColor(Castle castle) {
		Color color;
		if (castle.isCastleRegionLocked()) {
			color = LOCKED_COLOR;
		} else if (castle.isConquered()) {
			color = CONQUERED_COLOR;
		} else if (castle.isCastleReadyForAttack()) {
			// A ready castle whose required level is above the unlocked level gets a different
			// colour.
			int unlockedMonsterLevel =  castle.getState().monsterTypeManager.getMaxUnlockedLevel();
			if (unlockedMonsterLevel >= castle.getRequiredMonsterLevel()) {
				color = READY_COLOR;
			} else {
				color = READY_INVALID_COLOR;
			}
		} else if (castle.isAttackScheduled()) {
			color = SCHEDULED_COLOR;
		} else {
			color = DEFAULT_COLOR;
		}
		return color;
	}

	public static String getStatusText(Castle castle) {
		String statusText;

		if (castle.isCastleRegionLocked()) {
			statusText = "Locked";
		} else if (castle.isConquered()) {
			statusText = "Conquered";
		} else if (castle.isCastleReadyForAttack()) {
			int unlockedMonsterLevel =  castle.getState().monsterTypeManager.getMaxUnlockedLevel();
			if (unlockedMonsterLevel >= castle.getRequiredMonsterLevel()) {
				statusText = "Ready for Attack";
			} else {
				// For example, a castle needing level 5 reads "Monster Level 5".
				statusText = "Monster Level " + castle.getRequiredMonsterLevel();
			}
		} else if (castle.isAttackScheduled()) {
			statusText = "Attack Scheduled";
		} else {
			// For example, "Dungeons 2 / 5"; unlike the progress bar, this count is not capped.
			int conqueredDungeons = castle.getConqueredDungeonCount();
			List<Dungeon> dungeons = castle.getDungeons();
			statusText = "Dungeons " + conqueredDungeons + " / " + dungeons.size();
		}

		return statusText;
	}

}
