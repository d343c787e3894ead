/*
 * Builds a one-column scene2d table of help text: a privacy policy button in the top row, then
 * seventeen title/description pairs whose strings are looked up by key in the view context's
 * language bundle. The constructor does all the building, so the panel is complete as soon as it
 * exists. Each helper appends rows, so the order of calls is the order on screen. Every size goes
 * through viewContext.getScaledSize, so the layout follows whatever scale factor the context
 * applies.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public class InformationPanel extends Table {

    /**
     * Supplies the skin, size scaling, the button factory and the bundle used for every blurb.
     */
    private final ViewContext viewContext;
    /**
     * Read only for the language bundle that labels the privacy policy button.
     */
    private final State state;

    public InformationPanel(State state, final ViewContext viewContext) {
        // Handing the skin to Table lets addInfoBlurb fetch it later with getSkin() for its
        // labels.
        super(viewContext.SKIN);

        this.viewContext = viewContext;
        this.state = state;

        // Called before any blurb, so the button ends up in the first row; moving this call moves
        // the button down the list.
        createPrivacyPolicyPanel();

        // Each call adds two rows, a header and its wrapped description, so these seventeen calls
        // produce thirty-four rows under the button.
        addInfoBlurb(viewContext.lang.get("info_information_attack_defense_rating_title"),
                viewContext.lang.get("info_information_attack_defense_rating_description"));

        addInfoBlurb(viewContext.lang.get("info_information_damage_armor_title"),
                viewContext.lang.get("info_information_damage_armor_description"));

        addInfoBlurb(viewContext.lang.get("info_information_critical_hit_title"),
                viewContext.lang.get("info_information_critical_hit_description"));

        addInfoBlurb(viewContext.lang.get("info_information_critical_bonus_title"),
                viewContext.lang.get("info_information_critical_bonus_description"));

        addInfoBlurb(viewContext.lang.get("info_information_surprise_attack_title"),
                viewContext.lang.get("info_information_surprise_attack_description"));

        addInfoBlurb(viewContext.lang.get("info_information_stun_title"),
                viewContext.lang.get("info_information_stun_description"));

        addInfoBlurb(viewContext.lang.get("info_information_stealth_title"),
                viewContext.lang.get("info_information_stealth_description"));

        addInfoBlurb(viewContext.lang.get("info_information_turns_title"),
                viewContext.lang.get("info_information_turns_description"));

        addInfoBlurb(viewContext.lang.get("info_information_cool_downs_title"),
                viewContext.lang.get("info_information_cool_downs_description"));

        addInfoBlurb(viewContext.lang.get("info_information_health_spirit_regeneration_title"),
                viewContext.lang.get("info_information_health_spirit_regeneration_description"));

        addInfoBlurb(viewContext.lang.get("info_information_dungeon_farms_title"),
                viewContext.lang.get("info_information_dungeon_farms_description"));

        addInfoBlurb(viewContext.lang.get("info_information_adventure_points_title"),
                viewContext.lang.get("info_information_adventure_points_description"));

        addInfoBlurb(viewContext.lang.get("info_information_achievements_title"),
                viewContext.lang.get("info_information_achievements_description"));

        addInfoBlurb(viewContext.lang.get("info_information_rewards_title"),
                viewContext.lang.get("info_information_rewards_description"));

        addInfoBlurb(viewContext.lang.get("info_information_pity_button_title"),
                viewContext.lang.get("info_information_pity_button_description"));

        addInfoBlurb(viewContext.lang.get("info_information_offline_progress_title"),
                viewContext.lang.get("info_information_offline_progress_description"));

        addInfoBlurb(viewContext.lang.get("info_information_winning_title"),
                viewContext.lang.get("info_information_winning_description"));
    }

    private void createPrivacyPolicyPanel() {
        // In unscaled units the button fits its 600 cell: 15 padding, 5 left spacing, a 560 label
        // and 15 padding add up to 595.
        int panelWidth = viewContext.getScaledSize(600);
        int panelPadding = viewContext.getScaledSize(20);
        int buttonPadding = viewContext.getScaledSize(15);
        int buttonWidth = viewContext.getScaledSize(560);
        int buttonSpacing = viewContext.getScaledSize(5);
        // The flat button takes the panel border color, so it looks like a bordered panel rather
        // than a standard button.
        Button privacyPolicyButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
        privacyPolicyButton.pad(buttonPadding);
        // The text comes from state.lang, while the blurbs read viewContext.lang.
        Label buttonLabel = new Label(state.lang.get("privacy_policy"), viewContext.SKIN);
        buttonLabel.setWidth(buttonWidth);
        privacyPolicyButton.add(buttonLabel).width(buttonWidth).padLeft(buttonSpacing);
        // A ChangeListener fires when the button is clicked, and Gdx.net.openURI passes the
        // privacy policy page to the platform's browser.
        privacyPolicyButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                String url = "https://studio.example/privacy_policy.html";
                Gdx.net.openURI(url);
            }
        });

        // padTop set on row() becomes the default for the cells added to that row.
        this.row().padTop(panelPadding);
        add(privacyPolicyButton).width(panelWidth).left();
    }

    /**
     * Adds a colored header row and a wrapped body row, both fixed to the scaled 600 width and
     * left-aligned, with the scaled 20 gap above each.
     */
    private void addInfoBlurb(String title, String textStr) {
        int panelWidth = viewContext.getScaledSize(600);
        int panelPadding = viewContext.getScaledSize(20);

        row().padTop(panelPadding);
        Label lineLabel = new Label(title, getSkin());
        lineLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
        // The cell width set on the next line is what the table uses for layout; the label width
        // only matches it.
        lineLabel.setWidth(panelWidth);
        add(lineLabel).width(panelWidth).left();

        row().padTop(panelPadding);
        lineLabel = new Label(textStr, getSkin());
        lineLabel.setWidth(panelWidth);
        // Only the description wraps, so long text breaks into lines inside the 600 cell, while
        // the header stays on a single line.
        lineLabel.setWrap(true);
        add(lineLabel).width(panelWidth).left();
    }
}
