/*
 * Shows one monster level as a vertically scrolling table: a header row, then one
 * PhoneMonsterTableRowView per monster type of that level. The owner sets the level with
 * setMonsterLevel, and every draw calls updateViewContents. On first use it builds the rows. After
 * that, a level change points the existing rows at the new level's types instead of rebuilding
 * them. onPartyCreation clears the children and resets all state, so the next draw with a valid
 * level builds the table again.
 */
package com.solnevan.c2.view.monster.phone;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Object that manages the monster table view.
 */
public class PhoneMonsterTableView extends Table implements View {
    private final State state;
    private final ViewContext viewContext;

    private boolean viewInitialized;
    /**
     * A value of -1 means no level is assigned yet; updateViewContents does nothing for any level
     * below 1.
     */
    private int monsterLevel = -1;
    private int displayedMonsterLevel = -1;

    private final List<PhoneMonsterTableRowView> monsterTableRows = new ArrayList<>();

    public PhoneMonsterTableView(State state, ViewContext viewContext) {
        this.setSkin(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
    }

    @Override
    public void onPartyCreation() {
        this.clearChildren();
        viewInitialized = false;
        monsterLevel = -1;
        // Resetting monsterLevel to -1 makes the owning screen see a mismatch, so it assigns the
        // level again and resets the tab caption; viewInitialized being false forces createView on
        // the next valid draw.
        displayedMonsterLevel = -2;
    }

    @Override
    public void onDispose() {
        for (PhoneMonsterTableRowView view: monsterTableRows) {
            view.onDispose();
        }
        // The list is emptied so no row is reused after disposal.
        monsterTableRows.clear();
    }

    public void setMonsterLevel(int monsterLevel) {
        this.monsterLevel = monsterLevel;
    }

    public int getMonsterLevel() {
        return monsterLevel;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateViewContents();

        super.draw(batch, parentAlpha);
    }

    public void updateViewContents() {
        // Logs and skips the update, but draw still goes on to draw whatever children exist, for
        // example before the screen has assigned a level.
        if (monsterLevel < 1) {
            Log.error("MonsterTableView.updateViewContents  monsterLevel=" + monsterLevel);
            return;
        }

        // The first valid draw builds everything; later draws do work only when the level differs
        // from the one last shown, and the same level costs nothing.
        if (!viewInitialized) {
            createView();
            viewInitialized = true;
        } else if (displayedMonsterLevel != monsterLevel) {
            updateMonsterLevelRows();
        }
        displayedMonsterLevel = monsterLevel;
    }

    private void createView() {
        // Both the children and the row list are cleared, so a rebuild after onPartyCreation does
        // not pile new rows on old ones.
        this.clearChildren();
        monsterTableRows.clear();

        Table monsterTableView = new Table(this.getSkin());

        // Set up the column header labels.
        final Table monsterTableHeaderRowView = new Table(this.getSkin());
        populateHeaderRow(monsterTableHeaderRowView);
        monsterTableView.add(monsterTableHeaderRowView);

        for (MonsterType monsterType: state.getGameWorld().monsterTypeManager.getMonsterTypesForLevel(monsterLevel)) {
            PhoneMonsterTableRowView monsterTypeRowView = new PhoneMonsterTableRowView(monsterType, viewContext);
            monsterTableRows.add(monsterTypeRowView);
            monsterTableView.row();
            monsterTableView.add(monsterTypeRowView);
        }


        ScrollPane scrollableMonsterTableView = new ScrollPane(monsterTableView);
        // Horizontal scrolling is off and vertical scrolling is on, so a long list scrolls only up
        // and down.
        scrollableMonsterTableView.setScrollingDisabled(true, false);

        this.add(scrollableMonsterTableView).expand().fill();
    }

    private void updateMonsterLevelRows() {
        List<MonsterType> levelMonsterTypes = state.getGameWorld().monsterTypeManager.getMonsterTypesForLevel(monsterLevel);
        int length = monsterTableRows.size();
        // Rows are reused one for one, so the new level must have as many types as the old one; if
        // the counts differ, the error is logged and the rows keep their old types.
        if (levelMonsterTypes.size() != length) {
            Log.error("MonsterTableView.updateMonsterLevelRows length mismatch");
            return;
        }

        for (int i = 0; i < length; i++) {
            monsterTableRows.get(i).setMonsterType(levelMonsterTypes.get(i));
        }
    }

    private void populateHeaderRow(Table monsterTableHeaderRowView) {
        monsterTableHeaderRowView.row();

        int iconSize = viewContext.getScaledSize(32);
        int iconPadding = viewContext.getScaledSize(10);

        // The empty cell takes the icon's size and padding, so the header texts line up with the
        // name and kills columns of the rows, which use the same widths of 250 and 100 scaled
        // units.
        Cell<Label> monsterTypeIconCell = monsterTableHeaderRowView.add("");
        monsterTypeIconCell.size(iconSize, iconSize).pad(iconPadding).padRight(viewContext.getScaledSize(15));

        int padding = viewContext.getScaledSize(5);
        int totalKillsWidth = viewContext.getScaledSize(100);
        int monsterTypeWidth = viewContext.getScaledSize(250);

        Label monsterTypeNameHeader = new Label(viewContext.lang.get("monster_table_type"), this.getSkin());
        monsterTypeNameHeader.setWidth(monsterTypeWidth);
        monsterTableHeaderRowView.add(monsterTypeNameHeader).padLeft(padding).width(monsterTypeWidth);

        Label totalKillsHeader = new Label(viewContext.lang.get("monster_table_kills"), this.getSkin());
        totalKillsHeader.setWidth(totalKillsWidth);
        totalKillsHeader.setAlignment(Align.right);
        monsterTableHeaderRowView.add(totalKillsHeader).padRight(padding).width(totalKillsWidth);
    }
}
