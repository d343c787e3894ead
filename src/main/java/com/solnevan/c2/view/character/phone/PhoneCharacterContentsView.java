/*
 * Tabbed panel for one adventurer: four skill tree tabs, a config tab when that adventurer exists
 * at construction, and an items tab whose inventory view scrolls vertically. The tab buttons go at
 * the bottom or the top depending on the phone menu option. Each draw first restyles the four
 * skill tab buttons so that a column with an upgrade available stands out. Skill columns and the
 * inventory view are recorded in views, so party creation and dispose calls reach them; the config
 * view is not recorded and gets neither.
 */
package com.solnevan.c2.view.character.phone;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.character.common.AdventurerConfigView;
import com.solnevan.c2.view.common.TabTable;

import java.util.ArrayList;

public class PhoneCharacterContentsView
    extends TabTable
    implements View {

    private final State state;
    private final ViewContext viewContext;
    private final int adventurerIndex;

    /**
     * Built once and shared by the four skill tabs; updateTabColors only ever swaps between these
     * two instances.
     */
    private final TextButton.TextButtonStyle availableButtonStyle;
    private final TextButton.TextButtonStyle defaultButtonStyle;

    /**
     * Kept so their buttons can be restyled each frame; skillTab0 to skillTab3 are column indexes
     * 0 to 3, checked against getUpgradeColumn1 to getUpgradeColumn4.
     */
    private TabTable.TabPair skillTab0;
    private TabTable.TabPair skillTab1;
    private TabTable.TabPair skillTab2;
    private TabTable.TabPair skillTab3;

    /**
     * Child views that receive onPartyCreation and onDispose from this panel.
     */
    private final ArrayList<View> views;

    public PhoneCharacterContentsView(State state,
                                      int adventurerIndex,
                                      ViewContext viewContext) {
        super(viewContext.SKIN, viewContext);
        this.views = new ArrayList<>();
        this.state = state;
        this.viewContext = viewContext;
        this.adventurerIndex = adventurerIndex;

        this.availableButtonStyle = viewContext.viewHelper.createSelectableTextButtonStyle(Colors.PANEL_BORDER_AVAILABLE, Colors.BUTTON_CHECKED);
        this.defaultButtonStyle = viewContext.viewHelper.createSelectableTextButtonStyle(Colors.PANEL_BORDER_DEFAULT, Colors.BUTTON_CHECKED);
        createView();
    }

    private void createView() {
        setTabWidth(viewContext.getScaledSize(100));

        skillTab0 = addTabAndPanel(viewContext.lang.get("character_phone_tab_skills1"), createSkillTreePanel(adventurerIndex, 0));
        skillTab1 = addTabAndPanel(viewContext.lang.get("character_phone_tab_skills2"), createSkillTreePanel(adventurerIndex, 1));
        skillTab2 = addTabAndPanel(viewContext.lang.get("character_phone_tab_skills3"), createSkillTreePanel(adventurerIndex, 2));
        skillTab3 = addTabAndPanel(viewContext.lang.get("character_phone_tab_skills4"), createSkillTreePanel(adventurerIndex, 3));
        // Checked only here, so a party created later gets no config tab in this view.
        if (adventurerIndex < state.adventurers.size) {
            addTabAndPanel(viewContext.lang.get("character_phone_tab_config"), createConfigPanel(state.adventurers.get(adventurerIndex)));
        }
        addTabAndPanel(viewContext.lang.get("character_phone_tab_items"), createInventoryPanel(adventurerIndex));

        // Panels are all added before the tab buttons are built; the same option also decides the
        // layout order in PhoneCharacterScreen and SkillTreeColumnView.
        boolean phoneMenuAtBottom = this.state.globalState.gameOptions.isPhoneMenuAtBottom();
        if (phoneMenuAtBottom) {
            createBottomTabs();
        } else {
            createTabs();
        }
    }

    private Actor createSkillTreePanel(int adventurerIndex, int columnIndex) {
        SkillTreeColumnView column = new SkillTreeColumnView(state, adventurerIndex, columnIndex, viewContext);
        views.add(column);
        return column;
    }
    private Actor createConfigPanel(AdventurerCharacter character) {
        AdventurerConfigView view = new AdventurerConfigView(state, viewContext, character);

        return view;
    }

    private Actor createInventoryPanel(int adventurerIndex) {
        PhoneInventoryView view = new PhoneInventoryView(state, adventurerIndex, viewContext);
        views.add(view);
        ScrollPane scrollPane = new ScrollPane(view);
        // Horizontal scrolling off, vertical on, so a long item list scrolls inside the tab
        // without widening it.
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Styles are set before super.draw so the tab colors painted this frame reflect current
        // upgrade availability.
        updateTabColors();
        super.draw(batch, parentAlpha);

    }

    /**
     * When the adventurer index is beyond the party size nothing is touched and the tabs keep
     * their previous styles. Otherwise each column maps to availableButtonStyle if its upgrade
     * collection reports an upgrade available, else defaultButtonStyle.
     */
    private void updateTabColors() {
        int adventurerCount = state.adventurers.size;
        if (adventurerIndex < adventurerCount) {
            AdventurerCharacter character = state.adventurers.get(adventurerIndex);

            TextButton.TextButtonStyle buttonStyle0;
            if (character.getUpgradeColumn1().isUpgradeAvailable()) {
                buttonStyle0 = availableButtonStyle;
            } else {
                buttonStyle0 = defaultButtonStyle;
            }

            TextButton.TextButtonStyle buttonStyle1;
            if (character.getUpgradeColumn2().isUpgradeAvailable()) {
                buttonStyle1 = availableButtonStyle;
            } else {
                buttonStyle1 = defaultButtonStyle;
            }

            TextButton.TextButtonStyle buttonStyle2;
            if (character.getUpgradeColumn3().isUpgradeAvailable()) {
                buttonStyle2 = availableButtonStyle;
            } else {
                buttonStyle2 = defaultButtonStyle;
            }

            TextButton.TextButtonStyle buttonStyle3;
            if (character.getUpgradeColumn4().isUpgradeAvailable()) {
                buttonStyle3 = availableButtonStyle;
            } else {
                buttonStyle3 = defaultButtonStyle;
            }

            // setStyle is called only when the button's current style differs from the chosen one,
            // so an unchanged state does not restyle the button every frame.
            if (! skillTab0.getButton().getStyle().equals(buttonStyle0)) {
                skillTab0.getButton().setStyle(buttonStyle0);
            }
            if (! skillTab1.getButton().getStyle().equals(buttonStyle1)) {
                skillTab1.getButton().setStyle(buttonStyle1);
            }
            if (! skillTab2.getButton().getStyle().equals(buttonStyle2)) {
                skillTab2.getButton().setStyle(buttonStyle2);
            }
            if (! skillTab3.getButton().getStyle().equals(buttonStyle3)) {
                skillTab3.getButton().setStyle(buttonStyle3);
            }
        }
    }

    @Override
    public void onPartyCreation() {
        // Reaches the skill columns and the inventory view; the tabs themselves are not rebuilt.
        for (int i=0, max=views.size(); i<max; i++) {
            View childView = views.get(i);
            childView.onPartyCreation();
        }
    }

    @Override
    public void onDispose() {
        // The list is emptied afterwards, so a later onPartyCreation reaches no child.
        for (View childView : views) {
            childView.onDispose();
        }
        views.clear();
    }
}
