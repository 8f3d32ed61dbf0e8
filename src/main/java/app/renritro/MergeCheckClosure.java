/*
 * Per-file visitor that records, in two caller-owned Reference holders, the parent directories of
 * files under mergeJniLibs paths and whether any file lies under a stripDebugSymbol path.
 */
package app.renritro;

import groovy.lang.Closure;
import groovy.lang.Reference;

import java.io.File;
import java.util.List;

class MergeCheckClosure extends Closure {

    private Reference found;
    private Reference mergedLibs;

    public MergeCheckClosure(Object _owner, Object _this, Reference found, Reference mergedLibs) {
        super(_owner, _this);
        this.found = found;
        this.mergedLibs = mergedLibs;
    }

    public Object doCall(File file) {
        // A path containing both markers counts only as mergeJniLibs, because this check runs
        // first and returns.
        if (file.getAbsolutePath().contains("mergeJniLibs")) {
            return ((List) mergedLibs.get()).add(file.getParentFile().getAbsolutePath());
        }
        if (file.getAbsolutePath().contains("stripDebugSymbol")) {
            found.set(true);
            return true;
        }
        return null;
    }

    public Object call(File file) {
        return doCall(file);
    }

    public Boolean getFound() { return (Boolean) this.found.get(); }
    public List getMergedLibs() { return (List) this.mergedLibs.get(); }
}
