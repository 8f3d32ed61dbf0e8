/*
 * Periodic job for TaskScheduler.scheduleTask: run forwards to execute, and the delay and period
 * are read in milliseconds.
 */
package com.albetor.sdk.util.scheduler;

public abstract class RepeatableTask implements Runnable {

    @Override
    public void run() {
        this.execute();
    }

    protected abstract long getPeriod();

    protected abstract void execute();

    protected abstract long getInitialDelay();
}
