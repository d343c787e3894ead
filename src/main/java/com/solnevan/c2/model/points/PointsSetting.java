/*
 * Holds the point value for one kind of game event: a current value that callers can set or raise,
 * a fixed starting value and step, and two message keys resolved through a language bundle.
 * onLanguageChange must run before getPerName or getPointLabel, since both read the bundle it
 * stores.
 */
package com.solnevan.c2.model.points;

import com.badlogic.gdx.utils.I18NBundle;

public class PointsSetting {
	private final PointEventType pointEventType;
	private int currentEventPoints;
	private final int initialEventPoints;
	private final int defaultPointIncrement;
	private final String perNameKey;
	private final String pointLabelKey;

	/**
	 * Null until onLanguageChange is called; calling get on it before then throws
	 * NullPointerException.
	 */
	private I18NBundle lang;

	public PointsSetting(PointEventType pointEventType,
						 int currentEventPoints,
						 int initialEventPoints,
						 int defaultPointIncrement,
						 String perNameKey,
						 String pointLabelKey) {
		this.pointEventType = pointEventType;
		this.currentEventPoints = currentEventPoints;
		this.initialEventPoints = initialEventPoints;
		this.defaultPointIncrement = defaultPointIncrement;
		this.perNameKey = perNameKey;
		this.pointLabelKey = pointLabelKey;
	}

	public PointEventType getPointEventType() {
		return pointEventType;
	}

	public int getCurrentEventPoints() {
		return currentEventPoints;
	}

	public void setCurrentEventPoints(int currentEventPoints) {
		this.currentEventPoints = currentEventPoints;
	}

	/**
	 * Adds to the current value with int arithmetic, so a negative argument lowers it;
	 * initialEventPoints is left as is.
	 */
	public void incrementCurrentEventPoints(int pointIncrement) {
		this.currentEventPoints += pointIncrement;
	}

	public int getInitialEventPoints() {
		return initialEventPoints;
	}

	public int getDefaultPointIncrement() {
		return defaultPointIncrement;
	}

	public String getPerName() {
		return lang.get(perNameKey);
	}

	public String getPerNameKey() {
		return perNameKey;
	}

	public String getPointLabel() {
		return lang.get(pointLabelKey);
	}

	public void onLanguageChange(I18NBundle i18nBundle) {
		lang = i18nBundle;
	}
}
