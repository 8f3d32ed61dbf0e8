/*
 * Scans build/intermediates/transforms for the named .so file and, when any copy lies under a
 * stripDebugSymbol path, copies it from each mergeJniLibs directory found into the same path with
 * mergeJniLibs replaced by stripDebugSymbol. MergeCheckClosure fills the shared flag and list
 * during the walk, and the copy loop reads them afterwards.
 */
package app.renritro;

import groovy.lang.Reference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.gradle.api.DefaultTask;
import org.gradle.api.file.ConfigurableFileTree;
import org.gradle.api.tasks.TaskAction;

// 该 task 必须放在 mergeJniLibs 后面进行，以便找到其产物文件
public class StripDebugSymbolsTask extends DefaultTask {

    @TaskAction
    public Object copyWspxldLibs() {
        getLogger().info("[maa.info] maaSkipStripDebugSymbolTask load");

        File transformsDir = new File(getProject().getBuildDir(), "intermediates/transforms");
        // Without transforms output there is nothing to scan, so the action ends early and copies
        // nothing.
        if (!transformsDir.exists()) {
            getLogger().info("[maa.info] build/intermediates/transforms not found");
            return null;
        }

        ConfigurableFileTree tree = getProject().fileTree(transformsDir.getAbsolutePath(),
                new IncludeSoFilterClosure(this, this));
        Reference found = new Reference(false);
        Reference mergedLibs = new Reference(new ArrayList());

        DefaultGroovyMethods.each(tree, new MergeCheckClosure(this, this, found, mergedLibs));

        // Without a stripDebugSymbol hit, the collected directories are ignored and nothing is
        // copied.
        if (DefaultTypeTransformation.booleanUnbox(found.get())) {
            for (Object path : (List) mergedLibs.get()) {
                // For example, a/mergeJniLibs/debug/lib/arm64-v8a maps to
                // a/stripDebugSymbol/debug/lib/arm64-v8a, and replace changes every occurrence in
                // the path.
                Reference fromDir = new Reference(path);
                // the matching stripDebugSymbol directory receives the unstripped library
                Reference intoDir = new Reference(((String) path).replace("mergeJniLibs", "stripDebugSymbol"));
                getProject().copy(new CopyLibClosure(this, this, fromDir, intoDir));
            }
        }
        return null;
    }
}
