/*
 * Holds one floating text label whose canvas position drifts a step on every other frame update.
 * It ends when y reaches zero or below, or when its accumulated time runs out.
 */
package com.solnevan.c2.model.infoText;

import com.solnevan.c2.util.Rand;

public class InfoText {
    private int textX;
    private int textY;

    /**
     * Sum of the deltaTime values passed to updateTextForFrame; the label counts as finished once
     * this reaches 60.
     */
    private double frameCount;
    private boolean frameToggle = true;

    private final String text;
    private final int incrementX;
    private final int incrementY;

    InfoText(String text) {
        this.text = text;

        this.incrementX = calculateTextMotion();
        this.incrementY = -Rand.randomInt(1) - 1;

        this.frameToggle = true;
    }

    private int calculateTextMotion() {
        int increment = Rand.randomInt(1) + 1;
        if (Math.random() < 0.5D) {
            increment = -increment;
        }
        return increment;
    }

    public String getText() {
        return text;
    }

    public int getTextX() {
        return textX;
    }

    public void setTextX(int x) {
        textX = x;
    }

    public int getTextY() {
        return textY;
    }

    public void setTextY(int y) {
        textY = y;
    }

    public boolean isTextFinished() {
        return frameCount >= 60;
    }

    /**
     * Returns true when the caller should drop the label. Movement happens only on calls where
     * frameToggle is true, and the horizontal step is taken on about half of those.
     */
    public boolean updateTextForFrame(double deltaTime) {
        if (frameToggle) {
            if (Math.random() < 0.5D) {
                textX += incrementX;
            }

            textY -= incrementY;
        }
        frameToggle = !frameToggle;

        frameCount += deltaTime;

        return textY <= 0 || isTextFinished();
    }
}
