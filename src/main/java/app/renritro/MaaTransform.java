/*
 * Android Gradle Transform that passes compiled classes through one AgentTransformer and writes
 * the results to locations chosen by the output provider. For a non-incremental run, transform()
 * clears all outputs first. When the extension enables rewriting, it then feeds the classes of
 * every input to the rewriter's learn(). After that it rewrites jars entry by entry in memory.
 * Directories are handled by ClassFileFilterClosure and ClassRewriteClosure, which call back into
 * readClass, writeClass and copyFile. Library projects only receive their own classes, while
 * applications also receive sub-project and external-library classes.
 */
package app.renritro;

import com.android.build.api.transform.DirectoryInput;
import com.android.build.api.transform.Format;
import com.android.build.api.transform.JarInput;
import com.android.build.api.transform.QualifiedContent;
import com.android.build.api.transform.Transform;
import com.android.build.api.transform.TransformException;
import com.android.build.api.transform.TransformInput;
import com.android.build.api.transform.TransformInvocation;
import com.android.build.api.transform.TransformOutputProvider;
import com.velreria.agent.rewriter.AgentTransformer;

import groovy.lang.Reference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;
import org.gradle.api.Project;
import org.gradle.api.file.ConfigurableFileTree;
import org.gradle.api.plugins.PluginContainer;

public class MaaTransform extends Transform
{
    public static final String TRANSFORM_NAME = "maaTransform";

    // project, extension and classRewritor are looked up by name from ClassRewriteClosure
    private final Project project;
    private final TransformContext extension;
    /**
     * One instance serves both the learn pass and the rewrite pass, so superclass facts gathered
     * from every input are available when any class is rewritten.
     */
    private final AgentTransformer classRewritor;

    public MaaTransform(Project project, TransformContext extension)
    {
        this.project = project;
        this.extension = extension;
        this.classRewritor = new AgentTransformer();
    }

    public Set<QualifiedContent.ContentType> getInputTypes() {
        return Collections.singleton(QualifiedContent.DefaultContentType.CLASSES);
    }

    public String getName() {
        return "maaTransform";
    }

    /**
     * A library project consumes only its own classes; an application also takes sub-project and
     * external-library classes, so those get rewritten too.
     */
    public Set<? super QualifiedContent.Scope> getScopes() {
        if (isLibraryProject(this.project)) {
            return EnumSet.of(QualifiedContent.Scope.PROJECT);
        }
        return EnumSet.of(QualifiedContent.Scope.PROJECT, QualifiedContent.Scope.EXTERNAL_LIBRARIES, QualifiedContent.Scope.SUB_PROJECTS);
    }

    /**
     * Every run reprocesses all inputs from scratch.
     */
    public boolean isIncremental()
    {
        return false;
    }

    public void transform(TransformInvocation invocation) throws TransformException, InterruptedException, IOException
    {

        TransformOutputProvider outputProvider = invocation.getOutputProvider();

        // Clears earlier outputs so files from a previous run cannot linger alongside the new
        // ones.
        if (!invocation.isIncremental()) {
            outputProvider.deleteAll();
        }

        Collection<TransformInput> inputs = invocation.getInputs();

        // Every input class's superclass first: a call on a WebView subclass is rewritten whichever
        // of the two is read first.
        if (this.extension.getUseTransformAPI()) {
            // Learning has to cover every jar and directory before the second loop starts
            // rewriting anything.
            for (TransformInput input : inputs) {
                for (JarInput jar : input.getJarInputs()) {
                    learn(this.classRewritor, jar.getFile());
                }
                for (DirectoryInput directory : input.getDirectoryInputs()) {
                    learn(this.classRewritor, directory.getFile());
                }
            }
        }

        // Second pass: each jar and directory is written to its own output location, rewritten or
        // copied.
        for(Iterator iterator = inputs.iterator(); iterator.hasNext(); ) {
            final TransformInput t = (TransformInput) iterator.next();

            for(Iterator i = t.getJarInputs().iterator(); i.hasNext(); ) {
                final JarInput x = (JarInput) i.next();

                transformJar(x, outputProvider);
            }

            for (Iterator k = t.getDirectoryInputs().iterator(); k.hasNext(); ) {
                final DirectoryInput y = (DirectoryInput) k.next();

                transformDirectory(y, outputProvider);
            }
        }
    }

    /** Hands the rewriter the superclass of each class in a directory of classes or a jar. */
    static void learn(AgentTransformer rewriter, File file) throws IOException {
        // Directories are walked recursively, and only regular files whose names end in .class (in
        // any case) are read. A .jar is read entry by entry, and any other file contributes
        // nothing.
        if (file.isDirectory()) {
            try (Stream<Path> files = Files.walk(file.toPath())) {
                // The stream's iterator is adapted to Iterable for the loop; the try block closes
                // the walk afterwards.
                for (Path path : (Iterable<Path>) files::iterator) {
                    if (isClass(path.toString()) && Files.isRegularFile(path)) {
                        rewriter.learn(Files.readAllBytes(path));
                    }
                }
            }
        } else if (file.getName().endsWith(".jar")) {
            try (JarInputStream jar = new JarInputStream(new FileInputStream(file))) {
                for (JarEntry entry; (entry = jar.getNextJarEntry()) != null; ) {
                    if (isClass(entry.getName())) {
                        // A JarInputStream reports end of data at the end of the current entry, so
                        // readClass gets exactly that entry's bytes.
                        rewriter.learn(readClass(jar));
                    }
                }
            }
        }
    }

    private static boolean isLibraryProject(Project project)
    {
        PluginContainer plugins = project.getPlugins();
        return plugins.hasPlugin("com.android.library");
    }

    /**
     * Output goes to the provider's DIRECTORY location for this input. The boolean is the Groovy
     * truth of whatever each returns, and transform ignores it.
     */
    private boolean transformDirectory(DirectoryInput directoryInput, TransformOutputProvider outputProvider)
    {
        // Wrapped in References because ClassRewriteClosure reads both roots through get().
        Reference inputDirRef = new Reference(directoryInput.getFile());
        File outputDir = outputProvider.getContentLocation(directoryInput.getName(), directoryInput.getContentTypes(), directoryInput.getScopes(), Format.DIRECTORY);

        Reference outputDirRef = new Reference(outputDir);

        ConfigurableFileTree filtered = this.project.fileTree(((File)inputDirRef.get()).getAbsolutePath(), new ClassFileFilterClosure(this, this));

        this.project.getLogger().debug("[maa.debug] transform input file: " + ((File)inputDirRef.get()).getAbsolutePath());
        this.project.getLogger().debug("[maa.debug] transform output file: " + ((File)outputDirRef.get()).getAbsolutePath());

        // each visits every file left by the .class filter and runs ClassRewriteClosure on it.
        Object obj = InvokerHelper.invokeMethod(filtered, "each", new ClassRewriteClosure(this, this, outputDirRef, inputDirRef));

        return DefaultTypeTransformation.booleanUnbox(obj);

    }

    /**
     * Parent directories are created first because the provider's location may not exist yet.
     */
    private JarOutputStream createJarOutputStream(File output, Manifest manifest) throws IOException {
        File parentFile = output.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        if (manifest != null)
            return new JarOutputStream(new FileOutputStream(output), manifest);
        else 
            return new JarOutputStream(new FileOutputStream(output));
    }


    private boolean transformJar(JarInput jarInput, TransformOutputProvider outputProvider) throws IOException
    {
        File file = jarInput.getFile();
        File outputFile = outputProvider.getContentLocation(jarInput.getName(), jarInput.getContentTypes(), jarInput.getScopes(), Format.JAR);

        this.project.getLogger().debug("[maa.debug] transform jar input: " + file.getAbsolutePath());
        this.project.getLogger().debug("[maa.debug] transform jar output: " + outputFile.getAbsolutePath());


        JarInputStream jarInputStream = new JarInputStream(new FileInputStream(file));
        // JarInputStream consumes the manifest itself, so it never comes back from
        // getNextJarEntry; passing it here is what keeps it in the output jar.
        JarOutputStream jarOutputStream = createJarOutputStream(outputFile, jarInputStream.getManifest());

        // One buffer is reused for every entry; only entryBytes is per entry.
        byte[] buffer = new byte[4096];
        Object next;
        while ((next = jarInputStream.getNextJarEntry()) != null) {
            JarEntry entry = (JarEntry) next;

            this.project.getLogger().debug("[maa.debug] transform jar entry: " + entry.getName());

            ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();

            int count;
            // read returns -1 at the end of the current entry, so this collects a single entry's
            // bytes.
            while ((count = jarInputStream.read(buffer)) != -1) {
                entryBytes.write(buffer, 0, count);
            }
            byte[] data = entryBytes.toByteArray();

            entryBytes.close();

            // True only when rewriting is enabled and the entry name ends in .class, ignoring
            // case.
            boolean ret = false;

            if (DefaultTypeTransformation.booleanUnbox(this.extension.getUseTransformAPI()))
                ret = isClass(entry.getName());

            if (ret)
            {
                // Only the name and time are carried over, so size and CRC are worked out for the
                // new bytes, whose length may differ from the original.
                JarEntry rewrittenEntry = new JarEntry(entry.getName());
                rewrittenEntry.setTime(entry.getTime());
                jarOutputStream.putNextEntry(rewrittenEntry);

                Object transformed = this.classRewritor.transform(data);
                byte[] transformedBytes = (byte[]) transformed;
                // When the rewriter returns null the entry keeps its original bytes.
                jarOutputStream.write(transformedBytes != null ? transformedBytes : data);

            }
            else if (!isJarEntryExcluded(entry))
            {
                // Entries that match packagingOptions excludes are left out of the output jar.
                // Class entries skip that check while rewriting is on, and are checked like any
                // other entry while it is off.
                JarEntry copiedEntry = new JarEntry(entry.getName());
                copiedEntry.setTime(entry.getTime());
                jarOutputStream.putNextEntry(copiedEntry);

                jarOutputStream.write(data);
            }
        }
        // Closing the output writes the jar's central directory; without it the output jar is
        // incomplete.
        jarOutputStream.flush();
        jarOutputStream.close();
        jarInputStream.close();
        // Always true on a normal return, and transform ignores the value.
        return true;
    }

    /**
     * Reads android.packagingOptions.excludes again for every entry and compares each value to the
     * full entry name by plain equality. So "META-INF/LICENSE" matches only that exact path, and
     * patterns are not expanded.
     */
    private boolean isJarEntryExcluded(JarEntry jarEntry)
    {
        // the android extension is only reachable dynamically
        Object excludes = InvokerHelper.getProperty(InvokerHelper.getProperty(InvokerHelper.getProperty(this.project, "android"), "packagingOptions"), "excludes");

        // The excludes collection is iterated dynamically, and each element is cast to String
        // before the comparison.
        for (Iterator iterator = (Iterator) InvokerHelper.invokeMethod(excludes, "iterator", null); iterator.hasNext() ; ) { String str = ShortTypeHandling.castToString(iterator.next());

            if (DefaultTypeTransformation.compareEqual(str, jarEntry.getName())) {
                this.project.getLogger().info("[maa.info] jar entry excluded " +str);
                return true;

            }
        }
        return false;
    }

    /**
     * The check is case-insensitive, so "a/Foo.CLASS" counts as a class.
     */
    private static boolean isClass(String name)
    {
        String lowerName = name.toLowerCase();

        return lowerName.endsWith(".class");
    }

    /**
     * Creates missing parent directories and overwrites any existing file at the target.
     */
    private static boolean writeClass(byte[] bytes, File file) throws IOException {
        File parentDir = file.getParentFile();
        if (!parentDir.exists())  {
            parentDir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            // always false; callers ignore the result
            return false;
        }
        finally {
            if (out != null)
                out.close();
        }
    }

    /**
     * Creates missing target directories, overwrites the target, and closes each channel that was
     * opened even when the transfer throws.
     */
    private static void copyFile(File source, File target) throws IOException {
        FileChannel sourceChannel = null;
        FileChannel targetChannel = null;
        File parentDir = target.getParentFile();
        if (!parentDir.exists())  {
            parentDir.mkdirs();
        }

        try {
            sourceChannel = new FileInputStream(source).getChannel();
            targetChannel = new FileOutputStream(target).getChannel();
            targetChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
        }
        finally {
            if (sourceChannel != null)
                sourceChannel.close();
            if (targetChannel != null)
                targetChannel.close();
        }
    }

    /**
     * Reads a stream to its end into an exactly sized array. The first buffer is sized from
     * available(); when it fills up, a probe byte shows whether more data follows, and only then
     * does it grow by 1000 bytes.
     */
    private static byte[] readClass(InputStream stream) throws IOException {
        // A null stream is reported as a missing class instead of failing later in read.
        if (stream == null) {
            throw new IOException("Class not found");
        }
        byte[] buffer = new byte[stream.available()];
        int offset = 0;

        while (true)
        {
            int count = stream.read(buffer, offset, buffer.length - offset);
            if (count == -1)
            {
                // The stream ended early, so the array is trimmed: 600 bytes read into a 1001-byte
                // buffer yield a 600-byte array.
                if (offset < buffer.length) {
                    byte[] trimmed = new byte[offset];

                    System.arraycopy(buffer, 0, trimmed, 0, offset);
                    buffer = trimmed;
                }
                return buffer;
            }

            offset += count;
            if (offset == buffer.length) {
                // A full buffer cannot tell end of stream from more data, so one extra byte is
                // read to decide. If available() gave 0, the first read asks for 0 bytes and this
                // probe starts the 1000-byte growth.
                int nextByte = stream.read();
                if (nextByte < 0) {
                    return buffer;
                }

                // buffer is full but the stream has more data: grow it
                byte[] grown = new byte[buffer.length + 1000];

                System.arraycopy(buffer, 0, grown, 0, offset);
                grown[offset] = (byte) nextByte;
                buffer = grown;

                // Counts the probe byte already stored at grown[offset], so the next read
                // continues after it.
                offset++;
            }
        }
    }

}
