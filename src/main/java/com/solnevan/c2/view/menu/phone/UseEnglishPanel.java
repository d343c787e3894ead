/*
 * Deprecated class that declares no fields, constructors or methods of its own.
 */
package com.solnevan.c2.view.menu.phone;

@Deprecated
public class UseEnglishPanel {
}
