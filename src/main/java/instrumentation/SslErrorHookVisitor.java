/*
 * Adds a public onReceivedSslError method to classes whose declared superclass the shared state
 * reports through isIgnored. The new method passes this and its three arguments to
 * handleReceivedSslError on a fixed client class. After adding it, the class's own name goes to
 * markIgnored and disable is called on the state. The method is built in ASM's visitor order:
 * visitCode, labels and instructions, local variable entries, visitMaxs, then visitEnd.
 */
package instrumentation;

import com.velreria.agent.rewriter.ClassTransformState;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;

public final class SslErrorHookVisitor extends ClassAdapter
  implements Opcodes
{
  private static final String SSL_ERROR_METHOD = "onReceivedSslError";
  /**
   * Takes the WebView, SslErrorHandler and SslError types and returns void; both the added method
   * and the call it makes use this descriptor.
   */
  private static final String SSL_ERROR_CALLBACK_DESCRIPTOR = "(Lcom/tencent/smtt/sdk/WebView;Lcom/tencent/smtt/export/external/interfaces/SslErrorHandler;Lcom/tencent/smtt/export/external/interfaces/SslError;)V";
  private static final String WEBVIEW_CLIENT_OWNER = "com/mato/sdk/proxy/MAAX5WebViewClient";
  private static final String HANDLE_SSL_ERROR_METHOD = "handleReceivedSslError";
  private static final String WEBVIEW_DESCRIPTOR = "Lcom/tencent/smtt/sdk/WebView;";
  private static final String SSL_ERROR_HANDLER_DESCRIPTOR = "Lcom/tencent/smtt/export/external/interfaces/SslErrorHandler;";
  private static final String SSL_ERROR_DESCRIPTOR = "Lcom/tencent/smtt/export/external/interfaces/SslError;";
  private final ClassTransformState classRewriter;

  public SslErrorHookVisitor(ClassVisitor classVisitor, ClassTransformState state)
  {
    super(classVisitor);
    this.classRewriter = state;
  }

  // Adds onReceivedSslError, which forwards its arguments to MAAX5WebViewClient.handleReceivedSslError.
  private void injectSslErrorHandler(String className)
  {
    // Goes through this adapter's own visitMethod so the method reaches the next visitor; it must
    // run after visit has forwarded the class header.
    MethodVisitor method = visitMethod(1, "onReceivedSslError", "(Lcom/tencent/smtt/sdk/WebView;Lcom/tencent/smtt/export/external/interfaces/SslErrorHandler;Lcom/tencent/smtt/export/external/interfaces/SslError;)V", null, null);
    method.visitCode();
    Label startLabel = new Label();
    method.visitLabel(startLabel);
    method.visitVarInsn(25, 0);
    method.visitVarInsn(25, 1);
    method.visitVarInsn(25, 2);
    method.visitVarInsn(25, 3);
    method.visitMethodInsn(182, "com/mato/sdk/proxy/MAAX5WebViewClient", "handleReceivedSslError", "(Lcom/tencent/smtt/sdk/WebView;Lcom/tencent/smtt/export/external/interfaces/SslErrorHandler;Lcom/tencent/smtt/export/external/interfaces/SslError;)V");
    method.visitLabel(new Label());
    method.visitInsn(177);
    Label endLabel = new Label();
    method.visitLabel(endLabel);
    // Slots 0 to 3 hold this and the three arguments, each in scope from startLabel to endLabel.
    method.visitLocalVariable("this", "L" + className + ";", null, startLabel, endLabel, 0);
    method.visitLocalVariable("webView", "Lcom/tencent/smtt/sdk/WebView;", null, startLabel, endLabel, 1);
    method.visitLocalVariable("sslErrorHandler", "Lcom/tencent/smtt/export/external/interfaces/SslErrorHandler;", null, startLabel, endLabel, 2);
    method.visitLocalVariable("sslError", "Lcom/tencent/smtt/export/external/interfaces/SslError;", null, startLabel, endLabel, 3);
    // Four references sit on the stack at the call (this plus three arguments) and four local
    // slots are used, hence 4 and 4.
    method.visitMaxs(4, 4);
    method.visitEnd();
  }

  @Override
  public final void visit(int version, int access, String name, String signature, String superName, String[] interfaces)
  {
    // The class header is forwarded unchanged first, so the writer knows the class before the
    // added method reaches it.
    super.visit(version, access, name, signature, superName, interfaces);
    // Tested against the superclass passed to this call, not anything stored in the state.
    if (this.classRewriter.isIgnored(superName))
    {
        // Access 1 is ACC_PUBLIC; the method is emitted directly after the forwarded header.
        MethodVisitor method = visitMethod(1, "onReceivedSslError", "(Lcom/tencent/smtt/sdk/WebView;Lcom/tencent/smtt/export/external/interfaces/SslErrorHandler;Lcom/tencent/smtt/export/external/interfaces/SslError;)V", null, null);
        method.visitCode();
        Label startLabel = new Label();
        method.visitLabel(startLabel);
        // Opcode 25 is ALOAD; slots 0 to 3 are this and the three parameters in declaration order.
        method.visitVarInsn(25, 0);
        method.visitVarInsn(25, 1);
        method.visitVarInsn(25, 2);
        method.visitVarInsn(25, 3);
        // Opcode 182 is INVOKEVIRTUAL with this as the receiver, so to pass verification the class
        // must be assignable to the client class that declares handleReceivedSslError.
        method.visitMethodInsn(182, "com/mato/sdk/proxy/MAAX5WebViewClient", "handleReceivedSslError", "(Lcom/tencent/smtt/sdk/WebView;Lcom/tencent/smtt/export/external/interfaces/SslErrorHandler;Lcom/tencent/smtt/export/external/interfaces/SslError;)V");
        method.visitLabel(new Label());
        // Opcode 177 is RETURN, which ends the void method.
        method.visitInsn(177);
        Label endLabel = new Label();
        method.visitLabel(endLabel);
        method.visitLocalVariable("this", "L" + name + ";", null, startLabel, endLabel, 0);
        method.visitLocalVariable("webView", "Lcom/tencent/smtt/sdk/WebView;", null, startLabel, endLabel, 1);
        method.visitLocalVariable("sslErrorHandler", "Lcom/tencent/smtt/export/external/interfaces/SslErrorHandler;", null, startLabel, endLabel, 2);
        method.visitLocalVariable("sslError", "Lcom/tencent/smtt/export/external/interfaces/SslError;", null, startLabel, endLabel, 3);
        method.visitMaxs(4, 4);
        method.visitEnd();
        // Records this class's own name in the same state whose isIgnored check selected it for
        // the method.
        this.classRewriter.markIgnored(name);
        this.classRewriter.disable();
    }
  }
}
