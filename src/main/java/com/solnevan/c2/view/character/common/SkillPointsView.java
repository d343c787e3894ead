/*
 * Shows one adventurer's skill point total in a bordered panel, as a right-aligned number followed
 * by a localized unit label. Each draw calls updateViewContents, which fetches the count from
 * state.adventurers and rewrites the number only when it differs from the cached value.
 * onPartyCreation resets the cache to -1 to force a rewrite.
 */
package com.solnevan.c2.view.character.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class SkillPointsView extends BorderedTable implements View {

	private Label pointsLabel;

	private final State state;
	private final int adventurerIndex;

	private int displayedPoints = -1;

	public SkillPointsView(State state, final ViewContext context, int adventurerIndex) {
		super(context.SKIN, Colors.PANEL_BORDER_DEFAULT, context);
		setBackground(context.viewHelper.getNarrowPanelDrawable(Colors.PANEL_BORDER_DEFAULT));

		this.state = state;
		this.adventurerIndex = adventurerIndex;

		// Contents are built only after the background and fields are set, as one padded row of
		// fixed scaled height.
		createContents();
	}

	@Override
	public void onPartyCreation() {
		displayedPoints = -1;
	}

	private void createContents() {
		ViewContext viewContext = getViewContext();
		int padding = viewContext.getScaledSize(5);
		int pointsCellWidth = viewContext.getScaledSize(130);
		int rowHeight = viewContext.getScaledSize(32);

		row().pad(padding).height(rowHeight);
		pointsLabel = new Label("", getSkin());
		pointsLabel.setAlignment(Align.right);
		add(pointsLabel).width(pointsCellWidth);

		add(new Label(viewContext.lang.get("general_skill_unit"), getSkin()));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	public void updateViewContents() {
		// An invalid index yields 0, which differs from the initial -1, so the label then shows a
		// formatted zero instead of staying blank.
		int points = getSkillPoints();
		if (points != displayedPoints) {
			displayedPoints = points;
			// Unlike the properties view, the count goes through Formatter.formatBig.
			pointsLabel.setText(Formatter.formatBig(points));
		}
	}

	private int getSkillPoints() {
		if (adventurerIndex >= 0 && adventurerIndex < state.adventurers.size) {
			AdventurerCharacter partyCharacter = state.adventurers.get(adventurerIndex);
			return partyCharacter.getSkillPoints();
		}

		return 0;
	}

	@Override
	public void onDispose() {
	}


}
