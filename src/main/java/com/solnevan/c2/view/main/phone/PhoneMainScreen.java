/*
 * Declares an empty deprecated class with no fields or methods.
 */
package com.solnevan.c2.view.main.phone;

@Deprecated
public class PhoneMainScreen {
}
