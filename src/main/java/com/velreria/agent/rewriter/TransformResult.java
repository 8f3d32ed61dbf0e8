/*
 * Immutable result of a pass; when a class is skipped, transform returns its input bytes with
 * modified set to false.
 */
package com.velreria.agent.rewriter;

/** The bytes of one class after a transform pass, and whether the pass changed the class. */
public final class TransformResult {
	private final byte[] bytes;
	private final boolean modified;

	/** The class's internal name and original bytes are not kept: nothing reads them back. */
	public TransformResult(byte[] bytes, String internalName, byte[] original, boolean modified) {
		this(bytes, modified);
	}

	public TransformResult(byte[] bytes, boolean modified) {
		this.bytes = bytes;
		this.modified = modified;
	}

	public boolean isModified() {
		return modified;
	}

	public byte[] getBytes() {
		return bytes;
	}
}
