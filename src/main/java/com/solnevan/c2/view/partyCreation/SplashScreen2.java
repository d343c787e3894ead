/*
 * Builds the second party-creation splash page as a scene2d table: the shared splash image, a
 * title, two wrapped paragraphs and a button that moves on by calling the inherited nextScreen. It
 * also supplies this page's sprites: thirteen character sprites looked up by name in the monster
 * spritesheet held by the game state, each wrapped in a SpritePair. Both methods override
 * BaseSplashScreen.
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

public class SplashScreen2 extends BaseSplashScreen {
	/**
	 * Kept only so createSpritePairs can reach the sprite sheets, since the base constructor is
	 * not given the state.
	 */
	private State state;

	public SplashScreen2(State state, ViewContext viewContext, PartyCreationScreen parentScreen, int screenIndex) {
		super(viewContext, parentScreen, screenIndex);
		this.state = state;
	}

	@Override
	protected void createView() {
		// Every widget is followed by row(), so each element sits alone in its own row, stacked
		// top to bottom in the order added.
		row();

		Image splashImage = new Image(getViewContext().getSplashImage());
		add(splashImage);
		row();

		Label screenTitle = new Label("Create your party.", getSkin());
		add(screenTitle).width(600);
		row();

		Label screenDescription1 = new Label("Assemble a team of the most fearless and ruthless warriors you can find.", getSkin());
		// Wrapping needs a known width, so the cell is also fixed at 600 and the text breaks into
		// lines within it instead of widening the table.
		screenDescription1.setWidth(600);
		screenDescription1.setWrap(true);
		add(screenDescription1).width(600).padTop(20);
		row();

		Label screenDescription2 = new Label("They must have no pity in the slaughter of those monsters we mentioned in the last screen.", getSkin());
		screenDescription2.setWidth(600);
		screenDescription2.setWrap(true);
		add(screenDescription2).width(600).padTop(20);
		row();

		BorderedTextButton nextButton = new BorderedTextButton("Let's Create a Party.", getSkin(), Color.BLUE, getViewContext());
		nextButton.setWidth(400);
		nextButton.pad(20);

		// Any change event from the button, such as a click, advances through the inherited
		// nextScreen.
		nextButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				nextScreen();
			}
		});
		add(nextButton).width(400).padTop(30);
	}

	@Override
	protected List<SpritePair> createSpritePairs() {
		// Returns a new list on each call with thirteen entries, one per sprite name below, in
		// that order.
		List<SpritePair> spritePairs = new ArrayList<SpritePair>();

		Spritesheet monsterSpritesheet = state.sprites.monsterSpritesheet;
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("BarbarianFighter.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanArcher.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanDruid01.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanFighter10.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanFighter5.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanMage12.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("ElfDarkMage.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("ElfDarkPaladin.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("ElfDarkThief.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemaleFighter01.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemaleMage01.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemalePaladin02.PNG")));
		spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemalePriest02.PNG")));

		return spritePairs;
	}
}
