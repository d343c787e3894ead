/*
 * Chooses name shapes and parts for historic items from two localized term lists, favouring names
 * with both a prefix and a postfix; the lists are reread when the language changes.
 */
package com.solnevan.c2.model.item.name;

import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.util.Rand;

public class HistoricItemNameProvider implements ItemNameProvider {
    private String[] adjectivePrefix;
    private String[] postfix;

    private final State state;

    HistoricItemNameProvider(State state) {
        this.adjectivePrefix = new String[0];
        this.postfix = new String[0];
        this.state = state;
        initializeArrays();
    }

    @Override
    public ItemNameType getItemNameType() {
        // With a value in [0, 1), 0.25 goes to prefix only, 0.25 to postfix only and the other 0.5
        // to both; for example 0.4 yields BASE_NAME_POSTFIX.
        double randomNumber = Math.random();
        if (randomNumber < 0.25) {
            return ItemNameType.PREFIX_BASE_NAME;
        } else if (randomNumber < 0.5) {
            return ItemNameType.BASE_NAME_POSTFIX;
        } else {
            return ItemNameType.PREFIX_BASE_NAME_POSTFIX;
        }
    }

    @Override
    public String getPrefix() {
        // Any index into an empty array is out of range, so the language entry must yield at least
        // one term.
        return adjectivePrefix[Rand.randomInt(adjectivePrefix.length)];
    }

    @Override
    public String getPostfix() {
        return postfix[Rand.randomInt(postfix.length)];
    }

    @Override
    public void onLanguageChange() {
        initializeArrays();
    }

    private void initializeArrays() {
        adjectivePrefix = LangUtil.getDelimitedTerms(this.state.lang, "historic_item_name_provider_prefix");
        postfix = LangUtil.getDelimitedTerms(this.state.lang, "historic_item_name_provider_postfix");
    }
}
