package com.solnevan.c2.view.castle.common;

import com.badlogic.gdx.graphics.Color;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.view.ViewContext;

/**
 * Utility methods to determine the castle states and map them to the correct text or colors.
 */
public class CastleUtil {

	/**
	 * Locked region color (dark gray).
	 */
	private static final Color LOCKED_COLOR = new Color(0x222222FF);

	/**
	 * Conquered castle color (green).
	 */
	private static final Color CONQUERED_COLOR = new Color(0x008800FF);

	/**
	 * Castle ready for attack color.
	 */
	private static final Color READY_COLOR = new Color(0x885500FF);

	/**
	 * Castle ready for attack, but the required monster level is not yet unlocked.
	 */
	private static final Color READY_INVALID_COLOR = new Color(0xAA3300FF);

	/**
	 * Castle scheduled attack color.
	 */
	private static final Color SCHEDULED_COLOR = new Color(0xAA8800FF);

	/**
	 * Default color (light gray) of a castle without any of the other states.
	 */
	private static final Color DEFAULT_COLOR = new Color(0xAAAAAAFF);

	/**
	 * Determine the color of the castle based on the castle status (locked, scheduled, etc.).
	 * @param castle the castle to examine
	 * @return the color of the castle.
	 */
	public static Color determineBackgroundColor(Castle castle) {
		// The first matching check wins, in this order: locked, conquered, ready, scheduled,
		// default. getStatusText uses the same order, so the text always matches the color.
		Color boxColor;

		if (castle.isCastleRegionLocked()) {
			boxColor = LOCKED_COLOR;
		} else if (castle.isConquered()) {
			boxColor = CONQUERED_COLOR;
		} else if (castle.isCastleReadyForAttack()) {
			GameWorld gameWorld = castle.getState().getGameWorld();
			int maxUnlockedMonsterLevel = gameWorld.monsterTypeManager.getMaxUnlockedLevel();
			// Ready only when the highest unlocked monster level reaches the castle's requirement.
			// With a requirement of 12 and 10 unlocked, the castle gets READY_INVALID_COLOR.
			if (maxUnlockedMonsterLevel >= castle.getRequiredMonsterLevel()) {
				boxColor = READY_COLOR;
			} else {
				boxColor = READY_INVALID_COLOR;
			}
		} else if (castle.isAttackScheduled()) {
			boxColor = SCHEDULED_COLOR;
		} else {
			boxColor = DEFAULT_COLOR;
		}
		return boxColor;
	}

	/**
	 * Build the status text of a castle.
	 * @param castle The current castle for which the status is generated
	 * @param viewContext view context holding the language bundle
	 * @return The correct status message.
	 */
	public static String getStatusText(Castle castle, ViewContext viewContext) {
		// Same precedence as determineBackgroundColor.
		if (castle.isCastleRegionLocked()) {
			return viewContext.lang.get("castle_status_locked");
		} else if (castle.isConquered()) {
			return viewContext.lang.get("castle_status_conquered");
		} else if (castle.isCastleReadyForAttack()) {
			GameWorld gameWorld = castle.getState().getGameWorld();
			int maxUnlockedMonsterLevel = gameWorld.monsterTypeManager.getMaxUnlockedLevel();
			if (maxUnlockedMonsterLevel >= castle.getRequiredMonsterLevel()) {
				return viewContext.lang.get("castle_status_ready");
			} else {
				// The message includes the required level so the player sees what still has to be
				// unlocked.
				return viewContext.lang.format(
						"castle_status_required_monster_level",
						castle.getRequiredMonsterLevel()
				);
			}
		} else if (castle.isAttackScheduled()) {
			return viewContext.lang.get("castle_status_scheduled");
		} else {
			// Fallback text, formatted with the conquered dungeon count and then the total, for
			// example 3 and 5.
			int dungeonsUnlocked = castle.getConqueredDungeonCount();
			int dungeonsTotal = castle.getDungeons().size();
			return viewContext.lang.format("castle_status_dungeon_progress", dungeonsUnlocked, dungeonsTotal);
		}
	}
}
