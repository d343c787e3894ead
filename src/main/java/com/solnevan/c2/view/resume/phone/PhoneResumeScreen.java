/*
 * Phone resume screen: it puts one ResumeView on the stage supplied by GameScreen, stretches it to
 * the stage and centers its content.
 */
package com.solnevan.c2.view.resume.phone;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.resume.common.BaseResumeScreen;
import com.solnevan.c2.view.resume.common.ResumeView;

public class PhoneResumeScreen extends BaseResumeScreen {

    public PhoneResumeScreen(State state, ViewContext viewContext) {
        super(state, viewContext);

        Stage stage = getStage();

        ResumeView resumeView = new ResumeView(state, viewContext);
        // Fill-parent makes the table follow the stage size, so centering applies to the whole
        // screen.
        resumeView.setFillParent(true);
        resumeView.center();
        stage.addActor(resumeView);
    }
}
