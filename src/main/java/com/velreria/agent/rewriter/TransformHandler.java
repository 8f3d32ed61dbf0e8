/*
 * Proxy handler for class transform calls: it takes the class bytes from the second argument and
 * returns either the rewritten bytes or the original buffer.
 */
package com.velreria.agent.rewriter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class TransformHandler implements InvocationHandler{
		
		private AgentContext context;
		
		TransformHandler(AgentContext c){
			this.context = c;
		}
		@Override
		public final Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			// class transform
			byte[] classfileBuffer = (byte[])args[1];
                        // When disabled, active is cleared and the untouched buffer is returned,
                        // with an info line logged on every such call.
                        if(CachedHandlerWrapper.isInstrumentationDisabled(context.transformer)){
                                if(context.transformer.active){
                                    context.transformer.active = false;
                                }
                                context.log.info("Instrumentation disabled, no agent present");
                                return classfileBuffer;
			}
                        context.transformer.active = true;
                        // Only one transform runs at a time on this transformer; concurrent
                        // callers wait on its lock.
                        synchronized(context.transformer.lock){

                            TransformResult result = context.transformer.transform(classfileBuffer);                                
                            
                            return result != null && result.isModified() && result.getBytes() != null? result.getBytes() : classfileBuffer;
				
			}		
		}
	}
