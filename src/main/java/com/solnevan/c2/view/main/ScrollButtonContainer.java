/*
 * Shows six scroll buttons, indices 0 to 5, in a single row with a 3-pixel gap before each button
 * after the first. On every draw it hands each button the scroll at the same position in the
 * shared scroll inventory.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class ScrollButtonContainer extends Table {
	private List<ScrollButtonView> scrollButtonViews = new ArrayList<>();

	private State state;
	private ViewContext viewContext;

	public ScrollButtonContainer(State state, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;
		this.viewContext = viewContext;

		createView();
	}

	private void createView() {
		// Clearing first keeps the list holding exactly the six buttons added here.
		scrollButtonViews.clear();
		row();
		addScrollButtonView(0);
		addScrollButtonView(1);
		addScrollButtonView(2);
		addScrollButtonView(3);
		addScrollButtonView(4);
		addScrollButtonView(5);
	}

	private void addScrollButtonView(int buttonIndex) {
		ScrollButtonView scrollButtonView = new ScrollButtonView(state, getSkin(), buttonIndex, viewContext);
		scrollButtonViews.add(scrollButtonView);
		if (buttonIndex > 0) {
			add(scrollButtonView).padLeft(3);
		} else {
			add(scrollButtonView);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		List<Scroll> scrolls = state.scrollInventory.getScrolls();
		int size = scrollButtonViews.size();
		for (int i = 0; i < size; i++) {
			// Buttons with no matching scroll get null; for example, two scrolls leave buttons 2
			// to 5 empty.
			Scroll scroll = scrolls.size() > i ? scrolls.get(i) : null;
			ScrollButtonView scrollButtonView = scrollButtonViews.get(i);
			scrollButtonView.setScroll(scroll);
		}
	}
}
