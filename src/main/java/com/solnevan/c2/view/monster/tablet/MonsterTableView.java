/*
 * Shows a vertically scrolling table for one monster level: a header row, then one
 * MonsterTableRowView for each monster type at that level. MonsterScreen assigns the level through
 * setMonsterLevel. Each draw calls updateViewContents, which builds the rows on the first draw
 * that has a valid level. On later level changes it points the existing rows at the new level's
 * types instead of building them again. onPartyCreation clears the children and resets the flags,
 * so the next draw with a valid level builds the table again.
 */
package com.solnevan.c2.view.monster.tablet;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.monster.MonsterTypeManager;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class MonsterTableView extends Table implements View {
    private final State state;

    private final ViewContext viewContext;

    /**
     * False until createView has run; onPartyCreation sets it back to false.
     */
    private boolean viewInitialized;

    /**
     * -1 means no level has been assigned yet; updateViewContents does nothing while the level is
     * below 1.
     */
    private int monsterLevel = -1;
    private int displayedMonsterLevel = -1;

    private final List<MonsterTableRowView> monsterTableRows = new ArrayList<MonsterTableRowView>();

    public MonsterTableView(State state, ViewContext viewContext) {
        setSkin(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
    }

    @Override
    public void onPartyCreation() {
        // Removes the scroll pane; the row list itself is emptied later, when createView runs.
        clearChildren();

        viewInitialized = false;

        monsterLevel = -1;
        displayedMonsterLevel = -2;
    }

    @Override
    public void onDispose() {
        if (monsterTableRows != null) {
            for (MonsterTableRowView monsterTableRow : monsterTableRows) {
                monsterTableRow.onDispose();
            }
            monsterTableRows.clear();
        }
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
        // Until MonsterScreen assigns a level, every draw logs the error and draws the table
        // without building it.
        if (monsterLevel < 1) {
            Log.error("MonsterTableView.updateViewContents  monsterLevel=" + this.monsterLevel);
            return;
        }

        // On the first build, createView already uses the current level, so no separate row update
        // is needed.
        if (! viewInitialized) {
            createView();
            viewInitialized = true;
        } else if (displayedMonsterLevel != monsterLevel) {
            updateMonsterLevelRows();
        }

        // Recorded after either branch, including when updateMonsterLevelRows returns early on a
        // count mismatch, so that case is logged once and not tried again until the level changes.
        displayedMonsterLevel = this.monsterLevel;
    }

    private void createView() {
        clearChildren();
        monsterTableRows.clear();

        Table tableContent = new Table(getSkin());

        Table header = new Table(getSkin());
        populateHeaderRow(header);
        tableContent.add(header);

        MonsterTypeManager monsterTypeManager = state.getGameWorld().monsterTypeManager;
        // Rows appear in the order of the list the manager returns for the level.
        List<MonsterType> monsterTypes = monsterTypeManager.getMonsterTypesForLevel(monsterLevel);
        for (int i = 0, n = monsterTypes.size(); i < n; ++i) {
            MonsterType monsterType = monsterTypes.get(i);
            MonsterTableRowView monsterRow = new MonsterTableRowView(monsterType, viewContext);
            monsterTableRows.add(monsterRow);

            tableContent.row();
            tableContent.add(monsterRow);
        }

        ScrollPane contentScrollPane = new ScrollPane(tableContent);
        // Horizontal scrolling is turned off and vertical scrolling is kept.
        contentScrollPane.setScrollingDisabled(true, false);
        add(contentScrollPane).expand().fill();
    }

    private void updateMonsterLevelRows() {
        MonsterTypeManager monsterTypeManager = state.getGameWorld().monsterTypeManager;
        List<MonsterType> monsterTypes = monsterTypeManager.getMonsterTypesForLevel(monsterLevel);
        int n = monsterTableRows.size();
        // Rows are reused by index, so the new level must have the same number of types; if the
        // counts differ, every row keeps its old type.
        if (monsterTypes.size() != n) {
            Log.error("MonsterTableView.updateMonsterLevelRows length mismatch");
            return;
        }

        for (int i = 0; i < n; ++i) {
            MonsterType monsterType = monsterTypes.get(i);
            MonsterTableRowView monsterRow = monsterTableRows.get(i);
            monsterRow.setMonsterType(monsterType);
        }
    }

    /**
     * Uses the same scaled widths and padding as MonsterTableRowView.createContents so that header
     * columns line up with the row columns.
     */
    private void populateHeaderRow(Table header) {
        header.row();
        // An empty 32-wide cell sits above the row icon column.
        header.add("").width(32);

        int padding = viewContext.getScaledSize(5);
        int statsWidth = viewContext.getScaledSize(70);
        int nameWidth = viewContext.getScaledSize(150);
        int progressWidth = viewContext.getScaledSize(MonsterTableRowView.PROGRESS_WIDTH);

        Label nameLabel = new Label(viewContext.lang.get("monster_table_type"), getSkin());
        nameLabel.setWidth(nameWidth);
        header.add(nameLabel).padLeft(padding).width(nameWidth);

        Label experienceLabel = new Label(viewContext.lang.get("monster_table_xp"), getSkin());
        experienceLabel.setWidth(statsWidth);
        experienceLabel.setAlignment(Align.right);
        header.add(experienceLabel).padRight(padding).width(statsWidth);

        Label healthLabel = new Label(viewContext.lang.get("monster_table_health"), getSkin());
        healthLabel.setWidth(statsWidth);
        healthLabel.setAlignment(Align.right);
        header.add(healthLabel).padRight(padding).width(statsWidth);

        Label damageLabel = new Label(viewContext.lang.get("monster_table_damage"), getSkin());
        damageLabel.setWidth(statsWidth);
        damageLabel.setAlignment(Align.right);
        header.add(damageLabel).padRight(padding).width(statsWidth);

        Label armorLabel = new Label(viewContext.lang.get("monster_table_armor"), getSkin());
        armorLabel.setWidth(statsWidth);
        armorLabel.setAlignment(Align.right);
        header.add(armorLabel).padRight(padding).width(statsWidth);

        Label attackLabel = new Label(viewContext.lang.get("monster_table_attack"), getSkin());
        attackLabel.setWidth(statsWidth);
        attackLabel.setAlignment(Align.right);
        header.add(attackLabel).padRight(padding).width(statsWidth);

        Label defenseLabel = new Label(viewContext.lang.get("monster_table_defense"), getSkin());
        defenseLabel.setWidth(statsWidth);
        defenseLabel.setAlignment(Align.right);
        header.add(defenseLabel).padRight(padding).width(statsWidth);

        Label killsLabel = new Label(viewContext.lang.get("monster_table_kills"), getSkin());
        killsLabel.setWidth(statsWidth);
        killsLabel.setAlignment(Align.right);
        header.add(killsLabel).padRight(padding).width(statsWidth);

        Label sublevelLabel = new Label(viewContext.lang.get("monster_table_sub_level"), getSkin());
        sublevelLabel.setWidth(statsWidth);
        sublevelLabel.setAlignment(Align.right);
        header.add(sublevelLabel).padRight(padding).width(statsWidth);

        Label progressLabel = new Label(viewContext.lang.get("monster_table_progress"), getSkin());
        progressLabel.setWidth(progressWidth);
        progressLabel.setAlignment(Align.center);
        header.add(progressLabel).padRight(padding).width(progressWidth);
    }
}
