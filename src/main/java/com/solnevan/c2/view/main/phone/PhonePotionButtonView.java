/*
 * Lays out a phone potion button as a square potion image beside a wrapped name and description.
 * It calls drinkPotion whenever the button fires a change event. The image, cell and label fields
 * it assigns are declared by the base class. The button width depends on orientation: portrait
 * uses a scaled 280, and other orientations use an unscaled constant.
 */
package com.solnevan.c2.view.main.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.main.common.PotionButtonView;

public class PhonePotionButtonView extends PotionButtonView {

  /**
   * This is an unscaled width, used only when the view is not in portrait orientation.
   */
  private static final int POTION_BUTTON_WIDTH = 250;

  public PhonePotionButtonView(State state, int potionSlotIndex, ViewContext viewContext) {
    super(state, potionSlotIndex, viewContext);
  }

  @Override
  protected void createView() {
    ViewContext viewContext = getViewContext();
    int potionImageSize = viewContext.getScaledSize(64);
    int potionButtonWidth = viewContext.portraitOrientation ? viewContext.getScaledSize(280) : POTION_BUTTON_WIDTH;

    StaticSprite potionSprite = getState().sprites.itemSpritesheet.getSprite("PotionAquamarine.PNG");
    potionImage = new Image(potionSprite.getTextureRegion());
    // The cell is kept in potionImageCell along with the image, and is fixed at the scaled 64
    // square on the left.
    potionImageCell = add(potionImage).size(potionImageSize, potionImageSize).left();

    Table textTable = new Table(getSkin());
    potionNameLabel = new Label("Name", getSkin());
    potionNameLabel.setWrap(true);
    // The text column is the button width minus the image size. At scale 1 in landscape, that is
    // 250 - 64 = 186, and both labels wrap within that width.
    textTable.add(potionNameLabel).width(potionButtonWidth - potionImageSize);
    textTable.row();
    potionDescriptionLabel = new Label("Desc", getSkin());
    potionDescriptionLabel.setWrap(true);
    textTable.add(potionDescriptionLabel).width(potionButtonWidth - potionImageSize);
    add(textTable);

    // ChangeListener reacts to the button's change event, so each press calls the base class's
    // drinkPotion.
    addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        drinkPotion();
      }
    });

    // The actor's own width is set to the same button width the text column was derived from.
    setWidth(potionButtonWidth);
  }

}
