/*
 * First intro panel: a splash image, two text labels, and a button that clears this panel's
 * sprites and advances to the next panel. Behind these widgets it draws sixteen sprites looked up
 * by name in the monster spritesheet of the shared State.
 */
package com.solnevan.c2.view.partyCreation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.sprite.Spritesheet;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;

import java.util.ArrayList;
import java.util.List;

public class SplashScreen1 extends BaseSplashScreen {

	private State state;

	public SplashScreen1(State state, ViewContext viewContext, PartyCreationScreen screen, int screenIndex) {
		super(viewContext, screen, screenIndex);
		// This is set after the base constructor has already run createView, which is why
		// createView here never touches state. createSpritePairs reads it later, at the first
		// draw.
		this.state = state;
	}

	@Override
	protected void createView() {
		row();
		add(new Image(getViewContext().getSplashImage()));

		row();
		Label topLabel = new Label("The world of CLICKPOCALYPSE needs you.", getSkin());
		add(topLabel).width(600).padTop(20);

		row();
		String middleText = "All the dungeons, forgotten temples, forbidden towers, dark mines, torture chambers, and claustrophobic caverns, which used to be such nice, family friendly environments, have been overrun with cruel monsters that just plain need killing.";
		Label middleLabel = new Label(middleText, getSkin());
		middleLabel.setWidth(600);
		// Wrapping needs a fixed width, and the cell also sets it to 600, so the long paragraph
		// breaks into lines.
		middleLabel.setWrap(true);
		add(middleLabel).width(600).padTop(20);

		row();
		BorderedTextButton button = new BorderedTextButton("Kill all the monsters. Got it.", getSkin(), Color.BLUE, getViewContext());
		button.setWidth(400);
		button.pad(20);
		button.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Dropping the list means that if this panel is shown again, its next draw builds
				// fresh sprite pairs.
				clearSprites();
				nextScreen();
			}
		});
		add(button).width(400).padTop(30);
	}

	@Override
	protected List<SpritePair> createSpritePairs() {
		// Called from the base class whenever it holds no list; each call builds new SpritePair
		// objects from the same sixteen names.
		Spritesheet monsterSpritesheet = this.state.sprites.monsterSpritesheet;

		List<SpritePair> spritePairs = new ArrayList<>();
		// Sprites are looked up by these exact names, including the .PNG suffix.
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("Skeleton.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("SkeletonDemon.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("SkeletonFighterLord1.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("SpiderBlue.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("SpriteFire.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("TrollDark.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("VampireMage1.PNG")));

		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("Chicken1.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("Chicken2.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("CowRight.PNG")));

		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("BasiliskRed.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("AngelGrey.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("CentipedePink.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("CubeGelatinous.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("DemonMajorFighter.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("DemonMajorLord.PNG")));

		return spritePairs;
	}
}
