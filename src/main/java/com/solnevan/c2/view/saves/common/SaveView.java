/*
 * Deprecated, empty Table subclass that adds no behaviour of its own.
 */
package com.solnevan.c2.view.saves.common;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

@Deprecated
public class SaveView extends Table {

}
