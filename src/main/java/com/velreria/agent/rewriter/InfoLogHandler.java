/*
 * Proxy handler that logs the first call argument at info level through the context logger; calls
 * with no arguments or a null first one are ignored.
 */
package com.velreria.agent.rewriter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class InfoLogHandler implements InvocationHandler {

	private AgentContext context;
	
	InfoLogHandler(AgentContext c){
		this.context = c;
	}
		@Override
		public final Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			if (args != null && args[0] != null){
				context.log.info(args[0].toString());
			}
			return null;
		}		
	}
