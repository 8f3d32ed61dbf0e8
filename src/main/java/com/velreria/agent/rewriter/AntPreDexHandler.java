package com.velreria.agent.rewriter;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

final class AntPreDexHandler implements InvocationHandler {
		private AgentContext context;
		
		AntPreDexHandler(AgentContext c){
			this.context = c;
		}
		/* 
		 * Returns the file to be used if the agent matching one of the agents to inject is detected, else null
		 */
		@Override
		public final Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			// The first argument is taken as a list of library files; a match is checked by
			// lower-cased file name against the known agent jar names.
			List libraries = (List)args[0];
			Set<String> agentNames = AgentMain.agentJarNames;
			for (File lib : (List<File>)libraries){
				if(agentNames.contains(lib.getName().toLowerCase())){
					// This is the agent or a variant we want
					context.log.info("Detected the Maa Android agent in an Ant build (" + lib.getParent() + ")");
					// The first matching library wins; later entries are not examined.
					return lib;
				}
			}
			//nothing we care for found
			context.log.debug("Ant preDexLibraries:" + libraries);			
			context.log.debug("No maa agent detected in Ant build");
			return null;
		}		
	}
