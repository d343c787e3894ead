/*
 * Turns a character's spell list into a JSON array of spell name keys and rebuilds Spell objects
 * from such an array. Loading resolves each entry against the spell descriptions of the
 * character's class and adds each resolved spell to the character with addSpell. Entries that
 * cannot be resolved are dropped, and nothing here removes spells the character already has.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.util.Log;

import java.util.List;

public class SpellSaveManager {
    private State state;

    public SpellSaveManager(State state) {
        this.state = state;
    }

    /**
     * A null list yields an empty array rather than null, so the caller always gets an array to
     * store.
     */
    public JsonArray generateSpellsStateArray(List<Spell> spells) {
        JsonArray json = new JsonArray();
        if (spells != null) {
            for (int i = 0, n = spells.size(); i < n; i++) {
                Spell spell = spells.get(i);
                JsonObject spellState = generateSpellState(spell);
                json.add(spellState);
            }
        }
        return json;
    }

    /**
     * Entries that loadSpellState cannot turn into a Spell are skipped: either the class has no
     * description list or no description matches.
     */
    public void loadSpellStateArray(AdventurerCharacter character, JsonArray json) {
        if (json == null) {
            return;
        }
        for (int i = 0, n = json.size(); i < n; i++) {
            JsonObject spellState = json.get(i).getAsJsonObject();
            Spell spell = loadSpellState(character, spellState);
            if (spell != null) {
                character.addSpell(spell);
            }
        }
    }

    private JsonObject generateSpellState(Spell spell) {
        JsonObject json = new JsonObject();
        json.addProperty("spellNameKey", spell.getSpellNameKey());
        return json;
    }

    /**
     * An entry holding "spellName" is matched against each description's original spell name, and
     * its "spellNameKey" is then ignored; otherwise "spellNameKey" is matched against the name
     * key. generateSpellState writes only spellNameKey, so the entries it produces take the second
     * branch. An entry with neither field returns null without logging, because neither lookup
     * runs.
     */
    private Spell loadSpellState(AdventurerCharacter character, JsonObject json) {
        List<SpellDescription> spellDescriptions = character.getCharacterClassDescription().getSpellDescriptions();
        if (spellDescriptions == null) {
            return null;
        }

        String spellName = Save.getString(json, "spellName");
        String spellNameKey = Save.getString(json, "spellNameKey");
        SpellDescription spellDescription = null;
        if (spellName != null) {
            spellDescription = lookupSpellDescriptionByOriginalName(spellDescriptions, spellName);
        } else if (spellNameKey != null) {
            spellDescription = lookupSpellDescriptionByNameKey(spellDescriptions, spellNameKey);
        }
        if (spellDescription == null) {
            return null;
        }

        return new Spell(state, spellDescription);
    }

    /**
     * Returns the first match in list order, or logs and returns null when no description matches.
     */
    private SpellDescription lookupSpellDescriptionByOriginalName(List<SpellDescription> spellDescriptions, String spellName) {
        for (int i = 0, n = spellDescriptions.size(); i < n; i++) {
            SpellDescription spellDescription = spellDescriptions.get(i);
            if (spellName.equals(spellDescription.getOriginalSpellName())) {
                return spellDescription;
            }
        }
        Log.error("SpellSaveManager.lookupSpellDescriptionByOriginalName failed to lookup spell: " + spellName);
        return null;
    }

    private SpellDescription lookupSpellDescriptionByNameKey(List<SpellDescription> spellDescriptions, String spellNameKey) {
        for (int i = 0, n = spellDescriptions.size(); i < n; i++) {
            SpellDescription spellDescription = spellDescriptions.get(i);
            if (spellNameKey.equals(spellDescription.getSpellNameKey())) {
                return spellDescription;
            }
        }
        Log.error("SpellSaveManager.lookupSpellDescriptionByNameKey failed to lookup spell name key: " + spellNameKey);
        return null;
    }
}
