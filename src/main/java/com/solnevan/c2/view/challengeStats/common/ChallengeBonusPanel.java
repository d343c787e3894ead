/*
 * Lists one line for each bonus in ChallengeBonusValues.VALUES that applies to the given
 * challenge, under a header naming the challenge number, in that list's order.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.challenge.ChallengeBonusValue;
import com.solnevan.c2.model.challenge.ChallengeBonusValues;
import com.solnevan.c2.view.ViewContext;

public class ChallengeBonusPanel extends Table {
	public ChallengeBonusPanel(State state, ViewContext viewContext, int challengeNumber) {
		super(viewContext.SKIN);
		setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

		final int spacing = viewContext.getScaledSize(5);

		row();
		Label label = new Label(viewContext.lang.format("challenge_view_bonuses_header", challengeNumber), getSkin());
		label.setColor(Colors.LABEL_CATEGORY_HEADER);
		add(label);

		for (ChallengeBonusValue bonusValue : ChallengeBonusValues.VALUES) {
			// Bonuses not applied to this challenge get no row, so if none apply, only the header
			// remains.
			if (bonusValue.isAppliedForChallenge(challengeNumber)) {
				row();
				String bonusLine = state.lang.get(bonusValue.getLabelKey());
				add(new Label(bonusLine, getSkin())).expandX().fillX().padTop(spacing);
			}
		}
	}
}
