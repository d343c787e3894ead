/*
 * Builds the tablet info screen: a root table that fills the stage, with the menu panel in its top
 * row and a tab table below it. The tab table gets nine tabs, and every panel is built when the
 * screen is constructed. Nearly every panel is a content table inside a ScrollPane that scrolls
 * only vertically. The statistics, party, challenge-stats and menu views are also passed to
 * addView, but the info, credits, purchases, save, cloud save and settings panels are not.
 */
package com.solnevan.c2.view.info.tablet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.TabletGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.challengeStats.tablet.TabletChallengeStatsView;
import com.solnevan.c2.view.cloud.common.ManualControlCloudSaveView;
import com.solnevan.c2.view.common.TabTable;
import com.solnevan.c2.view.credits.common.CreditsPanel;
import com.solnevan.c2.view.credits.common.TranslationCreditsPanel;
import com.solnevan.c2.view.info.common.InformationPanel;
import com.solnevan.c2.view.menu.tablet.MenuPanel;
import com.solnevan.c2.view.party.common.PartyStatisticsView;
import com.solnevan.c2.view.purchases.PurchasesView;
import com.solnevan.c2.view.saves.tablet.TabletSaveView;
import com.solnevan.c2.view.settings.common.SettingsPanel;
import com.solnevan.c2.view.statistics.common.StatisticsPanelView;

public class TabletInfoScreen extends GameScreen {

    public TabletInfoScreen(State state, TabletGameView gameView, ViewContext viewContext) {
        super(state, viewContext, GameScreenView.INFO);

        Skin skin = getSkin();

        Stage stage = getStage();
        Table uiTable = new Table(skin);
        // Sizes the root table to the stage, so the expand on the tab cell below can take the
        // height left under the menu.
        uiTable.setFillParent(true);
        stage.addActor(uiTable);

        // fillX on this row default stretches the menu panel across the full width.
        uiTable.row().fillX();
        uiTable.add(createMenuPanel(gameView));

        uiTable.row().padTop(viewContext.getScaledSize(10));
        // expand().fill() gives the tab table all remaining space, and top().left() sets where it
        // sits inside that cell.
        uiTable.add(createTabTable()).top().left().expand().fill();

        // Aligns the root table's contents to the top of the stage.
        uiTable.top();
    }

    /**
     * The order of addTabAndPanel calls sets the left-to-right tab order, and createTabs runs once
     * all nine pairs are registered.
     */
    private TabTable createTabTable() {
        ViewContext viewContext = getViewContext();

        TabTable statusTabTable = new TabTable(getSkin(), viewContext);
        statusTabTable.setTabWidth(viewContext.getScaledSize(130));
        statusTabTable.addTabAndPanel(viewContext.lang.get("info_tab_saves"), createSavePanel());
        statusTabTable.addTabAndPanel(viewContext.lang.get("cloud_save_view_title"), createCloudSavePanel());
        statusTabTable.addTabAndPanel(viewContext.lang.get("info_tab_settings"), createSettingsPanel());
        statusTabTable.addTabAndPanel(viewContext.lang.get("info_tab_statistics"), createStatisticsPanel());
        statusTabTable.addTabAndPanel(viewContext.lang.get("menu_button_party"), createPartyStatsPanel());
        statusTabTable.addTabAndPanel(viewContext.lang.get("info_tab_information"), createInformationPanel());
        statusTabTable.addTabAndPanel(viewContext.lang.get("info_tab_credits"), createCreditsPanel());
        statusTabTable.addTabAndPanel(viewContext.lang.get("menu_button_challenge_stats"), createChallengeStatsPanel());
        statusTabTable.addTabAndPanel(viewContext.lang.get("info_tab_iap"), createPurchasesPanel());
        statusTabTable.createTabs();

        return statusTabTable;
    }

    private Actor createInformationPanel() {
        ViewContext viewContext = getViewContext();
        int panelSpacing = viewContext.getScaledSize(10);

        Table infoTable = new Table(getSkin());
        int infoPanelWidth = viewContext.getScaledSize(700);
        // The width on this row default pins the cell to a scaled 700; expandX and fillX then
        // stretch it across the available width.
        infoTable.row().width(infoPanelWidth).padTop(panelSpacing);
        // The panel goes through the inherited wrap helper before it is added, as the main credits
        // panel does.
        infoTable.add(wrap(new InformationPanel(getState(), viewContext), viewContext)).expandX().fillX();

        ScrollPane scrollPane = new ScrollPane(infoTable);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createCreditsPanel() {
        ViewContext viewContext = getViewContext();
        int panelSpacing = viewContext.getScaledSize(10);
        int panelWidth = viewContext.getScaledSize(700);

        Table creditsTable = new Table(getSkin());
        // Translation credits take the first row and the main credits panel the second, each with
        // the same 700 width and 10 gap.
        creditsTable.row().width(panelWidth).padTop(panelSpacing);
        creditsTable.add(new TranslationCreditsPanel(viewContext)).expandX().fillX();

        creditsTable.row().width(panelWidth).padTop(panelSpacing);
        creditsTable.add(wrap(new CreditsPanel(getSkin(), viewContext), viewContext)).expandX().fillX();

        ScrollPane creditsScrollPane = new ScrollPane(creditsTable);
        creditsScrollPane.setScrollingDisabled(true, false);
        return creditsScrollPane;
    }

    private Actor createPurchasesPanel() {
        ViewContext viewContext = getViewContext();
        int panelSpacing = viewContext.getScaledSize(10);
        int panelWidth = viewContext.getScaledSize(700);

        Table statsTable = new Table(getSkin());
        // Unlike the info and credits panels, this row also pads its bottom, leaving a scaled 10
        // gap under the content.
        statsTable.row().width(panelWidth).padTop(panelSpacing).padBottom(panelSpacing);

        PurchasesView purchasesView = new PurchasesView(getState(), viewContext);
        statsTable.add(purchasesView).expand().fill();

        ScrollPane scrollPane = new ScrollPane(statsTable);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createPartyStatsPanel() {
        ViewContext viewContext = getViewContext();
        int panelSpacing = viewContext.getScaledSize(10);
        int panelWidth = viewContext.getScaledSize(700);

        Table statsTable = new Table(getSkin());
        statsTable.row().width(panelWidth).padTop(panelSpacing).padBottom(panelSpacing);

        PartyStatisticsView partyStatisticsView = new PartyStatisticsView(getState(), viewContext);
        statsTable.add(partyStatisticsView).expand().fill();
        // Registered with addView, unlike the purchases view built the same way above.
        addView(partyStatisticsView);

        ScrollPane scrollPane = new ScrollPane(statsTable);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createChallengeStatsPanel() {
        ViewContext viewContext = getViewContext();
        int panelSpacing = viewContext.getScaledSize(10);
        int panelWidth = viewContext.getScaledSize(700);

        Table statsTable = new Table(getSkin());
        statsTable.row().width(panelWidth).padTop(panelSpacing).padBottom(panelSpacing);

        TabletChallengeStatsView challengeStatsView = new TabletChallengeStatsView(getState(), viewContext);
        statsTable.add(challengeStatsView).expand().fill();
        addView(challengeStatsView);

        ScrollPane scrollPane = new ScrollPane(statsTable);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createSavePanel() {
        State state = getState();
        ViewContext viewContext = getViewContext();
        int panelSpacing = viewContext.getScaledSize(10);
        // The save panels use a scaled 650 width, narrower than the 700 used by the info, credits
        // and stats panels.
        int panelWidth = viewContext.getScaledSize(650);

        Table savePanelTable = new Table(getSkin());

        savePanelTable.row().padTop(panelSpacing);
        savePanelTable.add(new TabletSaveView(state, viewContext)).width(panelWidth).expandX().fillX();

        ScrollPane scrollPane = new ScrollPane(savePanelTable);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createCloudSavePanel() {
        State state = getState();
        ViewContext viewContext = getViewContext();
        int panelSpacing = viewContext.getScaledSize(10);
        int panelWidth = viewContext.getScaledSize(650);

        Table cloudSavePanelTable = new Table(getSkin());

        cloudSavePanelTable.row().padTop(panelSpacing);
        // The third argument is passed as true; this cell uses expand().fill() where the save
        // panel uses only expandX().fillX().
        cloudSavePanelTable.add(new ManualControlCloudSaveView(state, viewContext, true)).width(panelWidth).expand().fill();

        ScrollPane scrollPane = new ScrollPane(cloudSavePanelTable);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createSettingsPanel() {
        SettingsPanel settings = new SettingsPanel(getState(), getViewContext());

        // Takes the skin straight from the view context rather than through getSkin().
        Table settingsTable = new Table(getViewContext().SKIN);
        settingsTable.row();
        // The settings cell gets a fixed scaled 500 width with no expand or fill.
        settingsTable.add(settings).width(getViewContext().getScaledSize(500));

        ScrollPane settingsScrollPane = new ScrollPane(settingsTable);
        settingsScrollPane.setScrollingDisabled(true, false);
        return settingsScrollPane;
    }

    private Actor createStatisticsPanel() {
        StatisticsPanelView statsPanel = new StatisticsPanelView(getState(), getSkin(), getViewContext());
        addView(statsPanel);

        // The statistics view goes into the scroll pane directly, with no padded table around it.
        ScrollPane scrollPane = new ScrollPane(statsPanel);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Actor createMenuPanel(TabletGameView gameView) {
        // Passes this screen itself to MenuPanel along with the game view.
        MenuPanel menuPanel = new MenuPanel(getState(), gameView, getSkin(), this, getViewContext());
        addView(menuPanel);
        return menuPanel;
    }
}
