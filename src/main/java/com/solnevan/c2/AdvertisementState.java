/*
 * Lifecycle stages of one rewarded video ad, from loading through playback or failure.
 */
package com.solnevan.c2;

public enum AdvertisementState
{
	VIDEO_LOADING,
	VIDEO_LOADED_AND_READY,
	VIDEO_PLAYING,
	VIDEO_FAILED_TO_LOAD,
	IDLE
}
