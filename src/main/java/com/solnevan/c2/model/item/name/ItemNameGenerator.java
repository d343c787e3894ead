/*
 * Builds a localized item name from a base type key and a rarity. generateItemName picks one of
 * five providers by rarity, asks it for a name shape, then fills the matching language format with
 * the translated base name and the provider's random prefix or postfix. All providers share one
 * State, whose language supplies both terms and formats, and onLanguageChange must be called after
 * that language changes so their cached term lists follow it.
 */
package com.solnevan.c2.model.item.name;

import com.solnevan.c2.State;
import com.solnevan.c2.model.item.ItemRarity;

public class ItemNameGenerator {
    private final State state;

    private final ItemNameProvider commonNameProvider;
    private final ItemNameProvider uncommonNameProvider;
    private final ItemNameProvider rareNameProvider;
    private final ItemNameProvider historicNameProvider;
    private final ItemNameProvider ancientNameProvider;

    public ItemNameGenerator(State state) {
        this.state = state;
        this.commonNameProvider = new CommonItemNameProvider(state);
        this.uncommonNameProvider = new UncommonItemNameProvider(state);
        this.rareNameProvider = new RareItemNameProvider(state);
        this.historicNameProvider = new HistoricItemNameProvider(state);
        this.ancientNameProvider = new AncientItemNameProvider(state);
    }

    public String generateItemName(String baseTypeName, ItemRarity itemRarity) {
        // Rarities without a case below keep the common provider; a null rarity makes the switch
        // throw.
        ItemNameProvider provider = commonNameProvider;
        switch (itemRarity) {
            case UNCOMMON:
                provider = uncommonNameProvider;
                break;
            case RARE:
                provider = rareNameProvider;
                break;
            case HISTORIC:
                provider = historicNameProvider;
                break;
            case ANCIENT:
                provider = ancientNameProvider;
                break;
        }
        return generateNameInternal(baseTypeName, provider);
    }

    private String generateNameInternal(String baseTypeName, ItemNameProvider nameProvider) {
        ItemNameType nameType = nameProvider.getItemNameType();
        switch (nameType) {
            case BASE_NAME:
                return state.lang.get(baseTypeName);
            case PREFIX_BASE_NAME:
                return state.lang.format("item_name_prefix_base", nameProvider.getPrefix(), state.lang.get(baseTypeName));
            case BASE_NAME_POSTFIX:
                return state.lang.format("item_name_base_postfix", state.lang.get(baseTypeName), nameProvider.getPostfix());
            case PREFIX_BASE_NAME_POSTFIX:
                // When the language's item_description_use_possessive entry reads "true", case
                // ignored, the base name is looked up under the key with "_possessive" appended,
                // so "sword" becomes "sword_possessive".
                if (isTurkishSpecialCase()) {
                    return state.lang.format("item_name_prefix_base_postfix", nameProvider.getPrefix(), state.lang.get(baseTypeName + "_possessive"), nameProvider.getPostfix());
                }
                return state.lang.format("item_name_prefix_base_postfix", nameProvider.getPrefix(), state.lang.get(baseTypeName), nameProvider.getPostfix());
            default:
                // Returns the key itself, untranslated.
                return baseTypeName;
        }
    }

    private boolean isTurkishSpecialCase() {
        return "true".equalsIgnoreCase(state.lang.get("item_description_use_possessive"));
    }

    public void onLanguageChange() {
        // Each provider rereads its term lists from the current language.
        commonNameProvider.onLanguageChange();
        uncommonNameProvider.onLanguageChange();
        rareNameProvider.onLanguageChange();
        historicNameProvider.onLanguageChange();
        ancientNameProvider.onLanguageChange();
    }
}
