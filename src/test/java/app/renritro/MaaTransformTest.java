/*
 * Drives MaaTransform through TransformHost on freshly compiled classes and checks the rewritten
 * bytecode by searching javap's text of the output. Each test compiles sources into
 * TemporaryFolder directories, then runs either the transform or the task path into another
 * folder. It then checks instruction strings, a class-level annotation, byte equality with the
 * input, or that the class still loads and verifies.
 */
package app.renritro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The build-time rewriter, driven through MaaTransform as the Transform API drives it. */
public class MaaTransformTest {

    @Rule
    public TemporaryFolder dirs = new TemporaryFolder();

    @Test
    public void callsGoThroughTheRuntimeAndTheClassIsTagged() throws Exception {
        File out = dirs.newFolder("out");
        TransformHost.transform(TransformHost.compile(TransformHost.SAMPLE, dirs.newFolder("in")), out);

        String code = TransformHost.javap(new File(out, "sample/Fetch.class"));
        // The instance call client.newCall(request) has to become a static call whose first
        // parameter is the former receiver, so both the invokestatic opcode and the full
        // descriptor with OkHttpClient first are required.
        assertTrue(code.contains("invokestatic") && code.contains("com/albetor/sdk/instrumentation/OkHttp3Instrumentation.newCall:(Lokhttp3/OkHttpClient;Lokhttp3/Request;)Lokhttp3/Call;"));
        assertTrue(code.contains("com/albetor/sdk/instrumentation/HttpInstrumentation.openConnection:(Ljava/net/URL;)Ljava/net/URLConnection;"));
        assertTrue(code.contains("com/albetor/sdk/instrumentation/WebviewInstrumentation.loadUrl:(Landroid/webkit/WebView;Ljava/lang/String;)V"));
        assertFalse(code.contains("okhttp3/OkHttpClient.newCall"));
        assertTrue(code.contains("RuntimeInvisibleAnnotations") && code.contains("com.albetor.sdk.instrumentation.Instrumented"));
        // the rewritten class still verifies
        try (URLClassLoader loader = new URLClassLoader(new URL[] {out.toURI().toURL()}, getClass().getClassLoader())) {
            // Loading with initialization links the class, which runs the verifier on the
            // rewritten methods; the parent loader is the test's, so OkHttp, the android classes
            // and the instrumentation classes resolve from the test class path.
            Class.forName("sample.Fetch", true, loader).getDeclaredMethods();
        }
    }

    @Test
    public void aWebViewSubclassCallingItsOwnLoadUrlIsRewritten() throws Exception {
        File out = dirs.newFolder("out");
        // Page's own loadUrl call is compiled against sample/Page rather than
        // android/webkit/WebView, so the rewriter has to find WebView among Page's supertypes to
        // catch it.
        TransformHost.transform(TransformHost.compile("package sample;\npublic class Page extends android.webkit.WebView {\n"
                + "    public Page(android.content.Context context) { super(context); }\n"
                + "    void open() { loadUrl(\"https://example.com\"); }\n}\n", dirs.newFolder("in")), out);

        assertTrue(TransformHost.javap(new File(out, "sample/Page.class")).contains("WebviewInstrumentation.loadUrl"));
    }

    /** The caller is read first: it is in the input handed over before the subclass's. */
    @Test
    public void aCallOnAWebViewSubclassReadAfterItsCallerIsRewritten() throws Exception {
        File callers = TransformHost.compile("package sample;\npublic class Opener {\n"
                + "    void open(Page page) { page.loadUrl(\"https://example.com\"); }\n}\n"
                + "class Page extends android.webkit.WebView {\n    Page(android.content.Context context) { super(context); }\n}\n", dirs.newFolder("callers"));
        File pages = dirs.newFolder("pages");
        new File(pages, "sample").mkdirs();
        // Moving Page.class into a second directory, handed over after the first, means the
        // rewriter meets Opener's page.loadUrl call, owned by sample/Page, before it has read
        // Page; the mkdirs is needed because Files.move does not create the target's parent.
        Files.move(new File(callers, "sample/Page.class").toPath(), new File(pages, "sample/Page.class").toPath());
        File out = dirs.newFolder("out");
        TransformHost.transform(new File[] {callers, pages}, out);

        assertTrue(TransformHost.javap(new File(out, "sample/Opener.class")).contains("WebviewInstrumentation.loadUrl"));
    }

    /** Before the Transform API: the dex task reads the classes rewritten in place, and the originals come back after. */
    @Test
    public void theDexTasksClassesAreInstrumentedAndPutBack() throws Exception {
        File in = TransformHost.compile(TransformHost.SAMPLE, dirs.newFolder("in"));
        File fetch = new File(in, "sample/Fetch.class");
        byte[] original = Files.readAllBytes(fetch.toPath());
        File build = dirs.newFolder("build");
        // instrumentHere rewrites the classes under in where they lie, so the same Fetch.class
        // file is read back rather than a copy under build.
        TransformHost.inHost("instrumentHere", new File[] {in}, build);
        assertTrue(TransformHost.javap(fetch).contains("com/albetor/sdk/instrumentation/WebviewInstrumentation.loadUrl"));

        TransformHost.inHost("deinstrumentHere", new File[] {in}, build);
        // deinstrumentHere must restore the exact bytes saved before, not merely an equivalent
        // class.
        assertArrayEquals(original, Files.readAllBytes(fetch.toPath()));
    }

    @Test
    public void anInstrumentedClassAndTheRuntimeItselfAreCopiedUnchanged() throws Exception {
        File once = dirs.newFolder("once");
        TransformHost.transform(TransformHost.compile(TransformHost.SAMPLE, dirs.newFolder("in")), once);
        File twice = dirs.newFolder("twice");
        // The output of one run, fed into a second run, must come out byte for byte the same.
        TransformHost.transform(once, twice);
        assertArrayEquals(Files.readAllBytes(new File(once, "sample/Fetch.class").toPath()),
                Files.readAllBytes(new File(twice, "sample/Fetch.class").toPath()));

        // the runtime's wrappers make the real calls: the filter leaves them as they are
        File runtime = dirs.newFolder("runtime");
        File wrapper = new File(runtime, "com/albetor/sdk/instrumentation/OkHttp3Instrumentation.class");
        wrapper.getParentFile().mkdirs();
        // The wrapper's class file comes from target/classes, so the main classes must be compiled
        // first; its own newCall calls must come through the transform untouched.
        Files.copy(new File("target/classes/com/albetor/sdk/instrumentation/OkHttp3Instrumentation.class").toPath(), wrapper.toPath());
        File out = dirs.newFolder("out");
        TransformHost.transform(runtime, out);
        assertArrayEquals(Files.readAllBytes(wrapper.toPath()),
                Files.readAllBytes(new File(out, "com/albetor/sdk/instrumentation/OkHttp3Instrumentation.class").toPath()));
    }
}
