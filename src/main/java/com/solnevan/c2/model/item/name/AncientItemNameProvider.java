/*
 * Supplies random name parts for the highest rarity tier: every name takes the prefix-base-postfix
 * shape, with a prefix drawn from one localized term list and a postfix built from two more. All
 * three lists are read from the current language at construction and reread by onLanguageChange.
 */
package com.solnevan.c2.model.item.name;

import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.util.Rand;

public class AncientItemNameProvider implements ItemNameProvider {
    private String[] prefix;
    private String[] postfix1;
    private String[] postfix2;

    private final State state;

    AncientItemNameProvider(State state) {
        this.prefix = new String[0];
        this.postfix1 = new String[0];
        this.postfix2 = new String[0];
        this.state = state;
        initializeArrays();
    }

    @Override
    public ItemNameType getItemNameType() {
        return ItemNameType.PREFIX_BASE_NAME_POSTFIX;
    }

    @Override
    public String getPrefix() {
        return prefix[Rand.randomInt(prefix.length)];
    }

    @Override
    public String getPostfix() {
        // Joins one random term from each postfix list with a single space, so terms A and B give
        // "A B".
        return postfix1[Rand.randomInt(postfix1.length)] + " " + postfix2[Rand.randomInt(postfix2.length)];
    }

    @Override
    public void onLanguageChange() {
        initializeArrays();
    }

    private void initializeArrays() {
        prefix = LangUtil.getDelimitedTerms(state.lang, "ancient_item_name_provider_prefix");
        postfix1 = LangUtil.getDelimitedTerms(state.lang, "ancient_item_name_provider_postfix1");
        postfix2 = LangUtil.getDelimitedTerms(state.lang, "ancient_item_name_provider_postfix2");
    }
}
