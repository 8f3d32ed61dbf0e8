/*
 * Keeps one process-wide stack of activities, from which they are removed and finished.
 */
package stack;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's own stack of open screens.
 */
public class ActivityStack {

    /**
     * Static, so every caller in the process shares this one stack.
     */
    private static final Stack<Activity> activities = new Stack<>();

    /**
     * Takes the activity off the stack and finishes it, unless it is already finishing.
     */
    public static void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing an activity that is not on the stack changes nothing, but the activity is still
        // finished below.
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
