/*
 * Process-wide singleton that runs repeating and one-shot jobs on a two-thread
 * ScheduledThreadPoolExecutor and hands back ScheduledTask handles. Repeating jobs run at a fixed
 * rate, and their handles are kept in a list so cancelAll can stop them together. One-shot handles
 * are not kept. Scheduling errors are swallowed and turned into a null return.
 */
package com.albetor.sdk.util.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A general thread scheduler for running/cancelling/interchange tasks periodically.
 * All scheduled tasks will be run on this scheduler's thread pool.
 */
public final class TaskScheduler {

    /**
     * Created when the class loads, so all callers share one pool.
     */
    private static TaskScheduler INSTANCE = new TaskScheduler();

    /**
     * This is all the tasks run on.
     */
    private ScheduledThreadPoolExecutor executor = null;

    /**
     * cancelAll walks every handle ever added here; cancelling a handle twice just returns false.
     */
    private final List<ScheduledTask> tasks = new ArrayList<>();


    private TaskScheduler() {
        // Two core threads, so at most two jobs run at once and the rest wait for a free thread.
        executor = new ScheduledThreadPoolExecutor(2);

        // After a shutdown, pending delayed and periodic jobs are dropped rather than run.
        executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        executor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
    }

    /**
     * {@link TaskScheduler} singleton.
     */
    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * Cancels every repeating task scheduled on this scheduler.
     */
    public final void cancelAll() {
        for (ScheduledTask task : this.tasks) {
            task.cancel();
        }
    }

    /**
     * Schedule a task to run periodically at a fixed rate. The run is delivered
     * to the task's {@link Runnable#run()}.
     * <p>
     * You can use {@link ScheduledTask#cancel()} of result to un-schedule this
     * repeating task.
     *
     * @param task      is the handler for each run.
     * @param intervalMillis is time in millisecond of interval between two runs.
     * @return The unschedulable task if task was successfully scheduled. Otherwise
     * <code>null</code> is returned.
     */
    private ScheduledTask scheduleRepeating(Runnable task, int intervalMillis) {
        if (task == null) {
            throw new IllegalArgumentException("task can not be null");
        }
        ScheduledFuture<?> future = null;
        try {
            // The initial delay is zero, so the first run starts as soon as a thread is free. A
            // non-positive interval throws IllegalArgumentException, which is caught below and
            // gives null.
            future = this.executor.scheduleAtFixedRate(task, 0, intervalMillis, TimeUnit.MILLISECONDS);
        } catch (IllegalArgumentException e) {

        } catch (Exception e) {

        }
        if (future == null) {
            return null;
        }
        ScheduledTask directChannel = new ScheduledTask(future, task);
        this.tasks.add(directChannel);
        return directChannel;
    }

    public final ScheduledTask scheduleTask(RepeatableTask task) {
        if (task == null) {
            throw new IllegalArgumentException("task can not be null");
        }
        ScheduledFuture<?> future = null;
        try {
            // A period of zero or less, or a pool that is already shut down, throws here and
            // becomes a null return.
            future = this.executor.scheduleAtFixedRate(task, task.getInitialDelay(), task.getPeriod(), TimeUnit.MILLISECONDS);
        } catch (IllegalArgumentException e) {

        } catch (Exception e) {

        }
        if (future == null) {
            return null;
        }
        ScheduledTask directChannel = new ScheduledTask(future, task);
        this.tasks.add(directChannel);
        return directChannel;
    }


    /**
     * Runs the given task only once on the scheduler's thread pool, after a delay of one
     * millisecond. There is no need to un-schedule it afterwards. However, the
     * underlying {@link TaskScheduler} singleton should keep running, or else the running
     * task might be killed accidentally.
     *
     * @param task is the handler for final run.
     */
    public final ScheduledTask scheduleOnce(Runnable task, long initialDelayMillis) {
        ScheduledFuture<?> future = null;
        try {
            // A null task throws here and yields null. The handle is not added to tasks, so
            // cancelAll never reaches one-shot jobs.
            future = this.executor.schedule(task, 1, TimeUnit.MILLISECONDS);
        } catch (IllegalArgumentException e) {

        } catch (Exception e) {

        }
        if (future == null) {
            return null;
        }
        ScheduledTask directChannel = new ScheduledTask(future, task);
        return directChannel;
    }
}
