// A stand-in for the Tingyun NBS agent (com.networkbench), which is not served on Maven Central.
// Written from the calls this tree makes.
package com.networkbench.agent.impl.instrumentation;

/**
 * The agent's event traces around UI callbacks, which it reports to its own server; the stand-in
 * reports none.
 */
public class NBSEventTraceEngine {

    public static void onPageSelectedEnter(int position, Object listener) {
    }

    public static void onPageSelectedExit() {
    }
}
