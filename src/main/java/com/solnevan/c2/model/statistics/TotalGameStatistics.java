/*
 * Counts the total scope and behaves exactly like GameStatistics, adding and overriding nothing.
 */
package com.solnevan.c2.model.statistics;

public class TotalGameStatistics extends GameStatistics {

}
