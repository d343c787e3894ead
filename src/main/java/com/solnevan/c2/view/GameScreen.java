package com.solnevan.c2.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.solnevan.c2.BackButtonInputProcessor;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.common.BorderedTable;
import com.solnevan.c2.view.menu.phone.PhoneMenuPanel;

/**
 * Base of every screen: one stage in screen pixels, the views that get the screen's lifecycle
 * events, and the GameScreenView constant the screen is registered under.
 */
public abstract class GameScreen implements Screen {
    private final State state;
    private final ViewContext viewContext;
    private final GameScreenView gameScreenView;
    private final Stage stage;
    private final Array<View> views = new Array<>();

    protected GameScreen(State state, ViewContext viewContext, GameScreenView gameScreenView) {
        this.state = state;
        this.viewContext = viewContext;
        this.gameScreenView = gameScreenView;
        // One world unit is one pixel, since all sizes come from ViewContext.getScaledSize.
        this.stage = new Stage(new ScreenViewport());
    }

    public State getState() {
        return state;
    }

    public ViewContext getViewContext() {
        return viewContext;
    }

    public Skin getSkin() {
        return viewContext.SKIN;
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Still answers after dispose(), because a language change disposes the view and then restores
     * the screen by this value.
     */
    public GameScreenView getGameScreenView() {
        return gameScreenView;
    }

    /**
     * Registers the view for onPartyCreation and onDispose. The caller places its actor itself.
     */
    protected void addView(View view) {
        views.add(view);
    }

    /**
     * Fills the stage with the content and the phone menu bar, the bar below the content when the
     * phone menu option is at bottom, else above it.
     */
    protected void setupBasicPhoneScreen(PhoneGameView phoneGameView, Actor content) {
        Table rootTable = new Table(getSkin());
        rootTable.setFillParent(true);
        PhoneMenuPanel menuPanel = new PhoneMenuPanel(state, viewContext, phoneGameView);
        boolean menuAtBottom = state.globalState.gameOptions.isPhoneMenuAtBottom();
        if (!menuAtBottom) {
            rootTable.add(menuPanel).expandX().fillX();
            rootTable.row();
        }
        rootTable.add(content).expand().fill();
        if (menuAtBottom) {
            rootTable.row();
            rootTable.add(menuPanel).expandX().fillX();
        }
        stage.addActor(rootTable);
    }

    protected Actor wrap(Actor actor, ViewContext viewContext) {
        BorderedTable container = new BorderedTable(viewContext.SKIN, Colors.PANEL_BORDER_DEFAULT, viewContext);
        container.pad(viewContext.getScaledSize(10));
        container.add(actor).left().fillX().expandX();
        return container;
    }

    public void preRender() {}

    public void onPartyCreation() {
        for (int i = 0; i < views.size; i++) {
            views.get(i).onPartyCreation();
        }
    }

    /**
     * BACK leads to the main screen, so it is handled only once a party exists, and not on the
     * victory and offline screens, which the game shows by itself and keeps up; elsewhere the key
     * is caught and does nothing.
     */
    @Override
    public void show() {
        // Without this Android closes the app on BACK instead of delivering the key.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        boolean backToMain = state.partyCreated
                && gameScreenView != GameScreenView.VICTORY && gameScreenView != GameScreenView.OFFLINE;
        Gdx.input.setInputProcessor(backToMain
                ? new InputMultiplexer(stage, new BackButtonInputProcessor(state)) : stage);
    }

    @Override
    public void render(float delta) {
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void hide() {}

    /**
     * The skin belongs to the ViewContext and is not disposed here.
     */
    @Override
    public void dispose() {
        for (int i = 0; i < views.size; i++) {
            views.get(i).onDispose();
        }
        stage.dispose();
    }
}
