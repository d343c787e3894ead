/*
 * Picks name shapes and parts for common items, splitting the three shapes about evenly and
 * drawing prefixes and postfixes from two localized term lists that are reread when the language
 * changes.
 */
package com.solnevan.c2.model.item.name;

import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.util.Rand;

public class CommonItemNameProvider implements ItemNameProvider {
    private String[] prefix;
    private String[] postfix;

    private final State state;

    CommonItemNameProvider(State state) {
        this.prefix = new String[0];
        this.postfix = new String[0];
        this.state = state;
        initializeArrays();
    }

    @Override
    public ItemNameType getItemNameType() {
        // Math.random lies in [0, 1): below 0.3333 gives prefix only, up to 0.6666 gives postfix
        // only, and the remaining 0.3334 gives both, so about one name in three gets each shape.
        double randomNumber = Math.random();
        if (randomNumber < 0.3333) {
            return ItemNameType.PREFIX_BASE_NAME;
        } else if (randomNumber < 0.6666) {
            return ItemNameType.BASE_NAME_POSTFIX;
        } else {
            return ItemNameType.PREFIX_BASE_NAME_POSTFIX;
        }
    }

    @Override
    public String getPrefix() {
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
        this.prefix = LangUtil.getDelimitedTerms(this.state.lang, "common_item_name_provider_prefix");
        this.postfix = LangUtil.getDelimitedTerms(this.state.lang, "common_item_name_provider_postfix");
    }
}
