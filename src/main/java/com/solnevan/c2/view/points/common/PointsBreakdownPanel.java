/*
 * Shows one row per configured point event: its name, its occurrence count, its current event
 * points as a rate, and the total points it has earned. Rows follow the order of
 * PointsSettings.PointSettingsArray. Each cell's label is kept in a per-type map so that every
 * draw can update it. Three more maps cache the last shown total, count and rate. A cell is
 * rewritten only when nothing has been shown for it yet or its value has changed. Party creation
 * clears the caches and the cells and rebuilds every row.
 */
package com.solnevan.c2.view.points.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.points.PointManager;
import com.solnevan.c2.model.points.PointsSettings;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.HashMap;
import java.util.Map;

public class PointsBreakdownPanel extends Table implements View {
	private final State state;
	private final ViewContext viewContext;
	
	private final static int POINTS_WIDTH = 150;
	private final static int COUNT_WIDTH = 100;
	
	/**
	 * A type missing from these caches means nothing has been shown for it yet, which forces its
	 * cell to be written on the next update.
	 */
	private final Map<PointEventType, Long> displayedValueByType = new HashMap<>();
	private final Map<PointEventType, Long> displayedCountByType = new HashMap<>();
	private final Map<PointEventType, Integer> displayedRateByType = new HashMap<>();
	
	/**
	 * These maps are filled by createBreakdownRow. updateViewContents expects an entry for every
	 * type in PointSettingsArray, which createView supplies.
	 */
	private final Map<PointEventType, Label> valueCellByType = new HashMap<>();
	private final Map<PointEventType, Label> countCellByType = new HashMap<>();
	private final Map<PointEventType, Label> rateCellByType = new HashMap<>();
	
	public PointsBreakdownPanel(State state, Skin skin, ViewContext viewContext) {
		super(skin);
		this.state = state;
		this.viewContext = viewContext;
		
		createView();
	}
	
	private void createView() {
		addHeaderRow();
		for (int i = 0; i < PointsSettings.PointSettingsArray.length; i++) {
			PointEventType pointEventType = PointsSettings.PointSettingsArray[i].getPointEventType();
			createBreakdownRow(pointEventType);
		}
	}
	
	private void addHeaderRow() {
		// In portrait orientation the event column widens from 120 to 230 and the rate column from
		// 100 to 120 before scaling. Rows compute the same widths, so their columns line up under
		// the header.
		int eventWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 230 : 120);
		int rateWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 120 : 100);
		int scaledCountWidth = viewContext.getScaledSize(COUNT_WIDTH);
		int scaledValueWidth = viewContext.getScaledSize(POINTS_WIDTH);
		
		Label adventurousDeedHeader = new Label(viewContext.lang.get("points_breakdown_adventurous_deed"), getSkin());
		adventurousDeedHeader.setColor(Colors.LABEL_CATEGORY_HEADER);
		adventurousDeedHeader.setAlignment(Align.right);
		adventurousDeedHeader.setWidth(eventWidth);
		add(adventurousDeedHeader).width(eventWidth).right();
		
		Label occurrancesHeader = new Label(viewContext.lang.get("points_breakdown_count"), getSkin());
		occurrancesHeader.setColor(Colors.LABEL_CATEGORY_HEADER);
		occurrancesHeader.setAlignment(Align.right);
		occurrancesHeader.setWidth(scaledCountWidth);
		add(occurrancesHeader).width(scaledCountWidth).right();
		
		Label rateHeader = new Label(viewContext.lang.get("points_breakdown_rate"), getSkin());
		rateHeader.setColor(Colors.LABEL_CATEGORY_HEADER);
		rateHeader.setAlignment(Align.right);
		rateHeader.setWidth(rateWidth);
		add(rateHeader).width(rateWidth).right();
		
		Label pointsEarnedHeader = new Label(viewContext.lang.get("points_breakdown_points"), getSkin());
		pointsEarnedHeader.setColor(Colors.LABEL_CATEGORY_HEADER);
		pointsEarnedHeader.setAlignment(Align.right);
		pointsEarnedHeader.setWidth(scaledValueWidth);
		add(pointsEarnedHeader).width(scaledValueWidth).right();
	}
	
	private void createBreakdownRow(PointEventType pointEventType) {
		// Each call starts a new row after the header or after the previous event row.
		row();
		int eventWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 230 : 120);
		int rateWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 120 : 100);
		int scaledCountWidth = viewContext.getScaledSize(COUNT_WIDTH);
		int scaledValueWidth = viewContext.getScaledSize(POINTS_WIDTH);
		// The displayed name comes from the settings entry looked up by this event type.
		Label pointTypeLabel = new Label(PointsSettings.PointsSettingsByType.get(pointEventType).getPointLabel(), getSkin());
		pointTypeLabel.setAlignment(Align.right);
		pointTypeLabel.setWidth(eventWidth);
		add(pointTypeLabel).width(eventWidth).right();
		
		Label countLabel = new Label("", getSkin());
		countLabel.setAlignment(Align.right);
		countLabel.setWidth(scaledCountWidth);
		add(countLabel).width(scaledCountWidth).right();
		countCellByType.put(pointEventType, countLabel);
		
		Label rateLabel = new Label("", getSkin());
		rateLabel.setAlignment(Align.right);
		rateLabel.setWidth(rateWidth);
		add(rateLabel).width(rateWidth).right();
		rateCellByType.put(pointEventType, rateLabel);
		
		Label valueLabel = new Label("", getSkin());
		valueLabel.setAlignment(Align.right);
		valueLabel.setWidth(scaledValueWidth);
		add(valueLabel).width(scaledValueWidth).right();
		valueCellByType.put(pointEventType, valueLabel);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}
	
	private void updateViewContents() {
		PointManager pointManager = state.globalState.pointManager;
		for (int i = 0; i < PointsSettings.PointSettingsArray.length; i++) {
			PointEventType pointEventType = PointsSettings.PointSettingsArray[i].getPointEventType();
			// The values are boxed and compared with equals, because == on two Long objects would
			// compare references and could report a change every frame.
			Long oldValue = displayedValueByType.get(pointEventType);
			Long newValue = pointManager.getPointsForType(pointEventType);
			
			Long oldCount = displayedCountByType.get(pointEventType);
			Long newCount = pointManager.getCountForType(pointEventType);
			
			Integer oldRate = displayedRateByType.get(pointEventType);
			// The rate is read from the settings entry itself, not from the point manager.
			Integer newRate = PointsSettings.PointSettingsArray[i].getCurrentEventPoints();
			
			if (oldValue == null || !oldValue.equals(newValue)) {
				displayedValueByType.put(pointEventType, newValue);
				// Totals use the big-number formatter, while counts and rates use the small one.
				valueCellByType.get(pointEventType).setText(Formatter.formatBig(newValue));
			}
			
			if (oldCount == null || !oldCount.equals(newCount)) {
				displayedCountByType.put(pointEventType, newCount);
				countCellByType.get(pointEventType).setText(Formatter.formatSmall(newCount));
			}
			if (oldRate == null || !oldRate.equals(newRate)) {
				displayedRateByType.put(pointEventType, newRate);
				rateCellByType.get(pointEventType).setText(Formatter.formatSmall(newRate));
			}
		}
	}
	
	@Override
	public void onPartyCreation() {
		// The caches and cell maps are emptied and all cells are removed before createView
		// rebuilds the header and rows, refilling the cell maps. Because the caches are now empty,
		// the next draw writes every cell.
		clearMaps();
		clearChildren();
		createView();
	}
	
	private void clearMaps() {
		displayedCountByType.clear();
		displayedRateByType.clear();
		displayedValueByType.clear();
		
		valueCellByType.clear();
		countCellByType.clear();
		rateCellByType.clear();
	}
	
	@Override
	public void onDispose() {
		// Only the maps are cleared here; the table's child labels are left in place.
		clearMaps();
	}
}
