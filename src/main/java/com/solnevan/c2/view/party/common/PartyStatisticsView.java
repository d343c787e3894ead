/*
 * Builds a grid of per-adventurer statistics: a header row of short class names, then one
 * PartyStatisticsRow per stat, each appending its own cells to this table. Every draw refreshes
 * all rows from the current State before rendering, and a row only rewrites label text when a
 * value changes. onPartyCreation tears down and rebuilds the whole grid so the column count
 * follows the new party, while onDispose only drops the row objects. Header and rows add cells in
 * the same adventurer order, which is what lines values up under names.
 */
package com.solnevan.c2.view.party.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class PartyStatisticsView extends Table implements View {
    /**
     * Unscaled widths shared by every header and stat cell; with four adventurers a line spans 205
     * + 4 * 94 = 581 units, while only the vertical padding goes through getScaledSize.
     */
    public final static int labelWidth = 205;
    public final static int valueWidth = 94;

    private final State state;
    private final ViewContext viewContext;

    /**
     * Rows in the order they were appended to the table; draw, onPartyCreation and onDispose walk
     * this list.
     */
    private final Array<PartyStatisticsRow> statRows;

    public PartyStatisticsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.state = state;
        this.viewContext = viewContext;

        this.statRows = new Array<PartyStatisticsRow>();

        // Building here fixes the column count to the adventurers present now; later party changes
        // rely on onPartyCreation to rebuild.
        createView();
    }

    private void createView() {
        // Clearing first drops the rows disposed by onPartyCreation, so draw only refreshes the
        // freshly built ones.
        this.statRows.clear();
        createStatRows(this.state, this.viewContext);
    }

    private void createStatRows(State state, ViewContext viewContext) {
        // The header must come first: each PartyStatisticsRow constructor immediately starts a new
        // table row, so the order of calls here is the top-to-bottom order on screen.
        createHeaderRow(state, viewContext);
        // Each anonymous subclass supplies only the getter that picks its stat out of the
        // CharacteristicsComponent; the string is a key looked up through viewContext.lang for the
        // name cell.
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_level") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getCharacterLevel();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_health") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getCharacterHealth();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_spirit") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getCharacterSpirit();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_characteristics_damage") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getDamageComponent().getTotalValue();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_characteristics_armor") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getArmorComponent().getTotalValue();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_characteristics_attack_rating") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getAttackRatingComponent().getTotalValue();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_characteristics_defense_rating") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getDefenseRatingComponent().getTotalValue();
            }
        });
        // This and the other rows that override isValuePercent get a "%" appended after the
        // formatted number, so a value of 12 is shown with a trailing percent sign.
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_hp_regen") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getHealthRegenerationPercentAdjusted();
            }

            @Override
            protected boolean isValuePercent() {
                return true;
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_spirit_regen") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getSpiritRegenerationPercentAdjusted();
            }

            @Override
            protected boolean isValuePercent() {
                return true;
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_kills") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getCharacterKills();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_minion_kills") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getMinionKills();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_stun_count") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getStunCount();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_damage_given") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getDamageGiven();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_damage_received") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getDamageReceived();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_damage_resistance") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getDamageResistancePercentSkillBonus();
            }

            @Override
            protected boolean isValuePercent() {
                return true;
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_spell_discount") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getSpellCostPercentSkillBonus();
            }

            @Override
            protected boolean isValuePercent() {
                return true;
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_critical_chance") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getCriticalHitChancePercent();
            }

            @Override
            protected boolean isValuePercent() {
                return true;
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_critical_bonus") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getCriticalHitBonusPercent();
            }

            @Override
            protected boolean isValuePercent() {
                return true;
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_surprise_attack_chance") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getSurpriseAttackChancePercent();
            }

            @Override
            protected boolean isValuePercent() {
                return true;
            }
        });
        // The argument true is passed through unchanged and the returned value is shown without a
        // percent sign.
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_cool_down_turns") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getAttackTurnDurationAdjusted(true);
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_max_attacks_per_turn") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                // Shown as the bonus plus one, so a bonus of 0 displays 1 and a bonus of 2
                // displays 3.
                return characteristicsComponent.getMaxAttacksPerTurnBonus() + 1L;
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_additional_attack_percent") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                // When isAdditionalAttackPossible is false the row shows 0% whatever
                // getAdditionalAttackPercent would return.
                if (characteristicsComponent.isAdditionalAttackPossible()) {
                    return characteristicsComponent.getAdditionalAttackPercent();
                } else {
                    return 0;
                }
            }

            @Override
            protected boolean isValuePercent() {
                return true;
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_max_ricochet_count") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                return characteristicsComponent.getMaxRicochetCount();
            }
        });
        this.statRows.add(new PartyStatisticsRow(this, state, viewContext, "character_properties_ricochet_percent") {
            @Override
            protected long getStatValue(CharacteristicsComponent characteristicsComponent) {
                // A ricochet percent is only shown when at least one ricochet is allowed: a max
                // count of 0 with a percent of 25 displays 0%.
                if (characteristicsComponent.getMaxRicochetCount() > 0) {
                    return characteristicsComponent.getRicochetPercent();
                } else {
                    return 0;
                }
            }

            @Override
            protected boolean isValuePercent() {
                return true;
            }
        });
    }

    private void createHeaderRow(State state, ViewContext viewContext) {
        // First line of the grid: an empty cell over the name column, then one class name per
        // adventurer, right-aligned to sit over the right-aligned value cells.
        this.row().padTop(viewContext.getScaledSize(3));

        this.add().align(Align.left).width(PartyStatisticsView.labelWidth);

        // Iterates adventurers in the same index order PartyStatisticsRow uses, keeping each
        // column's header above its values.
        for (int i = 0; i < state.adventurers.size; i++) {
            GameCharacter adventurer = state.adventurers.get(i);

            Label characterClassLabel = new Label(adventurer.getShortCharacterClassName(), viewContext.SKIN);

            characterClassLabel.setAlignment(Align.right);
            characterClassLabel.setColor(Colors.LABEL_CATEGORY_HEADER);

            this.add(characterClassLabel).width(PartyStatisticsView.valueWidth);
        }
    }

    /**
     * Refreshes every row from the live State before the Table renders, so each frame shows
     * current values; the per-row cache reduces unchanged stats to a numeric comparison.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (PartyStatisticsRow statRow : statRows) {
            statRow.updateContents();
        }
        // Drawing after the refresh means the text set this frame is what appears this frame.
        super.draw(batch, parentAlpha);
    }

    /**
     * Rebuilds the grid for a new party. Rows are disposed, clearChildren removes every label and
     * cell from this table, and createView lays out the header and rows again with the new
     * adventurer count. Without clearChildren the new grid would be appended below the old one.
     */
    @Override
    public void onPartyCreation() {
        for (PartyStatisticsRow statRow : statRows) {
            statRow.onDispose();
        }
        this.clearChildren();
        createView();
    }

    /**
     * Releases each row's cached values and label references and empties statRows, so later draw
     * calls refresh nothing; the table's own cells and labels stay in place.
     */
    @Override
    public void onDispose() {
        for (PartyStatisticsRow statRow : statRows) {
            statRow.onDispose();
        }
        this.statRows.clear();
    }
}
