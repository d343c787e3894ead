/*
 * Button, hidden until first drawn, that starts offline processing and shows the accumulated
 * offline time. createView builds one of two stacked layouts depending on screen orientation, and
 * both store the button and seconds label that the draw path needs. Each draw refreshes the time
 * text when the whole-second count changes. The button is shown only while the offline logic
 * reports processing as available.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.logic.OfflineLogic;
import com.solnevan.c2.view.ViewContext;

public class OfflineButtonView extends Table {

    private final State state;
    private final ViewContext viewContext;

    /**
     * Assigned by whichever layout method createView picks; the draw path uses it without a null
     * check, so it must be set before the first draw.
     */
    private Button button = null;
    private Label offlineSecondsLabel;

    /**
     * Whole seconds of offline time last written to the label.
     */
    private long displayedOfflineSeconds;

    OfflineButtonView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.state = state;
        this.viewContext = viewContext;

        createView();

        // The listener sits on this table, not on the button; ChangeEvents fired by the button
        // bubble up to it, so clicking the button starts offline processing.
        addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                beginOfflineProcessing();
            }
        });
    }

    private void beginOfflineProcessing() {
        state.offlineLogic.startOfflineProcessing();
    }

    private void createView() {
        if (viewContext.portraitOrientation) {
            createPhoneView();
        } else {
            createTabletView();
        }
        // Starts hidden; from the first draw on, updateContents decides visibility.
        button.setVisible(false);
    }

    /**
     * Portrait layout: both text rows sit inside the button at a scaled width of 90.
     */
    private void createPhoneView() {
        int spacing = viewContext.getScaledSize(10);
        int width = viewContext.getScaledSize(90);

        row();

        button = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
        button.pad(spacing);

        button.row();
        Label offlineLabel = new Label(viewContext.lang.get("main_offline_button"), getSkin());
        offlineLabel.setAlignment(Align.center);
        button.add(offlineLabel).width(width);

        button.row();
        // Seeds the cache alongside the label text built next, so updateContents rebuilds that
        // text only after the seconds value changes.
        displayedOfflineSeconds = state.globalState.offlineMillis / 1000;
        offlineSecondsLabel = new Label(OfflineLogic.getFormattedOfflineTime(state), getSkin());
        offlineSecondsLabel.setAlignment(Align.center);
        button.add(offlineSecondsLabel).width(width);

        add(button).expandX().fillX();
    }

    /**
     * Landscape layout: the same two stacked labels at a scaled width of 80, each also given an
     * explicit width.
     */
    private void createTabletView() {
        int spacing = viewContext.getScaledSize(10);
        int width = viewContext.getScaledSize(80);

        row();

        button = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
        button.pad(spacing);

        Label offlineLabel = new Label(viewContext.lang.get("main_offline_button"), getSkin());
        offlineLabel.setAlignment(Align.center);
        offlineLabel.setWidth(width);
        button.add(offlineLabel).width(width);

        button.row();
        displayedOfflineSeconds = state.globalState.offlineMillis / 1000;
        offlineSecondsLabel = new Label(OfflineLogic.getFormattedOfflineTime(state), getSkin());
        offlineSecondsLabel.setAlignment(Align.center);
        offlineSecondsLabel.setWidth(width);
        button.add(offlineSecondsLabel).width(width);

        add(button).expandX().fillX();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateContents();
        super.draw(batch, parentAlpha);
    }

    private void updateContents() {
        // Integer division truncates, so 2000 ms and 2999 ms both give 2 s, and the formatted text
        // is rebuilt at most once per change of a whole second.
        long totalOfflineSeconds = state.globalState.offlineMillis / 1000;

        if (displayedOfflineSeconds != totalOfflineSeconds) {
            displayedOfflineSeconds = totalOfflineSeconds;
            offlineSecondsLabel.setText(OfflineLogic.getFormattedOfflineTime(state));
        }

        // Visibility is recomputed on every draw, whether or not the text changed.
        button.setVisible(state.offlineLogic.isOfflineAvailable());
    }
}
