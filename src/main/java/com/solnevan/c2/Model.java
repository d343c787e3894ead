/*
 * Declares an empty public class with no fields or methods.
 */
package com.solnevan.c2;

public class Model {
}
