/*
 * Renders a per-deed breakdown of adventure points as a table: a header row, then one row for each
 * entry of PointsSettings.PointSettingsArray with the deed's label, its count, the points per deed
 * and the points earned. Each draw pulls current numbers from the point manager and the settings,
 * and rewrites a cell only when its number differs from what was last shown. The cached numbers
 * and the cell labels live in maps keyed by event type, which createBreakdownRow fills and
 * onPartyCreation empties before rebuilding.
 */
package com.solnevan.c2.view.points;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.points.PointManager;
import com.solnevan.c2.model.points.PointsSettings;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;

import java.util.HashMap;
import java.util.Map;

public class PointsBreakdownPanel extends Table implements View {
	/**
	 * Shared by the header and every data row so each column lines up.
	 */
	private static final int	ADVENTUROUS_DEED_WIDTH = 120;
	private static final int	COUNT_WIDTH = 100;
	private static final int	RATE_WIDTH = 100;
	private static final int	POINTS_WIDTH = 150;

	private State state;

	/**
	 * Last number written to each cell, per event type; a missing entry means that cell has not
	 * been filled yet.
	 */
	private Map<PointEventType, Long> displayedValueByType = new HashMap<PointEventType, Long>();
	private Map<PointEventType, Integer> displayedCountByType = new HashMap<PointEventType, Integer>();
	private Map<PointEventType, Integer> displayedRateByType = new HashMap<PointEventType, Integer>();

	/**
	 * Labels of the data rows, so updates can reach a cell without searching the table.
	 */
	private Map<PointEventType, Label> valueCellByType = new HashMap<PointEventType, Label>();
	private Map<PointEventType, Label> countCellByType = new HashMap<PointEventType, Label>();
	private Map<PointEventType, Label> rateCellByType = new HashMap<PointEventType, Label>();

	public PointsBreakdownPanel(State state, Skin skin) {
		super(skin);

		this.state = state;

		createView();
	}

	private void createView() {
		addHeaderRow();

		for (int i = 0; i < PointsSettings.PointSettingsArray.length; i++) {
			createBreakdownRow(PointsSettings.PointSettingsArray[i].getPointEventType());
		}
	}

	private void addHeaderRow() {
		Label statisticsLabel = new Label("Adventurous Deed", getSkin());
		statisticsLabel.setAlignment(Align.right);
		statisticsLabel.setWidth(ADVENTUROUS_DEED_WIDTH);
		add(statisticsLabel).width(ADVENTUROUS_DEED_WIDTH).right();

		Label countLabel = new Label("Count", getSkin());
		countLabel.setAlignment(Align.right);
		countLabel.setWidth(COUNT_WIDTH);
		add(countLabel).width(COUNT_WIDTH).right();

		Label rateLabel = new Label("AP/Deed", getSkin());
		rateLabel.setAlignment(Align.right);
		rateLabel.setWidth(RATE_WIDTH);
		add(rateLabel).width(RATE_WIDTH).right();

		Label valueLabel = new Label("Adventure Points", getSkin());
		valueLabel.setAlignment(Align.right);
		valueLabel.setWidth(POINTS_WIDTH);
		add(valueLabel).width(POINTS_WIDTH).right();
	}

	private void createBreakdownRow(PointEventType eventType) {
		row();
		// Only the deed label is fixed at build time; the other three cells start empty and are
		// filled by the first updateViewContents.
		Label statisticsLabel = new Label(PointsSettings.PointsSettingsByType.get(eventType).getPointLabel(), getSkin());
		statisticsLabel.setAlignment(Align.right);
		statisticsLabel.setWidth(ADVENTUROUS_DEED_WIDTH);
		add(statisticsLabel).width(ADVENTUROUS_DEED_WIDTH).right();

		Label countLabel = new Label("", getSkin());
		countLabel.setAlignment(Align.right);
		countLabel.setWidth(COUNT_WIDTH);
		add(countLabel).width(COUNT_WIDTH).right();
		// If two settings entries shared an event type, the later row's labels would replace the
		// earlier ones here and only they would be updated.
		countCellByType.put(eventType, countLabel);

		Label rateLabel = new Label("", getSkin());
		rateLabel.setAlignment(Align.right);
		rateLabel.setWidth(RATE_WIDTH);
		add(rateLabel).width(RATE_WIDTH).right();
		rateCellByType.put(eventType, rateLabel);

		Label valueLabel = new Label("", getSkin());
		valueLabel.setAlignment(Align.right);
		valueLabel.setWidth(POINTS_WIDTH);
		add(valueLabel).width(POINTS_WIDTH).right();
		valueCellByType.put(eventType, valueLabel);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	private void updateViewContents() {
		PointManager pointManager = state.pointManager;

		for (int i = 0; i < PointsSettings.PointSettingsArray.length; i++) {
			PointEventType eventType = PointsSettings.PointSettingsArray[i].getPointEventType();

			Long displayedValue = displayedValueByType.get(eventType);
			Long currentValue = pointManager.getPointsForType(eventType);

			Integer displayedCount = displayedCountByType.get(eventType);
			Integer currentCount = pointManager.getCountForType(eventType);

			Integer displayedRate = displayedRateByType.get(eventType);
			// The rate is read straight from the settings entry, so a change in points per deed
			// shows on the next draw like the other two numbers.
			int currentRate = PointsSettings.PointSettingsArray[i].getCurrentEventPoints();

			// A null cached value forces the write, so the first draw after building fills every
			// cell even when a value is zero.
			if (displayedValue == null || !displayedValue.equals(currentValue)) {
				displayedValueByType.put(eventType, currentValue);
				Label valueCell = valueCellByType.get(eventType);
				valueCell.setText(Formatter.formatBig(currentValue));
			}

			if (displayedCount == null || !displayedCount.equals(currentCount)) {
				displayedCountByType.put(eventType, currentCount);
				Label countCell = countCellByType.get(eventType);
				countCell.setText(Formatter.formatSmall(currentCount));
			}

			if (displayedRate == null || !displayedRate.equals(currentRate)) {
				displayedRateByType.put(eventType, currentRate);
				Label rateCell = rateCellByType.get(eventType);
				rateCell.setText(Formatter.formatSmall(currentRate));
			}
		}
	}

	@Override
	public void onPartyCreation() {
		// Caches are cleared along with the label maps: the rebuilt labels start empty, and a
		// stale cache equal to the current value would leave them blank.
		displayedCountByType.clear();
		displayedRateByType.clear();
		displayedValueByType.clear();
		valueCellByType.clear();
		countCellByType.clear();
		rateCellByType.clear();
		clearChildren();

		createView();
	}
}
