/*
 * Builds English dungeon names of the form "The <adjective> <place>" from built-in word lists,
 * picking each word uniformly with the inherited random source. The adjective list depends only on
 * whether the type is MINE_ICE. The place list is chosen per group of types, and DUNGEON falls
 * back to the general list. Uniqueness is left to the base class, which calls
 * generateDungeonNameInternal repeatedly until it gets an unused name.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;

import java.util.Random;

public class EnglishDungeonNameGenerator extends DungeonNameGenerator {

    public EnglishDungeonNameGenerator(State state, Random rng) {
        super(state, rng);
    }

    /**
     * The adjective is drawn before the place name, so for a given seed the names depend on this
     * order. A MINE_ICE dungeon might yield "The Frozen Cavern".
     */
    public String generateDungeonNameInternal(DungeonType dungeonType) {
        String adjective = getAdjective(dungeonType);
        String placeName = getPlaceName(dungeonType);
        return "The " + adjective + " " + placeName;
    }

    private String getAdjective(DungeonType dungeonType) {
        // Only MINE_ICE uses the ice adjectives. Every other type, including the other three
        // mines, draws from the general list.
        if (dungeonType == DungeonType.MINE_ICE) {
            return iceAdjectives[rng.nextInt(iceAdjectives.length)];
        }
        return adjectives[rng.nextInt(adjectives.length)];
    }

    private String getPlaceName(DungeonType dungeonType) {
        // Switching on a null type throws NullPointerException, even though getAdjective has
        // already accepted the null and returned a general adjective.
        switch (dungeonType) {
            // The default case breaks out of the switch instead of returning, so DUNGEON, the one
            // type not listed below, falls through to the general place list.
            default:
                break;
            case MINE_BASIC:
            case MINE_EARTH:
            case MINE_ICE:
            case MINE_STONE:
                // All four mine types share one list, so the place word does not tell the mine
                // variants apart.
                return mineNames[rng.nextInt(mineNames.length)];
            case TOWER_STONE:
            case TOWER_WOOD:
                return towerNames[rng.nextInt(towerNames.length)];
            case PYRAMID_GRANITE:
            case PYRAMID_SANDSTONE:
                return pyramidNames[rng.nextInt(pyramidNames.length)];
            case CRYPT:
                return cryptNames[rng.nextInt(cryptNames.length)];
            case TEMPLE:
                return templeNames[rng.nextInt(templeNames.length)];
            case CASTLE:
                return castleNames[rng.nextInt(castleNames.length)];
        }

        return dungeonNames[rng.nextInt(dungeonNames.length)];
    }

    /**
     * Each list is indexed with nextInt(length), so its entries are equally likely per draw. Every
     * list must stay non-empty, since nextInt rejects a bound of zero.
     */
    private final String[] adjectives = {
            "Abhorrent", "Abandoned", "Abominable", "Accursed",
            "Baleful", "Bloody", "Bitter",
            "Cursed", "Corrupted", "Contradictory", "Creepy",
            "Damned", "Decrepit", "Distasteful", "Dark", "Dingy", "Derelict", "Demented", "Dead", "Deep", "Dusty", "Disturbing", "Desolate", "Damp", "Dumpy", "Disgusting", "Disturbing",
            "Feared", "Foul", "Forbidden", "Friendless", "Forgotten",
            "Grimy", "Grim", "Gloomy",
            "Hellish", "Hateful", "Horrible", "Humid",
            "Infested", "Infected", "Infernal", "Inimical", "Invidious",
            "Lightless", "Loathsome", "Lost",
            "Mildewed", "Mystical", "Merciless", "Misty",
            "Nether", "Nice", "Nasty", "Nauseating", "Naughty", "Normal", "Noisome", "Nasty",
            "Odious", "Obnoxious", "Objectionable",
            "Poisonous", "Pale", "Polluted", "Putrid",
            "Ruined", "Rotten", "Rancid", "Repellent", "Repugnant", "Reeking", "Revolting", "Smelly", "Stinking", "Shattered", "Sickening", "Shrouded", "Sorrowful", "Secret", "Shadowed",
            "Tormented", "Tortured",
            "Unholy", "Unknown", "Unfriendly", "Unnamed",
            "Vile",
            "Whispered", "Wicked"};

    private final String[] mineNames = {
            "Burrow", "Basement",
            "Cavern", "Cave", "Cavity",
            "Den", "Hole", "Hollow",
            "Grotto",
            "Labyrinth",
            "Maze", "Morass",
            "Mine",
            "Passage", "Pit",
            "Subway", "Substratum", "Subterrane",
            "Sink", "Tunnels"};

    private final String[] cryptNames = {
            "Catacomb", "Cellar", "Chamber", "Crawlway",
            "Charnel", "Crypt",
            "Grave", "Grotto",
            "Hell", "Hellscape",
            "Mausoleum", "Mortuary",
            "Necropolis",
            "Ossuary",
            "Polyandrium",
            "Sepulcher",
            "Tomb",
            "Vault"
    };

    /**
     * General place words, reached only for DUNGEON.
     */
    private final String[] dungeonNames = {"Asylum", "Abattoir", "Dungeon", "Darkness", "Dimension", "Domain", "Furnace", "Inferno", "Oubliette", "Keep", "Prison", "Slaughterhouse", "Torture Chamber", "Vault"};
    private final String[] towerNames = {"Belfry", "Citadel", "Lookout", "Minaret", "Monolith", "Obelisk", "Pillar", "Refuge", "Spire", "Steeple", "Turret", "Tower"};
    private final String[] templeNames = {"Abbey", "Basilica", "Cathedral", "Chapel", "Convent", "Chancel", "Ministry", "Mission", "Oratory", "Pantheon", "Priory", "Reliquary", "Sacellum", "Sanctum", "Sanctuary", "Sanctorium", "Shrine", "Temple"};
    private final String[] pyramidNames = {"Cairn", "Cenotaph", "Edifice", "Monolith", "Monument", "Memorial", "Momento", "Mound", "Obelisk", "Pyramid", "Palace", "Precipice", "Remnants", "Shrine", "Tribute", "Tomb", "Vestiges"};
    private final String[] castleNames = {"Alcazar", "Bastion", "Citadel", "Castle", "Chateau", "Estate", "Fastness", "Fortress", "Fortification", "Fort", "Fortification", "Hall", "House", "Hold", "Keep", "Mansion", "Manor", "Palace", "Seat", "Stronghold", "Villa"};

    /**
     * Used only for MINE_ICE. The trailing comma after the last entry adds no element.
     */
    private final String[] iceAdjectives = {
            "Arctic",
            "Brisk", "Bitter",
            "Cold", "Chill", "Chilly", "Chilled", "Crystalline",
            "Frozen", "Frosted", "Frigid",
            "Glacial",
            "Iced", "Icy", "Ice-Covered", "Ice-Cold", "Icicle Infested",
            "Nippy",
            "Numbing",
            "Shivery", "Snowy",
    };
}
