/*
 * Lets the player pick adventurer classes into a party, name them and start the quest. Choosing or
 * removing a class edits selectedCharacterData, sets characterSelectionChanged and calls
 * evaluateEverything. That call checks the names, restyles and enables or disables the start
 * button, and rewrites its label. The chosen-characters table is rebuilt later, by
 * updateViewContents, which draw calls every frame. createView builds all widgets and resets the
 * flags, and resetPartyCreationView clears the party and runs it again.
 */
package com.solnevan.c2.view.partyCreation.tablet;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SplitPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.character.descriptions.CharacterDescriptionData;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class PartyCreationView extends Table {

    private final State state;

    private final ViewContext viewContext;

    /**
     * evaluateEverything puts the available style on the start button for a valid party and the
     * disabled style otherwise.
     */
    private final Button.ButtonStyle availableButtonStyle;
    private final Button.ButtonStyle disabledButtonStyle;

    private Label startQuestButtonLabel;

    /**
     * The chosen party in order; a class may appear more than once, and each row of the selected
     * table uses its list index.
     */
    private final List<CharacterDescriptionData> selectedCharacterData = new ArrayList<>();
    /**
     * Result of the last evaluateEverything; the click handler checks it again before starting.
     */
    protected boolean partySelectionValid = false;

    protected Table selectedCharacterTable = null;
    /**
     * Set by selecting or removing a character, and cleared by the next draw once the selected
     * table is rebuilt.
     */
    protected boolean characterSelectionChanged = false;
    protected boolean duplicateCharacterNames = false;
    protected boolean displayedDuplicateCharacterNames = false;

    protected Button startQuestButton = null;

    public PartyCreationView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.state = state;
        this.viewContext = viewContext;

        this.availableButtonStyle = viewContext.viewHelper.createFlatButtonStyle(Colors.PANEL_BORDER_AVAILABLE);
        this.disabledButtonStyle = viewContext.viewHelper.createFlatButtonStyle(Colors.PANEL_BORDER_DISABLED_HARD);

        // Both button styles must exist before this call because the start button is restyled from
        // them. Since this runs from the constructor, a subclass override runs before that
        // subclass's own fields are initialized.
        createView();
    }

    public ViewContext getViewContext() {
        return viewContext;
    }

    /**
     * Rebuilding here instead of in the listeners means a remove listener never clears the table
     * that holds its own button.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        //  Update view if we dynamically need it to change.
        updateViewContents();

        super.draw(batch, parentAlpha);
    }

    /**
     * Resets every per-build field so a rebuild starts from an empty, not yet evaluated party.
     */
    protected void createView() {
        selectedCharacterTable = null;
        startQuestButton = null;
        startQuestButtonLabel = null;
        partySelectionValid = false;
        characterSelectionChanged = false;
        duplicateCharacterNames = false;
        displayedDuplicateCharacterNames = false;

        int padding = viewContext.getScaledSize(20);

        pad(padding);

        row().fillX().fillY();
        // Horizontal split, since the vertical flag is false: class list on the left, chosen
        // characters on the right, each in its own scroll pane.
        add(new SplitPane(
            createCharacterSelectionPanel(true),
            createSelectedCharactersPanel(true),
            false,
            getSkin()));

        row().fillX().expandX();
        // Built last so startQuestButton exists before any listener can reach evaluateEverything.
        add(createStartButtonPanel())
            .padBottom(viewContext.getScaledSize(30));
    }

    /**
     * Lists every class in CharacterClassDescriptions order. A class whose minimum victory count
     * exceeds the recorded victoryCount becomes a disabled locked row; for example, a minimum of 3
     * with 2 victories is locked. Every other class becomes a button. With useScrollPane false,
     * scrolling is left to an enclosing pane.
     */
    protected Actor createCharacterSelectionPanel(boolean useScrollPane) {
        Table panel = new Table(getSkin());
        int padding = viewContext.getScaledSize(5);

        panel.row().padLeft(padding).fillX();
        panel.add(getPartySelectionText());

        panel.row().expandX().fillX();
        Table characterSelectionTable = new Table(getSkin());
        int characterCount = CharacterClassDescriptions.CharacterClassDescriptionsList.size();
        for (int i = 0; i < characterCount; i++) {
            CharacterClassDescription<AdventurerCharacter> classDescription = CharacterClassDescriptions.CharacterClassDescriptionsList.get(i);

            characterSelectionTable.row().pad(padding).expandX().fillX();
            if (state.globalState.victoryCount < classDescription.getMinVictoryCount()) {
                characterSelectionTable.add(createLockedCharacterPanel(classDescription));
            } else {
                // The loop index is passed so the click handler can fetch the same description
                // again from the list.
                characterSelectionTable.add(createCharacterSelectionButtonPanel(classDescription, i));
            }
        }

        if (useScrollPane) {
            ScrollPane characterSelectionScrollPane = new ScrollPane(characterSelectionTable);
            characterSelectionScrollPane.setScrollingDisabled(true, false);
            panel.add(characterSelectionScrollPane);
        } else {
            panel.add(characterSelectionTable);
        }

        return panel;
    }

    private String getPartySelectionText() {
        // Five-slot parties get their own prompt; any other maximum uses the four-slot text.
        if (SettingsValues.getMaxPartySize() == 5) {
            return viewContext.lang.get("party_creation_select_5");
        } else {
            return viewContext.lang.get("party_creation_select_4");
        }
    }

    private Actor createLockedCharacterPanel(CharacterClassDescription<AdventurerCharacter> classDescription) {
        Button lockedCharacterButton = new Button(getSkin());
        int padding = viewContext.getScaledSize(5);
        lockedCharacterButton.pad(padding);
        lockedCharacterButton.setDisabled(true);

        StaticSprite characterSprite = state.sprites.monsterSpritesheet.getSprite(classDescription.getSpriteName());
        lockedCharacterButton.add(new Image(characterSprite.getTextureRegion()));
        String lockedNameText = getUnlockText(classDescription);
        lockedCharacterButton.add(new Label(lockedNameText, getSkin())).left().expandX();
        return lockedCharacterButton;
    }

    private String getUnlockText(CharacterClassDescription<AdventurerCharacter> classDescription) {
        // Minimums 1 to 6 each have a message; any other value falls through to the last key.
        switch (classDescription.getMinVictoryCount()) {
            case 1:
                return viewContext.lang.get("party_creation_unlocked_1");
            case 2:
                return viewContext.lang.get("party_creation_unlocked_2");
            case 3:
                return viewContext.lang.get("party_creation_unlocked_3");
            case 4:
                return viewContext.lang.get("party_creation_unlocked_4");
            case 5:
                return viewContext.lang.get("party_creation_unlocked_5");
            case 6:
                return viewContext.lang.get("party_creation_unlocked_6");
            default:
                return viewContext.lang.get("party_creation_unlocked_7");
        }
    }

    private Actor createCharacterSelectionButtonPanel(CharacterClassDescription<AdventurerCharacter> classDescription, final int characterIndex) {
        Button characterSelectionButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
        int padding = viewContext.getScaledSize(5);
        characterSelectionButton.pad(padding);

        characterSelectionButton.row().fillX();
        StaticSprite characterSprite = state.sprites.monsterSpritesheet.getSprite(classDescription.getSpriteName());
        characterSelectionButton.add(new Image(characterSprite.getTextureRegion()));
        String classQuickCharacterDescriptionText = classDescription.getClassDisplayName() + " - " + classDescription.getCharacterDescription();
        characterSelectionButton.add(new Label(classQuickCharacterDescriptionText, getSkin())).expandX();

        characterSelectionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                selectCharacterClass(characterIndex);
            }
        });

        return characterSelectionButton;
    }

    /**
     * Ignores the click once the party is full, for example with 4 chosen and a maximum of 4. The
     * new entry starts with the class's character name and can be renamed in its row.
     */
    private void selectCharacterClass(int characterClassIndex) {
        int maxPartySize = SettingsValues.getMaxPartySize();
        if (selectedCharacterData.size() >= maxPartySize) {
            return;
        }

        CharacterClassDescription<AdventurerCharacter> classDescription = CharacterClassDescriptions.CharacterClassDescriptionsList.get(characterClassIndex);
        CharacterDescriptionData descriptionData = new CharacterDescriptionData(characterClassIndex, classDescription.getCharacterName());
        selectedCharacterData.add(descriptionData);
        // The table rebuild is deferred to the next draw through this flag.
        characterSelectionChanged = true;
        evaluateEverything();
    }

    /**
     * Assigns selectedCharacterTable and fills it at once, so the field must be set before
     * updateSelectedCharactersTable runs.
     */
    protected Actor createSelectedCharactersPanel(boolean useScrollPane) {
        Table panel = new Table(getSkin());
        panel.top();
        panel.left();

        panel.row().padLeft(viewContext.getScaledSize(5)).fillX();
        panel.add(viewContext.lang.get("party_creation_selected_characters"));
        panel.row().expandX().fillX();
        selectedCharacterTable = new Table(getSkin());

        updateSelectedCharactersTable();

        if (useScrollPane) {
            ScrollPane selectedCharacterScrollPane = new ScrollPane(selectedCharacterTable);
            selectedCharacterScrollPane.setScrollingDisabled(true, false);
            panel.add(selectedCharacterScrollPane);
        } else {
            panel.add(selectedCharacterTable);
        }

        return panel;
    }

    /**
     * Rebuilds every row from selectedCharacterData, so each row's captured index matches the list
     * position after the last add or removal.
     */
    private void updateSelectedCharactersTable() {
        selectedCharacterTable.clearChildren();

        int paddingSize = viewContext.getScaledSize(5);
        int characterPadding = viewContext.getScaledSize(2);

        int selectedCharactersCount = selectedCharacterData.size();
        for (int i = 0; i < selectedCharactersCount; i++) {
            final CharacterDescriptionData characterData = selectedCharacterData.get(i);
            final int characterIndex = i;

            selectedCharacterTable.row()
                .padLeft(paddingSize)
                .padRight(paddingSize)
                .padBottom(characterPadding)
                .padTop(characterPadding)
                .expandX()
                .fillX();
            selectedCharacterTable.add(createSelectedCharacterButtonPanel(characterData, characterIndex));
        }
    }

    /**
     * Row for one chosen character. Name edits write straight into characterData and re-evaluate
     * without setting characterSelectionChanged, so typing does not rebuild this row.
     */
    private Actor createSelectedCharacterButtonPanel(final CharacterDescriptionData characterData, final int characterIndex) {
        int padding = viewContext.getScaledSize(5);
        Table characterPanel = new Table(getSkin());
        characterPanel.pad(padding);

        CharacterClassDescription<AdventurerCharacter> classDescription = characterData.getCharacterDescription();

        characterPanel.row().fillX();
        StaticSprite characterSprite = state.sprites.monsterSpritesheet.getSprite(classDescription.getSpriteName());
        characterPanel.add(new Image(characterSprite.getTextureRegion()));

        final TextField nameTextField = new TextField(characterData.getCharacterName(), getSkin());
        nameTextField.setAlignment(Align.left);
        characterPanel.add(nameTextField).padLeft(padding).padRight(padding).expandX();
        nameTextField.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                characterData.setCharacterName(nameTextField.getText());
                evaluateEverything();
            }
        });

        TextButton removeCharacterButton = new TextButton(viewContext.lang.get("party_creation_remove_button"), getSkin());
        characterPanel.add(removeCharacterButton).padLeft(padding).padRight(padding);
        removeCharacterButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // characterIndex was fixed when the row was built and stays correct because every
                // removal rebuilds the table on the next draw.
                deselectCharacter(characterIndex);
            }
        });

        return characterPanel;
    }

    private void deselectCharacter(int characterIndex) {
        // Ignores an index that no longer fits the list, such as a second removal handled before
        // that rebuild.
        if (characterIndex < 0 || characterIndex >= selectedCharacterData.size()) {
            return;
        }

        selectedCharacterData.remove(characterIndex);
        characterSelectionChanged = true;
        evaluateEverything();
    }

    /**
     * The label starts with the selection prompt; evaluateEverything later replaces its text and
     * the button's style. The Container lets the button fill the width with padding around it.
     */
    protected Actor createStartButtonPanel() {
        int padding = viewContext.getScaledSize(10);
        startQuestButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_ACTIVE);
        startQuestButton.pad(padding);

        startQuestButtonLabel = new Label(getPartySelectionText(), getSkin());
        startQuestButtonLabel.setAlignment(Align.center);
        startQuestButtonLabel.setWrap(true);
        startQuestButton.add(startQuestButtonLabel).center().fillX().expandX();

        Container<Button> startButtonContainer = new Container<>(startQuestButton);
        startButtonContainer.fillX();
        startButtonContainer.pad(padding);

        startQuestButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                handleStartQuestButtonClick();
            }
        });

        return startButtonContainer;
    }

    /**
     * Both checks are needed because the start button is only moved to the disabled style and
     * state once evaluateEverything first runs.
     */
    private void handleStartQuestButtonClick() {
        if (selectedCharacterData.isEmpty()) {
            return;
        }

        if (!partySelectionValid) {
            return;
        }

        state.characterLogic.onPartySelection(selectedCharacterData);
    }

    private void updateViewContents() {
        // While state.adventurers is not empty, nothing is rebuilt, even with the flag set.
        if (!state.adventurers.isEmpty()) {
            return;
        }

        //  Update table if character data table has changed this frame
        if (characterSelectionChanged) {
            characterSelectionChanged = false;
            updateSelectedCharactersTable();
        }

        if (displayedDuplicateCharacterNames != duplicateCharacterNames) {
            displayedDuplicateCharacterNames = duplicateCharacterNames;
        }
    }

    /**
     * The party is invalid when it is empty, when any name is null or empty, or when two names are
     * equal. For example, with the names Ann, Bo, Ann, the third is already in characterNames, so
     * a duplicate is found and the button is disabled.
     */
    private void evaluateEverything() {
        int maxPartySize = SettingsValues.getMaxPartySize();
        List<String> characterNames = new ArrayList<>();

        boolean foundDuplicateCharacterName = false;
        boolean selectionValid = true;
        for (int i = 0; i < selectedCharacterData.size(); i++) {
            CharacterDescriptionData characterData = selectedCharacterData.get(i);
            String characterNameString = characterData.getCharacterName();
            if (characterNameString == null || characterNameString.isEmpty()) {
                selectionValid = false;
            }
            // contains compares with equals, so the check is exact and case-sensitive: Ann and ann
            // both pass.
            if (characterNames.contains(characterNameString)) {
                foundDuplicateCharacterName = true;
                selectionValid = false;
            }
            characterNames.add(characterNameString);
        }
        if (selectedCharacterData.isEmpty()) {
            selectionValid = false;
        }
        //  Update party creation text
        updateStartButtonText(selectionValid, maxPartySize, foundDuplicateCharacterName);

        //  Check if button background needs to be updated
        Button.ButtonStyle startButtonStyle = selectionValid ? availableButtonStyle : disabledButtonStyle;
        // The style is only replaced when it differs from the one already set.
        if (!startQuestButton.getStyle().equals(startButtonStyle)) {
            startQuestButton.setStyle(startButtonStyle);
        }

        //  Check if button needs to be disabled
        boolean newDisabledState = !selectionValid;
        if (startQuestButton.isDisabled() != newDisabledState) {
            startQuestButton.setDisabled(newDisabledState);
        }

        // Stored last: handleStartQuestButtonClick reads partySelectionValid and
        // updateViewContents reads duplicateCharacterNames.
        this.duplicateCharacterNames = foundDuplicateCharacterName;
        this.partySelectionValid = selectionValid;
    }

    /**
     * remaining counts free slots: with a maximum of 5 and 2 chosen it is 3, giving start_button3.
     * A full party gives 0, which like any value outside 1 to 4 gives start_button5. Invalid
     * parties show the duplicate error, or else the selection prompt.
     */
    private void updateStartButtonText(boolean selectionValid, int maxPartySize, boolean foundDuplicateCharacterName) {
        int remaining = maxPartySize - selectedCharacterData.size();
        String result;
        if (selectionValid) {
            switch (remaining) {
                case 1:
                    result = viewContext.lang.get("party_creation_start_button1");
                    break;
                case 2:
                    result = viewContext.lang.get("party_creation_start_button2");
                    break;
                case 3:
                    result = viewContext.lang.get("party_creation_start_button3");
                    break;
                case 4:
                    result = viewContext.lang.get("party_creation_start_button4");
                    break;
                default:
                    result = viewContext.lang.get("party_creation_start_button5");
                    break;
            }
        } else if (foundDuplicateCharacterName) {
            result = viewContext.lang.get("party_creation_start_button_error");
        } else {
            result = getPartySelectionText();
        }

        //  Set the new result text
        startQuestButtonLabel.setText(result);
    }
    
    /**
     * Clears the party, removes all child widgets and rebuilds them; createView only appends rows,
     * so without clearChildren the old layout would stay above the new one.
     */
    public void resetPartyCreationView() {
        selectedCharacterData.clear();
        clearChildren();

        createView();
    }
}
