/*
 * Connects three one-time store products (no ads, currency pack, walking speed) to the game
 * through gdx-pay. The constructor builds one ENTITLEMENT offer per product, registers them and
 * installs itself as the observer; a successful install triggers a restore. Purchase and restore
 * results arrive through the PurchaseObserver callbacks, which pass through handlePurchaseInternal
 * to set the ownership flags. For a restore screen, the class keeps a state value, a change
 * counter and a per-item list of ownership before and after. Each purchase or restore request
 * rebuilds that list from the current flags.
 */
package com.solnevan.c2.model.iap;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.solnevan.c2.model.reward.Rewards;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InAppPurchaseManager implements PurchaseObserver {
  public static final String OFFER_ANDROID_IDENTIFIER_NO_MORE_ADS = "c2_no_ads";
  public static final String OFFER_ANDROID_IDENTIFIER_CURRENCY_PACK = "c2_currency_pack";
  public static final String OFFER_ANDROID_IDENTIFIER_WALKING_SPEED = "c2_walking_speed";

  /**
   * Store name to product identifier. Only the GooglePlay key is filled, so any other store falls
   * back to the Android identifier and logs an error.
   */
  private static final Map<String, String> NO_MORE_ADS_IDENTIFIER_BY_STORE;
  static{
    Map<String, String> noMoreAdsMapping = new HashMap<String, String>();
    noMoreAdsMapping.put("GooglePlay", OFFER_ANDROID_IDENTIFIER_NO_MORE_ADS);

    NO_MORE_ADS_IDENTIFIER_BY_STORE = noMoreAdsMapping;
  }

  private static final Map<String, String> CURRENCY_PACK_IDENTIFIER_BY_STORE;
  static{
    Map<String, String> currencyPackMapping = new HashMap<String, String>();
    currencyPackMapping.put("GooglePlay", OFFER_ANDROID_IDENTIFIER_CURRENCY_PACK);

    CURRENCY_PACK_IDENTIFIER_BY_STORE = currencyPackMapping;
  }

  private static final Map<String, String> WALKING_SPEED_IDENTIFIER_BY_STORE;
  static{
    Map<String, String> walkingSpeedMapping = new HashMap<String, String>();
    walkingSpeedMapping.put("GooglePlay", OFFER_ANDROID_IDENTIFIER_WALKING_SPEED);

    WALKING_SPEED_IDENTIFIER_BY_STORE = walkingSpeedMapping;
  }

  /**
   * This class only ever sets these flags to true; they are cleared only through the setters.
   */
  private boolean noMoreAdsPurchased;
  private boolean currencyPackPurchased;
  private boolean walkingSpeedPurchased;

  private final PurchaseManager purchaseManager;
  private final Rewards rewards;
  private final Offer noMoreAdsOffer;
  private final Offer currencyPackOffer;
  private final Offer walkingSpeedOffer;

  /**
   * Drives the restore view. It is NEVER_RUN after a purchase request and RESTORING_PURCHASES
   * while a user restore is pending, then becomes FINISHED_SUCCESSFULLY or FINISHED_ERROR.
   */
  private RestorePurchasesState restorePurchasesState = RestorePurchasesState.NEVER_RUN;
  /**
   * Bumped on each state or item change, so a poller can tell a new result from one it has already
   * shown.
   */
  private int restorePurchasesChangeCount;
  /**
   * One entry per offer, rebuilt by initializeRestoredItems. It stays empty until the first
   * purchase or restore request, so the restore run at install marks nothing here.
   */
  private final List<RestorePurchaseItem> restoredItems = new ArrayList<>();

  public InAppPurchaseManager(PurchaseManager purchaseManager,
                              Rewards rewards) {
    this.purchaseManager = purchaseManager;
    this.rewards = rewards;
    this.noMoreAdsOffer = createNoMoreAdsOffer(purchaseManager);
    this.currencyPackOffer = createCurrencyPackOffer(purchaseManager);
    this.walkingSpeedOffer = createWalkingSpeedOffer(purchaseManager);

    PurchaseManagerConfig purchaseManagerConfig = new PurchaseManagerConfig();
    purchaseManagerConfig.addOffer(this.noMoreAdsOffer);
    purchaseManagerConfig.addOffer(this.currencyPackOffer);
    purchaseManagerConfig.addOffer(this.walkingSpeedOffer);

    // Installation finishes through handleInstall or handleInstallError; until then,
    // purchaseInternal and restorePurchases refuse to run.
    purchaseManager.install(this, purchaseManagerConfig, true);
  }

  /**
   * Example: store name GooglePlay gives c2_no_ads. An unmapped store name logs an error and still
   * uses c2_no_ads, registered under that store name.
   */
  private Offer createNoMoreAdsOffer(PurchaseManager purchaseManager) {
    String storeName = purchaseManager.storeName();

    String identifier = NO_MORE_ADS_IDENTIFIER_BY_STORE.get(storeName);
    if (identifier == null) {
      Log.error("InAppPurchaseManager.createNoMoreAdsOffer() Failed to find ID for store: " + storeName);
      identifier = OFFER_ANDROID_IDENTIFIER_NO_MORE_ADS;
    }

    Offer offer = new Offer();
    offer.setType(OfferType.ENTITLEMENT);
    offer.setIdentifier(identifier);
    offer.putIdentifierForStore(storeName, identifier);
    return offer;
  }

  /**
   * Same lookup and fallback as the no-ads offer, applied to the currency pack.
   */
  private Offer createCurrencyPackOffer(PurchaseManager purchaseManager) {
    String storeName = purchaseManager.storeName();

    String identifier = CURRENCY_PACK_IDENTIFIER_BY_STORE.get(storeName);
    if (identifier == null) {
      Log.error("InAppPurchaseManager.createCurrencyPackOffer() Failed to find ID for store: " + storeName);
      identifier = OFFER_ANDROID_IDENTIFIER_CURRENCY_PACK;
    }

    Offer offer = new Offer();
    offer.setType(OfferType.ENTITLEMENT);
    offer.setIdentifier(identifier);
    offer.putIdentifierForStore(storeName, identifier);
    return offer;
  }

  /**
   * Same lookup and fallback as the no-ads offer, applied to the walking speed product.
   */
  private Offer createWalkingSpeedOffer(PurchaseManager purchaseManager) {
    String storeName = purchaseManager.storeName();

    String identifier = WALKING_SPEED_IDENTIFIER_BY_STORE.get(storeName);
    if (identifier == null) {
      Log.error("InAppPurchaseManager.createWalkingSpeedOffer() Failed to find ID for store: " + storeName);
      identifier = OFFER_ANDROID_IDENTIFIER_WALKING_SPEED;
    }

    Offer offer = new Offer();
    offer.setType(OfferType.ENTITLEMENT);
    offer.setIdentifier(identifier);
    offer.putIdentifierForStore(storeName, identifier);
    return offer;
  }

  public boolean isNoMoreAdsPurchased() {
    return noMoreAdsPurchased;
  }

  /**
   * Lets ownership be set from outside. These flags also give the starting owned value of each
   * restored item.
   */
  public void setNoMoreAdsPurchased(boolean noMoreAdsPurchased) {
    this.noMoreAdsPurchased = noMoreAdsPurchased;
  }

  public boolean isCurrencyPackPurchased() {
    return currencyPackPurchased;
  }

  public void setCurrencyPackPurchased(boolean currencyPackPurchased) {
    this.currencyPackPurchased = currencyPackPurchased;
  }

  public boolean isWalkingSpeedPurchased() {
    return walkingSpeedPurchased;
  }

  public void setWalkingSpeedPurchased(boolean walkingSpeedPurchased) {
    this.walkingSpeedPurchased = walkingSpeedPurchased;
  }

  public void purchaseNoMoreAds() {
    Log.info("InAppPurchaseManager.purchaseNoMoreAds()");
    purchaseInternal(this.noMoreAdsOffer);
  }

  public void purchaseCurrencyPack() {
    Log.info("InAppPurchaseManager.purchaseCurrencyPack()");
    purchaseInternal(this.currencyPackOffer);
  }

  public void purchaseWalkingSpeed() {
    Log.info("InAppPurchaseManager.purchaseWalkingSpeed()");
    purchaseInternal(this.walkingSpeedOffer);
  }

  /**
   * Checks installation, then the store name, then the per-store identifier, and returns with a
   * log if any is missing. Only after all three pass does it start the purchase.
   */
  private void purchaseInternal(Offer offer) {
    if (this.purchaseManager.installed() == false) {
      Log.error("InAppPurchaseManager.purchaseInternal() Purchase Manager has not been setup properly.");
      return;
    }

    String storeName = this.purchaseManager.storeName();
    if (storeName == null || storeName.isEmpty()) {
      Log.error("InAppPurchaseManager.purchaseInternal() Null/empty store name");
      return;
    }
    String identifier = offer.getIdentifierForStore(storeName);
    if (identifier == null) {
      Log.error("InAppPurchaseManager.purchaseInternal() Failed to lookup offer for store: " + storeName);
      return;
    }

    Log.info("InAppPurchaseManager.purchaseInternal() storeName=" + storeName + " identifier=" + identifier);

    this.purchaseManager.purchase(identifier);

    // After a purchase request, the restore view goes back to NEVER_RUN with a fresh item list,
    // and the counter bump tells observers to refresh.
    this.restorePurchasesState = RestorePurchasesState.NEVER_RUN;
    this.restorePurchasesChangeCount++;
    initializeRestoredItems();
  }

  public void restorePurchases() {
    if (this.purchaseManager.installed() == false) {
      Log.error("InAppPurchaseManager.restorePurchases() Purchase Manager has not been setup properly.");
      return;
    }

    Log.info("InAppPurchaseManager.restorePurchases()");

    // State and list are prepared before purchaseRestore is called, so a result delivered during
    // that call lands on the new list.
    this.restorePurchasesState = RestorePurchasesState.RESTORING_PURCHASES;
    this.restorePurchasesChangeCount++;
    initializeRestoredItems();
    this.purchaseManager.purchaseRestore();
  }

  /**
   * Snapshots current ownership into new items, keyed by offer identifier and carrying a
   * translation key for the title. Clearing first prevents duplicate rows across repeated
   * requests.
   */
  private void initializeRestoredItems() {
    this.restoredItems.clear();
    this.restoredItems.add(new RestorePurchaseItem(this.noMoreAdsOffer.getIdentifier(),
                                                   "iap_view_title_no_more_ads",
                                                   this.noMoreAdsPurchased));
    this.restoredItems.add(new RestorePurchaseItem(this.currencyPackOffer.getIdentifier(),
                                                   "iap_view_title_currency_pack",
                                                   this.currencyPackPurchased));
    this.restoredItems.add(new RestorePurchaseItem(this.walkingSpeedOffer.getIdentifier(),
                                                   "iap_view_title_walking_speed",
                                                   this.walkingSpeedPurchased));
  }

  public int getRestorePurchasesChangeCount() {
    return restorePurchasesChangeCount;
  }

  public RestorePurchasesState getRestorePurchasesState() {
    return restorePurchasesState;
  }

  public List<RestorePurchaseItem> getRestoredItems() {
    return restoredItems;
  }

  @Override
  public void handleInstall() {
    // Restores on every successful install without changing restorePurchasesState. The resulting
    // handleRestore still sets FINISHED_SUCCESSFULLY and updates whatever list exists.
    Log.info("InAppPurchaseManager - PurchaseObserver.handleInstall() Invoking purchase restore");
    this.purchaseManager.purchaseRestore();
  }

  @Override
  public void handleInstallError(Throwable e) {
    Log.error("InAppPurchaseManager - PurchaseObserver.handleInstallError()", e);
  }

  @Override
  public void handleRestore(Transaction[] transactions) {
    // A null or empty result still counts as a successful restore and leaves every item unchanged.
    if (transactions == null || transactions.length == 0) {
      Log.info("InAppPurchaseManager - PurchaseObserver.handleRestore() No transactions specified.");
      this.restorePurchasesChangeCount++;
      this.restorePurchasesState = RestorePurchasesState.FINISHED_SUCCESSFULLY;
    } else {
      for (Transaction transaction : transactions) {
        Log.info("InAppPurchaseManager - PurchaseObserver.handleRestore() " + getTransactionString(transaction));
        // Only a transaction that passes the checks in handlePurchaseInternal marks its item as
        // owned after the restore.
        boolean success = handlePurchaseInternal(transaction);
        if (success) {
          updatedRestoredItemStatus(transaction.getIdentifier());
        }
      }
      this.restorePurchasesChangeCount++;
      this.restorePurchasesState = RestorePurchasesState.FINISHED_SUCCESSFULLY;
    }
  }

  /**
   * Exact match on offer identifier that stops at the first hit; an identifier missing from the
   * list changes nothing.
   */
  private void updatedRestoredItemStatus(String identifier) {
    int size = this.restoredItems.size();
    for (int i = 0; i < size; i++) {
      RestorePurchaseItem item = this.restoredItems.get(i);
      if (item.getOfferIdentifier().equals(identifier)) {
        item.setOwnedAfter(true);
        break;
      }
    }
  }

  /**
   * On error, the items keep their values from before the restore.
   */
  @Override
  public void handleRestoreError(Throwable e) {
    Log.error("InAppPurchaseManager - PurchaseObserver.handleRestoreError()", e);
    this.restorePurchasesChangeCount++;
    this.restorePurchasesState = RestorePurchasesState.FINISHED_ERROR;
  }

  @Override
  public void handlePurchase(Transaction transaction) {
    if (transaction == null) {
      Log.error("InAppPurchaseManager - PurchaseObserver.handlePurchase() transaction null");
      return;
    }

    Log.info("InAppPurchaseManager - PurchaseObserver.handlePurchase()");
    handlePurchaseInternal(transaction);
  }

  /**
   * Returns true only when the transaction has a store name and an identifier, is not reversed,
   * and matches one of the three offers, ignoring case. For example, the identifier
   * C2_WALKING_SPEED sets walkingSpeedPurchased and returns true. Only the no-ads purchase also
   * notifies rewards; the other two just set their flag.
   */
  private boolean handlePurchaseInternal(Transaction transaction) {
    Log.info("InAppPurchaseManager - PurchaseObserver.handlePurchaseInternal() " + getTransactionString(transaction));

    String storeName = transaction.getStoreName();
    if (storeName == null || storeName.isEmpty()) {
      Log.error("InAppPurchaseManager - PurchaseObserver.handlePurchaseInternal() Null/empty store name.");
      return false;
    }

    String identifier = transaction.getIdentifier();
    if (identifier == null || identifier.isEmpty()) {
      Log.error("InAppPurchaseManager - PurchaseObserver.handlePurchaseInternal() Null/empty transaction identifier.");
      return false;
    }

    // A reversed transaction grants nothing, and an owned flag that is already set is left as it
    // is rather than cleared.
    if (transaction.getReversalTime() != null) {
      Log.info("InAppPurchaseManager - PurchaseObserver.handlePurchaseInternal() Transaction was reversed: " + identifier);
      return false;
    }

    String noMoreAdsIdentifier = this.noMoreAdsOffer.getIdentifier();
    String currencyPackIdentifier = this.currencyPackOffer.getIdentifier();
    String walkingSpeedIdentifier = this.walkingSpeedOffer.getIdentifier();

    if (identifier.equalsIgnoreCase(noMoreAdsIdentifier)) {
      Log.info("InAppPurchaseManager - PurchaseObserver.handlePurchaseInternal() 'No More Ads' Offer SUCCESSFULLY purchased: " + identifier);
      this.noMoreAdsPurchased = true;
      this.rewards.onNoMoreAdsPurchased();
    } else if (identifier.equalsIgnoreCase(currencyPackIdentifier)) {
      Log.info("InAppPurchaseManager - PurchaseObserver.handlePurchaseInternal() 'Currency Pack' Offer SUCCESSFULLY purchased: " + identifier);
      this.currencyPackPurchased = true;
    } else if (identifier.equalsIgnoreCase(walkingSpeedIdentifier)) {
      Log.info("InAppPurchaseManager - PurchaseObserver.handlePurchaseInternal() 'Walking Speed' Offer SUCCESSFULLY purchased: " + identifier);
      this.walkingSpeedPurchased = true;
    } else {
      Log.error("InAppPurchaseManager - PurchaseObserver.handlePurchaseInternal() Failed to lookup purchase for storeName="
              + storeName + " identifier=" + identifier);
      return false;
    }

    return true;
  }

  /**
   * A purchase failure or cancellation leaves the flags and the restore state untouched.
   */
  @Override
  public void handlePurchaseError(Throwable e) {
    Log.error("InAppPurchaseManager - PurchaseObserver.handlePurchaseError()", e);
  }

  @Override
  public void handlePurchaseCanceled() {
    Log.info("InAppPurchaseManager - PurchaseObserver.handlePurchaseCanceled()");
  }

  /**
   * Dumps every transaction field on its own line, for logging only; a null transaction yields a
   * short marker string.
   */
  private String getTransactionString(Transaction transaction) {
    if (transaction == null) {
      return "Transaction NULL";
    } else {
      return "Transaction:\n"
              + "  identifier='" + transaction.getIdentifier() + "'\n"
              + "  storeName='" + transaction.getStoreName() + "'\n"
              + "  orderId='" + transaction.getOrderId() + "'\n"
              + "  requestId='" + transaction.getRequestId() + "'\n"
              + "  userId='" + transaction.getUserId() + "'\n"
              + "  purchaseTime=" + transaction.getPurchaseTime() + "\n"
              + "  purchaseText='" + transaction.getPurchaseText() + "'\n"
              + "  purchaseCost=" + transaction.getPurchaseCost() + "\n"
              + "  purchaseCostCurrency='" + transaction.getPurchaseCostCurrency() + "'\n"
              + "  reversalTime=" + transaction.getReversalTime() + "\n"
              + "  reversalText='" + transaction.getReversalText() + "'\n"
              + "  transactionData='" + transaction.getTransactionData() + "'";
    }
  }
}
