/*
 * Base model for every character: it holds the name, type, class and class description, the effect
 * and characteristics components, the AI brain, the current turn, the target, the death flag, and
 * the turn on which the last attack began. chooseTurn asks the brain for a CharacterTurn, and each
 * subclass carries that turn out in performFrameAction. The protected move, melee and ranged
 * helpers do the work, and attacks are handed to the state's action creator. Most capability
 * queries here return false or null, or do nothing, and subclasses override the ones that apply to
 * them.
 */
package com.solnevan.c2.model.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.ai.CharacterBrain;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.effects.CharacterEffectComponent;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.sprite.Sprite;

import java.util.List;

public abstract class GameCharacter {
	private final State state;
	private final String adventurerName;
	private final CharacterType characterType;
	private final CharacterClass characterClass;
	private final CharacterClassDescription<? extends GameCharacter> characterClassDescription;
	private final CharacterEffectComponent characterEffectComponent;
	private final CharacteristicsComponent characteristicsComponent;
	private CharacterBrain<? extends GameCharacter> characterBrain;

	private CharacterTurn characterTurn;
	private Sprite sprite;
	private GameCharacter targetCharacter;
	private boolean characterDead;

	/**
	 * World turn number on which the most recent attack began; isCharacterReadyForNextAttack
	 * compares it with the attack duration to pace attacks.
	 */
	private long attackStartTurn;


	public GameCharacter(State state,
						 String adventurerName,
						 CharacterType characterType,
						 CharacterClass characterClass,
						 CharacterClassDescription<? extends GameCharacter> characterClassDescription,
						 CharacterEffectComponent charEffectCompnent) {

		// A new character idles until a turn is chosen for it.
		this.characterTurn = CharacterTurn.SKIP_TURN;

		this.state = state;
		this.adventurerName = adventurerName;
		this.characterType = characterType;
		this.characterClassDescription = characterClassDescription;
		this.characterClass = characterClass;
		this.characterEffectComponent = charEffectCompnent;
		// Built with this before any subclass field is set, and the next line already reads the
		// attack duration from it.
		this.characteristicsComponent = new CharacteristicsComponent(this);

		// Sets the last attack three party-adjusted durations in the past, so the character can
		// attack at once. For example, a duration of 4 gives -12, and at turn 0 the gap is 12,
		// which is at least 4.
		this.attackStartTurn = -3L * characteristicsComponent.getAttackTurnDurationAdjusted(true);
	}


	/**
	 * Clears the target, sets the last attack three durations back as the constructor does, and
	 * refills health to the max health total.
	 */
	public void initializeCharacterForContinue() {
		this.targetCharacter = null;

		// Reset attack turn
		long attackTurnDuration = characteristicsComponent.getAttackTurnDurationAdjusted(true);
		this.attackStartTurn = -3L * attackTurnDuration;

		// Reset character current HP to full
		long maxHealth = characteristicsComponent.getMaxHealthComponent().getTotalValue();
		characteristicsComponent.setCharacterHealth(maxHealth);
	}


	public void resetLevelTargets() {
		this.targetCharacter = null;
	}


	public State getState() {
		return state;
	}


	public abstract PositionComponent getPositionComponent();


	public CharacterBrain<? extends GameCharacter> getCharacterBrain() {
		return characterBrain;
	}


	/**
	 * Records the current world turn; readiness then stays false until the adjusted attack
	 * duration has passed.
	 */
	public void markStartOfAttack() {
		this.attackStartTurn = state.getGameWorld().turnNumber;
	}

	/**
	 * True once the gap since markStartOfAttack reaches the attack duration, which is adjusted by
	 * whether this is a party character. For example, a start of 10 and a duration of 5 make the
	 * character ready from turn 15.
	 */
	public boolean isCharacterReadyForNextAttack() {
		return (this.state.getGameWorld().turnNumber - this.attackStartTurn) >= characteristicsComponent.getAttackTurnDurationAdjusted(isPartyCharacter());
	}

	public CharacterEffectComponent getCharacterEffectComponent() {
		return characterEffectComponent;
	}

	public CharacteristicsComponent getCharacteristicsComponent() {
		return this.characteristicsComponent;
	}


	public String getAdventurerName() {
		return this.adventurerName;
	}


	public void setCharacterBrain(CharacterBrain<? extends GameCharacter> characterBrain) {
		this.characterBrain = characterBrain;
	}


	public CharacterClass getCharacterClass() {
		return this.characterClass;
	}


	public CharacterType getCharacterType() {
		return this.characterType;
	}


	public String getCharacterClassName() {
		return this.characterClassDescription.getClassDisplayName();
	}


	public String getShortCharacterClassName() {
		return this.characterClassDescription.getShortClassDisplayName();
	}


	public CharacterClassDescription<? extends GameCharacter> getCharacterClassDescription() {
		return this.characterClassDescription;
	}


	/**
	 * Type queries from here on default to false; subclasses override the ones that fit them.
	 */
	public boolean isPartyCharacter() {
		return false;
	}


	public boolean isAdventurerCharacter() {
		return false;
	}


	public boolean isMinionCharacter() {
		return false;
	}


	public boolean isCompanionMinion() {
		return false;
	}


	public boolean isScrollCharacter() {
		return false;
	}


	public boolean isBossMonster() {
		return false;
	}


	public boolean isBadCharacter() {
		return false;
	}


	/**
	 * Defaults from here on return null or do nothing for characters without an owner, monster
	 * type, items, inventory or spells, so callers must allow for null.
	 */
	public AdventurerCharacter getSummonedCharacterOwner() {
		return null;
	}


	public MonsterType getMonsterType() {
		return null;
	}


	public List<ItemSlot> getItemSlots() {
		return null;
	}


	public EquippedItemCollection getEquippedItemCollection() {
		return null;
	}

	public Item getEquippedItem(ItemSlot itemSlot) {
		return null;
	}


	public Item getDamageItem() {
		return null;
	}


	public Item getEquippedAmmo() {
		return null;
	}


	public Inventory getCharacterInventory() {
		return null;
	}


	public void equipItem(Item item) {

	}

	public void onLanguageChange() {
		// Do nothing by default
	}


	public Spell getSpellByDescription(SpellDescription spellDescription) {
		return null;
	}

	public Sprite getSprite() {
		return this.sprite;
	}


	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	public GameCharacter getTargetCharacter() {
		return this.targetCharacter;
	}


	public void setTargetCharacter(GameCharacter targetCharacter) {
		this.targetCharacter = targetCharacter;
	}

	public boolean isCharacterDead() {
		return this.characterDead;
	}


	public void setCharacterDead(boolean characterDead) {
		this.characterDead = characterDead;
	}


	public CharacterTurn getCharacterTurn() {
		return this.characterTurn;
	}


	public void setCharacterTurn(CharacterTurn characterTurn) {
		this.characterTurn = characterTurn;
	}


	/**
	 * A dead character, or one without a brain, keeps its current turn.
	 */
	public void chooseTurn() {
		if ((characterBrain != null) && (!characterDead)) {
			characterBrain.chooseTurn();
		}
	}


	/**
	 * Called each frame to carry out the turn that chooseTurn set.
	 */
	public abstract void performFrameAction(double frameDelta);


	/**
	 * Does nothing unless the target exists and is alive. Creates several attack actions when the
	 * characteristics allow extra attacks, otherwise one; true marks the attack as ranged. Only
	 * party characters add to the ranged-attack statistic.
	 */
	protected void performRangedAttackTurn() {
		if (targetCharacter != null && !targetCharacter.isCharacterDead()) {
			if (characteristicsComponent.isAdditionalAttackPossible()) {
				state.actionCreator.createMultipleAttackActions(this, true);
			} else {
				state.actionCreator.createAttackAction(this, true);
			}
			if (isPartyCharacter()) {
				state.statistics.incrementRangedAttackCount();
			}
		}
	}


	/**
	 * Same flow as the ranged turn, with the flag false and the melee statistic.
	 */
	protected void performMeleeAttackTurn() {
		if (targetCharacter != null && !targetCharacter.isCharacterDead()) {
			if (characteristicsComponent.isAdditionalAttackPossible()) {
				state.actionCreator.createMultipleAttackActions(this, false);
			} else {
				state.actionCreator.createAttackAction(this, false);
			}
			if (isPartyCharacter()) {
				state.statistics.incrementMeleeAttackCount();
			}
		}
	}


	/**
	 * Hands this frame's movement to the position component that the subclass supplies.
	 */
	protected void performMoveTurn(double frameDelta) {
		PositionComponent positionComponent = this.getPositionComponent();
		positionComponent.processLevelMoveTurn(this, frameDelta);
	}

	/**
	 * Some Characters can Teleport during attacks
	 */
	public void setTeleportAttackActive(boolean teleportAttackActive) {
	}


	/**
	 * Defaults for teleport attacks and summoned minion counts; ItemSpellCharacter overrides the
	 * teleport pair.
	 */
	public boolean isTeleportAttackActive() {
		return false;
	}


	public int getSummonedAttackMinionCount() {
		return 0;
	}


	@Override
	public String toString() {
		return "Character " + this.characterType + " " + this.adventurerName;
	}
}
