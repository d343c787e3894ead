/*
 * Empty class marked as deprecated; it declares no members.
 */
package com.solnevan.c2.view.cloud.common;

@Deprecated
public class CloudSaveView {
}
