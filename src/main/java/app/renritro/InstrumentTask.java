package app.renritro;

import com.velreria.agent.rewriter.AgentTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.gradle.api.DefaultTask;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.tasks.TaskAction;

/**
 * The task TaskAddedClosure registers as "maaInstrumentTask" for Android plugins before the Transform API,
 * where the dex task depends on it: it rewrites the compiled classes the dex task reads (class folders and
 * jars) in place with AgentTransformer, keeping each original it changes for DeinstrumentTask.
 */
public class InstrumentTask extends DefaultTask {

    @TaskAction
    public void instrument() throws IOException {
        instrument(getProject());
    }

    /** The originals: file i came from line i of the file "index". */
    static File originals(Project project) {
        return new File(project.getBuildDir(), "intermediates/maa/originals");
    }

    static void instrument(Project project) throws IOException {
        List<File> inputs = new ArrayList<File>();
        for (Task task : project.getTasks()) {
            if (task.getDependsOn().contains("maaInstrumentTask")) {
                inputs.addAll(task.getInputs().getFiles().getFiles());
            }
        }
        AgentTransformer rewriter = new AgentTransformer();
        for (File input : inputs) {
            MaaTransform.learn(rewriter, input);
        }
        File originals = originals(project);
        originals.mkdirs();
        File index = new File(originals, "index");
        // originals of a run that was not put back yet stay
        List<String> kept = index.isFile() ? Files.readAllLines(index.toPath()) : new ArrayList<String>();
        for (File input : inputs) {
            List<Path> files = new ArrayList<Path>();
            if (input.isDirectory()) {
                try (Stream<Path> all = Files.walk(input.toPath())) {
                    files = all.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
                }
            } else if (input.getName().endsWith(".jar")) {
                files.add(input.toPath());
            }
            for (Path file : files) {
                byte[] original = Files.readAllBytes(file);
                byte[] rewritten = file.toString().endsWith(".jar") ? rewriteJar(rewriter, file.toFile()) : rewriter.transform(original);
                if (rewritten != null && rewritten != original) {
                    Files.write(new File(originals, String.valueOf(kept.size())).toPath(), original);
                    kept.add(file.toAbsolutePath().toString());
                    Files.write(file, rewritten);
                }
            }
        }
        Files.write(index.toPath(), kept);
        project.getLogger().info("[maa.info] " + kept.size() + " class files instrumented for dex, originals in " + originals);
    }

    /** The jar with its classes rewritten, or null when none changes. */
    private static byte[] rewriteJar(AgentTransformer rewriter, File jar) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean changed = false;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(jar)); ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    byte[] rewritten = rewriter.transform(data);
                    changed |= rewritten != data;
                    data = rewritten;
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
            }
        }
        return changed ? bytes.toByteArray() : null;
    }
}
