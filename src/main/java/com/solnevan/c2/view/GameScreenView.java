/*
 * Names the screens the game view can switch between, with numbered constants for the
 * party-creation and character screens.
 */
package com.solnevan.c2.view;

public enum GameScreenView {
    PARTY_CREATION0,
    PARTY_CREATION1,
    PARTY_CREATION2,
    MAIN,
    CHARACTER0,
    CHARACTER1,
    CHARACTER2,
    CHARACTER3,
    CHARACTER4,
    MONSTERS,
    DUNGEONS,
    CASTLE,
    POINTS,
    REWARDS,
    INFO,
    CREDITS,
    LOGS,
    STATISTICS,
    VALUES,
    PARTY_CONFIG,
    SETTINGS,
    SAVES,
    CLOUD,
    OFFLINE,
    VICTORY,
    RESUME,
    MENU,
    CHALLENGE,
    CHALLENGE_STATS,
    PURCHASES,
}
