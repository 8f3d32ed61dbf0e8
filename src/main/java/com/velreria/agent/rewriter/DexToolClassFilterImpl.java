/*
 * Recognises dex build tool classes by comparing a class's internal name against a fixed set of
 * names filled once in the static block.
 */
package com.velreria.agent.rewriter;

import org.objectweb.asm.Type;
import java.lang.instrument.IllegalClassFormatException;
import java.security.ProtectionDomain;
import java.util.HashSet;

/**
 * Filters modifications for the dex compilation tool
 */
public final class DexToolClassFilterImpl implements DexToolClassFilter {

	/**
	 * Holds internal names with slashes, matching the form returned by Type.getInternalName().
	 */
	private static HashSet<String> dexToolClassNames = new HashSet<String>();
	static{
		dexToolClassNames.add(DX_MAIN);		
		
		dexToolClassNames.add(ANT_DEX_EXEC_TASK);
		dexToolClassNames.add(ADT_BUILD_HELPER);
		dexToolClassNames.add(PROCESS_BUILDER);
		dexToolClassNames.add(MAVEN_DEX_MOJO);
	}
	
	@Override
	public final boolean isDexToolClass(Class<?> clazz){
		// getInternalName yields the slash-separated form, such as java/lang/ProcessBuilder,
		// matching the set's entries exactly.
		Type name = Type.getType(clazz);
		return dexToolClassNames.contains(name.getInternalName());
	}
	public final byte[] transformClass(ClassLoader loader, String className, Class<?> classBeingRedefined, ProtectionDomain protectionDomain, byte[] classfileBuffer)
			throws IllegalClassFormatException {
		return null;
	}
}
