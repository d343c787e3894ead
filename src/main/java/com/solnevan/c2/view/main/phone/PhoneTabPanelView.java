/*
 * Builds the phone tab panel with three tabs, scrolls and status, potions, and upgrades, each
 * holding its own panel. Party-creation and dispose events are forwarded to the adventurer info
 * panel and the upgrade container. Before each draw, it restyles the potions and upgrades tab
 * buttons: they use the highlight style while a potion or upgrade is available, and the default
 * style otherwise. The constructor builds both styles first and then calls createView, which sets
 * the fields that the events and draw read.
 */
package com.solnevan.c2.view.main.phone;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.TabTable;
import com.solnevan.c2.view.main.common.AdventurerInfoPanel;
import com.solnevan.c2.view.upgrade.UpgradeContainer;

public class PhoneTabPanelView extends TabTable implements View {

  private final State state;
  private final ViewContext viewContext;

  private AdventurerInfoPanel adventurerInfoPanel;
  private TabTable.TabPair upgradesTab;
  private TabTable.TabPair potionsTab;
  private UpgradeContainer upgradeContainer;

  /**
   * Built once, so updateTabColors can compare a button's current style against these two
   * instances and call setStyle only when it differs.
   */
  private final TextButton.TextButtonStyle availableButtonStyle;
  private final TextButton.TextButtonStyle defaultButtonStyle;

  public PhoneTabPanelView(State state, ViewContext viewContext) {
    super(viewContext.SKIN, viewContext);
    setTabWidth(viewContext.getScaledSize(220));

    this.state = state;
    this.viewContext = viewContext;

    this.availableButtonStyle = viewContext.viewHelper.createSelectableTextButtonStyle(Colors.PANEL_BORDER_AVAILABLE, Colors.BUTTON_CHECKED);
    this.defaultButtonStyle = viewContext.viewHelper.createSelectableTextButtonStyle(Colors.PANEL_BORDER_DEFAULT, Colors.BUTTON_CHECKED);

    // This has to run after the fields above are set, because the panel builders read state and
    // viewContext and draw reads the tab pairs that createView stores.
    createView();
  }

  public void createView() {
    Actor scrollAndStatusPanel = createScrollAndStatusPanel();
    // Only the potions and upgrades tab pairs are kept, since those are the two tabs whose style
    // changes. createTabs is called once all three panels have been added.
    addTabAndPanel(viewContext.lang.get("main_phone_tab_scroll_and_status"), scrollAndStatusPanel);
    Actor potionPanel = createPotionPanel();
    potionsTab = addTabAndPanel(viewContext.lang.get("main_phone_tab_potions"), potionPanel);
    Actor upgradePanel = createUpgradePanel();
    upgradesTab = addTabAndPanel(viewContext.lang.get("main_phone_tab_upgrades"), upgradePanel);
    createTabs();
  }

  private Actor createScrollAndStatusPanel() {
    int padding = viewContext.getScaledSize(10);

    Table table = new Table(getSkin());

    table.row();
    table.add(new PhoneScrollButtonContainer(state, viewContext)).expandX().fillX();
    table.row().padTop(padding);
    table.add(adventurerInfoPanel = new AdventurerInfoPanel(state, viewContext)).expandX().fillX().padLeft(padding).padRight(padding);
    table.row();
    // An empty cell that expands and fills takes up the spare height, which keeps the real content
    // at the top of the panel.
    table.add().expand().fill();

    ScrollPane scrollPane = new ScrollPane(table);
    // Scrolling is disabled on X and allowed on Y, so the content keeps the pane's width and
    // scrolls only vertically.
    scrollPane.setScrollingDisabled(true, false);

    return scrollPane;
  }

  private Actor createPotionPanel() {
    Table table = new Table(getSkin());

    table.row();
    table.add(new PhonePotionContainerView(state, viewContext)).expandX().fillX();
    table.row();
    // As in the scroll and status panel, this filling row keeps the potion grid at the top.
    table.add().expand().fill();

    return table;
  }


  private Actor createUpgradePanel() {
    int padding = viewContext.getScaledSize(10);
    int horizontalPadding = viewContext.getScaledSize(30);

    Table table = new Table(getSkin());
    // The padding is set on the row so it applies to the row's cells: a scaled 30 on each side and
    // 10 on top, for both the currency row and the upgrade list.
    table.row().padLeft(horizontalPadding).padRight(horizontalPadding).padTop(padding);
    table.add(new PhoneCurrencyView(state, viewContext)).expandX().fillX();
    table.row().padLeft(horizontalPadding).padRight(horizontalPadding).padTop(padding);
    table.add(createScrollingUpgradeContainer()).expand().fill();

    return table;
  }

  private Actor createScrollingUpgradeContainer() {
    // Kept in a field for event forwarding. It shows the main upgrade collection, which is the
    // same collection isUpgradeAvailable checks.
    upgradeContainer = new UpgradeContainer(state, state.getGameWorld().upgradeCollections.mainUpgradeCollection, false, viewContext);
    ScrollPane scrollPane = new ScrollPane(upgradeContainer);
    scrollPane.setScrollingDisabled(true, false);

    return scrollPane;
  }


  @Override
  public void onPartyCreation() {
    // Both targets are assigned in createView during construction, so they are set by the time
    // events arrive.
    adventurerInfoPanel.onPartyCreation();
    upgradeContainer.onPartyCreation();
  }

  @Override
  public void onDispose() {
    Log.info("PhoneTabPanelView.onDispose()");
    adventurerInfoPanel.onDispose();
    upgradeContainer.onDispose();
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // Styles are refreshed before every draw, so tab highlighting tracks potion and upgrade
    // availability without separate notifications, at the cost of checking both every frame.
    updateTabColors();
    super.draw(batch, parentAlpha);
  }

  private void updateTabColors() {
    TextButton upgradeTabButton = upgradesTab.getButton();
    // If getButton returns null, that tab is left alone. The equals check skips setStyle when the
    // desired style is already in place.
    if (upgradeTabButton != null) {
      TextButton.TextButtonStyle desiredButtonStyle = isUpgradeAvailable() ? availableButtonStyle : defaultButtonStyle;
      if (!desiredButtonStyle.equals(upgradeTabButton.getStyle())) {
        upgradeTabButton.setStyle(desiredButtonStyle);
      }
    }
    TextButton potionTabButton = potionsTab.getButton();
    if (potionTabButton != null) {
      TextButton.TextButtonStyle desiredButtonStyle = isPotionAvailable() ? availableButtonStyle : defaultButtonStyle;
      if (!desiredButtonStyle.equals(potionTabButton.getStyle())) {
        potionTabButton.setStyle(desiredButtonStyle);
      }
    }
  }

  private boolean isPotionAvailable() {
    Array<Potion> potions = state.getGameWorld().potionInventory.getPotions();
    // Returns true at the first potion that is neither active nor has an active effect. It returns
    // false for an empty inventory or when every potion is in use.
    for (int potionIndex = 0; potionIndex < potions.size; potionIndex++) {
      Potion potion = potions.get(potionIndex);
      if (!potion.isPotionActive() && !potion.isPotionEffectActive()) {
        return true;
      }
    }
    return false;
  }

  private boolean isUpgradeAvailable() {
    // Only the main upgrade collection decides whether the upgrades tab is highlighted.
    return state.getGameWorld().upgradeCollections.mainUpgradeCollection.isUpgradeAvailable();
  }

}
