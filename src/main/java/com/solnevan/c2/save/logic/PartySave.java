/*
 * Writes the party's gold, kill count and experience points as one JSON object and reads them back
 * into the party, ignoring a null state.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.model.party.Party;
import com.solnevan.c2.save.Save;

public class PartySave {

    private static final String GOLD = "gold";
    private static final String KILLS = "kills";
    private static final String EXPERIENCE_POINTS = "experiencePoints";

    public static JsonObject generatePartyState(Party party) {
        JsonObject partyState = new JsonObject();

        partyState.addProperty(GOLD, party.getGold());
        partyState.addProperty(KILLS, party.getKills());
        partyState.addProperty(EXPERIENCE_POINTS, party.getExperiencePoints());

        return partyState;
    }

    public static void loadPartyState(Party party, JsonObject loadedPartyState) {
        if (loadedPartyState != null) {
            // All three values are set before any check runs, and the checks read them back
            // through the getters.
            party.setGold(Save.getLong(loadedPartyState, GOLD));
            party.setKills(Save.getLong(loadedPartyState, KILLS));
            party.setExperiencePoints(Save.getLong(loadedPartyState, EXPERIENCE_POINTS));

            // A negative loaded value is replaced by Integer.MAX_VALUE, which is 2147483647. For
            // example, gold loaded as -5 becomes 2147483647, while a value of zero is kept.
            if (party.getGold() < 0) {
                party.setGold(Integer.MAX_VALUE);
            }
            if (party.getExperiencePoints() < 0) {
                party.setExperiencePoints(Integer.MAX_VALUE);
            }
            if (party.getKills() < 0) {
                party.setKills(Integer.MAX_VALUE);
            }
        }
    }
}
