/*
 * At the end of a class, when the shared state reports isDisabled, adds an invisible marker
 * annotation and logs the class's dotted name. Other visitors set that flag when they change the
 * class; an unchanged class passes through untouched.
 */
package instrumentation;

import com.velreria.agent.rewriter.ClassTransformState;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassAdapter;
import logging.Logger2;

import java.text.MessageFormat;

public final class InstrumentedTagVisitor extends ClassAdapter
{
  private final ClassTransformState rewriter;
  private final Logger2 logger;

  public InstrumentedTagVisitor(ClassVisitor classVisitor, ClassTransformState state, Logger2 logger)
  {
    super(classVisitor);
    this.rewriter = state;
    this.logger = logger;
  }

  @Override
  public final void visitEnd()
  {
    if (this.rewriter.isDisabled())
    {
      this.rewriter.addExcludedClassOnce("Lcom/albetor/sdk/instrumentation/Instrumented;");
      // Added before super.visitEnd, since ASM accepts no class annotations after visitEnd;
      // visible false stores it in the class file only, and the returned visitor is unused, so it
      // carries no values.
      super.visitAnnotation("Lcom/albetor/sdk/instrumentation/Instrumented;", false);
      String str = this.rewriter.getClassNameDotted();
      this.logger.info(MessageFormat.format("[{0}] tagging as instrumented", new Object[] { str }));
    }
    super.visitEnd();
  }
}
