/*
 * A single-row tab bar for the tablet game view, in which every button switches the TabletGameView
 * to one screen. It has one tab per adventurer, up to five, and optional monster and dungeon tabs
 * that depend on the game world's view settings. Each panel is tied to one GameScreen. On its
 * first draw it marks the tab for that screen as active, and on every draw it restyles the
 * character tabs and the points tab to show whether skill points, point upgrades or achievements
 * can be used. onPartyCreation empties the row and rebuilds it, so the tabs match the new party.
 */
package com.solnevan.c2.view.menu.tablet;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.TabletGameView;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class MenuPanel extends Table implements View {

    /**
     * Read when the row is built, for the party size and the game world, and again on every draw,
     * to check skill points and point availability.
     */
    private final State state;

    private final ViewContext viewContext;

    private final TabletGameView gameView;

    /**
     * The screen this panel is shown on; it is compared by reference with the gameView's screen
     * getters to decide which tab is active.
     */
    private final GameScreen gameScreen;

    /**
     * The three styles are created once per panel. Tab styles are always set to one of these same
     * instances, which is what lets updatePointsButton recognise the active style with a reference
     * check.
     */
    private final TextButton.TextButtonStyle activeButtonStyle;

    private final TextButton.TextButtonStyle availableButtonStyle;

    private final TextButton.TextButtonStyle defaultButtonStyle;

    private TextButton mainButton;

    /**
     * The character buttons stay null when the party has fewer members; setSkillPointStyle reaches
     * them by adventurer position, so index i maps to chariButton.
     */
    private TextButton char0Button;

    private TextButton char1Button;

    private TextButton char2Button;

    private TextButton char3Button;

    private TextButton char4Button;

    private TextButton dungeonButton;

    private TextButton monsterButton;

    private TextButton pointsButton;

    private TextButton castleButton;

    private TextButton rewardsButton;

    private TextButton infoButton;

    /**
     * Stays false until the first draw has applied the active style; onPartyCreation sets it back
     * to false so the rebuilt buttons get it again.
     */
    private boolean selectionInitialized = false;

    public MenuPanel(State state,
                     TabletGameView gameView,
                     Skin skin,
                     GameScreen gameScreen,
                     ViewContext viewContext) {
        super(skin);
        this.state = state;
        this.viewContext = viewContext;
        this.gameView = gameView;
        this.gameScreen = gameScreen;
        // The border colours match the ones used for new buttons, so a tab that is never restyled
        // looks the same as one given defaultButtonStyle.
        this.activeButtonStyle = viewContext.viewHelper.createFlatTextButtonStyle(Colors.PANEL_BORDER_ACTIVE);
        this.availableButtonStyle = viewContext.viewHelper.createFlatTextButtonStyle(Colors.PANEL_BORDER_AVAILABLE);
        this.defaultButtonStyle = viewContext.viewHelper.createFlatTextButtonStyle(Colors.PANEL_BORDER_DEFAULT);

        // Building the buttons here means every mandatory button field is set before draw or
        // updatePointsButton can read it.
        createView();
    }

    private void createView() {
        this.pad(2);

        // Starts the only row of the table; every later add call places its button to the right of
        // the previous one.
        row().fillX();

        // Optional buttons from a previous party must not be reused.
        this.char0Button = null;
        this.char1Button = null;
        this.char2Button = null;
        this.char3Button = null;
        this.char4Button = null;
        this.monsterButton = null;
        this.dungeonButton = null;

        this.mainButton = viewContext.viewHelper.createFlatTextButton(
                viewContext.lang.get("menu_button_main"),
                Colors.PANEL_BORDER_DEFAULT,
                SoundEvent.MENU_TAB_PRESSED);
        setupPadding(mainButton);
        // Every tab uses the same pattern: a ChangeListener that asks gameView to switch to one
        // screen, while the button itself plays MENU_TAB_PRESSED.
        this.mainButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                gameView.setCurrentScreen(gameView.getMainScreen());
            }
        });

        // Each threshold check below builds the button for the adventurer at that index. With 3
        // adventurers, char0 to char2 are built, and char3 and char4 stay null, so layout and
        // setupSelection skip them. Adventurers past the fifth get no tab.
        int heroCount = state.adventurers.size;

        if (heroCount > 0) {
            GameCharacter hero = state.adventurers.get(0);

            // The tab label is the hero's short class name, so two heroes of the same class show
            // the same text.
            this.char0Button = viewContext.viewHelper.createFlatTextButton(
                    hero.getShortCharacterClassName(),
                    Colors.PANEL_BORDER_DEFAULT,
                    SoundEvent.MENU_TAB_PRESSED);
            setupPadding(char0Button);
            this.char0Button.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    gameView.setCurrentScreen(gameView.getCharacterScreen0());
                }
            });
        }

        if (heroCount > 1) {
            GameCharacter hero = state.adventurers.get(1);

            this.char1Button = viewContext.viewHelper.createFlatTextButton(
                    hero.getShortCharacterClassName(),
                    Colors.PANEL_BORDER_DEFAULT,
                    SoundEvent.MENU_TAB_PRESSED);
            setupPadding(char1Button);
            this.char1Button.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    gameView.setCurrentScreen(gameView.getCharacterScreen1());
                }
            });
        }

        if (heroCount > 2) {
            GameCharacter hero = state.adventurers.get(2);

            this.char2Button = viewContext.viewHelper.createFlatTextButton(
                    hero.getShortCharacterClassName(),
                    Colors.PANEL_BORDER_DEFAULT,
                    SoundEvent.MENU_TAB_PRESSED);
            setupPadding(char2Button);
            this.char2Button.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    gameView.setCurrentScreen(gameView.getCharacterScreen2());
                }
            });
        }

        if (heroCount > 3) {
            GameCharacter hero = state.adventurers.get(3);

            this.char3Button = viewContext.viewHelper.createFlatTextButton(
                    hero.getShortCharacterClassName(),
                    Colors.PANEL_BORDER_DEFAULT,
                    SoundEvent.MENU_TAB_PRESSED);
            setupPadding(char3Button);
            this.char3Button.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    gameView.setCurrentScreen(gameView.getCharacterScreen3());
                }
            });
        }

        if (heroCount > 4) {
            GameCharacter hero = state.adventurers.get(4);

            this.char4Button = viewContext.viewHelper.createFlatTextButton(
                    hero.getShortCharacterClassName(),
                    Colors.PANEL_BORDER_DEFAULT,
                    SoundEvent.MENU_TAB_PRESSED);
            setupPadding(char4Button);
            this.char4Button.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    gameView.setCurrentScreen(gameView.getCharacterScreen4());
                }
            });
        }

        // The view settings read here decide whether the monster and dungeon tabs exist at all for
        // this world.
        GameWorld gameWorld = state.getGameWorld();

        if (gameWorld.viewSettings.isMonstersScreenSupported()) {
            this.monsterButton = viewContext.viewHelper.createFlatTextButton(
                    viewContext.lang.get("menu_button_monsters"),
                    Colors.PANEL_BORDER_DEFAULT,
                    SoundEvent.MENU_TAB_PRESSED);
            setupPadding(monsterButton);
            this.monsterButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    gameView.setCurrentScreen(gameView.getMonsterScreen());
                }
            });
        }

        if (gameWorld.viewSettings.isDungeonScreenSupported()) {
            this.dungeonButton = viewContext.viewHelper.createFlatTextButton(
                    viewContext.lang.get("menu_button_dungeons"),
                    Colors.PANEL_BORDER_DEFAULT,
                    SoundEvent.MENU_TAB_PRESSED);
            setupPadding(dungeonButton);
            this.dungeonButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    gameView.setCurrentScreen(gameView.getDungeonScreen());
                }
            });
        }

        this.castleButton = viewContext.viewHelper.createFlatTextButton(
                viewContext.lang.get("menu_button_castles"),
                Colors.PANEL_BORDER_DEFAULT,
                SoundEvent.MENU_TAB_PRESSED);
        setupPadding(castleButton);
        this.castleButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                gameView.setCurrentScreen(gameView.getCastleScreen());
            }
        });

        this.pointsButton = viewContext.viewHelper.createFlatTextButton(
                viewContext.lang.get("menu_button_points"),
                Colors.PANEL_BORDER_DEFAULT,
                SoundEvent.MENU_TAB_PRESSED);
        setupPadding(pointsButton);
        this.pointsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                gameView.setCurrentScreen(gameView.getPointsScreen());
            }
        });

        this.rewardsButton = viewContext.viewHelper.createFlatTextButton(
                viewContext.lang.get("menu_button_rewards"),
                Colors.PANEL_BORDER_DEFAULT,
                SoundEvent.MENU_TAB_PRESSED);
        setupPadding(rewardsButton);
        this.rewardsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                gameView.setCurrentScreen(gameView.getRewardsScreen());
            }
        });

        this.infoButton = viewContext.viewHelper.createFlatTextButton(
                viewContext.lang.get("menu_button_info"),
                Colors.PANEL_BORDER_DEFAULT,
                SoundEvent.MENU_TAB_PRESSED);
        setupPadding(infoButton);
        this.infoButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                gameView.setCurrentScreen(gameView.getInfoScreen());
            }
        });

        // Each tab cell has a fixed scaled width of 80 plus 2 on each side. With a full party and
        // both optional tabs there are ten tabs, so the row needs 10 × (getScaledSize(80) + 2 ×
        // getScaledSize(2)), plus the table's unscaled pad of 2 on each side.
        int buttonWidth = viewContext.getScaledSize(80);
        int buttonPaddingWidth = viewContext.getScaledSize(2);
        add(mainButton)
                .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);

        // The order of the add calls sets the tab order: main, the characters in party order,
        // monsters, dungeons, castles, points, rewards, info.
        if (char0Button != null) {
            add(char0Button)
                    .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        }
        if (char1Button != null) {
            add(char1Button)
                    .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        }
        if (char2Button != null) {
            add(char2Button)
                    .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        }
        if (char3Button != null) {
            add(char3Button)
                    .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        }
        if (char4Button != null) {
            add(char4Button)
                    .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        }

        // The same setting checks used above are repeated here, so a tab is added exactly when its
        // button was created in this pass.
        if (gameWorld.viewSettings.isMonstersScreenSupported()) {
            add(monsterButton)
                    .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        }
        if (gameWorld.viewSettings.isDungeonScreenSupported()) {
            add(dungeonButton)
                    .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        }
        add(castleButton)
                .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        add(pointsButton)
                .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        add(rewardsButton)
                .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
        add(infoButton)
                .width(buttonWidth).padLeft(buttonPaddingWidth).padRight(buttonPaddingWidth);
    }

    /**
     * Applied to every tab: 12 scaled units of inner padding above and below the label and 5 on
     * each side, which sets the tab's height and keeps its text off the border.
     */
    private void setupPadding(Button button) {
        button.padTop(viewContext.getScaledSize(12));
        button.padBottom(viewContext.getScaledSize(12));
        button.padLeft(viewContext.getScaledSize(5));
        button.padRight(viewContext.getScaledSize(5));
    }

    /**
     * Finds the one button whose screen is gameScreen, comparing by reference, and gives it the
     * active style, stopping at the first match. Optional buttons are null-checked before their
     * screen is compared. If gameScreen matches none of the getters, no tab is highlighted.
     */
    private void setupSelection() {
        if (gameScreen == gameView.getMainScreen()) {
            mainButton.setStyle(activeButtonStyle);
            return;
        }
        if (char0Button != null
                && gameScreen == gameView.getCharacterScreen0()) {
            char0Button.setStyle(activeButtonStyle);
            return;
        }
        if (char1Button != null
                && gameScreen == gameView.getCharacterScreen1()) {
            char1Button.setStyle(activeButtonStyle);
            return;
        }
        if (char2Button != null
                && gameScreen == gameView.getCharacterScreen2()) {
            char2Button.setStyle(activeButtonStyle);
            return;
        }
        if (char3Button != null
                && gameScreen == gameView.getCharacterScreen3()) {
            char3Button.setStyle(activeButtonStyle);
            return;
        }
        if (char4Button != null
                && gameScreen == gameView.getCharacterScreen4()) {
            char4Button.setStyle(activeButtonStyle);
            return;
        }
        if (monsterButton != null
                && gameScreen == gameView.getMonsterScreen()) {
            monsterButton.setStyle(activeButtonStyle);
            return;
        }
        if (dungeonButton != null
                && gameScreen == gameView.getDungeonScreen()) {
            dungeonButton.setStyle(activeButtonStyle);
            return;
        }
        if (gameScreen == gameView.getPointsScreen()) {
            pointsButton.setStyle(activeButtonStyle);
            return;
        }
        if (gameScreen == gameView.getCastleScreen()) {
            castleButton.setStyle(activeButtonStyle);
            return;
        }
        if (gameScreen == gameView.getRewardsScreen()) {
            rewardsButton.setStyle(activeButtonStyle);
            return;
        }
        if (gameScreen == gameView.getInfoScreen()) {
            infoButton.setStyle(activeButtonStyle);
            return;
        }
    }

    /**
     * The active tab is set lazily on the first draw rather than in the constructor. updateTabs
     * then runs every frame. It keeps the active style on this panel's own character tab and on
     * the points tab, so the per-frame restyle does not erase the selection.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!selectionInitialized) {
            setupSelection();
            selectionInitialized = true;
        }
        // Runs before super.draw so that style changes made this frame are the ones drawn.
        updateTabs();

        super.draw(batch, parentAlpha);
    }

    private void updateTabs() {
        // Iterate through the party, highlighting the Tab buttons
        // for characters that can use skill points.
        for (int i = 0; i < state.adventurers.size; i++) {
            AdventurerCharacter adventurer = state.adventurers.get(i);
            // A tab is highlighted only when both conditions hold. For example, 3 spendable points
            // with no upgrade available leave the tab in the default style, and an available
            // upgrade with 0 points does the same.
            boolean isSkillPointSpendable = adventurer.getSpendableSkillPoints() > 0 && adventurer.isSkillUpgradeAvailable();
            // The loop index is the adventurer's party position, which is also the character
            // button's suffix. An index of 5 or more falls into the default branch of
            // setSkillPointStyle, which logs an error each frame.
            setSkillPointStyle(i, isSkillPointSpendable);
        }

        // Highlight the Points Tab button if it is available.
        updatePointsButton();
    }

    /**
     * Leaves the points tab alone when it holds the active style, so the panel shown on the points
     * screen keeps its selection. Otherwise it is highlighted when either a point upgrade or an
     * achievement is available.
     */
    private void updatePointsButton() {
        if (pointsButton.getStyle() != activeButtonStyle) {
            TextButton.TextButtonStyle pointsButtonStyle;
            if (state.globalState.pointManager.isPointUpgradeAvailable() || state.globalState.achievementManager.isAchievementAvailable()) {
                pointsButtonStyle = availableButtonStyle;
            } else {
                pointsButtonStyle = defaultButtonStyle;
            }
            // setStyle is called only when the chosen style differs from the current one, so in
            // the steady state a frame makes no style change.
            if (!pointsButton.getStyle().equals(pointsButtonStyle)) {
                pointsButton.setStyle(pointsButtonStyle);
            }
        }
    }

    /**
     * The style is chosen by priority: active beats available, and available beats default. For
     * example, on the panel for character screen 1, tab 1 stays active even when that hero has
     * points to spend, while tab 2 with spendable points gets the available style.
     */
    private void setSkillPointStyle(int index, boolean available) {
        TextButton.TextButtonStyle pendingStyle;
        // Unlike setupSelection, this uses the indexed getter, so index and screen must line up
        // the way the getCharacterScreen0 to getCharacterScreen4 getters do.
        if (gameScreen == gameView.getCharacterScreen(index)) {
            pendingStyle = activeButtonStyle;
        } else if (available) {
            pendingStyle = availableButtonStyle;
        } else {
            pendingStyle = defaultButtonStyle;
        }
        switch (index) {
            case 0:
                char0Button.setStyle(pendingStyle);
                break;
            case 1:
                char1Button.setStyle(pendingStyle);
                break;
            case 2:
                char2Button.setStyle(pendingStyle);
                break;
            case 3:
                char3Button.setStyle(pendingStyle);
                break;
            case 4:
                char4Button.setStyle(pendingStyle);
                break;
            default:
                Log.error("MenuPanel.setSkillPointStyle() Invalid adventurer index: " + index);
                break;
        }
    }

    /**
     * The flag is reset first so that the next draw marks the active tab among the new buttons.
     * clearChildren removes the old buttons before createView adds new ones; without it the row
     * would hold both the old and the new tabs.
     */
    @Override
    public void onPartyCreation() {
        selectionInitialized = false;
        this.clearChildren();
        createView();
    }

    @Override
    public void onDispose() {
        // Nothing to dispose.
    }
}
