/*
 * Per-file action that each() runs over one directory input's class tree. It maps a file under the
 * input root to the same relative path under the output root, then either rewrites its bytes with
 * the owner's AgentTransformer or copies it unchanged. Both roots come in as shared Groovy
 * References. project, extension, classRewritor, readClass, writeClass and copyFile are looked up
 * by name through the closure, and the owner that MaaTransform passes is itself.
 */
package app.renritro;

import com.velreria.agent.rewriter.AgentTransformer;

import groovy.lang.Closure;
import groovy.lang.Reference;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.gradle.api.Project;

class ClassRewriteClosure extends Closure<Object> implements GeneratedClosure
{
    private Reference outputRoot;
    private Reference inputRoot;

    // properties and helper methods are resolved by name on the owning MaaTransform
    public Object doCall(File file) throws IOException {
        ((Project) getProperty("project")).getLogger().debug("[maa.debug] transform input class file: " + file.getAbsolutePath());

        // Strips the input root's path plus one character for the separator, so root /in and file
        // /in/a/B.class give a/B.class; the file must lie under the root.
        String outputSubPath = file.getAbsolutePath().substring(1 + ((File)this.inputRoot.get()).getAbsolutePath().length());

        File outputClassFile = new File((File)this.outputRoot.get(), outputSubPath);

        ((Project) getProperty("project")).getLogger().debug("[maa.debug] transform output class file: " + outputClassFile);

        // With useTransformAPI off, every class file is copied byte for byte.
        if (DefaultTypeTransformation.booleanUnbox(((TransformContext) getProperty("extension")).getUseTransformAPI())) {
            byte[] objClassByte = (byte[]) invokeMethod("readClass", new Object[] { new FileInputStream(file) });

            byte[] refinedClassByte = (byte[]) ((AgentTransformer) getProperty("classRewritor")).transform(objClassByte);
            // When rewriting fails, the class is copied unchanged.
            if (refinedClassByte != null) {
                return invokeMethod("writeClass", new Object[] { refinedClassByte, outputClassFile });
            }

            ((Project) getProperty("project")).getLogger().info("[maa.info] class transform failure");
            return invokeMethod("copyFile", new Object[] { file, outputClassFile });
        }

        ((Project) getProperty("project")).getLogger().debug("[maa.debug] useTransformAPI = false");

        return invokeMethod("copyFile", new Object[] { file, outputClassFile });

    }

    public ClassRewriteClosure(Object owner, Object thisObject, Reference outputRoot, Reference inputRoot)
    {
        super(owner, thisObject);
        this.outputRoot = outputRoot;
        this.inputRoot = inputRoot;
    }

    public File getOutputRoot()
    {
        return (File) this.outputRoot.get();
    }

    public File getInputRoot()
    {
        return (File) this.inputRoot.get();
    }

    /**
     * Goes through invokeMethod rather than a direct call, so the same by-name dispatch applies as
     * when the closure is invoked.
     */
    public Object processFile(File file)
    {
        return invokeMethod("doCall", new Object[] { file });
    }
}
