/*
 * Creates and animates floating labels above characters. The add methods filter by amount and by
 * whether labels are shown, place a new InfoText at the character's projected canvas position, and
 * append it to a shared list. updateTextForFrame advances every label each frame and drops the
 * finished ones, while getInfoText exposes the live list for drawing.
 */
package com.solnevan.c2.model.infoText;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.util.Formatter;

import java.util.ArrayList;
import java.util.List;

public class InfoTextProcessor {
    private final List<InfoText> infoText = new ArrayList<InfoText>();

    private final State state;

    public InfoTextProcessor(State state) {
        this.state = state;
    }

    public List<InfoText> getInfoText() {
        return infoText;
    }

    /**
     * Labels are shown only when offline mode is off, the game world is not active, and the player
     * option enables them.
     */
    public boolean isInfoTextSupported() {
        return !state.globalState.offlineModeActive
                && !state.getGameWorld().worldActive
                && state.globalState.gameOptions.isInfoTextVisible();
    }

    public void addDamageText(GameCharacter gameCharacter, long damage) {
        // Damage of zero or less is skipped; the amount is shortened by Formatter.formatSmall
        // before display.
        if (isInfoTextSupported() && damage > 0) {
            String textString = Formatter.formatSmall(damage);
            addGeneralText(gameCharacter, textString);
        }
    }

    public void addHealText(GameCharacter gameCharacter, long healAmount) {
        if (isInfoTextSupported() && healAmount > 0) {
            String textString = "+" + healAmount;
            addGeneralText(gameCharacter, textString);
        }
    }

    public void addGoldText(GameCharacter gameCharacter, int goldAmount) {
        if (isInfoTextSupported() && goldAmount > 0) {
            String textString = goldAmount + " gold";
            addGeneralText(gameCharacter, textString);
        }
    }

    public void addDeathText(GameCharacter gameCharacter, String deathText) {
        if (!isInfoTextSupported()) {
            return;
        }
        addGeneralText(gameCharacter, deathText);
    }

    public void addGeneralText(GameCharacter gameCharacter, String textString) {
        if (!isInfoTextSupported()) {
            return;
        }

        InfoText text = new InfoText(textString);
        setTextPosition(text, gameCharacter);
        infoText.add(text);
    }

    private void setTextPosition(InfoText text, GameCharacter gameCharacter) {
        PositionComponent positionComponent = gameCharacter.getPositionComponent();
        double levelX = positionComponent.getLevelX();
        double levelY = positionComponent.getLevelY();
        // Both coordinates are offset by 20 canvas units from the projected level position.
        int textX = state.projection.levelToCanvasXRound(levelX, levelY) + 20;
        int textY = state.projection.levelToCanvasYRound(levelX, levelY) + 20;

        text.setTextX(textX);
        text.setTextY(textY);
    }

    public void updateTextForFrame(double deltaTime) {
        // Iterating from the end lets remove(index) run without shifting the indexes still to be
        // visited.
        for (int index = infoText.size() - 1; index >= 0; index--) {
            if (infoText.get(index).updateTextForFrame(deltaTime)) {
                infoText.remove(index);
            }
        }
    }
}
