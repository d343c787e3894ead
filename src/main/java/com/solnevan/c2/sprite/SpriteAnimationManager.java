/*
 * Turns the time since an animation started into a frame number, reading the current frame time
 * from the shared State on every call. There are three speeds: 150, 80 and 30 milliseconds per
 * frame. Each speed has one method that wraps the count into a frame index and one that reports
 * whether a full pass has elapsed, and all of them share one elapsed-time routine.
 */
package com.solnevan.c2.sprite;

import com.solnevan.c2.State;

public class SpriteAnimationManager {
    private static final int GERVAIS_DEFAULT_MILLIS_PER_FRAME = 150;
    private static final int GERVAIS_FAST_MILLIS_PER_FRAME = 80;
    private static final int GERVAIS_SUPER_FAST_MILLIS_PER_FRAME = 30;

    private final State state;

    public SpriteAnimationManager(State state) {
        this.state = state;
    }

    /**
     * Example at 150 ms: started at 1000 with frame time 1700 gives 700 ms elapsed, which is 4
     * frames, so a 7-frame sprite shows index 4. A spriteFrames of zero throws ArithmeticException
     * from the modulo.
     */
    int getGervaisFrameIndex(long startTime, int spriteFrames) {
        int elapsedFrames = calculateGervaisElapsedFrameCount(startTime);
        return elapsedFrames % spriteFrames;
    }

    int getFastGervaisFrameIndex(long startTime, int spriteFrames) {
        int elapsedFrames = calculateFastGervaisElapsedFrameCount(startTime);
        return elapsedFrames % spriteFrames;
    }

    int getSuperFastGervaisFrameIndex(long startTime, int spriteFrames) {
        int elapsedFrames = calculateSuperFastGervaisElapsedFrameCount(startTime);
        return elapsedFrames % spriteFrames;
    }

    /**
     * True once the count reaches spriteFrames, that is after one full pass; with 7 frames at 150
     * ms this happens 1050 ms after startTime.
     */
    boolean isGervaisAnimationLoopCompleted(long startTime, int spriteFrames) {
        int elapsedFrames = calculateGervaisElapsedFrameCount(startTime);
        return elapsedFrames >= spriteFrames;
    }

    boolean isGervaisFastAnimationLoopCompleted(long startTime, int spriteFrames) {
        int elapsedFrames = calculateFastGervaisElapsedFrameCount(startTime);
        return elapsedFrames >= spriteFrames;
    }

    boolean isGervaisSuperFastAnimationLoopCompleted(long startTime, int spriteFrames) {
        int elapsedFrames = calculateSuperFastGervaisElapsedFrameCount(startTime);
        return elapsedFrames >= spriteFrames;
    }

    private int calculateGervaisElapsedFrameCount(long startTime) {
        return calculateElapsedFrameCountInternal(startTime, GERVAIS_DEFAULT_MILLIS_PER_FRAME);
    }

    private int calculateFastGervaisElapsedFrameCount(long startTime) {
        return calculateElapsedFrameCountInternal(startTime, GERVAIS_FAST_MILLIS_PER_FRAME);
    }

    private int calculateSuperFastGervaisElapsedFrameCount(long startTime) {
        return calculateElapsedFrameCountInternal(startTime, GERVAIS_SUPER_FAST_MILLIS_PER_FRAME);
    }

    private int calculateElapsedFrameCountInternal(long startTime, long millisPerFrame) {
        // A startTime later than the frame time is clamped to zero elapsed, which gives frame 0
        // and no completed loop.
        long elapsedMillis = Math.max(0, state.frameTime - startTime);

        // Keeps the elapsed time below Integer.MAX_VALUE, so the quotient always fits the int
        // cast.
        if (elapsedMillis >= Integer.MAX_VALUE) {
            elapsedMillis = elapsedMillis % Integer.MAX_VALUE;
        }

        return (int) (elapsedMillis / millisPerFrame);
    }
}
