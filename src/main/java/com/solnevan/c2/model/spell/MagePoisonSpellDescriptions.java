/*
 * An empty deprecated class with no members; it holds no spell descriptions.
 */
package com.solnevan.c2.model.spell;

@Deprecated
public class MagePoisonSpellDescriptions {
}
