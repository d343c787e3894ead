/*
 * Base panel for a single in-app purchase, drawn as a bordered block with the item's sprite, a
 * title and a description. Subclasses supply the sprite and text keys through the constructor and
 * answer isPurchased and onPurchase. On every draw the panel asks isPurchased again. When the
 * answer differs from what it last showed, it discards its children and rebuilds either the
 * purchased layout or the offer layout with a purchase button.
 */
package com.solnevan.c2.view.purchases;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.ViewContext;

public abstract class PurchaseView extends Table {

  protected final State state;
  private final ViewContext viewContext;
  private final Sprite sprite;
  private final String titleKey;
  private final String descriptionKey;

  // Values that represent the display state of the actor.
  private boolean displayedPurchased;

  /**
   * The fields are set before the first isPurchased call because subclass overrides read state,
   * which stays null until it is assigned here. The flag that tracks what is shown is not set
   * here, so it keeps its default of false.
   */
  PurchaseView(State state, ViewContext viewContext, Sprite sprite, String titleKey, String descriptionKey) {
    super(viewContext.SKIN);

    this.state = state;
    this.viewContext = viewContext;
    this.sprite = sprite;
    this.titleKey = titleKey;
    this.descriptionKey = descriptionKey;

    if (isPurchased()) {
      createPurchasedView();
    } else {
      createNotYetPurchasedView();
    }
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // Checking before super.draw makes a purchase that completes elsewhere show up in the same
    // frame.
    updateContents();
    super.draw(batch, parentAlpha);
  }

  private void updateContents() {
    boolean purchased = isPurchased();

    // potentially recreate entire contents if appropriate
    if (displayedPurchased != purchased) {
      // Only a change triggers a rebuild. clearChildren drops the old cells but not the
      // background, which each create method replaces. Because the flag starts false, a panel that
      // was built as purchased is rebuilt once on its first draw.
      displayedPurchased = purchased;
      clearChildren();
      if (purchased) {
        createPurchasedView();
      } else {
        createNotYetPurchasedView();
      }
    }
  }

  private void createPurchasedView() {
    int padding = viewContext.getScaledSize(10);

    // Border in appropriate color
    Drawable border = viewContext.viewHelper.getBorderedPanelDrawable();
    // The default border colour is used for an owned item, in contrast with the available colour
    // used by the offer layout.
    setBackground(border);

    Table contentTable = new Table(viewContext.SKIN);

    // represent the purchase with its sprite image
    float size = viewContext.viewHelper.getButtonForegroundSize();
    contentTable.add(viewContext.viewHelper.createItemSizedSpriteImage(sprite)).size(size, size).center().padRight(padding);

    Table textTable = new Table(viewContext.SKIN);
    Label titleLabel = new Label(state.lang.get(titleKey), viewContext.SKIN);
    titleLabel.setWrap(true);
    titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
    textTable.add(titleLabel).expandX().fillX();
    textTable.row();
    // The item-specific description is replaced by a shared purchased message.
    Label descriptionLabel = new Label(state.lang.get("iap_view_description_purchased"), viewContext.SKIN);
    descriptionLabel.setWrap(true);
    textTable.add(descriptionLabel).expandX().fillX();
    contentTable.add(textTable).expandX().fillX();

    add(contentTable).expandX().fillX();
  }

  private void createNotYetPurchasedView() {
    int padding = viewContext.getScaledSize(10);

    Drawable border = viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_AVAILABLE);
    setBackground(border);

    Table contentTable = new Table(viewContext.SKIN);

    // represent the purchase with its sprite image
    float size = viewContext.viewHelper.getButtonForegroundSize();
    contentTable.add(viewContext.viewHelper.createItemSizedSpriteImage(sprite)).size(size, size).center().padRight(padding);

    Table textTable = new Table(viewContext.SKIN);
    Label titleLabel = new Label(state.lang.get(titleKey), viewContext.SKIN);
    titleLabel.setWrap(true);
    titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
    textTable.add(titleLabel).expandX().fillX();
    textTable.row();
    Label descriptionLabel = new Label(state.lang.get(descriptionKey), viewContext.SKIN);
    descriptionLabel.setWrap(true);
    textTable.add(descriptionLabel).expandX().fillX();
    contentTable.add(textTable).expandX().fillX();

    add(contentTable).expandX().fillX();

    // Starts a second row, padded from the content above, holding the button pushed to the right
    // by an empty expanding cell.
    row().padTop(padding);
    Table buttonsTable = new Table(viewContext.SKIN);
    buttonsTable.add().expandX().fillX();
    Button purchaseButton = viewContext.viewHelper.createFlatTextButton(
        state.lang.get("iap_view_purchase_button"));
    purchaseButton.row();
    purchaseButton.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        // Passes the panel's state into the subclass hook, which starts the purchase. The
        // purchased layout appears only once isPurchased reports true on a later draw.
        onPurchase(state);
      }
    });
    buttonsTable.add(purchaseButton);
    add(buttonsTable).expandX().fillX();
  }

  protected abstract boolean isPurchased();
  protected abstract void onPurchase(State state);

}
