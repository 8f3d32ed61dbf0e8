/*
 * Stores each class's name and declared superclass in the shared state as the header passes, then
 * forwards the header unchanged so later visitors can read them.
 */
package instrumentation;

import com.velreria.agent.rewriter.ClassTransformState;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassAdapter;

public final class NameRecordingVisitor extends ClassAdapter
{
  private final ClassTransformState rewriter;

  public NameRecordingVisitor(ClassVisitor classVisitor, ClassTransformState state)
  {
    super(classVisitor);
    this.rewriter = state;
  }

  @Override
  public final void visit(int version, int access, String name, String signature, String superName, String[] interfaces)
  {
    // Records the superclass as declared, whereas CallRemapVisitor records a replaced one.
    this.rewriter.setClassName(name);
    this.rewriter.setSuperName(superName);
    super.visit(version, access, name, signature, superName, interfaces);
  }
}
