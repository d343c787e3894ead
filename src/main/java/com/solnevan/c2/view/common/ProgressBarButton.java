/*
 * A skinned button that fills a colored bar from its left edge in proportion to a 0–100 percent,
 * and switches among four lazily built border styles according to a requested ButtonState. Callers
 * only record the percent and the desired state; both take effect in draw. Draw syncs the style
 * first, then paints the bar, then draws the button over it. A change listener plays the given
 * sound on each change event when both the sound manager and the event exist.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.view.ViewContext;

public class ProgressBarButton extends Button {
    private final ViewContext viewContext;
    /**
     * Kept within 0..100 by setProgressPercent.
     */
    private int progressPercent;
    /**
     * The state whose style is currently applied. desiredButtonState holds what callers asked for,
     * and draw reconciles the two.
     */
    private ButtonState currentButtonState;
    private Drawable foregroundDrawable;
    private ButtonState desiredButtonState;
    /**
     * Each style is created on first need and then reused, so switching states back and forth
     * builds at most one style per state.
     */
    private ButtonStyle activeButtonStyle;
    private ButtonStyle availableButtonStyle;
    private ButtonStyle defaultButtonStyle;
    private ButtonStyle pausedButtonStyle;

    private ProgressBarButton(ViewContext viewContext, Color progressBarColor) {
        super(viewContext.SKIN);

        this.viewContext = viewContext;
        this.foregroundDrawable = viewContext.viewHelper.getColorDrawable(progressBarColor);

        initializeButtonStyles();

        // With this set, setChecked calls from code raise no ChangeEvent, so they do not trigger
        // the sound listener.
        setProgrammaticChangeEvents(false);
    }

    private ProgressBarButton(ViewContext viewContext, Color progressBarColor, final SoundEvent soundEvent) {
        this(viewContext, progressBarColor);
        addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Either one may be null, in which case the change passes without a sound.
                if (viewContext.soundEffectManager != null && soundEvent != null) {
                    viewContext.soundEffectManager.playSound(soundEvent);
                }
            }
        });
    }

    public ProgressBarButton(ViewContext viewContext, SoundEvent soundEvent) {
        // The only public constructor. It fixes the bar color to PROGRESS_BAR_COLOR, which
        // setProgressBarColor can replace later.
        this(viewContext, Colors.PROGRESS_BAR_COLOR, soundEvent);
    }

    /**
     * The active and available styles pass true to createProgressBarButtonStyle, while the default
     * and paused styles pass false.
     */
    private ButtonStyle findOrCreateActiveButtonStyle() {
        if (activeButtonStyle == null) {
            activeButtonStyle = viewContext.viewHelper.createProgressBarButtonStyle(
                    Colors.PANEL_BORDER_ACTIVE,
                    true);
        }
        return activeButtonStyle;
    }

    private ButtonStyle findOrCreateAvailableButtonStyle() {
        if (availableButtonStyle == null) {
            availableButtonStyle = viewContext.viewHelper.createProgressBarButtonStyle(
                    Colors.PANEL_BORDER_AVAILABLE,
                    true);
        }
        return availableButtonStyle;
    }

    private ButtonStyle findOrCreateDefaultButtonStyle() {
        if (defaultButtonStyle == null) {
            defaultButtonStyle = viewContext.viewHelper.createProgressBarButtonStyle(
                    Colors.PANEL_BORDER_DEFAULT,
                    false);
        }
        return defaultButtonStyle;
    }

    private ButtonStyle findOrCreatePausedButtonStyle() {
        if (pausedButtonStyle == null) {
            pausedButtonStyle = viewContext.viewHelper.createProgressBarButtonStyle(
                    Colors.PANEL_BORDER_PAUSED,
                    false);
        }
        return pausedButtonStyle;
    }


    /**
     * Starts in DEFAULT with its style applied, so the button has a style before any state is
     * requested.
     */
    protected void initializeButtonStyles() {
        currentButtonState = ButtonState.DEFAULT;
        setStyle(findOrCreateDefaultButtonStyle());
    }

    public ViewContext getViewContext() {
        return viewContext;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        // Clamps the value to 0..100, so -5 stores 0 and 140 stores 100.
        this.progressPercent = Math.max(0, Math.min(progressPercent, 100));
    }

    public void setProgressBarColor(Color progressBarColor) {
        this.foregroundDrawable = viewContext.viewHelper.getColorDrawable(progressBarColor);
    }

    public void setButtonState(ButtonState buttonState) {
        // Only records the request; the style changes on the next draw.
        this.desiredButtonState = buttonState;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The style is synced first so this frame uses the requested border. The bar goes down
        // before super.draw so the button paints over it.
        updateButtonStyle();
        drawProgressPercent(batch);
        super.draw(batch, parentAlpha);
    }

    private void updateButtonStyle() {
        // desiredButtonState is null until setButtonState is called, so the first draw stores null
        // and falls through to the default style. Later draws see no change until a new state is
        // set.
        if (desiredButtonState != currentButtonState) {
            currentButtonState = desiredButtonState;

            if (desiredButtonState == ButtonState.AVAILABLE) {
                setStyle(findOrCreateAvailableButtonStyle());
            } else if (currentButtonState == ButtonState.ACTIVE) {
                setStyle(findOrCreateActiveButtonStyle());
            } else if (currentButtonState == ButtonState.PAUSED) {
                setStyle(findOrCreatePausedButtonStyle());
            } else {
                setStyle(findOrCreateDefaultButtonStyle());
            }
        }
    }

    /**
     * The bar width is width × percent / 100, so 25 on a 200-wide button draws a 50-wide bar from
     * the left edge, and 0 draws nothing. The batch takes the actor's own color without
     * parentAlpha.
     */
    private void drawProgressPercent(Batch batch) {
        if (progressPercent == 0) {
            return;
        }

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a);

        float w = getWidth();
        float h = getHeight();
        float progress = progressPercent / 100.0f;
        float progressBarWidth = w * progress;
        foregroundDrawable.draw(batch, getX(), getY(), progressBarWidth, h);
    }
}
