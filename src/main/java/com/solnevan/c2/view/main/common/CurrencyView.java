/*
 * Abstract bordered panel that shows party currencies (gold, experience, kills and adventure
 * points), each as a right-aligned number beside an icon or a unit text. The constructor calls the
 * subclass's createView, which chooses the rows to build by calling the protected create methods,
 * and each of those methods assigns its label field. On every draw, updateContents polls the State
 * and rewrites only labels that exist and whose value changed. Rows the subclass never built keep
 * a null label and are skipped.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.party.Party;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public abstract class CurrencyView extends BorderedTable {

    /**
     * Unscaled label width; each create method passes it through getScaledSize.
     */
    private static final int LABEL_WIDTH = 80;

    private final State state;

    /**
     * The -1 starting values make the first draw write each label for any live value other than
     * -1.
     */
    private long displayedExperience = -1;
    private long displayedGold = -1;
    private long displayedKills = -1;
	private long displayedPoints = -1;

	private Label experienceLabel;
    private Label goldLabel;
    private Label killsLabel;
    private Label pointsLabel;

    public CurrencyView(State state, ViewContext viewContext) {
        super(viewContext.SKIN, Colors.PANEL_BORDER_DEFAULT, viewContext);
        this.state = state;

        // Runs while this constructor is executing, before any subclass field initializer or
        // subclass constructor body, so a subclass createView cannot rely on its own fields being
        // set yet.
        createView();
    }

    /**
     * Implementations build the layout and call the create methods below for each row they want; a
     * row that is not created leaves its label null.
     */
    protected abstract void createView();

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Update before drawing so this frame shows current values.
        updateContents();
        super.draw(batch, parentAlpha);
    }

    private void updateContents() {
        Party party = state.party;

        // This label is null when the subclass layout has no gold row; the same guard applies to
        // each currency below.
        if (goldLabel != null) {
            long partyGold = party.getGold();
            if (partyGold != displayedGold) {
                displayedGold = partyGold;
                goldLabel.setText(Formatter.formatSmall(partyGold));
            }
        }

        if (experienceLabel != null) {
            long partyExperiencePoints = party.getExperiencePoints();
            if (partyExperiencePoints != displayedExperience) {
                displayedExperience = partyExperiencePoints;
                experienceLabel.setText(Formatter.formatSmall(partyExperiencePoints));
            }
        }

        if (killsLabel != null) {
            long partyKills = party.getKills();
            if (partyKills != displayedKills) {
                displayedKills = partyKills;
                killsLabel.setText(Formatter.formatSmall(partyKills));
            }
        }

	    if (pointsLabel != null) {
		    // Adventure points come from the global point manager rather than the party, unlike
		    // the other three values.
		    long partyAdventurePoints = state.globalState.pointManager.getAdventurePoints();
		    if (partyAdventurePoints != displayedPoints) {
			    displayedPoints = partyAdventurePoints;
			    pointsLabel.setText(Formatter.formatSmall(partyAdventurePoints));
		    }
	    }
    }

    /**
     * Builds a small table holding the right-aligned gold label at a fixed scaled width, followed
     * by a square item-sheet sprite padded on its left. Assigning goldLabel here is what enables
     * gold updates in updateContents.
     */
    protected Actor createGold() {
        ViewContext viewContext = getViewContext();

        int spacing = viewContext.getScaledSize(3);
        int spriteSize = viewContext.getScaledSize(32);
        int width = viewContext.getScaledSize(LABEL_WIDTH);

        Table goldTable = new Table(getSkin());

        goldLabel = new Label("", getSkin());
        goldLabel.setAlignment(Align.right);
        goldLabel.setWidth(width);
        goldTable.add(goldLabel).width(width);

        StaticSprite sprite = state.sprites.itemSpritesheet.getSprite("CoinsGoldLarge.PNG");
        Image spriteImage = new Image(sprite.getTextureRegion());
        spriteImage.setSize(spriteSize, spriteSize);
        goldTable.add(spriteImage).size(spriteSize, spriteSize).padLeft(spacing);

        return goldTable;
    }

	/**
	 * Same layout as the gold row, with the skeleton texture as the icon; assigns killsLabel.
	 */
	protected Actor createKills() {
		ViewContext viewContext = getViewContext();

		int spacing = viewContext.getScaledSize(3);
		int spriteSize = viewContext.getScaledSize(32);
		int width = viewContext.getScaledSize(LABEL_WIDTH);

		Table killsTable = new Table(getSkin());

		killsLabel = new Label("", getSkin());
		killsLabel.setWidth(width);
		killsLabel.setAlignment(Align.right);
		killsTable.add(killsLabel).width(width);

		Image killsSpriteImage = new Image(state.sprites.getSkeletonTextureRegion());
		killsSpriteImage.setSize(spriteSize, spriteSize);
		killsTable.add(killsSpriteImage).size(spriteSize, spriteSize).padLeft(spacing);

		return killsTable;
	}

    /**
     * Number label followed by the localized experience unit text instead of an icon; assigns
     * experienceLabel.
     */
    protected Actor createXP() {
        ViewContext viewContext = getViewContext();

        int spacing = viewContext.getScaledSize(3);
        int width = viewContext.getScaledSize(LABEL_WIDTH);

        Table xpTable = new Table(getSkin());

        experienceLabel = new Label("", getSkin());
        experienceLabel.setWidth(width);
        experienceLabel.setAlignment(Align.right);
        xpTable.add(experienceLabel).width(width);
        xpTable.add(viewContext.lang.get("general_xp_unit")).padLeft(spacing);

        return xpTable;
    }

    /**
     * Same shape as the experience row, using the localized adventure-point unit text; assigns
     * pointsLabel.
     */
    protected Actor createAdventurePoints() {
        ViewContext viewContext = getViewContext();

        int spacing = viewContext.getScaledSize(3);
        int width = viewContext.getScaledSize(LABEL_WIDTH);

        Table apTable = new Table(getSkin());

        pointsLabel = new Label("", getSkin());
        pointsLabel.setWidth(width);
        pointsLabel.setAlignment(Align.right);
        apTable.add(pointsLabel).width(width);
        apTable.add(viewContext.lang.get("general_ap_unit")).padLeft(spacing);

        return apTable;
    }
}
