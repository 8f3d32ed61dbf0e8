// A stand-in for the Tingyun NBS agent (com.networkbench), which is not served on Maven Central.
// Written from the calls this tree makes.
package com.networkbench.agent.impl.instrumentation;

import java.util.HashSet;
import java.util.Set;

/**
 * The agent's record of which fragments are on screen, by class name.
 */
public class NBSFragmentSession {

    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();
    private final Set<String> started = new HashSet<>();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public synchronized void fragmentSessionStarted(String name) {
        started.add(name);
    }

    public synchronized void fragmentSessionStopped(String name, boolean visible) {
        started.remove(name);
    }
}
