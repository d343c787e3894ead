/*
 * Party editor: a split pane lists every character class on the left, with classes locked by
 * victory count shown disabled, and the chosen party on the right, with a start button below.
 * Clicking a class appends a CharacterDescriptionData to selectedCharacterData, and each row on
 * the right can rename or remove its entry. Every change reruns evaluateEverything, which sets the
 * button's text, colour and disabled state. Adding or removing an entry also sets a flag so the
 * right-hand table is rebuilt on the next draw. Once the party is valid, the start button passes
 * the list to the game logic.
 */
package com.solnevan.c2.view.partyCreation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SplitPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.character.descriptions.CharacterDescriptionData;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedButton;
import com.solnevan.c2.view.common.BorderedTextButton;

import java.util.ArrayList;
import java.util.List;

public class PartyCreationView extends Table {

	private State state;
	private ViewContext viewContext;

	/**
	 * Chosen party in selection order; the same class may appear more than once, and each entry's
	 * position is its row index in selectedCharacterTable.
	 */
	private List<CharacterDescriptionData> selectedCharacterData = new ArrayList<>();
	/**
	 * Last result of evaluateEverything; start clicks are ignored while this is false.
	 */
	private boolean partySelectionValid = false;

	private Table selectedCharacterTable = null;
	/**
	 * Set when entries are added or removed, so the next draw rebuilds selectedCharacterTable.
	 */
	private boolean characterSelectionChanged = false;
	private boolean duplicateCharacterNames = false;
	private boolean displayedDuplicateCharacterNames = false;
	private BorderedTextButton startQuestButton = null;

	public PartyCreationView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
		createView();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Applies any pending rebuild before super.draw lays out and renders the table.
		updateViewContents();

		super.draw(batch, parentAlpha);
	}

	private void createView() {
		// Every flag and widget reference is reset here because resetPartyCreationView calls this
		// method again after clearing the children.
		selectedCharacterTable = null;
		startQuestButton = null;
		partySelectionValid = false;
		characterSelectionChanged = false;
		duplicateCharacterNames = false;
		displayedDuplicateCharacterNames = false;

		pad(20);

		Cell topRow = row();
		topRow.fillX();
		topRow.fillY();

		SplitPane splitPane = new SplitPane(
				createCharacterSelectionPanel(),
				createSelectedCharactersPanel(),
				false,
				getSkin());

		add(splitPane);

		Cell bottomRow = row();
		bottomRow.fillX().expandX();

		// The start button is created last, and evaluateEverything reads startQuestButton, so
		// evaluateEverything must not run before this point.
		add(createStartButtonPanel());
	}

	private Actor createCharacterSelectionPanel() {
		Table container = new Table(getSkin());

		Cell topRow = container.row();
		topRow.padLeft(5);
		topRow.fillX();

		container.add(getPartySelectionText());

		Cell mainRow = container.row();
		mainRow.expandX().fillX();

		Table characterSelectionTable = new Table(getSkin());
		for (int i = 0; i < CharacterClassDescriptions.CharacterClassDescriptionsArray.length; i++) {
			CharacterClassDescription classDescription = CharacterClassDescriptions.CharacterClassDescriptionsArray[i];

			Cell row = characterSelectionTable.row();
			row.padLeft(5);
			row.padRight(5);
			row.padBottom(2);
			row.padTop(2);
			row.expandX().fillX();

			boolean characterLocked;
			// Lock status is fixed when the panel is built, so a change in victoryCount only shows
			// after resetPartyCreationView rebuilds the view. Example: victoryCount 1 with a class
			// needing 2 gives a locked panel reading Unlocked After Second Prestige.
			if (state.victoryCount < classDescription.getMinVictoryCount()) {
				characterLocked = true;
			} else {
				characterLocked = false;
			}
			if (characterLocked) {
				characterSelectionTable.add(createLockedCharacterPanel(classDescription));
			} else {
				// The array index i is what gets stored on selection, so it must match the order
				// of CharacterClassDescriptionsArray.
				characterSelectionTable.add(createCharacterSelectionButtonPanel(classDescription, i));
			}
		}
		ScrollPane scrollPane = new ScrollPane(characterSelectionTable);
		// Horizontal scrolling is off and vertical scrolling stays on.
		scrollPane.setScrollingDisabled(true, false);

		container.add(scrollPane);

		return container;
	}

	private String getPartySelectionText() {
		// Any setting other than 5 falls back to the four-member wording.
		return SettingsValues.getMaxPartySize() == 5 ? "Select Up to Five Party Members" : "Select Up to Four Party Members";
	}

	private Actor createLockedCharacterPanel(CharacterClassDescription classDescription) {
		Button table = new Button(getSkin());
		table.pad(5);
		// Disabled so a locked class cannot be picked.
		table.setDisabled(true);

		Sprite sprite = state.sprites.monsterSpritesheet.getSprite(classDescription.getSpriteName());
		Image image = new Image(sprite.getTextureRegion());
		table.add(image);

		String unlockText = getUnlockText(classDescription);
		Label unlockLabel = new Label(unlockText, getSkin());
		table.add(unlockLabel).left().expandX();

		return table;
	}

	private String getUnlockText(CharacterClassDescription classDescription) {
		String text;

		int minVictoryCount = classDescription.getMinVictoryCount();

		// Counts above six all show Unlocked Later.
		switch (minVictoryCount) {
			case 0:
				text = "Unlocked Already (bug?)";
				break;
			case 1:
				text = "Unlocked After First Prestige";
				break;
			case 2:
				text = "Unlocked After Second Prestige";
				break;
			case 3:
				text = "Unlocked After Third Prestige";
				break;
			case 4:
				text = "Unlocked After Fourth Prestige";
				break;
			case 5:
				text = "Unlocked After Fifth Prestige";
				break;
			case 6:
				text = "Unlocked After Sixth Prestige";
				break;
			default:
				text = "Unlocked Later";
		}

		return text;
	}

	private Actor createCharacterSelectionButtonPanel(CharacterClassDescription classDescription, final int characterIndex) {
		BorderedButton button = new BorderedButton(getSkin(), Color.BLUE, viewContext);
		button.pad(5);

		Cell topRow = button.row();
		topRow.fillX();

		Sprite sprite = state.sprites.monsterSpritesheet.getSprite(classDescription.getSpriteName());
		button.add(new Image(sprite.getTextureRegion()));

		String classDisplayName = classDescription.getClassDisplayName();
		String characterDescription = classDescription.getCharacterDescription();

		Label classNameLabel = new Label(classDisplayName + " - " + characterDescription, getSkin());
		button.add(classNameLabel).expandX();

		button.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				selectCharacterClass(characterIndex);
			}
		});

		return button;
	}

	private void selectCharacterClass(int characterIndex) {
		int maxPartySize = SettingsValues.getMaxPartySize();
		// Clicks beyond the size limit are ignored. The new entry takes the class's default
		// character name, so picking the same class twice gives two equal names and blocks the
		// start button until one is renamed.
		if (selectedCharacterData.size() < maxPartySize) {
			CharacterClassDescription classDescription = CharacterClassDescriptions.CharacterClassDescriptionsArray[characterIndex];
			selectedCharacterData.add(new CharacterDescriptionData(characterIndex, classDescription.getCharacterName()));

			characterSelectionChanged = true;
			evaluateEverything();
		}
	}

	private Actor createSelectedCharactersPanel() {
		Table container = new Table(getSkin());
		container.top();
		container.left();

		Cell topRow = container.row();
		topRow.padLeft(5);
		topRow.fillX();

		container.add("Selected Characters");

		Cell mainRow = container.row();
		mainRow.expandX().fillX();

		selectedCharacterTable = new Table(getSkin());
		// Fills the table from selectedCharacterData, which is empty after a reset.
		updateSelectedCharactersTable();
		ScrollPane scrollPane = new ScrollPane(selectedCharacterTable);
		scrollPane.setScrollingDisabled(true, false);

		container.add(scrollPane);

		return container;
	}

	private void updateSelectedCharactersTable() {
		// Rows are rebuilt from scratch, which also refreshes the index captured by each Remove
		// listener after a removal shifts later entries.
		selectedCharacterTable.clearChildren();

		int size = selectedCharacterData.size();
		for (int i = 0; i < size; i++) {
			CharacterDescriptionData characterData = selectedCharacterData.get(i);

			Cell row = selectedCharacterTable.row();
			row.padLeft(5);
			row.padRight(5);
			row.padBottom(2);
			row.padTop(2);
			row.expandX().fillX();

			selectedCharacterTable.add(createSelectedCharacterButtonPanel(characterData, i));
		}
	}

	private Actor createSelectedCharacterButtonPanel(final CharacterDescriptionData characterData, final int index) {
		Table table = new Table(getSkin());
		table.pad(5);

		CharacterClassDescription classDescription = characterData.getCharacterDescription();

		Cell topRow = table.row();
		topRow.fillX();

		Sprite sprite = state.sprites.monsterSpritesheet.getSprite(classDescription.getSpriteName());
		table.add(new Image(sprite.getTextureRegion()));

		final TextField nameField = new TextField(characterData.getCharacterName(), getSkin());
		// 8 is left alignment.
		nameField.setAlignment(8);
		table.add(nameField).padLeft(5).padRight(5).expandX();

		nameField.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Renaming does not set characterSelectionChanged, so the row is not rebuilt while
				// typing; only validity and button text are recomputed.
				characterData.setCharacterName(nameField.getText());
				evaluateEverything();
			}
		});

		TextButton deleteButton = new TextButton("Remove", getSkin());
		table.add(deleteButton).padLeft(5).padRight(5);
		deleteButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				deselectCharacter(index);
			}
		});

		return table;
	}

	private void deselectCharacter(int selectedIndex) {
		// The bounds check guards against an index that no longer fits the list before the table
		// has been rebuilt.
		if (selectedIndex >= 0 && selectedIndex < selectedCharacterData.size()) {
			selectedCharacterData.remove(selectedIndex);

			characterSelectionChanged = true;
			evaluateEverything();
		}
	}

	private Actor createStartButtonPanel() {
		startQuestButton = new BorderedTextButton(getPartySelectionText(), getSkin(), Color.RED, viewContext);
		startQuestButton.pad(10);

		Container<TextButton> container = new Container<>(startQuestButton);
		container.fillX();
		container.pad(10);

		startQuestButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				handleStartQuestButtonClick();
			}
		});

		return container;
	}

	private void handleStartQuestButtonClick() {
		// Hands over the live selectedCharacterData list itself.
		if (!selectedCharacterData.isEmpty() && partySelectionValid) {
			this.state.gameLogic.onPartySelection(selectedCharacterData);
		}
	}

	private void updateViewContents() {
		// Pending rebuilds are applied only while the game holds no adventurers.
		if (this.state.adventurers.size() <= 0) {
			// adventurers list is empty - update this view's contents.
			if (characterSelectionChanged) {
				characterSelectionChanged = false;
				updateSelectedCharactersTable();
			}
			if (displayedDuplicateCharacterNames != duplicateCharacterNames) {
				displayedDuplicateCharacterNames = duplicateCharacterNames;
			}
		}
	}

	private void evaluateEverything() {
		boolean startButtonEnabled = true;

		int maxPartySize = SettingsValues.getMaxPartySize();

		List<String> names = new ArrayList<>();
		boolean foundDuplicateName = false;
		for (int i = 0; i < selectedCharacterData.size(); i++) {
			String characterName = selectedCharacterData.get(i).getCharacterName();
			// A null or empty name disables starting, but it is still added to names for the
			// duplicate check.
			if (characterName == null || characterName.length() == 0) {
				startButtonEnabled = false;
			}
			// Each name is compared with all earlier ones using equals. For the names Bob, Ann,
			// Bob, the third finds index 0 and flags a duplicate.
			if (names.indexOf(characterName) > -1) {
				foundDuplicateName = true;
				startButtonEnabled = false;
			}
			names.add(characterName);
		}

		// An empty party can never start.
		if (selectedCharacterData.isEmpty()) {
			startButtonEnabled = false;
		}

		updateStartButtonText(startButtonEnabled, maxPartySize, foundDuplicateName);

		startQuestButton.setBorderColor(startButtonEnabled ? Color.BLUE : Color.RED);
		startQuestButton.setDisabled(!startButtonEnabled);

		duplicateCharacterNames = foundDuplicateName;
		partySelectionValid = startButtonEnabled;
	}

	private void updateStartButtonText(boolean startButtonEnabled, int maxPartySize, boolean duplicateCharacterNames) {
		// Example: a limit of 4 with 3 chosen leaves 1 and gives the one-more text, while a full
		// party leaves 0 and falls to Start The Adventure!. An empty party never reaches this
		// switch because it is never enabled.
		int remainingSelections = maxPartySize - selectedCharacterData.size();
		String buttonText;
		if (startButtonEnabled) {
			switch (remainingSelections) {
				case 1:
					buttonText = "You can add one more character, or click to play with a smaller party.";
					break;
				case 2:
					buttonText = "You can add two more characters, or click to play with a smaller party.";
					break;
				case 3:
					buttonText = "You can add three more characters, or click to play with a smaller party.";
					break;
				case 4:
					buttonText = "You can add four more characters, or click to play with a smaller party.";
					break;
				default:
					buttonText = "Start The Adventure!";
					break;

			}
		} else if (duplicateCharacterNames) {
			// When starting is blocked, duplicate names take priority over the generic prompt.
			buttonText = "Give your characters unique names.";
		} else {
			buttonText = getPartySelectionText();
		}
		startQuestButton.setText(buttonText);
	}

	public void resetPartyCreationView() {
		// The data is cleared before createView so the rebuilt right-hand table starts empty, and
		// the rebuild also rechecks class locks against the current victoryCount.
		selectedCharacterData.clear();

		clearChildren();
		createView();
	}
}
