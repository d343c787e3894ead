/*
 * Tablet game screen for one adventurer. A full-stage table stacks a menu panel, a character
 * header and a tab table. The tabs are the skill tree, characteristics, inventory and, when the
 * adventurer exists, config. Most child views are passed to addView as they are created. The skill
 * tree, inventory and config panels are wrapped in ScrollPanes that scroll only vertically.
 * getGameScreenView turns the stored index into the matching screen enum value.
 */
package com.solnevan.c2.view.character.tablet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.TabletGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.character.common.AdventurerConfigView;
import com.solnevan.c2.view.character.common.CharacterHeaderView;
import com.solnevan.c2.view.common.TabTable;
import com.solnevan.c2.view.menu.tablet.MenuPanel;

public class CharacterScreen extends GameScreen {
    /**
     * Kept for getGameScreenView; the panel builders receive the index as an argument instead.
     */
    private final int adventurerIndex;

    public CharacterScreen(State state, TabletGameView gameView, int adventurerIndex, ViewContext viewContext) {
        super(state, viewContext, null);
        this.adventurerIndex = adventurerIndex;

        Skin skin = getSkin();
        Stage stage = getStage();

        Table table = new Table(skin);
        // Fill parent makes the root table size itself to the stage.
        table.setFillParent(true);
        stage.addActor(table);

        table.row().fillX();
        table.add(createMenuPanel(gameView));
        table.row();
        table.add(createCharacterNamePanel(adventurerIndex));
        int verticalPadding = viewContext.getScaledSize(5);
        table.row().padTop(verticalPadding);
        // The tab table expands and fills, taking whatever space the menu and header leave.
        table.add(createTabTable(adventurerIndex)).top().left().expand().fill();
        // Contents are aligned to the top of the stage, not centred.
        table.top();
    }

    private TabTable createTabTable(int adventurerIndex) {
        TabTable table = new TabTable(getSkin(), getViewContext());
        int tabWidth = getViewContext().getScaledSize(220);
        table.setTabWidth(tabWidth);
        table.addTabAndPanel(getViewContext().lang.get("character_tablet_tab_skill_tree"), createSkillTreePanel(adventurerIndex));
        table.addTabAndPanel(getViewContext().lang.get("character_tablet_tab_characteristics"), createCharacteristicsPanel(adventurerIndex));
        table.addTabAndPanel(getViewContext().lang.get("character_tablet_tab_inventory"), createInventoryPanel(adventurerIndex));
        // The config view needs an existing AdventurerCharacter, so this tab is added only if
        // state.adventurers held the index when the screen was built; it is never added later.
        if (adventurerIndex < getState().adventurers.size) {
            table.addTabAndPanel(getViewContext().lang.get("character_tablet_tab_config"), createConfigPanel(getState().adventurers.get(adventurerIndex)));
        }
        // createTabs comes after every addTabAndPanel call, so it sees all the panels.
        table.createTabs();
        return table;
    }

    @Override
    public GameScreenView getGameScreenView() {
        // Indexes 1 to 4 map to their own values; 0 and any other index map to CHARACTER0.
        switch (adventurerIndex) {
            case 1:
                return GameScreenView.CHARACTER1;
            case 2:
                return GameScreenView.CHARACTER2;
            case 3:
                return GameScreenView.CHARACTER3;
            case 4:
                return GameScreenView.CHARACTER4;
            case 0:
            default:
                return GameScreenView.CHARACTER0;
        }
    }

    private Actor createCharacterNamePanel(int adventurerIndex) {
        CharacterHeaderView view = new CharacterHeaderView(getState(), adventurerIndex, getViewContext());
        // Each view built for this screen, except the config view, is passed to addView when it is
        // created.
        addView(view);
        return view;
    }

    private Actor createSkillTreePanel(int adventurerIndex) {
        AdventurerSkillTreeView skillTreeTableView = new AdventurerSkillTreeView(getState(), adventurerIndex, getViewContext());
        addView(skillTreeTableView);

        ScrollPane scrollPane = new ScrollPane(skillTreeTableView);
        // The first flag disables horizontal scrolling and the second keeps vertical scrolling, so
        // long content scrolls down at a fixed width.
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createCharacteristicsPanel(int adventurerIndex) {
        CharacterDetailsPanel view = new CharacterDetailsPanel(getState(), adventurerIndex, getViewContext());
        addView(view);
        return view;
    }

    private Actor createInventoryPanel(int adventurerIndex) {
        InventoryView inventoryView = new InventoryView(getState(), adventurerIndex, getViewContext());
        addView(inventoryView);

        ScrollPane scrollPane = new ScrollPane(inventoryView);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createConfigPanel(AdventurerCharacter adventurerCharacter) {
        // Unlike the other panels, this view is never passed to addView.
        AdventurerConfigView adventurerConfigView = new AdventurerConfigView(getState(), getViewContext(), adventurerCharacter);

        ScrollPane scrollPane = new ScrollPane(adventurerConfigView);
        scrollPane.setScrollingDisabled(true, false);

        return scrollPane;
    }

    private Actor createMenuPanel(TabletGameView gameView) {
        MenuPanel menuPanel = new MenuPanel(getState(), gameView, getSkin(), this, getViewContext());
        addView(menuPanel);

        return menuPanel;
    }
}
