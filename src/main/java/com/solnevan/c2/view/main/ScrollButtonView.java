/*
 * Shows one scroll slot as a bordered button with the scroll's icon, title and remaining count,
 * and casts the scroll when clicked. setScroll only stores the scroll. Each draw runs
 * updateContents, which compares against cached displayed values, so the icon and labels are
 * rewritten only when the scroll, its title, its count or its lock state changes.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.potion.PotionSettings;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedButton;

public class ScrollButtonView extends BorderedButton {
	private State state;

	private Scroll scroll = null;
	private Scroll displayedScroll = null;

	private Image scrollImage = null;
	private Cell<Image> scrollImageCell = null;

	private Label scrollTitleLabel;
	private Label spellCountLabel;

	private int buttonIndex;

	/**
	 * Caches what the labels last showed. In displayedCount, -1 means no scroll and -2 stands for
	 * infinite mode, so switching into or out of that mode counts as a change.
	 */
	private int displayedCount = -1;
	private String displayedScrollTitle = "";
	private boolean displayedLocked = true;

	public ScrollButtonView(State state, Skin skin, int buttonIndex, ViewContext viewContext) {
		super(skin, Color.DARK_GRAY, viewContext);

		this.state = state;
		createView();
		// Passed to the game logic when casting. createView does not read it, so it can be set
		// after that call.
		this.buttonIndex = buttonIndex;

		addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				castScroll();
			}
		});
	}

	public void setScroll(Scroll scroll) {
		this.scroll = scroll;
	}

	private void castScroll() {
		// Casting needs a scroll and either a positive count or the infinite-scroll setting. The
		// character position is set up for this button's index before the cast.
		if (scroll != null && (scroll.getScrollCount() > 0 || PotionSettings.infiniteScrollEffect.isCurrentValue())) {
			state.gameLogic.setupScrollCharacterPosition(buttonIndex);
			scroll.castScroll(PotionSettings.infiniteScrollEffect.isCurrentValue());
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		// Identity comparison: the icon is rebuilt only when a different Scroll object is
		// assigned.
		if (scroll != displayedScroll) {
			displayedScroll = scroll;

			if (scroll != null) {
				Sprite scrollSprite = scroll.getScrollSprite();
				scrollImage = new Image(scrollSprite.getTextureRegion());
				scrollImageCell.setActor(scrollImage);
			}
		}

		if (scroll == null) {
			setDisabled(true);
			scrollTitleLabel.setText("");
			spellCountLabel.setText("");
			displayedScrollTitle = "";
			// Resetting the caches makes the next non-null scroll rewrite its title and count
			// labels.
			displayedCount = -1;
			displayedLocked = true;
		} else {
			String scrollTitle = scroll.getScrollTitle();
			if (!displayedScrollTitle.equals(scrollTitle)) {
				displayedScrollTitle = scrollTitle;
				scrollTitleLabel.setText(scrollTitle);
			}

			int count = scroll != null ? scroll.getScrollCount() : -1;
			if (PotionSettings.infiniteScrollEffect.isCurrentValue()) {
				count = -2;
			}

			boolean usableScrolls = count > 0 || PotionSettings.infiniteScrollEffect.isCurrentValue();
			// The button is enabled only for an unlocked scroll with a usable count, while
			// state.worldActive is false and at least one monster exists.
			boolean scrollEnabled = !scroll.isScrollLocked() && usableScrolls && !state.worldActive && state.monsterManager.getMonsters().size() > 0;
			setDisabled(!scrollEnabled);

			boolean locked = scroll.isScrollLocked();

			if (displayedCount != count || displayedLocked != locked) {
				displayedCount = count;
				displayedLocked = locked;

				// A locked scroll shows no count. Otherwise the label reads "Infinite" in
				// chartreuse or, for example, "x3" in white.
				if (locked) {
					spellCountLabel.setText("");
				} else {
					if (PotionSettings.infiniteScrollEffect.isCurrentValue()) {
						spellCountLabel.setText("Infinite");
						spellCountLabel.setColor(Color.CHARTREUSE);
					} else {
						spellCountLabel.setText("x" + count);
						spellCountLabel.setColor(Color.WHITE);
					}
				}
			}
		}
	}

	private void createView() {
		Sprite itemSprite = state.sprites.itemSpritesheet.getSprite("Scroll0001.PNG");
		scrollImage = new Image(itemSprite.getTextureRegion());
		int scrollImageSize = 32;
		scrollImage.setWidth(scrollImageSize);
		scrollImageCell = add(scrollImage).left();

		int rightWidth = 82;
		Table rightTable = new Table(getSkin());
		scrollTitleLabel = new Label("", getSkin());
		scrollTitleLabel.setWidth(rightWidth);
		rightTable.add(scrollTitleLabel).width(rightWidth);
		rightTable.row();
		spellCountLabel = new Label("", getSkin());
		spellCountLabel.setWidth(rightWidth);
		rightTable.add(spellCountLabel).width(rightWidth);
		add(rightTable);
	}

}
