/*
 * Callbacks for party creation and for disposal.
 */
package com.solnevan.c2.view;

public interface View {

    void onPartyCreation();

    void onDispose();

}
