/*
 * Specializes the generic room drop manager for scroll drops, adding nothing.
 */
package com.solnevan.c2.model.scroll;

import com.solnevan.c2.model.drop.RoomDropManager;

@Deprecated
public class ScrollDropManager extends RoomDropManager<ScrollDrop> {
}
