package com.solnevan.c2.view.saves.common;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Empty deprecated table. Delete confirmation is built inside BaseSaveSummaryView.
 */
@Deprecated
public class DeleteGameView extends Table {
}
