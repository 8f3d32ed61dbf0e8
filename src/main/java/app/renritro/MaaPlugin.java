/*
 * Gradle plugin entry for Android builds: apply requires the android extension, stores the project
 * and publishes a log level in the MAA.AgentArgs system property. It then runs a TaskAddedClosure
 * on the project, which creates and wires the instrumentation tasks and calls back
 * getMustRunAfterTasks for ordering.
 */
package app.renritro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.UnknownTaskException;
import org.gradle.api.logging.Logger;
import org.gradle.api.plugins.PluginContainer;
import org.gradle.api.tasks.TaskContainer;

@SuppressWarnings("GroovyUnusedDeclaration")
public class MaaPlugin implements Plugin<Project> {
  private static final String pluginVersion = "1.4.3";

  /**
   * Set only in apply, so createTask must not be called before apply.
   */
  private Project project;

  /**
   * Returns a List<Task> typed as Object, empty when nothing matches; a known plugin whose task
   * name is absent is skipped rather than failing the build.
   */
  public Object getMustRunAfterTasks(Project project) {
    List<Task> tasks = new ArrayList<Task>();
    TaskContainer allTasks = project.getTasks();
    PluginContainer plugins = project.getPlugins();

    if (plugins.hasPlugin("newlens")) {
      try {
        tasks.add(allTasks.getByName("networkBenchNewLensInstrumentTask"));
      } catch (UnknownTaskException e) {
        // NewLens task doesn't exist
      }
    }
    if (plugins.hasPlugin("newrelic")) {
      try {
        tasks.add(allTasks.getByName("newRelicInstrumentTask"));
      } catch (UnknownTaskException e) {
        // New Relic task doesn't exist or is not valid.
      }
    }
    if (plugins.hasPlugin("com.bugtags.library.plugin")) {
      try {
        tasks.add(allTasks.getByName("bugtagsInstrumentTask"));
      } catch (UnknownTaskException e) {
        // Bugtags task doesn't exist
      }
    }
    return tasks;
  }

  public void apply(Project project) {
    // Checks for the extension by property name, so any plugin that adds 'android' passes.
    if (!project.hasProperty("android")) {
      throw new RuntimeException("The MAA agent plugin depends on the Android plugin.\n" +
          "\t\t\t\t\tPlease apply the Android plugin before 'maa': \n" +
          "\n" +
          "\t\t\t\t\tapply plugin: 'com.android.application' (or 'com.android.library')\n" +
          "\n" +
          "\t\t\t\t\tapply plugin: 'maa'");
    }

    this.project = project;

    // The parameters for the transformer (the log level) are passed
    // through a system property.
    System.clearProperty("MAA.AgentArgs");
    // The property was cleared first so a value from an earlier apply in the same JVM doesn't
    // linger; the most verbose enabled level wins, e.g. under --info debug is off and info on,
    // giving loglevel=INFO.
    Logger logger = this.project.getLogger();
    if (logger.isDebugEnabled()) {
      System.setProperty("MAA.AgentArgs", "loglevel=DEBUG");
    } else if (logger.isInfoEnabled()) {
      System.setProperty("MAA.AgentArgs", "loglevel=INFO");
    } else if (logger.isWarnEnabled()) {
      System.setProperty("MAA.AgentArgs", "loglevel=WARN");
    } else if (logger.isErrorEnabled()) {
      System.setProperty("MAA.AgentArgs", "loglevel=ERROR");
    } else if (logger.isLifecycleEnabled()) {
      System.setProperty("MAA.AgentArgs", "loglevel=VERBOSE");
    }

    // The closure receives the project as its argument and this plugin as owner, which it casts
    // back to MaaPlugin.
    project.configure(project, new TaskAddedClosure(this, this));
    project.getLogger().info("[maa.info] MAA plugin loaded, version is " + pluginVersion);
  }

  public <T extends Task> T createTask(final String name, Class<T> task) {
    return makeTask(project, name, task);
  }

  /**
   * The 'type' entry makes Gradle create that class, which the unchecked cast relies on.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Task> T makeTask(Project project, final String taskName, Class<T> task) {
    Map<String, Object> args = new HashMap<String, Object>();
    args.put("name", taskName);
    args.put("type", task);
    return (T) project.task(args, taskName);
  }
}
