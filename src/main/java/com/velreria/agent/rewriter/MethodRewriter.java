/*
 * Supplies a possibly wrapped ASM visitor for a method, given its index, name and descriptor.
 */
package com.velreria.agent.rewriter;

import org.objectweb.asm.MethodVisitor;

interface MethodRewriter {
	public abstract MethodVisitor rewriteMethod(MethodVisitor node, int index, String name, String desc);
}
