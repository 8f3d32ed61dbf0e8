/*
 * Static-only settings class: the constructor is private, and every member is a constant or a pure
 * function.
 */
package com.velreria.agent.rewriter;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The rewriter's own settings: its version, the file names its runtime jar goes by in a build,
 * and the "key=value" arguments it is handed (MaaPlugin passes "loglevel=..." through the
 * MAA.AgentArgs system property).
 */
public final class AgentMain {

	/**
	 * Unmodifiable, so callers can only test names against it.
	 */
	static final Set<String> agentJarNames = Collections.unmodifiableSet(new HashSet<String>(java.util.Arrays.asList("maa-agent.jar", "maa-android-agent.jar")));

	private AgentMain() {
	}

	public static String getVersion() {
		return "1.4.3";
	}

	/**
	 * "a=1,b=2" (commas or semicolons between pairs) becomes {a=1, b=2}; null gives an empty map.
	 */
	public static Map<String, String> parseArgs(String args) {
		Map<String, String> conf = new HashMap<String, String>();
		if (args == null) {
			return conf;
		}
		// Pairs without '=', or with nothing before it, are skipped, and a later duplicate key
		// wins. A value may itself contain '=', so "a=b=c" gives a -> "b=c".
		for (String pair : args.split("[,;]")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				conf.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
			}
		}
		return conf;
	}
}
