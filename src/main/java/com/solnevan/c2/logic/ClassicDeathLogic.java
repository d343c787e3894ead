/*
 * DeathLogic subclass that only passes the State to its parent.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;

public class ClassicDeathLogic extends DeathLogic {

  public ClassicDeathLogic(State state) {
    super(state);
  }
}
