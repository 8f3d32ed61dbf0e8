/*
 * Rewrites a class as it passes through ASM, swapping its superclass and renaming methods based on
 * lookups in a shared ClassTransformState. visit runs first. It resolves the superclass mapping
 * and stores the class name and the effective superclass name in the state. visitMethod then reads
 * those to choose a method visitor. In a class whose superclass changed, constructors get their
 * constructor calls retargeted; other methods may be renamed, with matching calls redirected, and
 * any rename or superclass swap calls disable on the state.
 */
package instrumentation;

import com.velreria.agent.rewriter.ClassDescriptor;
import com.velreria.agent.rewriter.ClassTransformState;
import com.velreria.agent.rewriter.MethodNameReplaceEntity;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.commons.GeneratorAdapter;

public final class CallRemapVisitor extends ClassAdapter
{
  private static final String CONSTRUCTOR_NAME = "<init>";
  /**
   * Set in visit and read in visitMethod, which relies on ASM calling visit before any
   * visitMethod.
   */
  private ClassDescriptor mapping;
  /**
   * True once visit has replaced the superclass; only then are constructors routed to
   * ConstructorOwnerVisitor.
   */
  private boolean rewritten = false;
  private final ClassTransformState rewriter;

  public CallRemapVisitor(ClassVisitor classVisitor, ClassTransformState state)
  {
    super(classVisitor);
    this.rewriter = state;
  }

  @Override
  public final MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions)
  {
    MethodVisitor methodVisitor;

    // When the superclass changed, constructors skip the method-replacement lookup, because a
    // constructor's super(...) call must name the direct superclass and so its owner has to follow
    // the swap.
    if ((this.rewritten) && ("<init>".equals(name)))
    {
      methodVisitor = super.visitMethod(access, name, desc, signature, exceptions);
      return new ConstructorOwnerVisitor(methodVisitor, access, name, desc, this.mapping);
    }
    // Keyed by the superclass name that visit stored in the state, which may already be the
    // replacement name.
    MethodNameReplaceEntity replacement = this.rewriter.findMethodReplacement(name, desc, this.rewriter.getSuperName());
    String str = name;
    boolean replaced = false;

    // A null or empty new name leaves the method name unchanged and replaced false, so
    // MethodRemapVisitor forwards every call as it is.
    if ((replacement != null) && (replacement.getNewMethodName() != null) && (!replacement.getNewMethodName().equals("")))
    {
      str = replacement.getNewMethodName();
      this.rewriter.disable();
      replaced = true;
    }
    methodVisitor = super.visitMethod(access, str, desc, signature, exceptions);
    // Receives the original name rather than str, and possibly a null replacement; the replaced
    // flag keeps that null from being read.
    MethodRemapVisitor remapVisitor = new MethodRemapVisitor(methodVisitor, access, name, desc, replacement, replaced);
    return remapVisitor;
  }

  @Override
  public final void visit(int version, int access, String name, String signature, String superName, String[] interfaces)
  {
    // Expects a non-null descriptor. Example: superName "a/B" with new name "c/D" makes the class
    // extend "c/D" and records "c/D" as its superclass; with "" the class keeps "a/B".
    this.mapping = this.rewriter.findClassDescriptor(name, superName);
    String str1 = this.mapping.getNewName();
    if ((str1 != null) && (!str1.equals("")))
    {
      this.rewriter.disable();
      this.rewritten = true;
    }
    else
    {
      str1 = superName;
    }
    this.rewriter.recordMapping(name, str1);
    this.rewriter.setClassName(name);
    this.rewriter.setSuperName(str1);
    super.visit(version, access, name, signature, str1, interfaces);
  }

    static final class MethodRemapVisitor extends GeneratorAdapter
    {
        private final MethodNameReplaceEntity remap;
        private final boolean remapped;

        public MethodRemapVisitor(MethodVisitor methodVisitor, int access, String name, String desc, MethodNameReplaceEntity replacement, boolean replaced) {
            super(methodVisitor, access, name, desc);
            this.remap = replacement;
            this.remapped = replaced;
        }

        @Override
        public final void visitMethodInsn(int opcode, String owner, String name, String desc)
        {
            // The remapped test comes first, so a null remap is never read. A call is redirected
            // only when its owner is in the modify-subclass list and both name and descriptor
            // match the replaced method; it then targets the new name on the new super name.
            if ((this.remapped) && (this.remap.getModifySubClassList().contains(owner)) && (name.equals(this.remap.getOldMethodName())) && (desc.equals(this.remap.getMethodDesc())))
            {
                name = this.remap.getNewMethodName();
                owner = this.remap.getNewSuperName();
            }
            super.visitMethodInsn(opcode, owner, name, desc);
        }
    }

  static final class ConstructorOwnerVisitor extends GeneratorAdapter
  {
    private final ClassDescriptor mapping;

    public ConstructorOwnerVisitor(MethodVisitor methodVisitor, int access, String name, String desc, ClassDescriptor mapping)
    {
      super(methodVisitor, access, name, desc);
      this.mapping = mapping;
    }

    @Override
    public final void visitMethodInsn(int opcode, String owner, String name, String desc)
    {
        // Any <init> call whose owner equals the descriptor's old name, including the super(...)
        // call, is retargeted to the new name; all other calls pass through.
        if ((this.mapping.getOldName().equals(owner)) && ("<init>".equals(name)))
            owner = this.mapping.getNewName();
        super.visitMethodInsn(opcode, owner, name, desc);
    }
  }
}
