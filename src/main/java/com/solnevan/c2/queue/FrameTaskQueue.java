package com.solnevan.c2.queue;

import com.solnevan.c2.util.Log;

public class FrameTaskQueue {
	
	private FrameTask task;
	
	public FrameTaskQueue() {
	}
	
	/**
	 * Set the task to be executed on the next frame.  This
	 * replaces any tasks that have already been set.
	 */
	public void setTask(FrameTask task) {
		this.task = task;
	}
	
	/**
	 * Execute the pending task, if any, and clear it.  Exceptions
	 * are caught and logged.
	 */
	public void updateForFrame() {
		if (task == null) {
			return;
		}
		try {
			Log.info("   &&&&&&&&&&&&& FRAME QUEUE START &&&&&&&&&&&&&");
			task.execute();
			Log.info("   &&&&&&&&&&&&& FRAME QUEUE END &&&&&&&&&&&&&");
		}
		catch (Exception e) {
			Log.error("FrameTaskQueue.updateForFrame()", e);
		}
		// Cleared even after a failure, so a throwing task is not retried. A task set from inside
		// execute() is dropped here as well.
		task = null;
	}
	

}
