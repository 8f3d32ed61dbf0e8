package com.velreria.agent.rewriter;

import bytecode.ClassNode;

interface MethodRewriter {
	/**
	 * Returns the node after rewriting the method identified by index, name and descriptor.
	 */
	public abstract ClassNode rewriteMethod(ClassNode node, int index, String name, String desc);
}
