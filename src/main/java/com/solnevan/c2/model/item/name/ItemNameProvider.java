/*
 * Contract for a rarity tier's random name shape, prefix, postfix and reload.
 */
package com.solnevan.c2.model.item.name;

public interface ItemNameProvider {
    ItemNameType getItemNameType();
    String getPrefix();
    String getPostfix();
    void onLanguageChange();
}
