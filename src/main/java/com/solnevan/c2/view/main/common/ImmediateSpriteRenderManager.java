/*
 * Declares an empty class marked deprecated, with no fields or methods.
 */
package com.solnevan.c2.view.main.common;

@Deprecated
public class ImmediateSpriteRenderManager {
}
