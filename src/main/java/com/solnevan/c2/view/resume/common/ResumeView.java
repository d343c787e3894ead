/*
 * Builds a centered column with a header label above a wide flat button. Pressing the button only
 * notifies the advertisement controller that the user wants to resume. Every size goes through the
 * view context's scaling, so the layout grows with screen density.
 */
package com.solnevan.c2.view.resume.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public class ResumeView extends Table {
    private final State state;
    private final ViewContext viewContext;

    public ResumeView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;

        // The outer padding of 5 scaled units is set before any child is added, so it frames the
        // whole column.
        pad(viewContext.getScaledSize(5));

        createView();
    }

    private void createView() {
        // The header and the button both use this scaled width of 300, so they line up in one
        // column.
        int narrowContentWidth = viewContext.getScaledSize(300);
        int primaryTitlePadding = viewContext.getScaledSize(30);
        int rowPadding = viewContext.getScaledSize(15);

        Label resumeLabel = new Label(viewContext.lang.get("resume_game_label"), getSkin());
        resumeLabel.setWidth(narrowContentWidth);
        resumeLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
        resumeLabel.setAlignment(Align.center);
        add(resumeLabel).width(narrowContentWidth).padTop(primaryTitlePadding);
        row();

        // The text wraps inside a button that is fixed to the same 300-unit width, so a long
        // translation makes the button taller rather than wider.
        Label buttonLabel = new Label(viewContext.lang.get("resume_game_button"), getSkin());
        buttonLabel.setAlignment(Align.center);
        buttonLabel.setWrap(true);

        Button resumeButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
        resumeButton.pad(rowPadding);
        resumeButton.align(Align.center);
        resumeButton.setWidth(narrowContentWidth);
        resumeButton.add(buttonLabel).center().fillX().expandX();
        add(resumeButton).width(narrowContentWidth).padTop(primaryTitlePadding);
        // The listener does nothing except notify the advertisement controller, and this view
        // keeps no state about the press.
        resumeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.advertisementController.onUserResume();
            }
        });
    }
}
