/*
 * Panel that lets the player restore earlier purchases and shows how the restore is going. The
 * layout is built once: a header with a sprite and title, a status table, and a restore button
 * that asks the in-app purchase manager to restore. Only the status table is refreshed, during
 * draw, whenever the manager's restore change counter differs from the last value shown. Its
 * contents are chosen from the manager's restore state, and on success they list each restored
 * item.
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
import com.solnevan.c2.color.DawnBringer;
import com.solnevan.c2.model.iap.RestorePurchaseItem;
import com.solnevan.c2.model.iap.RestorePurchasesState;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class RestorePurchasesView extends Table {

  private final State state;
  private final ViewContext viewContext;

  /**
   * Kept as a field so updateContents can clear and refill just the status area without touching
   * the header or the button.
   */
  private Table statusTable;

  // Values that represent the display state of the actor.
  private int displayedRestorePurchaseChangeCount = -1;

  public RestorePurchasesView(State aState, ViewContext aViewContext) {
    super(aViewContext.SKIN);

    state = aState;
    viewContext = aViewContext;

    createView();
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // Refreshing before super.draw lets a state change from the manager appear in the same frame
    // it is noticed.
    updateContents();
    super.draw(batch, parentAlpha);
  }

  private void updateContents() {
    int restorePurchaseChangeCount = state.globalState.inAppPurchaseManager.getRestorePurchasesChangeCount();

    // The shown count starts at -1, so unless the manager reports -1, the first draw refills the
    // status table even though createView already filled it. After that it refills only when the
    // counter moves.
    if (displayedRestorePurchaseChangeCount != restorePurchaseChangeCount) {
      displayedRestorePurchaseChangeCount = restorePurchaseChangeCount;
      // Clearing first is required because populateStatusTable only appends cells.
      statusTable.clearChildren();
      populateStatusTable();
    }
  }

  private void createView() {
    int padding = viewContext.getScaledSize(10);
    int smallPadding = viewContext.getScaledSize(5);

    // Border in appropriate color
    Drawable border = viewContext.viewHelper.getBorderedPanelDrawable();
    setBackground(border);

    Table titleTable = new Table(viewContext.SKIN);
    float size = viewContext.viewHelper.getButtonForegroundSize();
    StaticSprite sprite = state.sprites.monsterSpritesheet.getSprite("SkeletonMage.PNG");
    titleTable.add(viewContext.viewHelper.createItemSizedSpriteImage(sprite)).size(size, size).center().padRight(smallPadding);

    Label titleLabel = new Label(
        state.lang.get("purchases_restore_purchases_title"),
        viewContext.SKIN);
    titleLabel.setWrap(true);
    titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
    titleTable.add(titleLabel).expandX().fillX();

    add(titleTable).expandX().fillX();

    row().padTop(padding);
    statusTable = createStatusTable();
    add(statusTable).expandX().fillX();

    row().padTop(padding);
    Table buttonsTable = new Table(viewContext.SKIN);
    buttonsTable.add().expandX().fillX();
    Button restorePurchasesButton = viewContext.viewHelper.createFlatTextButton(
        state.lang.get("purchases_restore_purchases_button"));
    restorePurchasesButton.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        // Only starts the restore. Progress reaches the panel through the change counter checked
        // in draw.
        state.globalState.inAppPurchaseManager.restorePurchases();
      }
    });
    buttonsTable.add(restorePurchasesButton);
    add(buttonsTable).expandX().fillX();
  }

  private Table createStatusTable() {
    // The field is assigned before populating because populateStatusTable writes into statusTable
    // rather than into a returned table.
    statusTable = new Table(viewContext.SKIN);
    populateStatusTable();
    return statusTable;
  }

  private void populateStatusTable() {
    // Each restore state gets one wrapped label. Any value not matched below, including null,
    // falls through to the invalid message in red.
    RestorePurchasesState restorePurchasesState = state.globalState.inAppPurchaseManager.getRestorePurchasesState();
    if (restorePurchasesState == RestorePurchasesState.NEVER_RUN) {
      Label descriptionLabel = new Label(
          state.lang.get("purchases_restore_purchases_description"),
          viewContext.SKIN);
      descriptionLabel.setWrap(true);
      statusTable.add(descriptionLabel).expandX().fillX();

    } else if (restorePurchasesState == RestorePurchasesState.RESTORING_PURCHASES) {

      Label statusLabel = new Label(
          state.lang.get("purchases_restore_purchases_status_restoring"),
          viewContext.SKIN);
      statusLabel.setWrap(true);
      // Yellow is used both while restoring and after success; red is used for the error and
      // invalid cases.
      statusLabel.setColor(DawnBringer.YELLOW);
      statusTable.add(statusLabel).expandX().fillX();

    } else if (restorePurchasesState == RestorePurchasesState.FINISHED_ERROR) {

      Label statusLabel = new Label(
          state.lang.get("purchases_restore_purchases_status_error"),
          viewContext.SKIN);
      statusLabel.setWrap(true);
      statusLabel.setColor(DawnBringer.RED);
      statusTable.add(statusLabel).expandX().fillX();

    } else if (restorePurchasesState == RestorePurchasesState.FINISHED_SUCCESSFULLY) {

      Label statusLabel = new Label(
          state.lang.get("purchases_restore_purchases_status_finished"),
          viewContext.SKIN);
      statusLabel.setWrap(true);
      statusLabel.setColor(DawnBringer.YELLOW);
      statusTable.add(statusLabel).expandX().fillX();

      // On success, each restored item follows the status label in its own row, padded from the
      // one above. An empty list leaves just the status label.
      int padding = viewContext.getScaledSize(10);
      List<RestorePurchaseItem> restorePurchaseItems = state.globalState.inAppPurchaseManager.getRestoredItems();
      int restoredItemsCount = restorePurchaseItems.size();
      for (int i = 0; i < restoredItemsCount; i++) {
        statusTable.row().padTop(padding);
        statusTable.add(createRestoredItemTable(restorePurchaseItems.get(i))).expandX().fillX();
      }

    } else {

      Label statusLabel = new Label(
          state.lang.get("purchases_restore_purchases_status_invalid"),
          viewContext.SKIN);
      statusLabel.setWrap(true);
      statusLabel.setColor(DawnBringer.RED);
      statusTable.add(statusLabel).expandX().fillX();
    }
  }

  private Table createRestoredItemTable(RestorePurchaseItem restoredItem) {
    Table itemTable = new Table(viewContext.SKIN);
    itemTable.row();
    // The item's text comes from its own evaluation against the current state, wrapped to the
    // panel width.
    Label itemNameLabel = new Label(restoredItem.getEvaluationText(state), viewContext.SKIN);
    itemNameLabel.setWrap(true);
    itemTable.add(itemNameLabel).expandX().fillX();
    return itemTable;
  }

}
