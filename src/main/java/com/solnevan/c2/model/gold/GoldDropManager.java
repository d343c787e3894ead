/*
 * Room drop manager fixed to gold drops; it adds no behaviour.
 */
package com.solnevan.c2.model.gold;

import com.solnevan.c2.model.drop.RoomDropManager;

@Deprecated
public class GoldDropManager extends RoomDropManager<GoldDrop> {

}
