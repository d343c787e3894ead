/*
 * Builds a settings and info screen: a menu panel on top, a row of four toggle tabs, and a stack
 * holding one panel per tab. The tabs share a button group that keeps exactly one checked, and a
 * shared listener shows only the panel whose tab is checked. The settings panel combines the save
 * controls, the option checkboxes and a credits block, each in a bordered box. The information
 * panel is a vertically scrolling list of titled, wrapped paragraphs. The statistics view and the
 * menu panel are also passed to addView. Long panels sit in scroll panes that scroll only
 * vertically.
 */
package com.solnevan.c2.view.info;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;
import com.solnevan.c2.view.common.MenuPanel;

public class InfoScreen extends GameScreen {

    public InfoScreen(State state, GameView gameView, ViewContext viewContext) {
        super(state, viewContext);

        Skin skin = getSkin();
        Stage stage = getStage();

        // The container fills the stage and holds three rows in order: the menu panel, the tab bar
        // and the content stack.
        Table containerTable = new Table(skin);
        containerTable.setFillParent(true);
        stage.addActor(containerTable);

        // row() returns the defaults cell for the new row, so fillX here makes the menu panel's
        // cell stretch across the container's width.
        Cell topRow = containerTable.row();
        topRow.fillX();
        containerTable.add(createMenuPanel(gameView));

        containerTable.row();

        Table tabTable = new Table();
        tabTable.pad(5.0f);
        // The skin's "toggle" style lets each tab button show its checked state. Each tab is final
        // so the shared listener below can read it.
        final TextButton settingsTab = new TextButton("Settings", skin, "toggle");
        settingsTab.pad(5);
        final TextButton informationTab = new TextButton("Information", skin, "toggle");
        informationTab.pad(5);
        final TextButton upgradeSettingsTab = new TextButton("Upgrade Settings", skin, "toggle");
        upgradeSettingsTab.pad(5);
        final TextButton statisticsTab = new TextButton("Statistics", skin, "toggle");
        statisticsTab.pad(5);

        // All four tabs get a fixed width of 200, so the bar is 800 wide whatever the label
        // lengths.
        tabTable.add(settingsTab).width(200f);
        tabTable.add(informationTab).width(200f);
        tabTable.add(upgradeSettingsTab).width(200f);
        tabTable.add(statisticsTab).width(200f);

        containerTable.add(tabTable).padTop(10f);

        containerTable.row();

        final Actor settingsPanel = createSettingsPanel();
        final Actor informationPanel = createInformationPanel();
        final Actor upgradeSettingsPanel = createUpgradeSettingsPanel();
        final Actor statisticsPanel = createStatisticsPanel();

        // A Stack places all four panels on top of each other in the same cell. Switching tabs
        // then only changes visibility and does not touch the layout.
        Stack content = new Stack();
        content.addActor(settingsPanel);
        content.addActor(informationPanel);
        content.addActor(upgradeSettingsPanel);
        content.addActor(statisticsPanel);

        // The content cell expands and fills horizontally and is anchored top-left, so panels of
        // different heights start at the same corner.
        containerTable.add(content).top().left().expandX().fillX();

        // Shows only the panel whose tab is checked.
        ChangeListener tabListener = new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // One listener is attached to every tab because checking one tab unchecks another
                // through the group. Re-reading all four checked states keeps each panel's
                // visibility in step no matter which button fired.
                settingsPanel.setVisible(settingsTab.isChecked());
                informationPanel.setVisible(informationTab.isChecked());
                upgradeSettingsPanel.setVisible(upgradeSettingsTab.isChecked());
                statisticsPanel.setVisible(statisticsTab.isChecked());
            }
        };

        settingsTab.addListener(tabListener);
        informationTab.addListener(tabListener);
        upgradeSettingsTab.addListener(tabListener);
        statisticsTab.addListener(tabListener);

        // Settings starts as the only visible panel, matching the settings tab being the first one
        // added to the group below.
        settingsPanel.setVisible(true);
        informationPanel.setVisible(false);
        upgradeSettingsPanel.setVisible(false);
        statisticsPanel.setVisible(false);

        ButtonGroup<TextButton> tabs = new ButtonGroup<TextButton>();
        // With a minimum and maximum of one, exactly one tab is always checked. Pressing the
        // checked tab again cannot leave the content empty, and the group checks the first button
        // added, the settings tab.
        tabs.setMinCheckCount(1);
        tabs.setMaxCheckCount(1);
        tabs.add(settingsTab);
        tabs.add(informationTab);
        tabs.add(upgradeSettingsTab);
        tabs.add(statisticsTab);

        // Because the container fills the stage, top() pins its rows to the top of the screen
        // rather than centering them vertically.
        containerTable.top();
    }

    private Actor createInformationPanel() {
        Table table = new Table(getSkin());

        // Each call appends one title row and one description row to the same table, so the blurbs
        // appear in the order of these calls.
        addInfoBlurb(table, "Attack Rating vs Defense Rating",
                "Attack and Defense Ratings are used to determine if an attack is successful. "
                        + "If a character with a low attack rating is fighting a character with a high defense rating, "
                        + "then the likelihood of a successful attack is low.");

        addInfoBlurb(table, "Damage vs Armor",
                "Damage and Armor are used to determine how much health is lost after a successful attack. "
                        + "If a character with a low damage value hits a character with a high armor value, "
                        + "then the amount of health lost will be low.");

        addInfoBlurb(table, "Critical Hit",
                "When a character makes a critical hit, "
                        + "then the armor of the monster is ignored, "
                        + "and the full character damage is applied.");

        addInfoBlurb(table, "Stun",
                "When a character loses all their health, "
                        + "rather than dying, "
                        + "they become stunned for a period of time. "
                        + "Stunned characters can not help out in the fight, "
                        + "but also are not targeted by monsters.");

        addInfoBlurb(table, "Stealth",
                "When a character is being stealthy, "
                        + "monsters do not attack them, "
                        + "and stealthy attacks are very likely to be successful.");

        addInfoBlurb(table, "Turns",
                "This is a turn based game. "
                        + "There are 4 turns a second. "
                        + "In each turn, all characters decide what action they will perform during that turn.");

        addInfoBlurb(table, "Cool Downs",
                "After an attack, a character has to wait a certain number of turns before they can attack again. "
                        + "Similarly, each spell has its own cool down period that must elapse before that spell can be cast again. "
                        + "This helps prevent the character from casting the same spell over and over again.");

        addInfoBlurb(table, "Health/Spirit Regeneration",
                "Health and Spirit values slowly regenerate. "
                        + "Each character regains a small number of health/spirit every 3 turns.");

        addInfoBlurb(table, "Dungeon Farms",
                        "Once a dungeon has been cleared, "
                        + "you can spend your gold to turn the dungeon into a farm, "
                        + "where you automatically earn kills by letting the dungeon get re-infested, "
                        + "and then having all the monsters killed by the farmers.");

        addInfoBlurb(table, "Adventure Points",
                "As your brave adventurers do their adventurous deeds, they gain points as a reward. "
                        + "Adventure points can be spent on upgrades to permanently improve things, "
                        + "such as unlocking extra potion slots, "
                        + "increasing the maximum number of scrolls you can carry, "
                        + "or even adding a fifth character slot to your party.");

        addInfoBlurb(table, "Achievements",
                "Over the course of time, your party will earn various achievements. "
                        + "When an achievement is made, you will earn a bonus to the rate at which you earn Adventure Points. "
                        + " The list of achievements can be found in the Points tab. "
                        + "Each achievement has a hint as to what you need to do in order to earn it. "
                        + "See if you can earn them all (this will take a while).");

        addInfoBlurb(table, "Rewards",
                "You can watch advertisement videos to earn powerful bonuses. "
                        + "These bonuses work just like potions, "
                        + "but they last a lot longer.");

        addInfoBlurb(table, "Wimpy Party Pity Button",
                "If it's taking your party a long time to finish off an encounter, "
                        + "the game will take pity on you, "
                        + "and unlock a button that will help turn your enemies into corpses. "
                        + "The pity button is basically a powerful scroll with unlimited charges.");

        addInfoBlurb(table, "Offline Progress",
                "Progress will continue when you are off on your own real world adventures. "
                        + "Your characters will clear dungeons, find treasure, and earn experience points. "
                        + "At first, the game will progress for three hours while you are away. "
                        + "You can increase this offline time by spending your Adventure Points on upgrades in the Points tab.");

        addInfoBlurb(table, "Winning The Game",
                "The game is won by conquering all the castles in the land and ending the curse of perpetual winter. "
                        + "After winning, you will be given the option of staring over with a new party, "
                        + "or continuing with your party against a fresh set of dungeons and castles. "
                        + "Your first few victories will unlock new character classes.");

        ScrollPane scrollPane = new ScrollPane(table, getSkin());
        // Horizontal scrolling is turned off and vertical scrolling is left on. The 600-wide
        // wrapped text therefore scrolls up and down and never sideways.
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private void addInfoBlurb(Table table, String subjectTitle, String description) {
        int width = 600;
        int pad = 20;

        // The padTop on each row's defaults puts 20 above the title and another 20 between the
        // title and its description.
        table.row().padTop(pad);

        Label titleLabel = new Label(subjectTitle, getSkin());
        // The title stays on a single line with no wrapping, drawn in chartreuse like the other
        // headings on this screen.
        titleLabel.setColor(Color.CHARTREUSE);
        titleLabel.setWidth(width);
        table.add(titleLabel).width(width).left();

        table.row().padTop(pad);

        Label descriptionLabel = new Label(description, getSkin());
        descriptionLabel.setWidth(width);
        // Wrapping together with the fixed width of 600 makes a long description break into
        // several lines within that width.
        descriptionLabel.setWrap(true);
        table.add(descriptionLabel).width(width).left();
    }

    private Actor createSettingsPanel() {
        Table table = new Table(getSkin());

        table.row();
        // The save section spans two columns so it sits above both the options box and the credits
        // box in the next row.
        table.add(wrap(new SaveView(getState(), getViewContext()))).colspan(2).left();

        table.row().padTop(20);
        // Options and credits sit side by side and are aligned to the top, so the shorter box does
        // not center against the taller one.
        table.add(wrap(new OptionsView(getState(), getViewContext()))).left().top();
        table.add(wrap(createCreditsPanel())).padLeft(10).top();
        return table;
    }

    private Actor createUpgradeSettingsPanel() {
        // The upgrade settings view gets only the view context, not the game state, and scrolls
        // vertically only.
        UpgradeSettingsView settingsView = new UpgradeSettingsView(getViewContext());
        ScrollPane scrollPane = new ScrollPane(settingsView);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createCreditsPanel() {
        Table table = new Table(getSkin());

        table.row();
        Label creditsLabel = new Label("Graphics Credits", getSkin());
        creditsLabel.setColor(Color.CHARTREUSE);
        // The credits text is added as plain label cells through table.add(String). Each line goes
        // on its own left-aligned row, 5 below the one before.
        table.add(creditsLabel).left();

        table.row().padTop(5);
        table.add("All tiles have been drawn by Jordan K. Ashworth, and are published under the Creative Commons License.").left();

        table.row().padTop(5);
        table.add("The tiles can be downloaded from http://tileart.example/tome/").left();

        table.row().padTop(5);
        table.add("I would not have made this game if it were not for the existence of these tiles.").left();

        table.row().padTop(5);
        table.add("Thanks Jordan!").left();

        // The larger 15 gap separates the skin credits from the graphics credits above.
        table.row().padTop(15);
        Label skinCreditsLabel = new Label("Skin Credits", getSkin());
        skinCreditsLabel.setColor(Color.CHARTREUSE);
        table.add(skinCreditsLabel).left();

        table.row().padTop(5);
        table.add("This game uses the LML libgdx skin created by KT (or Fennwick), published under the Creative Commons License.").left();

        table.row().padTop(5);
        table.add("This project can be found at: https://code.example/fennwick/gdx-lml").left();

        return table;
    }

    private Actor wrap(Actor actor) {
        // The given actor is wrapped in a dark-gray bordered table with 10 of padding. The actor
        // fills the width of its cell, so the settings sections line up in matching frames.
        BorderedTable container = new BorderedTable(getSkin(), Color.DARK_GRAY, getViewContext());

        container.row().pad(10);
        container.add(actor).left().fillX().expandX();
        return container;
    }

    private Actor createStatisticsPanel() {
        // The statistics view is built from the state and skin, passed to addView, and then placed
        // in a vertical-only scroll pane.
        StatisticsPanelView statisticsPanelView = new StatisticsPanelView(getState(), getSkin());
        addView(statisticsPanelView);

        ScrollPane scrollPane = new ScrollPane(statisticsPanelView);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createMenuPanel(GameView gameView) {
        // The menu panel gets this screen and the game view, and it is passed to addView just like
        // the statistics view.
        MenuPanel menuPanel = new MenuPanel(getState(), gameView, getSkin(), this, getViewContext());
        addView(menuPanel);
        return menuPanel;
    }
}
