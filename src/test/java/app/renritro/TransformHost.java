/*
 * Fakes enough of Gradle and the Android Transform API to run the build-time rewriter without
 * either. Every Gradle and Transform interface here is a java.lang.reflect.Proxy built by fake,
 * answering only the methods named in its map. Callers go through transform or inHost, which
 * reload this class in a loader whose class path lacks the org/ow2/asm entries and call one of its
 * static (File[], File) methods there. transformHere builds a TransformInvocation over directory
 * inputs, while instrumentHere and deinstrumentHere first let TaskDependencyClosure wire a fake
 * dex task and run their task only if it did.
 */
package app.renritro;

import com.android.build.api.transform.DirectoryInput;
import com.android.build.api.transform.Format;
import com.android.build.api.transform.QualifiedContent;
import com.android.build.api.transform.TransformInput;
import com.android.build.api.transform.TransformInvocation;
import com.android.build.api.transform.TransformOutputProvider;

import groovy.lang.Closure;
import groovy.lang.Reference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.file.FileCollection;
import org.gradle.api.tasks.TaskContainer;
import org.gradle.api.tasks.TaskInputs;
import org.gradle.api.file.ConfigurableFileTree;
import org.gradle.api.logging.Logger;
import org.junit.Test;

/**
 * The host's part for the build-time tools (not a test): Gradle and the Android plugin are not on
 * these machines, so this hands MaaTransform a directory of compiled classes the way the Transform
 * API does (one directory input, a full build) and writes what it returns. Each rewritten call is
 * printed by the rewriter's own log; the javap lines of the output that call com.albetor follow.
 * Run: mvn -B -ntp test -Dtest=TransformHost [-Dtransform.in=dir-of-classes] (output:
 * target/maa-transform/out). Without transform.in it compiles a small class with an OkHttp call,
 * a URL connection and a WebView load. With -Dtransform.path=tasks it takes the path before the
 * Transform API instead (tasksHere).
 */
public class TransformHost {

    /**
     * compile reads the package from the first line and names the file after the last public
     * class, so this source becomes src/sample/Fetch.java.
     */
    static final String SAMPLE = "package sample;\n"
            + "public class Fetch {\n"
            + "    okhttp3.Call fetch(okhttp3.OkHttpClient client, String url) {\n"
            + "        return client.newCall(new okhttp3.Request.Builder().url(url).build());\n"
            + "    }\n"
            + "    java.net.URLConnection open(java.net.URL url) throws java.io.IOException {\n"
            + "        return url.openConnection();\n"
            + "    }\n"
            + "    void show(android.webkit.WebView view, String url) {\n"
            + "        view.loadUrl(url);\n"
            + "    }\n"
            + "}\n";

    @Test
    public void run() throws Exception {
        File work = new File("target/maa-transform");
        String given = System.getProperty("transform.in");
        // With no transform.in the sample is compiled under target/maa-transform/in; a given
        // directory is read where it lies.
        File in = given != null ? new File(given) : compile(SAMPLE, new File(work, "in"));
        File out = new File(work, "out");
        System.setProperty("MAA.AgentArgs", "loglevel=INFO");
        if ("tasks".equals(System.getProperty("transform.path"))) {
            inHost("tasksHere", new File[] {in}, work);
        } else {
            transform(in, out);
            printCalls(out);
        }
    }

    /** The javap lines of the classes under dir that name com.albetor. */
    static void printCalls(File dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            // The cast turns the stream's iterator into an Iterable so a plain loop can walk it
            // inside the try-with-resources that closes the walk.
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                for (String line : javap(file.toFile()).split("\n")) {
                    // Constant-pool entries of javap -v start with '#' once trimmed; dropping them
                    // keeps the instruction and attribute lines, whose trailing comments still
                    // name the com/albetor targets.
                    if ((line.contains("com/albetor") || line.contains("com.albetor")) && !line.trim().startsWith("#")) {
                        System.out.println(dir.toPath().relativize(file) + ": " + line.trim());
                    }
                }
            }
        }
    }

    /**
     * The path before the Transform API (-Dtransform.path=tasks): a dex task that reads the classes
     * under ins, as TaskDependencyClosure configures it; the host runs the task it depends on,
     * prints the calls the dex task reads, then runs the task that finalizes it. Build folder: work.
     */
    public static void tasksHere(File[] ins, File work) throws Exception {
        // Order matters: the instrument task must run before the classes are printed as the dex
        // task reads them, and the deinstrument task afterwards restores them.
        instrumentHere(ins, work);
        for (File in : ins) {
            System.out.println("dexDebug reads:");
            printCalls(in);
        }
        deinstrumentHere(ins, work);
        for (File in : ins) {
            System.out.println("after maaDeinstrumentTask (no line: the originals are back):");
            printCalls(in);
        }
    }

    public static void instrumentHere(File[] ins, File work) throws Exception {
        Set<Object> dependsOn = new LinkedHashSet<>();
        Task dex = dexTask(ins, work, dependsOn, new LinkedHashSet<>());
        System.out.println("dexDebug depends on " + dependsOn);
        // InstrumentTask.instrument runs only if the closure made the dex task depend on
        // maaInstrumentTask by name; otherwise the classes stay as they were and no rewritten call
        // is seen.
        if (dependsOn.contains("maaInstrumentTask")) {
            InstrumentTask.instrument(project(work, dex));
        }
    }

    public static void deinstrumentHere(File[] ins, File work) throws Exception {
        Set<Object> finalizedBy = new LinkedHashSet<>();
        Task dex = dexTask(ins, work, new LinkedHashSet<>(), finalizedBy);
        System.out.println("dexDebug is finalized by " + finalizedBy);
        // Likewise the deinstrument task runs only when the closure wired maaDeinstrumentTask as a
        // finalizer of the dex task.
        if (finalizedBy.contains("maaDeinstrumentTask")) {
            DeinstrumentTask.deinstrument(project(work, dex));
        }
    }

    /** A dex task reading ins, configured by TaskDependencyClosure; its dependencies land in the sets. */
    private static Task dexTask(File[] ins, File work, Set<Object> dependsOn, Set<Object> finalizedBy) {
        // The dex task's input files are exactly the given directories, in their given order.
        FileCollection files = fake(FileCollection.class, Map.of("getFiles", args -> new LinkedHashSet<>(Arrays.asList(ins))));
        TaskInputs inputs = fake(TaskInputs.class, Map.of("getFiles", args -> files));
        Task dex = fake(Task.class, Map.of(
                "getName", args -> "dexDebug",
                "dependsOn", args -> {
                    // The varargs of dependsOn(Object...) arrive as one array in args[0]; its
                    // elements go into the caller's set, which getDependsOn hands back, so the
                    // closure sees what it has added.
                    dependsOn.addAll(Arrays.asList((Object[]) args[0]));
                    return null;
                },
                "finalizedBy", args -> {
                    finalizedBy.addAll(Arrays.asList((Object[]) args[0]));
                    return null;
                },
                "getDependsOn", args -> dependsOn,
                "getInputs", args -> inputs));
        Project project = project(work, dex);
        // The closure is run on the dex task with a fresh TransformContext; whatever it wires
        // through dependsOn and finalizedBy lands in the two sets.
        new TaskDependencyClosure(project, project, new Reference<>(new TransformContext()), new Reference<>(project)).call(dex);
        return dex;
    }

    /**
     * Runs MaaTransform over the classes under in, writing them under out. The rewriter is written
     * against ASM 3, and Robolectric brings a newer ASM under the same names, so the transform runs
     * in a class loader of the test class path without the newer one, as the plugin's own class
     * path would be.
     */
    static void transform(File in, File out) throws Exception {
        transform(new File[] {in}, out);
    }

    /** The same over several directory inputs, handed over in this order. */
    static void transform(File[] ins, File out) throws Exception {
        inHost("transformHere", ins, out);
    }

    /** Calls the host's method of that name with (ins, out) in the class loader described above. */
    static void inHost(String method, File[] ins, File out) throws Exception {
        List<URL> urls = new ArrayList<>();
        // Entries whose path contains org/ow2/asm, the Maven repository layout of the ASM group,
        // are left out, so the newer ASM under those names cannot be found.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.contains("org/ow2/asm")) {
                urls.add(new File(entry).toURI().toURL());
            }
        }
        // The parent is the platform loader, not the test's, so TransformHost and everything it
        // reaches load again from the filtered path; the File arguments pass between the two
        // loaders because java.io.File comes from the boot loader both share.
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            // The method is looked up as a static (File[], File) method, which is why
            // instrumentHere, deinstrumentHere, tasksHere and transformHere all take that
            // signature.
            loader.loadClass(TransformHost.class.getName()).getDeclaredMethod(method, File[].class, File.class).invoke(null, ins, out);
        } catch (InvocationTargetException e) {
            // The reflective wrapper is removed so a caller sees the exception the method itself
            // threw.
            throw (Exception) e.getCause();
        }
    }

    public static void transformHere(File[] ins, File out) throws Exception {
        TransformContext context = new TransformContext();
        // what TaskDependencyClosure sets when the Android plugin has dex builder tasks
        context.setUseTransformAPI(true);
        new MaaTransform(project(out), context).transform(invocation(ins, out));
    }

    /** Compiles one source for Java 8, against the test class path, into dir. */
    static File compile(String source, File dir) throws IOException {
        // substring(8, ...) skips the eight characters of "package " up to the semicolon, and the
        // greedy regex keeps the name after the last "public class"; for the Opener source that
        // gives src/sample/Opener.java next to dir, with the package-private Page in the same
        // file.
        File src = new File(dir.getParentFile(), "src/" + source.substring(8, source.indexOf(';')).replace('.', '/') + "/"
                + source.replaceAll("(?s).*public class (\\w+).*", "$1") + ".java");
        src.getParentFile().mkdirs();
        Files.write(src.toPath(), source.getBytes("UTF-8"));
        dir.mkdirs();
        // The test class path lets the sources use okhttp3 and android classes; null for the three
        // streams means the standard ones are used, and any nonzero status becomes an IOException.
        int status = ToolProvider.getSystemJavaCompiler().run(null, null, null, "--release", "8", "-nowarn",
                "-cp", System.getProperty("java.class.path"), "-d", dir.getPath(), src.getPath());
        if (status != 0) {
            throw new IOException("javac failed for " + src);
        }
        return dir;
    }

    static String javap(File classFile) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // javap runs inside this JVM through java.util.spi.ToolProvider; -v adds the constant pool
        // and attributes such as RuntimeInvisibleAnnotations to the -c code listing, and get()
        // throws if the runtime has no javap.
        java.util.spi.ToolProvider.findFirst("javap").get().run(new PrintWriter(text, true), new PrintWriter(System.err, true),
                "-c", "-v", classFile.getPath());
        return text.toString();
    }

    private static TransformInvocation invocation(File[] ins, File out) {
        List<DirectoryInput> directories = new ArrayList<>();
        for (File in : ins) {
            directories.add(fake(DirectoryInput.class, Map.of(
                    "getFile", args -> in,
                    "getName", args -> "classes" + directories.size(),
                    "getContentTypes", args -> Collections.singleton(QualifiedContent.DefaultContentType.CLASSES),
                    "getScopes", args -> EnumSet.of(QualifiedContent.Scope.PROJECT))));
        }
        TransformInput input = fake(TransformInput.class, Map.of(
                "getJarInputs", args -> Collections.emptyList(),
                "getDirectoryInputs", args -> directories));
        // getContentLocation(name, types, scopes, format) sends every directory input to out
        // itself and anything else to out/name.jar, so classes from several inputs end up in one
        // tree.
        TransformOutputProvider outputs = fake(TransformOutputProvider.class, Map.of(
                "deleteAll", args -> delete(out),
                "getContentLocation", args -> args[3] == Format.DIRECTORY ? out : new File(out, args[0] + ".jar")));
        return fake(TransformInvocation.class, Map.of(
                "getInputs", args -> Collections.singletonList(input),
                "getOutputProvider", args -> outputs,
                "isIncremental", args -> false));
    }

    /** The Project calls the plugin makes: its logger, fileTree(dir, configure), build folder and tasks. */
    private static Project project(File buildDir, Task... tasks) {
        // The logger answers nothing, so its boolean checks return false and every log call does
        // nothing.
        Logger logger = fake(Logger.class, Map.of());
        TaskContainer container = fake(TaskContainer.class, Map.of("iterator", args -> Arrays.asList(tasks).iterator()));
        // fileTree(dir, closure) arrives as args[0] and args[1]; the dir may be any object, so it
        // goes through String.valueOf.
        return fake(Project.class, Map.of(
                "getLogger", args -> logger,
                "fileTree", args -> fileTree(new File(String.valueOf(args[0])), (Closure<?>) args[1]),
                "getBuildDir", args -> buildDir,
                "getTasks", args -> container));
    }

    /** A file tree that the closure configures (include patterns) and that iterates its files. */
    private static ConfigurableFileTree fileTree(File dir, Closure<?> configure) {
        List<String> suffixes = new java.util.ArrayList<>();
        ConfigurableFileTree tree = fake(ConfigurableFileTree.class, Map.of(
                "include", args -> {
                    for (Object pattern : (Object[]) args[0]) {
                        suffixes.add(String.valueOf(pattern).replace("**/*", ""));
                    }
                    return null;
                },
                "iterator", args -> {
                    try (Stream<Path> files = Files.walk(dir.toPath())) {
                        // A tree whose closure called no include has no suffixes and yields no
                        // files; each iterator call walks the directory again.
                        return files.map(Path::toFile).filter(f -> f.isFile() && suffixes.stream().anyMatch(f.getName()::endsWith))
                                .collect(Collectors.toList()).iterator();
                    }
                }));
        // DELEGATE_FIRST with the tree as delegate makes an include(...) call inside the Groovy
        // closure reach this tree; both must be set before the closure is called.
        configure.setResolveStrategy(Closure.DELEGATE_FIRST);
        configure.setDelegate(tree);
        configure.call(tree);
        return tree;
    }

    private static Object delete(File dir) throws IOException {
        if (dir.exists()) {
            try (Stream<Path> files = Files.walk(dir.toPath())) {
                // Reverse order puts each directory after the paths inside it, so it is already
                // empty when its turn comes; failed deletes are ignored.
                files.sorted(Collections.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        return null;
    }

    interface Answer {
        Object apply(Object[] args) throws Exception;
    }

    /** An interface whose named methods answer as given; every other call returns null or false. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, Answer> answers) {
        return (T) Proxy.newProxyInstance(TransformHost.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Methods are matched by name only, so all overloads of a name share one answer and
            // must cope with its args.
            Answer answer = answers.get(method.getName());
            if (answer != null) {
                return answer.apply(args);
            }
            if (method.getName().equals("toString")) {
                return type.getSimpleName();
            }
            // An unanswered method returning another primitive, such as int, would get null and
            // fail on unboxing, so only methods returning objects, void or boolean may go
            // unanswered.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }
}
