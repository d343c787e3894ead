/*
 * Gives uncommon items a random name shape and a random prefix or postfix from two localized term
 * lists, loaded at construction and reread when the language changes.
 */
package com.solnevan.c2.model.item.name;

import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.util.Rand;

public class UncommonItemNameProvider implements ItemNameProvider {
    private String[] prefix;
    private String[] postfix;

    private final State state;

    UncommonItemNameProvider(State state) {
        this.prefix = new String[0];
        this.postfix = new String[0];
        this.state = state;
        initializeArrays();
    }

    @Override
    public ItemNameType getItemNameType() {
        // Thresholds are uneven: [0, 0.3) gives prefix only (30%), [0.3, 0.5) postfix only (20%),
        // and the rest both (50%); for example 0.42 yields BASE_NAME_POSTFIX.
        double randomNumber = Math.random();
        if (randomNumber < 0.3) {
            return ItemNameType.PREFIX_BASE_NAME;
        } else if (randomNumber < 0.5) {
            return ItemNameType.BASE_NAME_POSTFIX;
        } else {
            return ItemNameType.PREFIX_BASE_NAME_POSTFIX;
        }
    }

    @Override
    public String getPrefix() {
        // An empty term list leaves no valid index, so the language entry needs at least one term.
        return prefix[Rand.randomInt(prefix.length)];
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
        prefix = LangUtil.getDelimitedTerms(this.state.lang, "uncommon_item_name_provider_prefix");
        postfix = LangUtil.getDelimitedTerms(this.state.lang, "uncommon_item_name_provider_postfix");
    }
}
