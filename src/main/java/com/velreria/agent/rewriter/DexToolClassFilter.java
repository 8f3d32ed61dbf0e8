package com.velreria.agent.rewriter;

import java.lang.instrument.ClassFileTransformer;

/**
 * Filters modifications for the dex compilation tool
 */
public interface DexToolClassFilter extends ClassFileTransformer {
	
        /*
         * Android Maven plugin
         */
        public static final String MAVEN_DEX_MOJO = "com/jayway/maven/plugins/android/phase08preparepackage/DexMojo";
        /**
         * ProcessBuilder is listed with the build tools so that tool launches going through it are
         * recognized as well.
         */
        public static final String PROCESS_BUILDER = "java/lang/ProcessBuilder";
        /*
         * Android Ant support
         */
        public static final String ANT_DEX_EXEC_TASK = "com/android/ant/DexExecTask";
	/*
	 * dx command-line entry point
	 */
	public static final String DX_MAIN = "com/android/dx/command/dexer/Main";
	
	public static final String PROCESS_CLASS_METHOD = "processClass"; 
	/*
	 * Eclipse ADT build helper
	 */
     public static final String ADT_BUILD_HELPER = "com/android/ide/eclipse/adt/internal/build/BuildHelper";

	/**
	 * Implementations decide by the class's internal (slash-separated) name.
	 */
	public abstract boolean isDexToolClass(Class<?> clazz) ;

	
}
