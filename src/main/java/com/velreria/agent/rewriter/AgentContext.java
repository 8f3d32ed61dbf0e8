/*
 * Immutable holder that passes the shared class rewriter and logger together to the handlers.
 */
package com.velreria.agent.rewriter;

import logging.Logger2;

/** What the agent's invocation handlers share: the class rewriter and the log. */
final class AgentContext {
	final CachedHandlerWrapper transformer;
	final Logger2 log;

	AgentContext(CachedHandlerWrapper transformer, Logger2 log) {
		this.transformer = transformer;
		this.log = log;
	}
}
