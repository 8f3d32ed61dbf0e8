/*
 * Pairs a ScheduledFuture with the Runnable it drives so callers can stop the job later. cancel
 * passes true, so it interrupts a run already in progress and also prevents future runs.
 */
package com.albetor.sdk.util.scheduler;

import java.util.concurrent.ScheduledFuture;

/**
 * Unschedulable repeating task.
 * This thread channel can be used to un-schedule the repeating task.
 */
public final class ScheduledTask {

    private final ScheduledFuture<?> future;

    private final Runnable task;

    public ScheduledTask(ScheduledFuture<?> future, Runnable task) {
        this.future = future;
        this.task = task;
    }

    public final Runnable getTask() {
        return this.task;
    }

    private boolean isDone() {
        return this.future.isDone();
    }

    /**
     * Cancel the task to prevent it from running further.
     *
     * @return false if the task could not be canceled, typically because it has already
     * completed normally; true otherwise
     * @see ScheduledFuture#cancel(boolean)
     */
    public final boolean cancel() {
        return this.future.cancel(true);
    }
}
