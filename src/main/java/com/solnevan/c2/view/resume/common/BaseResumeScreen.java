/*
 * Base for every resume screen: it hands the shared state and view context to GameScreen, tagged
 * with the RESUME screen kind.
 */
package com.solnevan.c2.view.resume.common;

import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.ViewContext;

public abstract class BaseResumeScreen extends GameScreen {
    public BaseResumeScreen(State state, ViewContext viewContext) {
        super(state, viewContext, GameScreenView.RESUME);
    }


}
