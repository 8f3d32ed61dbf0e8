/*
 * Groovy closure handed to Project.fileTree that restricts the tree to files ending in .class at
 * any depth; the no-argument call delegates to the one-argument form.
 */
package app.renritro;

import groovy.lang.Closure;

import org.codehaus.groovy.runtime.GeneratedClosure;

class ClassFileFilterClosure extends Closure<Object> implements GeneratedClosure
{
    // include() resolves on the file tree this closure configures
    public Object doCall(Object fileTree) {
        return invokeMethod("include", "**/*.class");
    }

    public ClassFileFilterClosure(Object owner, Object thisObject)
    {
        super(owner, thisObject);
    }

    public Object doCall()
    {
        return doCall(null);
    }
}
