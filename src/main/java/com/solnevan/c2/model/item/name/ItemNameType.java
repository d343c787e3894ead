/*
 * Which parts surround the base name: prefix, postfix, both, or none.
 */
package com.solnevan.c2.model.item.name;

public enum ItemNameType {
    BASE_NAME,
    PREFIX_BASE_NAME,
    BASE_NAME_POSTFIX,
    PREFIX_BASE_NAME_POSTFIX
}
