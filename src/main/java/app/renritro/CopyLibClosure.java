/*
 * Copy-spec closure that copies one named .so file from a source directory into a target
 * directory, reading both from shared Reference holders when the closure runs rather than when it
 * is built.
 */
package app.renritro;

import groovy.lang.Closure;
import groovy.lang.Reference;

class CopyLibClosure extends Closure {

    private Reference fromDir;
    private Reference intoDir;

    public CopyLibClosure(Object _owner, Object _this, Reference fromDir, Reference intoDir) {
        super(_owner, _this);
        this.fromDir = fromDir;
        this.intoDir = intoDir;
    }

    // resolved against the closure's delegate (the copy spec)
    public Object doCall(Object it) {
        invokeMethod("from", fromDir.get());
        invokeMethod("into", intoDir.get());
        return invokeMethod("include", "libcom.maa.wspxld.so");
    }

    /**
     * The no-argument form passes null, which the one-argument body never reads.
     */
    public Object doCall() {
        return doCall(null);
    }

    public String getFromDir() { return (String) this.fromDir.get(); }
    public String getIntoDir() { return (String) this.intoDir.get(); }
}
