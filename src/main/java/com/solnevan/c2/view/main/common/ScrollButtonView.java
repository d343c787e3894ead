/*
 * A libGDX scene2d table that wraps one flat button showing a scroll's image, title and remaining
 * count, and casts that scroll when the button is clicked. The scroll is assigned through
 * setScroll. Each draw first runs updateContents, which compares the scroll, title, count and lock
 * flag against cached displayed values and rewrites the image or labels only when one differs. A
 * click goes through a ChangeListener to castScroll, which calls the shared scroll logic's
 * setupScrollCharacterPosition with this button's index and then casts. The game world's infinite
 * scroll setting both allows casting with a count of zero and swaps the count text for a localized
 * label.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.ViewContext;

public class ScrollButtonView extends Table {
	protected final State state;
	private final ViewContext viewContext;

	protected Scroll scroll = null;
	/**
	 * The scroll whose image is currently in the image cell; updateContents compares it by
	 * reference so the image is rebuilt only when a different scroll object is assigned.
	 */
	private Scroll displayedScroll = null;

	private final int buttonIndex;

	protected Button button;
	protected Image scrollImage = null;
	protected Cell<Image> scrollImageCell = null;
	protected Label scrollTitleLabel;
	protected Label spellCountLabel;

	/**
	 * Cached label state; -1 means no count is shown and -2 stands for the infinite setting, so
	 * any change between these and a real count forces a label refresh.
	 */
	private int displayedCount = -1;
	private String displayedScrollTitle = "";
	private boolean displayedLocked = true;

	public ScrollButtonView(State state, int buttonIndex, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
		// createView runs while scroll is still null, so getScrollImage falls back to the
		// placeholder item sprite until a scroll is set.
		createView();
		this.buttonIndex = buttonIndex;
		this.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				castScroll();
			}
		});
	}

	public ViewContext getViewContext() {
		return viewContext;
	}

	public void setScroll(Scroll scroll) {
		this.scroll = scroll;
	}

	private void castScroll() {
		if (scroll == null) {
			return;
		}
		GameWorld gameWorld = state.getGameWorld();

		// An empty stack can still be cast when the infinite scroll setting is on, and the same
		// flag is passed to castScroll.
		if (scroll.getScrollCount() > 0 || gameWorld.potionSettings.infiniteScrollEffect.isCurrentValue()) {
			state.scrollLogic.setupScrollCharacterPosition(buttonIndex);
			scroll.castScroll(gameWorld.potionSettings.infiniteScrollEffect.isCurrentValue());
		}
	}


	public void draw(Batch batch, float parentAlpha) {
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		if (scroll != displayedScroll) {
			displayedScroll = scroll;
			// If the scroll becomes null, the previous image stays in the cell; only the button
			// state and labels are cleared below.
			if (scroll != null) {
				this.scrollImage = getScrollImage();
				this.scrollImageCell.setActor(scrollImage);
			}
		}

		if (scroll == null) {
			button.setDisabled(true);
			scrollTitleLabel.setText("");
			spellCountLabel.setText("");
			displayedScrollTitle = "";
			displayedCount = -1;
			return;
		}

		String scrollTitle = scroll.getScrollTitle();
		if (!displayedScrollTitle.equals(scrollTitle)) {
			displayedScrollTitle = scrollTitle;
			scrollTitleLabel.setText(scrollTitle);
		}

		int count = (scroll != null ? scroll.getScrollCount() : -1);
		GameWorld gameWorld = state.getGameWorld();
		// Replacing the count with -2 makes the later change check fire when the setting toggles;
		// for example, a cached count of 3 differs from -2, so the label switches to the infinite
		// text.
		if (gameWorld.potionSettings.infiniteScrollEffect.isCurrentValue()) {
			count = -2;
		}

		boolean castable = count > 0 || gameWorld.potionSettings.infiniteScrollEffect.isCurrentValue();
		// The button is enabled only when the scroll is unlocked, castable, the world map is not
		// active, and the monster manager holds at least one monster.
		boolean enabled = !scroll.isScrollLocked() && castable && !gameWorld.worldActive && !state.monsterManager.getMonsters().isEmpty();
		button.setDisabled(!enabled);

		boolean locked = scroll.isScrollLocked();

		// The text and colour are rewritten only when the count or the lock flag changes, not on
		// every frame.
		if (displayedCount != count || displayedLocked != locked) {
			displayedCount = count;
			displayedLocked = locked;

			// A locked scroll shows no count, even when the infinite setting is on.
			if (locked) {
				spellCountLabel.setText("");
			} else if (gameWorld.potionSettings.infiniteScrollEffect.isCurrentValue()) {
				spellCountLabel.setText(viewContext.lang.get("main_scroll_button_infinite"));
				spellCountLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
			} else {
				spellCountLabel.setText("x" + count);
				spellCountLabel.setColor(Color.WHITE);
			}
		}
	}

	/**
	 * Without a scroll, a fixed placeholder sprite from the item spritesheet is used so createView
	 * always has an image to size.
	 */
	protected Image getScrollImage() {
		StaticSprite scrollSprite = scroll != null ? scroll.getScrollSprite() :
						state.sprites.itemSpritesheet.getSprite("Scroll0001.PNG");
		return new Image(scrollSprite.getTextureRegion());
	}

	protected void createView() {
		int imageSize = viewContext.getScaledSize(32);

		button = viewContext.viewHelper.createNoPaddingFlatButton(Colors.PANEL_BORDER_DEFAULT);
		add(button).expandX().fillX().height(viewContext.getScaledSize(45));

		scrollImage = getScrollImage();
		scrollImage.setSize(imageSize, imageSize);
		scrollImageCell = button.add(scrollImage).size(imageSize, imageSize).left();
		Table labelsTable = new Table(getSkin());
		labelsTable.add(scrollTitleLabel = new Label("", getSkin()));
		labelsTable.row();
		labelsTable.add(spellCountLabel = new Label("", getSkin())).left();
		button.add(labelsTable).padLeft(viewContext.getScaledSize(3));
	}
}
