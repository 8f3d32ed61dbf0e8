/*
 * Scans a class without producing output, since as a ClassVisitor it forwards nothing. It records
 * the class and superclass names, registers each method's name and descriptor as a hook, and
 * passes marker annotation descriptors to addExcludedClass. Field and annotation contents are
 * skipped by returning null, and method bodies go into NoOpMethodVisitor, which discards every
 * event. Because ASM calls visit first, visitAnnotation can read this class's name back from the
 * state.
 */
package instrumentation;

import com.velreria.agent.rewriter.ClassTransformState;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.commons.Method;
import logging.Logger2;

import java.text.MessageFormat;

public final class ScanVisitor
  implements ClassVisitor {
  private final ClassTransformState rewriter;
  private final Logger2 logger;

  public ScanVisitor(ClassTransformState state, Logger2 logger)
  {
    this.rewriter = state;
    this.logger = logger;
  }

  @Override
  public final AnnotationVisitor visitAnnotation(String desc, boolean visible)
  {
    // Same prefix test as InstrumentationTags.isInstrumentationClass; each matching class
    // annotation is logged and excluded, and others are ignored.
    if (desc.startsWith("Lcom/albetor/sdk/instrumentation/"))
    {
      String str1 = this.rewriter.getClassName();
      String str2 = MessageFormat.format("[{0}] class has Maa tag: {1}", new Object[] { str1, desc });
      this.logger.info(str2);
      this.rewriter.addExcludedClass(desc);
    }
    // Null makes ASM skip the annotation's values.
    return null;
  }

  @Override
  public final FieldVisitor visitField(int access, String name, String desc, String signature, Object value)
  {
    // Null makes ASM skip every field.
    return null;
  }

  @Override
  public final MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions)
  {
    // Every declared method, including constructors and the static initialiser, is added by name
    // plus descriptor; for example, a constructor taking an int becomes Method("<init>", "(I)V").
    this.rewriter.addHook(new Method(name, desc));
    return new NoOpMethodVisitor(name, desc);
  }

  @Override
  public final void visitEnd()
  {
  }

  @Override
  public final void visit(int version, int access, String name, String signature, String superName, String[] interfaces)
  {
    this.rewriter.setClassName(name);
    // Takes the superclass as declared in the class file, not any replaced name.
    this.rewriter.setSuperName(superName);
  }

  @Override
  public final void visitAttribute(Attribute attribute)
  {
  }

  @Override
  public final void visitInnerClass(String name, String outerName, String innerName, int access)
  {
  }

  @Override
  public final void visitSource(String source, String debug)
  {
  }

  @Override
  public final void visitOuterClass(String owner, String name, String desc)
  {
  }

  /**
   * Every MethodVisitor callback is empty or returns null, so a method body is read through but
   * nothing in it is kept.
   */
  final class NoOpMethodVisitor
    implements MethodVisitor
  {
      private String methodName;
      private String methodDesc;
      private ScanVisitor owner;

      public NoOpMethodVisitor(String methodName, String methodDesc) {

      }

      @Override
      public final AnnotationVisitor visitParameterAnnotation(int parameter, String desc, boolean visible)
      {
        return null;
      }

      @Override
      public final AnnotationVisitor visitAnnotation(String desc, boolean visible)
      {
        return null;
      }

      @Override
      public final void visitEnd()
      {
      }

      @Override
      public final void visitInsn(int opcode)
      {
      }

      @Override
      public final void visitVarInsn(int opcode, int var)
      {
      }

      @Override
      public final void visitTableSwitchInsn(int min, int max, Label defaultLabel, Label[] labels)
      {
      }

      @Override
      public final void visitFrame(int type, int localCount, Object[] locals, int stackCount, Object[] stack)
      {
      }

      @Override
      public final void visitJumpInsn(int opcode, Label label)
      {
      }

      @Override
      public final void visitTypeInsn(int opcode, String type)
      {
      }

      @Override
      public final void visitFieldInsn(int opcode, String owner, String name, String desc)
      {
      }

      @Override
      public final void visitAttribute(Attribute attribute)
      {
      }

      @Override
      public final void visitLabel(Label label)
      {
      }

      @Override
      public final void visitTryCatchBlock(Label start, Label end, Label handler, String type)
      {
      }

      @Override
      public final void visitLookupSwitchInsn(Label defaultLabel, int[] keys, Label[] labels)
      {
      }

      @Override
      public final void visitLdcInsn(Object constant)
      {
      }

      @Override
      public final void visitMultiANewArrayInsn(String desc, int dimensions)
      {
      }

      @Override
      public final void visitLocalVariable(String name, String desc, String signature, Label start, Label end, int index)
      {
      }

      @Override
      public final void visitCode()
      {
      }

      @Override
      public final void visitIntInsn(int opcode, int operand)
      {
      }

      @Override
      public final void visitLineNumber(int line, Label start)
      {
      }

      @Override
      public final void visitMethodInsn(int opcode, String owner, String name, String desc)
      {
      }

      @Override
      public final void visitIincInsn(int var, int increment)
      {
      }

      @Override
      public final void visitMaxs(int maxStack, int maxLocals)
      {
      }

      @Override
      public final AnnotationVisitor visitAnnotationDefault()
      {
        // Null skips an annotation default value.
        return null;
      }
  }
}
