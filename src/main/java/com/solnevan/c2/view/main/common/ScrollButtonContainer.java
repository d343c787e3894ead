/*
 * Shows six scroll buttons in one row. On every draw it binds each button to the scroll at the
 * same index in the scroll inventory, passing null when the inventory holds fewer scrolls. The
 * buttons sit in scrollButtonViews in index order, and updateContents relies on that order to
 * match buttons to scrolls.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class ScrollButtonContainer extends Table {
    private final State state;
    private final ViewContext viewContext;
    protected final List<ScrollButtonView> scrollButtonViews = new ArrayList<>();

    public ScrollButtonContainer(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        createView();
    }

    public State getState() {
        return state;
    }

    public ViewContext getViewContext() {
        return viewContext;
    }

    protected void createView() {
        // The list is cleared before filling, so it holds only the six views added by this call.
        scrollButtonViews.clear();
        int edgePadding = viewContext.getScaledSize(2);
        int padding = viewContext.getScaledSize(1);

        row().expandX().fillX();
        // Only the two outer buttons get the wider edge padding, and only on their outer side; the
        // gaps between buttons use the narrower padding on both sides.
        addScrollButtonView(0, edgePadding, padding);
        addScrollButtonView(1, padding, padding);
        addScrollButtonView(2, padding, padding);
        addScrollButtonView(3, padding, padding);
        addScrollButtonView(4, padding, padding);
        addScrollButtonView(5, padding, edgePadding);
    }

    private void addScrollButtonView(int index, int leftPadding, int rightPadding) {
        ScrollButtonView scrollButtonView = new ScrollButtonView(state, index, viewContext);
        scrollButtonViews.add(scrollButtonView);
        add(scrollButtonView).padLeft(leftPadding).padRight(rightPadding).expandX().fillX();
    }

    @Override
    public void draw(Batch batch, float v) {
        updateContents();
        super.draw(batch, v);
    }

    private void updateContents() {
        List<Scroll> scrolls = state.scrollInventory.getScrolls();
        int scrollButtonViewCount = scrollButtonViews.size();

        for (int i = 0; i < scrollButtonViewCount; i++) {
            // Example: with 4 scrolls, buttons 0 to 3 show them and buttons 4 and 5 get null.
            Scroll scroll = scrolls.size() > i ? scrolls.get(i) : null;
            scrollButtonViews.get(i).setScroll(scroll);
        }
    }
}
