/*
 * Tablet resume screen: it puts a single ResumeView onto the GameScreen stage, sized to fill it
 * and centered.
 */
package com.solnevan.c2.view.resume.tablet;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.resume.common.BaseResumeScreen;
import com.solnevan.c2.view.resume.common.ResumeView;

public class TabletResumeScreen extends BaseResumeScreen {

    public TabletResumeScreen(State state, ViewContext viewContext) {
        super(state, viewContext);

        Stage stage = getStage();

        ResumeView resumeView = new ResumeView(state, viewContext);
        // Because the table fills its parent, center() places the column in the middle of the
        // stage.
        resumeView.setFillParent(true);
        resumeView.center();
        stage.addActor(resumeView);
    }
}
