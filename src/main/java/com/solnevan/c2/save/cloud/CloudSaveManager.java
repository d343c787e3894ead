package com.solnevan.c2.save.cloud;

/**
 * Has no members; all cloud save work is done by CloudSaveManager2.
 */
@Deprecated
public class CloudSaveManager {
}
