/*
 * Orders save summaries newest first by save date, placing null summaries and undated summaries
 * after all dated ones. For example, saves dated at epoch millis 100 and 200 plus an undated save
 * sort as 200, 100, undated.
 */
package com.solnevan.c2.view.saves.common;

import com.solnevan.c2.model.save.SaveSlotSummary;

import java.util.Comparator;
import java.util.Date;

public class SaveSummaryComparator implements Comparator<SaveSlotSummary> {
	@Override
	public int compare(SaveSlotSummary saveSummary1, SaveSlotSummary saveSummary2) {
		if (saveSummary1 == saveSummary2) {
			return 0;
		}
		if (saveSummary1 == null) {
			return 1;
		}
		if (saveSummary2 == null) {
			return -1;
		}
		Date saveDate1 = saveSummary1.getSaveDate();
		Date saveDate2 = saveSummary2.getSaveDate();
		if (saveDate1 == null && saveDate2 == null) {
			return 0;
		}
		if (saveDate1 == null) {
			return 1;
		}
		if (saveDate2 == null) {
			return -1;
		}
		// Comparing the second date against the first reverses the natural order, which puts the
		// newest save first.
		return saveDate2.compareTo(saveDate1);
	}
}
