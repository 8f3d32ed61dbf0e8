package app.renritro;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.gradle.api.DefaultTask;
import org.gradle.api.Project;
import org.gradle.api.tasks.TaskAction;

/**
 * The task TaskAddedClosure registers as "maaDeinstrumentTask" for Android plugins before the Transform API,
 * where it finalizes the dex task: it puts back the originals of the classes InstrumentTask rewrote.
 */
public class DeinstrumentTask extends DefaultTask {

    @TaskAction
    public void deinstrument() throws IOException {
        deinstrument(getProject());
    }

    static void deinstrument(Project project) throws IOException {
        File originals = InstrumentTask.originals(project);
        File index = new File(originals, "index");
        if (!index.isFile()) {
            return;
        }
        List<String> paths = Files.readAllLines(index.toPath());
        for (int i = 0; i < paths.size(); i++) {
            File original = new File(originals, String.valueOf(i));
            Files.copy(original.toPath(), Paths.get(paths.get(i)), StandardCopyOption.REPLACE_EXISTING);
            original.delete();
        }
        index.delete();
        project.getLogger().info("[maa.info] " + paths.size() + " class files put back after dex");
    }
}
