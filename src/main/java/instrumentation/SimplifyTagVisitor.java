/*
 * Makes the isSimplify method of three fixed proxy classes return true and leaves every other
 * class and method as it was. The class name is read from the shared state, so an earlier visitor
 * in the chain must already have recorded it; this visitor never sets it. Each altered method is
 * logged and the state is marked with disable.
 */
package instrumentation;

import com.velreria.agent.rewriter.ClassTransformState;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.commons.GeneratorAdapter;
import logging.Logger2;

public final class SimplifyTagVisitor extends ClassAdapter
{
  private final Logger2 logger;
  private final ClassTransformState rewriter;

  public SimplifyTagVisitor(ClassVisitor classVisitor, ClassTransformState state, Logger2 logger)
  {
    super(classVisitor);
    this.logger = logger;
    this.rewriter = state;
  }

  @Override
  public final FieldVisitor visitField(int access, String name, String desc, String signature, Object value)
  {
    return super.visitField(access, name, desc, signature, value);
  }

  @Override
  public final MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions)
  {
    String str = this.rewriter.getClassName();
    // Classes are matched by exact internal name, and any other class falls through to the plain
    // forward. Methods are matched by name only, so every overload named isSimplify is altered.
    if ((str.equals("com/albetor/sdk/proxy/Proxy")) || (str.equals("com/albetor/sdk/proxy/FDNProxy")) || (str.equals("com/albetor/sdk/proxy/WSProxy")))
    {
      if (name.equals("isSimplify"))
      {
        MethodVisitor methodVisitor = super.visitMethod(access, name, desc, signature, exceptions);
        return new SimplifyMethodVisitor(methodVisitor, access, name, desc);
      }
      return super.visitMethod(access, name, desc, signature, exceptions);
    }
    return super.visitMethod(access, name, desc, signature, exceptions);
  }

  final class SimplifyMethodVisitor extends GeneratorAdapter
  {
    private SimplifyTagVisitor owner;

    public SimplifyMethodVisitor(MethodVisitor methodVisitor, int access, String name, String desc) {
        super(methodVisitor, access, name, desc);
        this.owner = SimplifyTagVisitor.this;
    }

    // Makes the method return true right at its start.
    @Override
    public final void visitCode()
    {
      // Opcode 4 is ICONST_1 and 172 is IRETURN, so int 1 is pushed and returned, which the JVM
      // reads as true for a boolean method. The return type must be int-sized for IRETURN to
      // verify. The original instructions still follow after this return.
      super.visitInsn(4);
      super.visitInsn(172);
      this.owner.logger.info("Marking Wspx agent as isSimplify");
      // Runs once per altered method, as its code starts.
      this.owner.rewriter.disable();
    }
  }
}
