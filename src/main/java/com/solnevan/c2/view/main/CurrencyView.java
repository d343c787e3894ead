/*
 * Shows the party's gold, kills and experience as a bordered horizontal row of right-aligned
 * values, each followed by an icon or "XP" text. The labels are built once in the constructor.
 * Each draw then reads the three totals from the shared State's party and rewrites only the labels
 * whose value changed.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.party.Party;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

/**
 * The currency widget displays the gold, experience, and kills views. It is just a simple horizontal list of these
 * attributes with icons and values.
 */
public class CurrencyView extends BorderedTable {

    private State state;

    private Label experienceLabel;
    private Label goldLabel;
    private Label killsLabel;

    /**
     * A cache of -1 means nothing has been shown yet, so the first draw fills the empty labels.
     */
    private int displayedExperience = -1;
    private int displayedGold = -1;
    private int displayedKills = -1;

    public CurrencyView(State state, ViewContext viewContext) {
        super(viewContext.SKIN, Color.DARK_GRAY, viewContext);
        this.state = state;
        createView();
    }

    private void createView() {
        // Shared width for the three value labels, so the numbers align right in equal columns.
        int width = 55;

        goldLabel = new Label("", getSkin());
        goldLabel.setWidth(width);
        goldLabel.setAlignment(Align.right);
        add(goldLabel).width(width);

        Sprite goldCoinsSprite = state.sprites.itemSpritesheet.getSprite("CoinsGoldLarge.PNG");
        Image unitImage = new Image(goldCoinsSprite.getTextureRegion());
        unitImage.setWidth(32);
        add(unitImage).width(32).padLeft(3);

        killsLabel = new Label("", getSkin());
        killsLabel.setWidth(width);
        killsLabel.setAlignment(Align.right);
        add(killsLabel).width(width).padLeft(5);

        Image killsUnitImage = new Image(state.sprites.getSkeletonTextureRegion());
        killsUnitImage.setWidth(32);
        add(killsUnitImage).width(32).padLeft(3);

        experienceLabel = new Label("", getSkin());
        experienceLabel.setWidth(width);
        experienceLabel.setAlignment(Align.right);
        add(experienceLabel).width(width).padLeft(5);

        // add(String) creates a skin label holding the experience unit text.
        add("XP").padLeft(3).padRight(5);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Refreshes the values before drawing so each frame shows the current totals.
        updateContents();

        super.draw(batch, parentAlpha);
    }

    private void updateContents() {
        Party party = state.party;
        int experiencePoints = party.getExperiencePoints();
        int gold = party.getGold();
        int kills = party.getKills();

        // Text is reset only on change, since this runs every frame.
        if (experiencePoints != displayedExperience) {
            displayedExperience = experiencePoints;

            experienceLabel.setText(Formatter.formatSmall(experiencePoints));
        }

        if (gold != displayedGold) {
            displayedGold = gold;

            goldLabel.setText(Formatter.formatSmall(gold));
        }

        if (kills != displayedKills) {
            displayedKills = kills;

            killsLabel.setText(Formatter.formatSmall(kills));
        }
    }
}
