/*
 * Wraps a CachedHandlerWrapper so callers can feed raw class files in two passes: learn every
 * class first, then transform each one. Logging is configured from the MAA.AgentArgs system
 * property, which AgentMain.parseArgs turns into a map.
 */
package com.velreria.agent.rewriter;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;
import logging.ConsoleLogger;
import logging.Logger2;

public class AgentTransformer {
	
	private final Logger2 log;
	private final CachedHandlerWrapper transformer;
	public AgentTransformer() {
		Map<String, String> conf = AgentMain.parseArgs(System.getProperty("MAA.AgentArgs"));
		log = new ConsoleLogger(conf);
		transformer = new CachedHandlerWrapper(log, null);
		log.info("[ClassTransform] version: " + AgentMain.getVersion());
	}
	
	/** Learns a class's superclass; every input class is learnt before the first is rewritten. */
	public void learn(byte[] classfileBuffer) {
		transformer.learn(classfileBuffer);
	}

	public byte[] transform(byte[] classfileBuffer){
		TransformResult result = transformer.transform(classfileBuffer);
		// Returns the input buffer unchanged when the result is null, unmodified or carries no
		// bytes.
		return result != null && result.isModified() && result.getBytes() != null? result.getBytes() : classfileBuffer;
	}
}
