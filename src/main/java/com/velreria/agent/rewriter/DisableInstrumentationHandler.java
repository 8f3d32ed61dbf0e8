/*
 * Proxy handler that sets the shared transformer's disabled flag from the call: a null first
 * argument disables, anything else, including no arguments, enables.
 */
package com.velreria.agent.rewriter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class DisableInstrumentationHandler implements InvocationHandler {
		private AgentContext context;
		DisableInstrumentationHandler(AgentContext c){
			this.context = c;
		}
		@Override
		public final Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			if(args!=null&&args[0]==null){
				// a null first argument disables instrumentation
				context.transformer.disabled = true;
			} else{
				context.transformer.disabled = false;
			}
			// Concatenating args logs the array reference, not its elements.
			context.log.debug("DisableInstrumentation:" + context.transformer.disabled + "(" + args + ")");
			return null;
		}
	}
