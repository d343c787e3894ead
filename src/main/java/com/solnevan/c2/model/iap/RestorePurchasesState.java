/*
 * Progress stages of a purchase restore, from never started to finished.
 */
package com.solnevan.c2.model.iap;

public enum RestorePurchasesState {
    NEVER_RUN,
    RESTORING_PURCHASES,
    FINISHED_SUCCESSFULLY,
    FINISHED_ERROR
}
