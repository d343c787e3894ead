/*
 * A one-label banner that shows the current dungeon name and level, or the castle name, whenever
 * the world map is not active, and hides itself otherwise. It refreshes from draw on every frame
 * but only rebuilds the text when the name or the level differs from what it last showed.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;

public class DungeonNotificationView extends Table {

    private State state;

    private Label notificationLabel;

    private String displayedDungeonName;
    private int displayedDungeonLevel;

    public DungeonNotificationView(State state, Skin skin) {
        super(skin);
        this.state = state;

        this.displayedDungeonName = "";
        // An empty name with level -1 differs from any castle (level 0), so the first visible
        // frame always sets the text.
        this.displayedDungeonLevel = -1;

        createView();
    }

    private void createView() {
        row();

        this.notificationLabel = new Label("", getSkin());
        this.notificationLabel.setWidth(300);
        this.notificationLabel.setAlignment(Align.center);
        add(this.notificationLabel).width(300);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The label is updated before the table draws, so each frame shows the state as it is in
        // that frame.
        updateView();
        super.draw(batch, parentAlpha);
    }

    private void updateView() {
        if (this.state.worldActive) {
            this.notificationLabel.setVisible(false);
        } else {
            this.notificationLabel.setVisible(true);

            String dungeonName;
            int dungeonLevel;
            if (this.state.currentDungeon != null) {
                dungeonName = this.state.currentDungeon.getDungeonName();
                dungeonLevel = this.state.currentDungeon.getCurrentLevelDisplay();
            } else {
                // With no current dungeon, the castle is shown with level 0, and the check below
                // then leaves the level suffix off.
                dungeonName = this.state.currentCastle.getCastleName();
                dungeonLevel = 0;
            }

            // Comparing against the cached values avoids calling setText on every frame.
            if ((dungeonLevel != this.displayedDungeonLevel) || (!this.displayedDungeonName.equals(dungeonName))) {
                this.displayedDungeonLevel = dungeonLevel;
                this.displayedDungeonName = dungeonName;

                // For example, a dungeon at display level 3 shows as its name followed by " (Lvl.
                // 3)".
                if (dungeonLevel > 0) {
                    this.notificationLabel.setText(dungeonName + " (Lvl. " + dungeonLevel + ")");
                } else {
                    this.notificationLabel.setText(dungeonName);
                }
            }
        }
    }
}
