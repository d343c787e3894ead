package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.settings.common.LockableBooleanSettingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The character screens (phone menu hero buttons, tablet hero tabs): a skill is bought with
 * the skill point of a level-up; equipped items and, on the tablet, characteristics show; and the
 * per-hero automation toggles are locked until the adventurer-settings point upgrade is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class CharacterScreensJobTest {

    @Test
    public void buySkillAndShowHeroOnPhone() {
        buySkillAndShowHero(true);
    }

    @Test
    public void buySkillAndShowHeroOnTablet() {
        buySkillAndShowHero(false);
    }

    private static void buySkillAndShowHero(boolean portrait) {
        GameHarness game = ScreenPlayer.newParty(portrait);
        State state = game.state();
        AdventurerCharacter hero = state.adventurers.get(0);
        game.playUntil(() -> state.party.getExperiencePoints() >= 100, 20000);
        if (portrait) {
            game.tap("main_phone_tab_upgrades");
        }
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.format("upgrade_character_level_title", hero.getAdventurerName())));
        assertEquals(1, hero.getSkillPoints());

        openHero(game, hero);
        assertEquals("1", skillPointsShown(game));
        Upgrade skill = hero.getUpgradeColumn(0).getUpgrades().first();
        game.tap(ScreenPlayer.upgradeButton(game, skill.getUpgradeTitle()));
        assertTrue(skill.isUpgradePurchased());
        assertEquals(0, hero.getSkillPoints());
        assertEquals("0", skillPointsShown(game));

        game.tap(portrait ? "character_phone_tab_items" : "character_tablet_tab_inventory");
        for (ItemSlot slot : hero.getItemSlots()) {
            Item item = hero.getEquippedItem(slot);
            String name = item.getItemName();
            assertFalse(name, game.labels(shown -> name.equals(shown.toString().replaceAll("\\[#\\w+]", ""))).isEmpty());
        }
        if (!portrait) {
            game.tap("character_tablet_tab_characteristics");
            assertEquals("2", ScreenPlayer.row(game.label("character_properties_level"), 2).get(1));
        }
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * A party created in this run has each hero's config tab at once; its toggles stay locked until
     * the point upgrade is bought, then each sets its own hero's flag, on both layouts.
     */
    @Test
    public void configTogglesFollowThePointUpgrade() {
        GameHarness game = ScreenPlayer.newParty(true);
        State state = game.state();
        AdventurerCharacter fighter = state.adventurers.get(0);
        tapTaunt(game, fighter, "character_phone_tab_config", "label_locked");
        assertTrue(fighter.getCharacterConfig().isFighterTaunt());

        state.globalState.pointManager.setCountForType(PointEventType.CONQUER_CASTLE, 70_000);
        state.globalState.pointManager.recalculateAdventurePoints();
        ScreenPlayer.open(game, state.lang.get("menu_button_points"));
        game.tap("points_tab_upgrades");
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.get("point_upgrade_title_character_config")));

        tapTaunt(game, fighter, "character_phone_tab_config", "label_enabled");
        assertFalse(fighter.getCharacterConfig().isFighterTaunt());
        assertTrue(state.adventurers.get(1).getCharacterConfig().isRogueStealth());

        game.rotate();
        tapTaunt(game, fighter, "character_tablet_tab_config", "label_disabled");
        assertTrue(fighter.getCharacterConfig().isFighterTaunt());
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * A skill waits for the one above it in its column; a skill bought raises what it names; the
     * column leads to a spell, which the hero then has; bought skills and spells, the points left
     * and their effect come back after a restart.
     */
    @Test
    public void skillTreeRulesAndRestart() {
        GameHarness game = ScreenPlayer.newParty(false);
        State state = game.state();
        AdventurerCharacter fighter = state.adventurers.get(0);
        // Eight level-ups of a longer game, as a save would restore them.
        state.party.setExperiencePoints(1_000_000_000);
        for (int i = 0; i < 8; i++) {
            state.characterLogic.levelUpAdventurer(fighter);
        }
        game.play(2);
        openHero(game, fighter);
        Array<Upgrade> column = fighter.getUpgradeColumn(0).getUpgrades();
        game.tap(ScreenPlayer.upgradeButton(game, column.get(1).getUpgradeTitle()));
        assertFalse(column.get(1).isUpgradePurchased());
        assertEquals(8, fighter.getSkillPoints());

        long armor = fighter.getCharacteristicsComponent().getArmorComponent().getTotalValue();
        game.tap(ScreenPlayer.upgradeButton(game, column.get(0).getUpgradeTitle()));
        assertTrue(fighter.getCharacteristicsComponent().getArmorComponent().getTotalValue() > armor);
        for (int i = 1; i < 8; i++) {
            game.play(2);
            game.tap(ScreenPlayer.upgradeButton(game, column.get(i).getUpgradeTitle()));
            assertTrue(column.get(i).getUpgradeTitle(), column.get(i).isUpgradePurchased());
        }
        String taunt = state.lang.get("spell_name_fighter_taunt");
        assertEquals(taunt, column.get(7).getUpgradeTitle());
        assertTrue(fighter.getSpells().stream().anyMatch(spell -> taunt.equals(spell.getSpellName())));
        assertEquals(0, fighter.getSkillPoints());
        armor = fighter.getCharacteristicsComponent().getArmorComponent().getTotalValue();

        game = ScreenPlayer.restart(game);
        AdventurerCharacter loaded = game.state().adventurers.get(0);
        for (int i = 0; i < column.size; i++) {
            assertEquals(column.get(i).getUpgradeTitle(), i < 8, loaded.getUpgradeColumn(0).getUpgrades().get(i).isUpgradePurchased());
        }
        assertEquals(0, loaded.getSkillPoints());
        assertEquals(armor, loaded.getCharacteristicsComponent().getArmorComponent().getTotalValue());
        assertTrue(loaded.getSpells().stream().anyMatch(spell -> taunt.equals(spell.getSpellName())));
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    private static void openHero(GameHarness game, AdventurerCharacter hero) {
        ScreenPlayer.open(game, game.isPortrait() ? hero.getCharacterClassName() : hero.getShortCharacterClassName());
        assertEquals(GameScreenView.CHARACTER0, game.screen());
    }

    private static String skillPointsShown(GameHarness game) {
        Label unit = game.label("general_skill_unit");
        Group row = unit.getParent();
        return ((Label) row.getChildren().get(row.getChildren().indexOf(unit, true) - 1)).getText().toString();
    }

    /** The enable button of the toggle titled with the key's text, scrolled into view. */
    /** Opens the hero's config tab, checks the status its taunt toggle shows, and taps the toggle. */
    private static void tapTaunt(GameHarness game, AdventurerCharacter hero, String configTab, String status) {
        openHero(game, hero);
        game.tap(configTab);
        Button taunt = toggle(game, "spell_name_fighter_taunt");
        assertEquals(status, status(game, taunt));
        game.tap(taunt);
    }

    private static Button toggle(GameHarness game, String titleKey) {
        Actor view = game.label(titleKey);
        while (!(view instanceof LockableBooleanSettingView)) {
            view = view.getParent();
        }
        for (Actor child : ((Group) view).getChildren()) {
            if (child instanceof Button) {
                game.show(child);
                return (Button) child;
            }
        }
        throw new AssertionError("no button in toggle " + titleKey);
    }

    /** The key of the status that the toggle's view shows. */
    private static String status(GameHarness game, Button toggle) {
        for (String key : new String[] {"label_locked", "label_enabled", "label_disabled"}) {
            if (ScreenPlayer.shows(toggle.getParent(), game.state().lang.get(key))) {
                return key;
            }
        }
        return null;
    }
}
