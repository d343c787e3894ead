/*
 * Supplies the castle list; CASTLE_SEED is a shared default random seed.
 */
package com.solnevan.c2.model.castle;

import java.util.List;

public interface CastleGenerator {

    long CASTLE_SEED = 11L;

    List<Castle> generateCastles();
}
