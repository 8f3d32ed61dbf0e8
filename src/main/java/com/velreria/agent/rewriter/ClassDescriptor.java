/*
 * Immutable pair of class names; ClassRepository's getClassDescriptor always leaves the new name
 * null.
 */
package com.velreria.agent.rewriter;

/** A superclass and the class that replaces it (null or empty when it stays). */
public final class ClassDescriptor {
	private final String oldName;
	private final String newName;

	public ClassDescriptor(String oldName, String newName) {
		this.oldName = oldName;
		this.newName = newName;
	}

	public String getOldName() {
		return oldName;
	}

	public String getNewName() {
		return newName;
	}
}
