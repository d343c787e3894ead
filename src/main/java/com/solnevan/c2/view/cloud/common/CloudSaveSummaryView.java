/*
 * Shows a summary of one side, local or cloud, of a save slot pair: a header with the side and
 * save time, the party members, statistics, and a selection area. Everything is built once in the
 * constructor from the SaveSlotSummary. Victories and time played are colored by the comparison
 * results passed in. Only the selection area changes later: on each draw, the pair's current
 * preference is checked against what was last shown, and the area is rebuilt when they differ.
 * Pressing the select button writes the preference into the pair, and any view of that pair picks
 * up the change on its next draw.
 */
package com.solnevan.c2.view.cloud.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.save.PartyMemberSummary;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.save.SaveSlotPair;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class CloudSaveSummaryView extends Table {

    private final State state;
    private final ViewContext viewContext;

    private final SaveSlotPair saveSlotPair;
    private final SaveSlotSummary saveSlotSummary;
    /**
     * Whether this panel shows the local side; comparing it with isLocalPreferred tells whether
     * this side is the selected one.
     */
    private final boolean localSave;
    private final boolean tabletMode;
    /**
     * Only the sign of the comparisons is used: below zero gives red, above zero gives green, zero
     * gives white.
     */
    private final int victoriesComparison;
    private final int timePlayedComparison;

    /**
     * Assigned by createSaveSelectionTable during construction; updateContents clears and refills
     * this same table.
     */
    private Table saveSelectionTable;

    /**
     * The selected state the selection table was last built for; it is set on every build, so a
     * rebuild happens once per change.
     */
    private boolean displayedSelected;

    public CloudSaveSummaryView(State state,
            ViewContext viewContext,
            SaveSlotPair saveSlotPair,
            SaveSlotSummary saveSlotSummary,
            boolean localSave,
            boolean tabletMode,
            int victoriesComparison,
            int timePlayedComparison) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        this.saveSlotPair = saveSlotPair;
        this.saveSlotSummary = saveSlotSummary;
        this.localSave = localSave;
        this.tabletMode = tabletMode;
        this.victoriesComparison = victoriesComparison;
        this.timePlayedComparison = timePlayedComparison;

        Drawable panelDrawable = viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BACKGROUND_DISABLED);
        setBackground(panelDrawable);

        // Runs after all fields are assigned, because the builders read the summary, the flags and
        // the comparisons.
        createView(state, viewContext);
    }

    private void createView(State state, ViewContext viewContext) {
        int padding = viewContext.getScaledSize(10);

        Actor headerRow = createHeaderRow(state, viewContext);
        add(headerRow).expandX().fillX();

        row().padTop(padding);
        Actor mainSavePanel = createMainSavePanel();
        add(mainSavePanel).expandX().fillX();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Checked before drawing, so the frame already shows the current selection.
        updateContents();
        super.draw(batch, parentAlpha);
    }

    private void updateContents() {
        // True when this panel's side is the preferred one, e.g. a cloud panel (localSave false)
        // with isLocalPreferred false gives true.
        boolean localSelected = localSave == saveSlotPair.isLocalPreferred();
        if (displayedSelected != localSelected) {
            // Emptied before the rebuild because updateSaveSelectionTableContents adds cells
            // instead of replacing them.
            saveSelectionTable.clear();
            updateSaveSelectionTableContents();
        }
    }

    private Actor createHeaderRow(State state, ViewContext viewContext) {
        int padding = viewContext.getScaledSize(5);
        Table headerRow = new Table(viewContext.SKIN);

        String headerTextKey = localSave
                ? "cloud_save_summary_header_local_save"
                : "cloud_save_summary_header_cloud_save";
        Color headerLabelColor = localSave
                ? Colors.LABEL_CATEGORY_HEADER
                : Colors.LABEL_CATEGORY_HEADER2;
        Label titleLabel = createHeaderLabel(state.lang.get(headerTextKey), headerLabelColor);
        headerRow.add(titleLabel).padLeft(padding);

        // An empty cell that takes the free width, pushing the save time to the right edge.
        headerRow.add().expandX().fillX();

        Label lastUpdateTimeLabel = createTimeLabel();
        headerRow.add(lastUpdateTimeLabel).padRight(padding);

        return headerRow;
    }

    private Actor createRightPanel() {
        Table rightPanel = new Table(viewContext.SKIN);

        Actor statisticsPanel = createStatisticsTable();
        rightPanel.add(statisticsPanel).expandX().fillX();
        rightPanel.row();
        // The filler cell takes the leftover height, so the selection area sits at the bottom of
        // the right panel.
        rightPanel.add().expand().fill();

        rightPanel.row();
        Table saveSelectionPanel = createSaveSelectionTable();
        rightPanel.add(saveSelectionPanel).expandX().fillX();

        return rightPanel;
    }

    private Actor createMainSavePanel() {
        int splitPadding = viewContext.getScaledSize(5);
        int horizontalPadding = viewContext.getScaledSize(10);
        Table mainSavePanel = new Table(viewContext.SKIN);

        mainSavePanel.row();
        Actor partyTable = createPartyTable();
        mainSavePanel.add(partyTable).top().expandX().fillX();
        Actor rightPanel = createRightPanel();
        // The right panel fills the row height so its filler can push the selection area down; the
        // party table stays at the top.
        mainSavePanel.add(rightPanel).expandY().fillY().padLeft(horizontalPadding).padRight(splitPadding);

        return mainSavePanel;
    }

    /**
     * Besides returning the table, this stores it in saveSelectionTable, which updateContents
     * relies on later.
     */
    protected Table createSaveSelectionTable() {
        saveSelectionTable = new Table(viewContext.SKIN);

        updateSaveSelectionTableContents();
        return saveSelectionTable;
    }

    private void updateSaveSelectionTableContents() {
        int padding = viewContext.getScaledSize(5);

        saveSelectionTable.row();
        displayedSelected = localSave == saveSlotPair.isLocalPreferred();
        // The selected side shows a plain label; the other side shows a button to select it.
        if (displayedSelected) {
            Label label = new Label(state.lang.get("cloud_save_label_select"), viewContext.SKIN);
            label.setVisible(localSave == saveSlotPair.isLocalPreferred());
            label.setColor(Colors.LABEL_CATEGORY_HEADER);
            saveSelectionTable.add(label).center().pad(padding);
        } else {
            Button selectButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("cloud_save_button_select"), Colors.PANEL_BORDER_AVAILABLE);
            selectButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    // Only the pair's preference changes here; the table is rebuilt on the next
                    // draw, when updateContents sees the new state.
                    saveSlotPair.setLocalPreferred(localSave);
                }
            });
            saveSelectionTable.add(selectButton).center().pad(padding);
        }
    }

    private Actor createPartyTable() {
        int padding = viewContext.getScaledSize(5);
        Table partyTable = new Table(viewContext.SKIN);
        Drawable partyPanelDrawable = viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_DEFAULT);
        partyTable.setBackground(partyPanelDrawable);

        List<PartyMemberSummary> partyMemberSummaries = saveSlotSummary.getPartyMemberSummaries();
        int partyMembers = partyMemberSummaries.size();
        for (int i = 0; i < partyMembers; i++) {
            partyTable.row().pad(padding);
            // Tablet mode uses the landscape row, which adds the short class name to the level;
            // portrait shows the level only.
            if (tabletMode) {
                partyTable.add(createPartyMemberRowLandscape(partyMemberSummaries.get(i))).expandX().fillX();
            } else {
                partyTable.add(createPartyMemberRowPortrait(partyMemberSummaries.get(i))).expandX().fillX();
            }
        }
        partyTable.row();
        // The trailing filler keeps the member rows packed at the top when the panel is taller
        // than its content.
        partyTable.add().expand().fill();

        return partyTable;
    }

    private Actor createPartyMemberRowPortrait(PartyMemberSummary partyMemberSummary) {
        int padding = viewContext.getScaledSize(5);
        int characterSize = viewContext.getScaledSize(32);
        Table partyMemberRow = new Table(viewContext.SKIN);

        CharacterClassDescription<? extends GameCharacter> characterClassDescription = partyMemberSummary.getCharacterClassDescription();
        StaticSprite characterSprite = state.sprites.monsterSpritesheet.getSprite(characterClassDescription.getSpriteName());
        Image playerCharacterImage = viewContext.viewHelper.createItemSizedSpriteImage(characterSprite);
        // The sprite image is forced to 32 scaled pixels in both directions, whatever size the
        // helper gave it.
        partyMemberRow.add(playerCharacterImage).size(characterSize);

        String levelText = state.lang.format("cloud_save_summary_level",
                Formatter.formatSmall(partyMemberSummary.getCharacterLevel()));
        Label levelLabel = new Label(levelText, viewContext.SKIN);
        partyMemberRow.add(levelLabel).padLeft(padding).expandX().fillX();

        return partyMemberRow;
    }

    private Actor createPartyMemberRowLandscape(PartyMemberSummary partyMemberSummary) {
        int padding = viewContext.getScaledSize(5);
        int characterSize = viewContext.getScaledSize(32);
        Table partyMemberRow = new Table(viewContext.SKIN);

        CharacterClassDescription<? extends GameCharacter> characterClassDescription = partyMemberSummary.getCharacterClassDescription();
        StaticSprite characterSprite = state.sprites.monsterSpritesheet.getSprite(characterClassDescription.getSpriteName());
        Image playerCharacterImage = viewContext.viewHelper.createItemSizedSpriteImage(characterSprite);
        partyMemberRow.add(playerCharacterImage).size(characterSize);

        String levelText = state.lang.format("main_adventurer_info_character_level",
                Formatter.formatSmall(partyMemberSummary.getCharacterLevel()),
                characterClassDescription.getShortClassDisplayName());
        Label levelLabel = new Label(levelText, viewContext.SKIN);
        partyMemberRow.add(levelLabel).padLeft(padding);

        return partyMemberRow;
    }

    protected Actor createStatisticsTable() {
        int padding = viewContext.getScaledSize(5);
        Table statisticsTable = new Table(viewContext.SKIN);
        statisticsTable.row().pad(padding);
        createDungeonsLabelValueCells(statisticsTable);

        statisticsTable.row().pad(padding);
        createKillsLabelValueCells(statisticsTable);

        statisticsTable.row().pad(padding);
        createVictoriesLabelValueCells(statisticsTable);

        statisticsTable.row().pad(padding);
        createTimePlayedValueCells(statisticsTable);

        return statisticsTable;
    }

    private void createDungeonsLabelValueCells(Table statisticsTable) {
        Label dungeonsClearedLabel = createDungeonsClearedLabel();
        createLabelValueCells(statisticsTable, "cloud_save_summary_dungeons", dungeonsClearedLabel);
    }

    private void createKillsLabelValueCells(Table statisticsTable) {
        Label killsLabel = createKillsLabel();
        createLabelValueCells(statisticsTable, "cloud_save_summary_kills", killsLabel);
    }

    private void createVictoriesLabelValueCells(Table statisticsTable) {
        Label victoriesLabel = createVictoriesLabel();
        createLabelValueCells(statisticsTable, "cloud_save_summary_victories", victoriesLabel);
    }

    private void createTimePlayedValueCells(Table statisticsTable) {
        Label timePlayedLabel = createTimePlayedLabel();
        createLabelValueCells(statisticsTable, "cloud_save_summary_time", timePlayedLabel);
    }

    /**
     * Adds two cells to the current row: the localized caption on the left and the right-aligned
     * value taking the remaining width.
     */
    private void createLabelValueCells(Table statisticsTable, String labelKey, Label valueLabel) {
        int padding = viewContext.getScaledSize(5);
        String labelValue = state.lang.get(labelKey);
        statisticsTable.add(labelValue).left();
        statisticsTable.add(valueLabel).padLeft(padding).expandX().fillX();
    }

    protected Label createTimeLabel() {
        String updateTimeText = Formatter.formatDateTime(saveSlotSummary.getSaveDate());
        return new Label(updateTimeText, viewContext.SKIN);
    }

    private Label createDungeonsClearedLabel() {
        Label dungeonsClearedLabel = new Label(Formatter.formatSmall(saveSlotSummary.getDungeonsCleared()), viewContext.SKIN);
        dungeonsClearedLabel.setAlignment(Align.right);
        return dungeonsClearedLabel;
    }

    private Label createKillsLabel() {
        Label killsLabel = new Label(Formatter.formatSmall(saveSlotSummary.getKills()), viewContext.SKIN);
        killsLabel.setAlignment(Align.right);
        return killsLabel;
    }

    private Label createVictoriesLabel() {
        Label victoriesLabel = new Label(Formatter.formatSmall(saveSlotSummary.getVictoryCount()), viewContext.SKIN);
        victoriesLabel.setAlignment(Align.right);
        victoriesLabel.setColor(getComparisonColor(victoriesComparison));
        return victoriesLabel;
    }

    private Label createTimePlayedLabel() {
        Label timePlayedLabel = new Label(Formatter.formatElapsedTimeDays(saveSlotSummary.getPlayedMillis()), viewContext.SKIN);
        timePlayedLabel.setAlignment(Align.right);
        timePlayedLabel.setColor(getComparisonColor(timePlayedComparison));
        return timePlayedLabel;
    }

    /**
     * For example, a victories comparison of -3 colors the count red, 5 colors it green, and 0
     * leaves it white.
     */
    private Color getComparisonColor(int comparisonResult) {
        if (comparisonResult < 0) {
            return Color.RED;
        } else if (comparisonResult > 0) {
            return Color.GREEN;
        }

        return Color.WHITE;
    }

    protected Label createHeaderLabel(String labelText, Color labelColor) {
        Label label = new Label(labelText, viewContext.SKIN);
        label.setColor(labelColor);
        return label;
    }
}
