/*
 * Defines a single unit of work that a frame task queue runs once.
 */
package com.solnevan.c2.queue;

public interface FrameTask {
	public void execute();
}
