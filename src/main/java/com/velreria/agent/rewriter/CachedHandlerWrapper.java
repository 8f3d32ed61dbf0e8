/*
 * transform reads a class twice with ASM: a header-only scan fills the shared ClassTransformState,
 * and then, unless the class is excluded, a full pass through a chain of visitors writes the new
 * bytes. learn has to run over the classes first, so that resolveMember can follow recorded
 * superclasses. transform calls need to run one at a time, since each one resets the single shared
 * state.
 */
package com.velreria.agent.rewriter;

import instrumentation.CallRemapVisitor;
import instrumentation.InstrumentationTags;
import instrumentation.InstrumentedTagVisitor;
import instrumentation.NameRecordingVisitor;
import instrumentation.ScanVisitor;
import instrumentation.SimplifyTagVisitor;
import instrumentation.SslErrorHookVisitor;
import java.text.MessageFormat;
import logging.Logger2;
import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodAdapter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * The class rewriter: reads a class once to see whether it is already instrumented, then runs it
 * through the instrumentation visitors into a new class file. One ClassTransformState is kept and
 * reset for each class.
 */
public final class CachedHandlerWrapper {

	private static final String INSTRUMENTED_TAG = "Lcom/albetor/sdk/instrumentation/Instrumented;";

	final Object lock = new Object();
	volatile boolean active;
	volatile boolean disabled;
	private final Logger2 log;
	private final ClassTransformState state;

	/** A null repository means the rewriter's own tables. */
	public CachedHandlerWrapper(Logger2 log, ClassRepository repository) {
		this.log = log;
		// The state wraps the repository, so mappings recorded by learn and lookups made during
		// transform use the same tables.
		this.state = new ClassTransformState(repository != null ? repository : new ClassRepository(), log);
	}

	static boolean isInstrumentationDisabled(CachedHandlerWrapper transformer) {
		return transformer.disabled;
	}

	/** Records the class's superclass ahead of the rewrite, so a call on a subclass resolves whichever class is read first. */
	public void learn(byte[] bytes) {
		ClassReader reader = new ClassReader(bytes);
		state.recordMapping(reader.getClassName(), reader.getSuperName());
	}

	public TransformResult transform(byte[] bytes) {
		// Clears whatever the previous class left in the shared state before this class is read.
		state.reset();
		ClassReader reader = new ClassReader(bytes);
		// SKIP_CODE leaves out method bodies, so this first read sees only the class header, its
		// annotations and its members.
		reader.accept(new ScanVisitor(state, log), ClassReader.SKIP_CODE);
		// The runtime's own wrappers make the real calls, and a tagged class was done before.
		if (InstrumentationTags.isInstrumentationClass("L" + state.getClassName() + ";") || state.isExcludedClass(INSTRUMENTED_TAG)) {
			return new TransformResult(bytes, false);
		}
		// COMPUTE_MAXS is enough because a rewritten call keeps the same operand stack: the
		// receiver already pushed becomes the static method's first argument.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		// ASM delivers events to the visitor wrapped last, so a class passes NameRecordingVisitor,
		// CallRemapVisitor, SslErrorHookVisitor, SimplifyTagVisitor, CallSiteVisitor and
		// InstrumentedTagVisitor, in that order, before reaching the writer.
		ClassVisitor chain = new InstrumentedTagVisitor(writer, state, log);
		chain = new CallSiteVisitor(chain);
		chain = new SimplifyTagVisitor(chain, state, log);
		chain = new SslErrorHookVisitor(chain, state);
		chain = new CallRemapVisitor(chain, state);
		chain = new NameRecordingVisitor(chain, state);
		// EXPAND_FRAMES hands uncompressed stack map frames to the visitors.
		reader.accept(chain, ClassReader.EXPAND_FRAMES);
		// The state builds the result, so whether the class counts as modified is decided there.
		return state.createTransformResult(writer.toByteArray());
	}

	/** Routes each call that the repository knows to its static replacement in the runtime. */
	private final class CallSiteVisitor extends ClassAdapter {

		CallSiteVisitor(ClassVisitor next) {
			super(next);
		}

		@Override
		public MethodVisitor visitMethod(int access, final String methodName, String methodDesc, String signature, String[] exceptions) {
			return new MethodAdapter(super.visitMethod(access, methodName, methodDesc, signature, exceptions)) {
				@Override
				public void visitMethodInsn(int opcode, String owner, String name, String desc) {
					// Only INVOKEVIRTUAL calls are looked up; static, special and interface calls
					// pass through unchanged.
					MemberRef target = opcode == Opcodes.INVOKEVIRTUAL ? state.resolveMember(new MemberRef(owner, name, desc)) : null;
					if (target == null) {
						super.visitMethodInsn(opcode, owner, name, desc);
						return;
					}
					log.info(MessageFormat.format("[{0}] {1}: {2}.{3}{4} -> {5}.{6}{7}", state.getClassNameDotted(), methodName,
							owner, name, desc, target.getOwner(), target.getName(), target.getDesc()));
					state.disable();
					// Example: url.openConnection() becomes
					// HttpInstrumentation.openConnection(url) in the runtime package, with
					// descriptor (Ljava/net/URL;)Ljava/net/URLConnection;.
					super.visitMethodInsn(Opcodes.INVOKESTATIC, target.getOwner(), target.getName(), target.getDesc());
				}
			};
		}
	}
}
