/*
 * Builds a fixed catalogue of MonsterRace objects and hands one out at random. The constructor
 * creates 309 entries in one pass and appends each to a private list. Each entry is built from the
 * shared State, a singular name key, a plural name key, a qualifier key that is sometimes null,
 * and a .PNG name. Nothing else in the class adds to or removes from that list.
 * getRandomMonsterRace turns one list index from Rand.randomInt into an entry, so every entry is
 * its own slot and a name key listed many times is drawn more often than one listed once.
 */
package com.solnevan.c2.model.monster;

import com.solnevan.c2.State;
import com.solnevan.c2.util.Rand;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance owns its list, because the list is an instance field. Constructing a second
 * MonsterRaces therefore builds another 309 MonsterRace objects instead of reusing the first set.
 */
public class MonsterRaces {
	/**
	 * Entries sit in the order of the add calls below, which decides which index maps to which
	 * entry. Only the size matters to how likely an entry is. ArrayList.get is constant time, so
	 * drawing index 0 costs the same as drawing index 308.
	 */
	private final List<MonsterRace> monsterRaces = new ArrayList<>();
	
	/**
	 * Every entry gets the same State reference, with arguments in the order singular key, plural
	 * key, qualifier key, .PNG name. The qualifier slot holds colour keys, element keys (air,
	 * water, earth, stone, fire, void, frost), two title keys, and null in 14 entries, so code
	 * reading it cannot assume a colour. If any MonsterRace constructor throws, this constructor
	 * throws too and the half-filled list is discarded with the object.
	 */
	public MonsterRaces(State state) {
		// Rat entries take indices 0..2, three of 309 slots. The third passes null as the
		// qualifier, so among rat entries only the first two carry a qualifier key. The .PNG name
		// is the only argument that differs across all three.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_rat", "monster_type_name_rat_plural", "monster_type_name_color_brown", "RatBrownDark.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_rat", "monster_type_name_rat_plural", "monster_type_name_color_grey", "RatGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_rat", "monster_type_name_rat_plural", null, "RatWhite.PNG"));
		
		// Dragonfly entries take indices 3..7, five slots. If Rand.randomInt returns each index
		// equally often, a dragonfly comes up with chance 5/309, about 1.6%.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragonfly", "monster_type_name_dragonfly_plural", "monster_type_name_color_green", "DragonFlyGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragonfly", "monster_type_name_dragonfly_plural", "monster_type_name_color_pink", "DragonFlyPink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragonfly", "monster_type_name_dragonfly_plural", "monster_type_name_color_orange", "DragonFlyOrange.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragonfly", "monster_type_name_dragonfly_plural", "monster_type_name_color_black", "DragonFlyBlack.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragonfly", "monster_type_name_dragonfly_plural", "monster_type_name_color_white", "DragonFlyWhite.PNG"));
		
		// Bat entries take indices 8..12. The brown and grey keys here are the same strings used
		// by the rat group and many later groups. A qualifier key therefore never identifies a
		// race on its own; only the pair of name key and qualifier narrows it down.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bat", "monster_type_name_bat_plural", "monster_type_name_color_brown", "BatBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bat", "monster_type_name_bat_plural", "monster_type_name_color_blue", "BatBlueTail.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bat", "monster_type_name_bat_plural", "monster_type_name_color_grey", "BatGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bat", "monster_type_name_bat_plural", "monster_type_name_color_red", "BatRedTail.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bat", "monster_type_name_bat_plural", "monster_type_name_color_silver", "BatSilver.PNG"));
		
		// Centipede entries take indices 13..18, six slots, about 1.9% under an even draw. The
		// last one pairs the scarlet key with a .PNG name containing Red. The qualifier key and
		// the words in the file name are independent strings that this class never compares.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_centipede", "monster_type_name_centipede_plural", "monster_type_name_color_blue", "CentipedeBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_centipede", "monster_type_name_centipede_plural", "monster_type_name_color_pink", "CentipedePink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_centipede", "monster_type_name_centipede_plural", "monster_type_name_color_brown", "CentipedeBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_centipede", "monster_type_name_centipede_plural", "monster_type_name_color_grey", "CentipedeGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_centipede", "monster_type_name_centipede_plural", "monster_type_name_color_silver", "CentipedeSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_centipede", "monster_type_name_centipede_plural", "monster_type_name_color_scarlet", "CentipedeRed.PNG"));
		
		// Lizard entries take indices 19..23. The striped key shows that the qualifier slot also
		// takes patterns, not only hues.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_lizard", "monster_type_name_lizard_plural", "monster_type_name_color_brown", "LizardBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_lizard", "monster_type_name_lizard_plural", "monster_type_name_color_green", "LizardGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_lizard", "monster_type_name_lizard_plural", "monster_type_name_color_grey", "LizardGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_lizard", "monster_type_name_lizard_plural", "monster_type_name_color_red", "LizardRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_lizard", "monster_type_name_lizard_plural", "monster_type_name_color_striped", "LizardStriped.PNG"));
		
		// Crawler entries take indices 24..31, eight slots, about 2.6% under an even draw. The
		// pale key goes with CrawlerWhite.PNG and the aqua key with CrawlerBlueLight.PNG, which
		// again shows that key and file name are chosen separately.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_crawler", "monster_type_name_crawler_plural", "monster_type_name_color_pale", "CrawlerWhite.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_crawler", "monster_type_name_crawler_plural", "monster_type_name_color_aqua", "CrawlerBlueLight.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_crawler", "monster_type_name_crawler_plural", "monster_type_name_color_blue", "CrawlerBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_crawler", "monster_type_name_crawler_plural", "monster_type_name_color_green", "CrawlerGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_crawler", "monster_type_name_crawler_plural", "monster_type_name_color_grey", "CrawlerGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_crawler", "monster_type_name_crawler_plural", "monster_type_name_color_orange", "CrawlerOrange.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_crawler", "monster_type_name_crawler_plural", "monster_type_name_color_silver", "CrawlerSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_crawler", "monster_type_name_crawler_plural", "monster_type_name_color_red", "CrawlerRed.PNG"));
		
		// Dog entries take indices 32..37, six slots. The shadow key appears here with
		// DogDarkGrey.PNG and again in the skeleton group, so it is shared across races like the
		// colour keys.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dog", "monster_type_name_dog_plural", "monster_type_name_color_brown", "DogBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dog", "monster_type_name_dog_plural", "monster_type_name_color_orange", "DogOrange.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dog", "monster_type_name_dog_plural", "monster_type_name_color_grey", "DogGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dog", "monster_type_name_dog_plural", "monster_type_name_color_pale", "DogWhite.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dog", "monster_type_name_dog_plural", "monster_type_name_color_shadow", "DogDarkGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dog", "monster_type_name_dog_plural", "monster_type_name_color_pink", "DogPink.PNG"));
		
		// Spider entries take indices 38..43, six slots. The gold key reappears in the later
		// dragon-named groups.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spider", "monster_type_name_spider_plural", "monster_type_name_color_blue", "SpiderBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spider", "monster_type_name_spider_plural", "monster_type_name_color_gold", "SpiderGold.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spider", "monster_type_name_spider_plural", "monster_type_name_color_green", "SpiderGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spider", "monster_type_name_spider_plural", "monster_type_name_color_purple", "SpiderPurple.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spider", "monster_type_name_spider_plural", "monster_type_name_color_red", "SpiderRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spider", "monster_type_name_spider_plural", "monster_type_name_color_black", "SpiderBlack.PNG"));
		
		// Frog entries take indices 44..45. At two slots, 2/309 or about 0.65% under an even draw,
		// this ties with the sprite group for the smallest group that has more than one entry.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_frog", "monster_type_name_frog_plural", "monster_type_name_color_pink", "FrogGiantPink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_frog", "monster_type_name_frog_plural", "monster_type_name_color_green", "FrogGiantGreen.PNG"));
		
		// Snake entries take indices 46..52, seven slots. Cobra entries further down use file
		// names that also begin with Snake but a different name key. Which race an entry belongs
		// to follows from the keys passed, not from the file name.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_snake", "monster_type_name_snake_plural", "monster_type_name_color_brown", "SnakeBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_snake", "monster_type_name_snake_plural", "monster_type_name_color_blue", "SnakeBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_snake", "monster_type_name_snake_plural", "monster_type_name_color_green", "SnakeGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_snake", "monster_type_name_snake_plural", "monster_type_name_color_grey", "SnakeGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_snake", "monster_type_name_snake_plural", "monster_type_name_color_pink", "SnakePink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_snake", "monster_type_name_snake_plural", "monster_type_name_color_silver", "SnakeSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_snake", "monster_type_name_snake_plural", "monster_type_name_color_white", "SnakeWhite2.PNG"));
		
		// Living mound entries take indices 53..59, seven slots. The third entry passes null as
		// its qualifier and sits between qualified entries, so a null qualifier is not limited to
		// the first or last position of a group.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_living_mound", "monster_type_name_living_mound_plural", "monster_type_name_color_brown", "LivingMoundBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_living_mound", "monster_type_name_living_mound_plural", "monster_type_name_color_spotted", "LivingMoundBrownGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_living_mound", "monster_type_name_living_mound_plural", null, "LivingMoundFlesh.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_living_mound", "monster_type_name_living_mound_plural", "monster_type_name_color_green", "LivingMoundGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_living_mound", "monster_type_name_living_mound_plural", "monster_type_name_color_magenta", "LivingMoundMagenta.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_living_mound", "monster_type_name_living_mound_plural", "monster_type_name_color_orange", "LivingMoundOrange.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_living_mound", "monster_type_name_living_mound_plural", "monster_type_name_color_red", "LivingMoundRed.PNG"));
		
		// Turtle entries take indices 60..65, six slots, each pairing a colour key with a file
		// name of the same colour word.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_turtle", "monster_type_name_turtle_plural", "monster_type_name_color_brown", "TurtleBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_turtle", "monster_type_name_turtle_plural", "monster_type_name_color_blue", "TurtleBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_turtle", "monster_type_name_turtle_plural", "monster_type_name_color_green", "TurtleGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_turtle", "monster_type_name_turtle_plural", "monster_type_name_color_pink", "TurtlePink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_turtle", "monster_type_name_turtle_plural", "monster_type_name_color_yellow", "TurtleYellow.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_turtle", "monster_type_name_turtle_plural", "monster_type_name_color_grey", "TurtleGrey.PNG"));
		
		// Ghost entries take indices 66..71. The file names mix a Ghost3 prefix and a plain Ghost
		// prefix under one name key. Nothing in this class links file names to one another, so the
		// prefix has no effect on selection.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ghost", "monster_type_name_ghost_plural", "monster_type_name_color_grey", "Ghost3Grey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ghost", "monster_type_name_ghost_plural", "monster_type_name_color_pink", "Ghost3Pink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ghost", "monster_type_name_ghost_plural", "monster_type_name_color_blue", "Ghost3Blue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ghost", "monster_type_name_ghost_plural", "monster_type_name_color_green", "GhostGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ghost", "monster_type_name_ghost_plural", "monster_type_name_color_red", "GhostRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ghost", "monster_type_name_ghost_plural", "monster_type_name_color_black", "GhostBlack.PNG"));
		
		// Floating eye entries take indices 72..77, six slots. The pink and white entries point at
		// differently named tentacled images, and the keys carry no marker of that difference.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_floating_eye", "monster_type_name_floating_eye_plural", "monster_type_name_color_blue", "FloatingEyeBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_floating_eye", "monster_type_name_floating_eye_plural", "monster_type_name_color_green", "FloatingEyeGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_floating_eye", "monster_type_name_floating_eye_plural", "monster_type_name_color_grey", "FloatingEyeGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_floating_eye", "monster_type_name_floating_eye_plural", "monster_type_name_color_red", "FloatingEyeRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_floating_eye", "monster_type_name_floating_eye_plural", "monster_type_name_color_pink", "FloatingEyeTentacled3Eyes.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_floating_eye", "monster_type_name_floating_eye_plural", "monster_type_name_color_white", "FloatingEyeTentacled6Eyes.PNG"));
		
		// Jellyfish entries take indices 78..87, ten slots, the largest group. Under an even draw
		// that is 10/309, about 3.2%, ten times the chance of any single-entry key such as the
		// cow.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_teal", "JellyfishTeal.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_blue", "JellyfishBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_brown", "JellyfishBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_green", "JellyfishGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_grey", "JellyfishGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_orange", "JellyfishOrange.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_pink", "JellyfishPink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_red", "JellyfishRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_white", "JellyfishWhite2.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_jellyfish", "monster_type_name_jellyfish_plural", "monster_type_name_color_yellow", "JellyfishYellow.PNG"));
		
		// Mold entries take indices 88..93, six slots. The grey key is paired with
		// MoldBlueGrey.PNG while the blue key has its own MoldBlue.PNG entry, so two entries can
		// share a colour word in their file names yet differ in key.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mold", "monster_type_name_mold_plural", "monster_type_name_color_brown", "MoldBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mold", "monster_type_name_mold_plural", "monster_type_name_color_blue", "MoldBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mold", "monster_type_name_mold_plural", "monster_type_name_color_grey", "MoldBlueGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mold", "monster_type_name_mold_plural", "monster_type_name_color_green", "MoldGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mold", "monster_type_name_mold_plural", "monster_type_name_color_purple", "MoldPurple.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mold", "monster_type_name_mold_plural", "monster_type_name_color_red", "MoldRed.PNG"));
		
		// Cobra entries take indices 94..97, four slots, about 1.3% under an even draw. They share
		// the Snake file prefix with the snake group but use their own name key.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_cobra", "monster_type_name_cobra_plural", "monster_type_name_color_brown", "SnakeCobraBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_cobra", "monster_type_name_cobra_plural", "monster_type_name_color_green", "SnakeCobraGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_cobra", "monster_type_name_cobra_plural", "monster_type_name_color_grey", "SnakeCobraGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_cobra", "monster_type_name_cobra_plural", "monster_type_name_color_red", "SnakeCobraRed.PNG"));
		
		// Yeti entries take indices 98..105, eight slots. The aqua key here is the same one the
		// crawler group uses.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_yeti", "monster_type_name_yeti_plural", "monster_type_name_color_blue", "YetiBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_yeti", "monster_type_name_yeti_plural", "monster_type_name_color_brown", "YetiBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_yeti", "monster_type_name_yeti_plural", "monster_type_name_color_green", "YetiGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_yeti", "monster_type_name_yeti_plural", "monster_type_name_color_aqua", "YetiGreenBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_yeti", "monster_type_name_yeti_plural", "monster_type_name_color_grey", "YetiGreyDark.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_yeti", "monster_type_name_yeti_plural", "monster_type_name_color_orange", "YetiOrange.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_yeti", "monster_type_name_yeti_plural", "monster_type_name_color_pink", "YetiPink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_yeti", "monster_type_name_yeti_plural", "monster_type_name_color_black", "YetiBlack.PNG"));
		
		// Baby dragon entries take indices 106..113. This group, dragon man, young dragon and
		// dragon each use the same eight qualifiers in the same order: blue, bronze, gold, green,
		// rainbow, silver, red, black. Together those four groups hold 32 of 309 slots, about
		// 10.4% under an even draw.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_baby_dragon", "monster_type_name_baby_dragon_plural", "monster_type_name_color_blue", "DragonBabyBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_baby_dragon", "monster_type_name_baby_dragon_plural", "monster_type_name_color_bronze", "DragonBabyBronze.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_baby_dragon", "monster_type_name_baby_dragon_plural", "monster_type_name_color_gold", "DragonBabyGold.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_baby_dragon", "monster_type_name_baby_dragon_plural", "monster_type_name_color_green", "DragonBabyGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_baby_dragon", "monster_type_name_baby_dragon_plural", "monster_type_name_color_rainbow", "DragonBabyRainbow.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_baby_dragon", "monster_type_name_baby_dragon_plural", "monster_type_name_color_silver", "DragonBabySilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_baby_dragon", "monster_type_name_baby_dragon_plural", "monster_type_name_color_red", "DragonBabyRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_baby_dragon", "monster_type_name_baby_dragon_plural", "monster_type_name_color_black", "DragonBabyBlack.PNG"));
		
		// Dragon man entries take indices 114..121, repeating the baby dragon qualifier order. An
		// edit to one of these matching groups does not carry over to the others.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_man", "monster_type_name_dragon_man_plural", "monster_type_name_color_blue", "DragonManBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_man", "monster_type_name_dragon_man_plural", "monster_type_name_color_bronze", "DragonManBronze.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_man", "monster_type_name_dragon_man_plural", "monster_type_name_color_gold", "DragonManGold.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_man", "monster_type_name_dragon_man_plural", "monster_type_name_color_green", "DragonManGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_man", "monster_type_name_dragon_man_plural", "monster_type_name_color_rainbow", "DragonManRainbow.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_man", "monster_type_name_dragon_man_plural", "monster_type_name_color_silver", "DragonManSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_man", "monster_type_name_dragon_man_plural", "monster_type_name_color_red", "DragonManRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_man", "monster_type_name_dragon_man_plural", "monster_type_name_color_black", "DragonManBlack.PNG"));
		
		// Mummy entries take indices 122..129, eight slots, each with a colour key that matches
		// the colour word in its file name.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mummy", "monster_type_name_mummy_plural", "monster_type_name_color_pink", "MummyPink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mummy", "monster_type_name_mummy_plural", "monster_type_name_color_green", "MummyGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mummy", "monster_type_name_mummy_plural", "monster_type_name_color_grey", "MummyGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mummy", "monster_type_name_mummy_plural", "monster_type_name_color_purple", "MummyPurple.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mummy", "monster_type_name_mummy_plural", "monster_type_name_color_red", "MummyRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mummy", "monster_type_name_mummy_plural", "monster_type_name_color_teal", "MummyTeal.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mummy", "monster_type_name_mummy_plural", "monster_type_name_color_white", "MummyWhite.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_mummy", "monster_type_name_mummy_plural", "monster_type_name_color_yellow", "MummyYellow.PNG"));
		
		// Scorpion entries take indices 130..135. The green key is paired with
		// ScorpionGreenYellow.PNG, so the qualifier names one colour where the file name carries
		// two.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_scorpion", "monster_type_name_scorpion_plural", "monster_type_name_color_brown", "ScorpionBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_scorpion", "monster_type_name_scorpion_plural", "monster_type_name_color_blue", "ScorpionBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_scorpion", "monster_type_name_scorpion_plural", "monster_type_name_color_grey", "ScorpionGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_scorpion", "monster_type_name_scorpion_plural", "monster_type_name_color_pink", "ScorpionPink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_scorpion", "monster_type_name_scorpion_plural", "monster_type_name_color_green", "ScorpionGreenYellow.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_scorpion", "monster_type_name_scorpion_plural", "monster_type_name_color_black", "ScorpionBlack.PNG"));
		
		// Dinosaur entries take indices 136..141, six slots, about 1.9% under an even draw.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dinosaur", "monster_type_name_dinosaur_plural", "monster_type_name_color_pink", "DinosaurBeastGiantPink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dinosaur", "monster_type_name_dinosaur_plural", "monster_type_name_color_brown", "DinosaurBeastGiantBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dinosaur", "monster_type_name_dinosaur_plural", "monster_type_name_color_yellow", "DinosaurBeastGiantYellow.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dinosaur", "monster_type_name_dinosaur_plural", "monster_type_name_color_green", "DinosaurBeastGiantGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dinosaur", "monster_type_name_dinosaur_plural", "monster_type_name_color_grey", "DinosaurBeastGiantGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dinosaur", "monster_type_name_dinosaur_plural", "monster_type_name_color_red", "DinosaurBeastGiantRed.PNG"));
		
		// Young dragon entries take indices 142..149, the third group with the eight-qualifier
		// order shared with baby dragon, dragon man and dragon.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_young_dragon", "monster_type_name_young_dragon_plural", "monster_type_name_color_blue", "DragonYoungBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_young_dragon", "monster_type_name_young_dragon_plural", "monster_type_name_color_bronze", "DragonYoungBronze.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_young_dragon", "monster_type_name_young_dragon_plural", "monster_type_name_color_gold", "DragonYoungGold.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_young_dragon", "monster_type_name_young_dragon_plural", "monster_type_name_color_green", "DragonYoungGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_young_dragon", "monster_type_name_young_dragon_plural", "monster_type_name_color_rainbow", "DragonYoungRainbow.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_young_dragon", "monster_type_name_young_dragon_plural", "monster_type_name_color_silver", "DragonYoungSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_young_dragon", "monster_type_name_young_dragon_plural", "monster_type_name_color_red", "DragonYoungRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_young_dragon", "monster_type_name_young_dragon_plural", "monster_type_name_color_black", "DragonYoungBlack.PNG"));
		
		// Bear entries take indices 150..152. The first two carry black and brown keys, and the
		// third passes null with its own image. A caller handling bears therefore meets both
		// qualified entries and an unqualified one.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bear", "monster_type_name_bear_plural", "monster_type_name_color_black", "BlackBear.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bear", "monster_type_name_bear_plural", "monster_type_name_color_brown", "BrownBear.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bear", "monster_type_name_bear_plural", null, "GrizzlyBear.PNG"));
		
		// Elemental entries take indices 153..158, and every one uses an element key rather than a
		// colour key. Stone appears only here, and air, water, earth, fire and void recur in other
		// groups.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_elemental", "monster_type_name_elemental_plural", "monster_type_name_element_air", "ElementalAir.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_elemental", "monster_type_name_elemental_plural", "monster_type_name_element_water", "ElementalWater.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_elemental", "monster_type_name_elemental_plural", "monster_type_name_element_earth", "ElementalEarth.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_elemental", "monster_type_name_elemental_plural", "monster_type_name_element_stone", "ElementalStone.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_elemental", "monster_type_name_elemental_plural", "monster_type_name_element_fire", "ElementalFire.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_elemental", "monster_type_name_elemental_plural", "monster_type_name_element_void", "ElementalVoid.PNG"));
		
		// Zombie entries take indices 159..161, and the null qualifier comes first here. Index 159
		// yields the unqualified zombie and 160..161 the blue and red ones.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_zombie", "monster_type_name_zombie_plural", null, "Zombie.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_zombie", "monster_type_name_zombie_plural", "monster_type_name_color_blue", "ZombieBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_zombie", "monster_type_name_zombie_plural", "monster_type_name_color_red", "ZombieRed.PNG"));
		
		// Sprite entries take indices 162..163, two slots, both with element keys.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_sprite", "monster_type_name_sprite_plural", "monster_type_name_element_water", "SpriteWater.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_sprite", "monster_type_name_sprite_plural", "monster_type_name_element_fire", "SpriteFire.PNG"));
		
		// Angel entries take indices 164..171, eight slots. The scarlet and dark keys appear
		// alongside plain colours. AngelGrey.PNG and AngelGrey2.PNG sit under different keys, grey
		// and dark.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_angel", "monster_type_name_angel_plural", "monster_type_name_color_brown", "AngelBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_angel", "monster_type_name_angel_plural", "monster_type_name_color_purple", "AngelPurple.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_angel", "monster_type_name_angel_plural", "monster_type_name_color_blue", "AngelBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_angel", "monster_type_name_angel_plural", "monster_type_name_color_orange", "AngelOrange.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_angel", "monster_type_name_angel_plural", "monster_type_name_color_grey", "AngelGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_angel", "monster_type_name_angel_plural", "monster_type_name_color_silver", "AngelSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_angel", "monster_type_name_angel_plural", "monster_type_name_color_scarlet", "AngelRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_angel", "monster_type_name_angel_plural", "monster_type_name_color_dark", "AngelGrey2.PNG"));
		
		// Eagle hound entries take indices 172..178, seven slots. As with the angels, grey and
		// dark are separate qualifier keys paired with Grey and Grey2 file names.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_eagle_hound", "monster_type_name_eagle_hound_plural", "monster_type_name_color_brown", "EagleHoundBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_eagle_hound", "monster_type_name_eagle_hound_plural", "monster_type_name_color_blue", "EagleHoundBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_eagle_hound", "monster_type_name_eagle_hound_plural", "monster_type_name_color_gold", "EagleHoundGold.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_eagle_hound", "monster_type_name_eagle_hound_plural", "monster_type_name_color_green", "EagleHoundGreenDark.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_eagle_hound", "monster_type_name_eagle_hound_plural", "monster_type_name_color_grey", "EagleHoundGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_eagle_hound", "monster_type_name_eagle_hound_plural", "monster_type_name_color_dark", "EagleHoundGrey2.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_eagle_hound", "monster_type_name_eagle_hound_plural", "monster_type_name_color_black", "EagleHoundBlack.PNG"));
		
		// Hydra entries take indices 179..187, nine slots, all under one name key. The grey
		// qualifier appears twice (indices 181 and 184) and so does red (180 and 187), each time
		// with a different image. Nothing here rejects repeated key triples, so a grey hydra comes
		// up with chance 2/309 under an even draw.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_two_headed_hydra", "monster_type_name_two_headed_hydra_plural", "monster_type_name_color_brown", "Hydra2HeadBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_two_headed_hydra", "monster_type_name_two_headed_hydra_plural", "monster_type_name_color_red", "Hydra3HeadRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_two_headed_hydra", "monster_type_name_two_headed_hydra_plural", "monster_type_name_color_grey", "Hydra4HeadGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_two_headed_hydra", "monster_type_name_two_headed_hydra_plural", "monster_type_name_color_white", "Hydra5EyedWhite.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_two_headed_hydra", "monster_type_name_two_headed_hydra_plural", "monster_type_name_color_yellow", "Hydra6HeadYellow.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_two_headed_hydra", "monster_type_name_two_headed_hydra_plural", "monster_type_name_color_grey", "Hydra7HeadGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_two_headed_hydra", "monster_type_name_two_headed_hydra_plural", "monster_type_name_color_purple", "Hydra8HeadPurple.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_two_headed_hydra", "monster_type_name_two_headed_hydra_plural", "monster_type_name_color_green", "Hydra9HeadedGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_two_headed_hydra", "monster_type_name_two_headed_hydra_plural", "monster_type_name_color_red", "Hydra10HeadRed.PNG"));
		
		// Death worm entries take indices 188..194, seven slots. The pink and red entries point at
		// two-colour file names, yet each carries a single colour key.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_death_worm", "monster_type_name_death_worm_plural", "monster_type_name_color_pink", "WormMassPinkGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_death_worm", "monster_type_name_death_worm_plural", "monster_type_name_color_blue", "WormMassBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_death_worm", "monster_type_name_death_worm_plural", "monster_type_name_color_green", "WormMassGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_death_worm", "monster_type_name_death_worm_plural", "monster_type_name_color_grey", "WormMassGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_death_worm", "monster_type_name_death_worm_plural", "monster_type_name_color_red", "WormMassRedPink.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_death_worm", "monster_type_name_death_worm_plural", "monster_type_name_color_teal", "WormMassTeal.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_death_worm", "monster_type_name_death_worm_plural", "monster_type_name_color_yellow", "WormMassYellow.PNG"));
		
		// Wraith entries take indices 195..202, eight slots. The last two pass title keys, lord
		// and king, in the qualifier slot, the only title keys in the list.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_wraith", "monster_type_name_wraith_plural", "monster_type_name_color_blue", "WraithBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_wraith", "monster_type_name_wraith_plural", "monster_type_name_color_green", "WraithGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_wraith", "monster_type_name_wraith_plural", "monster_type_name_color_grey", "WraithGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_wraith", "monster_type_name_wraith_plural", "monster_type_name_color_orange", "WraithOrange.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_wraith", "monster_type_name_wraith_plural", "monster_type_name_color_purple", "WraithPurple.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_wraith", "monster_type_name_wraith_plural", "monster_type_name_color_red", "WraithRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_wraith", "monster_type_name_wraith_plural", "monster_type_name_title_lord", "WraithLord.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_wraith", "monster_type_name_wraith_plural", "monster_type_name_title_king", "WraithKing.PNG"));
		
		// Ooze entries take indices 203..207, five slots, about 1.6% under an even draw.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ooze", "monster_type_name_ooze_plural", "monster_type_name_color_brown", "OozeBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ooze", "monster_type_name_ooze_plural", "monster_type_name_color_blue", "OozeBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ooze", "monster_type_name_ooze_plural", "monster_type_name_color_green", "OozeGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ooze", "monster_type_name_ooze_plural", "monster_type_name_color_grey", "OozeGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ooze", "monster_type_name_ooze_plural", "monster_type_name_color_black", "OozeBlack.PNG"));
		
		// Basilisk entries take indices 208..211, four slots. The scarlet key is again paired with
		// a file name ending in Red.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_basilisk", "monster_type_name_basilisk_plural", "monster_type_name_color_brown", "BasiliskBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_basilisk", "monster_type_name_basilisk_plural", "monster_type_name_color_green", "BasiliskGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_basilisk", "monster_type_name_basilisk_plural", "monster_type_name_color_silver", "BasiliskSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_basilisk", "monster_type_name_basilisk_plural", "monster_type_name_color_scarlet", "BasiliskRed.PNG"));
		
		// Dragon entries take indices 212..219, the fourth group with the shared eight-qualifier
		// order.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon", "monster_type_name_dragon_plural", "monster_type_name_color_blue", "DragonAdultBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon", "monster_type_name_dragon_plural", "monster_type_name_color_bronze", "DragonAdultBronze.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon", "monster_type_name_dragon_plural", "monster_type_name_color_gold", "DragonAdultGold.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon", "monster_type_name_dragon_plural", "monster_type_name_color_green", "DragonAdultGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon", "monster_type_name_dragon_plural", "monster_type_name_color_rainbow", "DragonAdultRainbow.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon", "monster_type_name_dragon_plural", "monster_type_name_color_silver", "DragonAdultSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon", "monster_type_name_dragon_plural", "monster_type_name_color_red", "DragonAdultRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon", "monster_type_name_dragon_plural", "monster_type_name_color_black", "DragonAdultBlack.PNG"));
		
		// Skeleton entries take indices 220..226, seven slots. The group mixes a null qualifier,
		// the shadow and dark colour keys, the void element key and plain colours under one name
		// key. Skeleton lord entries at the end of the list use a separate key and do not add to
		// these seven.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton", "monster_type_name_skeleton_plural", null, "Skeleton.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton", "monster_type_name_skeleton_plural", "monster_type_name_color_shadow", "SkeletonFighter.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton", "monster_type_name_skeleton_plural", "monster_type_name_element_void", "SkeletonDemon.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton", "monster_type_name_skeleton_plural", "monster_type_name_color_dark", "SkeletonFighter3.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton", "monster_type_name_skeleton_plural", "monster_type_name_color_blue", "SkeletonFighter13.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton", "monster_type_name_skeleton_plural", "monster_type_name_color_red", "SkeletonFighter6.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton", "monster_type_name_skeleton_plural", "monster_type_name_color_green", "SkeletonDemonFighter.PNG"));
		
		// Spirit entries take indices 227..232. Colour keys (green, brown, grey) and element keys
		// (earth, air, fire) share one name key, so the qualifier slot mixes both kinds even
		// within a group.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spirit", "monster_type_name_spirit_plural", "monster_type_name_color_green", "SpiritGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spirit", "monster_type_name_spirit_plural", "monster_type_name_color_brown", "SpiritBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spirit", "monster_type_name_spirit_plural", "monster_type_name_element_earth", "SpiritEarth.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spirit", "monster_type_name_spirit_plural", "monster_type_name_element_air", "SpiritAir.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spirit", "monster_type_name_spirit_plural", "monster_type_name_color_grey", "SpiritGreyDark.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spirit", "monster_type_name_spirit_plural", "monster_type_name_element_fire", "SpiritFire.PNG"));
		
		// Vampire entries take indices 233..236, four slots. Their file names are numbered rather
		// than coloured, while each still carries a colour key.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_vampire", "monster_type_name_vampire_plural", "monster_type_name_color_grey", "Vampire2.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_vampire", "monster_type_name_vampire_plural", "monster_type_name_color_blue", "Vampire3.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_vampire", "monster_type_name_vampire_plural", "monster_type_name_color_purple", "Vampire4.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_vampire", "monster_type_name_vampire_plural", "monster_type_name_color_red", "VampireMage1.PNG"));
		
		// Ancient dragon entries take indices 237..245, nine slots. The group keeps the shared
		// dragon qualifier order and adds white after gold, which makes it one larger than the
		// eight-entry dragon groups.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ancient_dragon", "monster_type_name_ancient_dragon_plural", "monster_type_name_color_blue", "DragonAncientBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ancient_dragon", "monster_type_name_ancient_dragon_plural", "monster_type_name_color_bronze", "DragonAncientBronze.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ancient_dragon", "monster_type_name_ancient_dragon_plural", "monster_type_name_color_gold", "DragonAncientGold.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ancient_dragon", "monster_type_name_ancient_dragon_plural", "monster_type_name_color_white", "DragonAncientGoldWhite.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ancient_dragon", "monster_type_name_ancient_dragon_plural", "monster_type_name_color_green", "DragonAncientGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ancient_dragon", "monster_type_name_ancient_dragon_plural", "monster_type_name_color_rainbow", "DragonAncientRainbow.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ancient_dragon", "monster_type_name_ancient_dragon_plural", "monster_type_name_color_silver", "DragonAncientSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ancient_dragon", "monster_type_name_ancient_dragon_plural", "monster_type_name_color_red", "DragonAncientRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_ancient_dragon", "monster_type_name_ancient_dragon_plural", "monster_type_name_color_black", "DragonAncientBlack.PNG"));
		
		// Golem entries take indices 246..252, seven slots. The void element key is paired with
		// GolemElectric.PNG, and the pink and red keys with file names that say Brown.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_golem", "monster_type_name_golem_plural", "monster_type_name_color_teal", "GolemTeal.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_golem", "monster_type_name_golem_plural", "monster_type_name_color_brown", "GolemBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_golem", "monster_type_name_golem_plural", "monster_type_name_color_blue", "GolemBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_golem", "monster_type_name_golem_plural", "monster_type_name_color_grey", "GolemGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_golem", "monster_type_name_golem_plural", "monster_type_name_color_pink", "GolemBrownStick.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_golem", "monster_type_name_golem_plural", "monster_type_name_color_red", "GolemBrownCaped.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_golem", "monster_type_name_golem_plural", "monster_type_name_element_void", "GolemElectric.PNG"));
		
		// Three separate name keys follow, each with a single entry and a null qualifier, at
		// indices 253, 254 and 255. Each of these keys is drawn with chance 1/309 under an even
		// draw, the lowest share any key has.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_phantom_eye", "monster_type_name_phantom_eye_plural", null, "PhantomEye.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_phantom_hand", "monster_type_name_phantom_hand_plural", null, "PhantomHand.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_phantom_skull", "monster_type_name_phantom_skull_plural", null, "PhantomSkull.PNG"));
		
		// Spectre entries take indices 256..262, seven slots, all with colour keys matching their
		// file names.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spectre", "monster_type_name_spectre_plural", "monster_type_name_color_blue", "SpectreBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spectre", "monster_type_name_spectre_plural", "monster_type_name_color_green", "SpectreGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spectre", "monster_type_name_spectre_plural", "monster_type_name_color_orange", "SpectreOrange.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spectre", "monster_type_name_spectre_plural", "monster_type_name_color_purple", "SpectrePurple.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spectre", "monster_type_name_spectre_plural", "monster_type_name_color_silver", "SpectreSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spectre", "monster_type_name_spectre_plural", "monster_type_name_color_red", "SpectreRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_spectre", "monster_type_name_spectre_plural", "monster_type_name_color_black", "SpectreBlack.PNG"));
		
		// Trickster entries take indices 263..268, six slots. The purple entry points at a file
		// named PurpleMage, while its key is the plain purple colour.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_trickster", "monster_type_name_trickster_plural", "monster_type_name_color_brown", "TricksterBrown.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_trickster", "monster_type_name_trickster_plural", "monster_type_name_color_blue", "TricksterBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_trickster", "monster_type_name_trickster_plural", "monster_type_name_color_green", "TricksterGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_trickster", "monster_type_name_trickster_plural", "monster_type_name_color_black", "TricksterBlack.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_trickster", "monster_type_name_trickster_plural", "monster_type_name_color_red", "TricksterRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_trickster", "monster_type_name_trickster_plural", "monster_type_name_color_purple", "TricksterPurpleMage.PNG"));
		
		// Troll entries take indices 269..275, seven slots. The fire element key sits among colour
		// keys, and the blue, white and yellow keys point at files named Water, Zombie and King.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_troll", "monster_type_name_troll_plural", "monster_type_name_color_dark", "TrollDark.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_troll", "monster_type_name_troll_plural", "monster_type_name_color_green", "TrollFighter2.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_troll", "monster_type_name_troll_plural", "monster_type_name_element_fire", "TrollFire.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_troll", "monster_type_name_troll_plural", "monster_type_name_color_grey", "TrollGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_troll", "monster_type_name_troll_plural", "monster_type_name_color_blue", "TrollWater.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_troll", "monster_type_name_troll_plural", "monster_type_name_color_white", "TrollZombie.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_troll", "monster_type_name_troll_plural", "monster_type_name_color_yellow", "TrollKing.PNG"));
		
		// Dragon lord entries take indices 276..282, seven slots. The group uses six of the shared
		// dragon qualifiers, with no gold and no rainbow, and adds the dark key for the SilverRed
		// file.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_lord", "monster_type_name_dragon_lord_plural", "monster_type_name_color_blue", "DragonAncientLordBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_lord", "monster_type_name_dragon_lord_plural", "monster_type_name_color_bronze", "DragonAncientLordBronze.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_lord", "monster_type_name_dragon_lord_plural", "monster_type_name_color_green", "DragonAncientLordGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_lord", "monster_type_name_dragon_lord_plural", "monster_type_name_color_silver", "DragonAncientLordSilver.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_lord", "monster_type_name_dragon_lord_plural", "monster_type_name_color_red", "DragonAncientLordRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_lord", "monster_type_name_dragon_lord_plural", "monster_type_name_color_black", "DragonAncientLordBlack.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_dragon_lord", "monster_type_name_dragon_lord_plural", "monster_type_name_color_dark", "DragonAncientLordSilverRed.PNG"));
		
		// Drake entries take indices 283..289, seven slots. Both the red and scarlet keys appear,
		// paired with DrakeGiantRed and DrakeGiantRed2. This is the clearest sign that scarlet and
		// red are distinct qualifiers and not aliases.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_drake", "monster_type_name_drake_plural", "monster_type_name_color_blue", "DrakeGiantBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_drake", "monster_type_name_drake_plural", "monster_type_name_color_bronze", "DrakeGiantBronze.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_drake", "monster_type_name_drake_plural", "monster_type_name_color_grey", "DrakeGiantGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_drake", "monster_type_name_drake_plural", "monster_type_name_color_white", "DrakeGiantWhite.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_drake", "monster_type_name_drake_plural", "monster_type_name_color_red", "DrakeGiantRed.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_drake", "monster_type_name_drake_plural", "monster_type_name_color_scarlet", "DrakeGiantRed2.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_drake", "monster_type_name_drake_plural", "monster_type_name_color_black", "DrakeGiantBlack.PNG"));
		
		// Bone dragon entries take indices 290..294, five slots. The first passes null and the
		// other four pass colour keys.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bone_dragon", "monster_type_name_bone_dragon_plural", null, "DragonGiantBone.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bone_dragon", "monster_type_name_bone_dragon_plural", "monster_type_name_color_blue", "DragonGiantBoneBlue.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bone_dragon", "monster_type_name_bone_dragon_plural", "monster_type_name_color_green", "DragonGiantBoneGreen.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bone_dragon", "monster_type_name_bone_dragon_plural", "monster_type_name_color_grey", "DragonGiantBoneGrey.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_bone_dragon", "monster_type_name_bone_dragon_plural", "monster_type_name_color_red", "DragonGiantBoneRed.PNG"));
		
		// Giant entries take indices 295..300, six slots. The frost element key appears only here.
		// The group mixes frost, a null qualifier, colour keys and the fire element key.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_giant", "monster_type_name_giant_plural", "monster_type_name_element_frost", "GiantFrost.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_giant", "monster_type_name_giant_plural", null, "GiantHill.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_giant", "monster_type_name_giant_plural", "monster_type_name_color_blue", "GiantStorm.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_giant", "monster_type_name_giant_plural", "monster_type_name_color_orange", "GiantTwoHeaded.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_giant", "monster_type_name_giant_plural", "monster_type_name_color_white", "GiantCloud.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_giant", "monster_type_name_giant_plural", "monster_type_name_element_fire", "GiantFire.PNG"));
		
		// Three more single-entry name keys with null qualifiers take indices 301, 302 and 303.
		// Each is as rare as the three single-entry keys before the spectre group, 1/309 under an
		// even draw.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_cow", "monster_type_name_cow_plural", null, "CowLeft.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_murder_chicken", "monster_type_name_murder_chicken_plural", null, "Chicken1.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_death_chicken", "monster_type_name_death_chicken_plural", null, "Chicken2.PNG"));
		
		// Skeleton lord entries take the last indices, 304..308. The group ends with a
		// null-qualifier entry, so index 308, the highest valid index, is an unqualified entry.
		// Adding or removing an entry anywhere above shifts every later index and changes the 309
		// denominator in every share.
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton_lord", "monster_type_name_skeleton_lord_plural", "monster_type_name_color_grey", "SkeletonFighterLord1.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton_lord", "monster_type_name_skeleton_lord_plural", "monster_type_name_color_purple", "SkeletonFighterLord2.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton_lord", "monster_type_name_skeleton_lord_plural", "monster_type_name_color_blue", "SkeletonFighterLord3.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton_lord", "monster_type_name_skeleton_lord_plural", "monster_type_name_color_orange", "SkeletonFighterLord4.PNG"));
		monsterRaces.add(new MonsterRace(state, "monster_type_name_skeleton_lord", "monster_type_name_skeleton_lord_plural", null, "SkeletonKing.PNG"));
	}
	
	/**
	 * Returns the stored reference, not a new object, so repeated calls can hand the same
	 * MonsterRace instance to several callers. If MonsterRace holds mutable state, a change made
	 * through one holder is visible to the others. The list is filled in the constructor and never
	 * shrinks, so it has 309 entries whenever this runs and is never empty.
	 */
	public MonsterRace getRandomMonsterRace() {
		// List.get throws IndexOutOfBoundsException unless the value from Rand.randomInt lies in
		// 0..size()-1, so that range is what this call requires of it. If each index is equally
		// likely, an entry's chance is 1/309 and a name key's chance is its entry count over 309.
		// For example, jellyfish is 10/309, about 3.2%, and the cow key is 1/309, about 0.32%.
		return monsterRaces.get(Rand.randomInt(monsterRaces.size()));
	}
}
