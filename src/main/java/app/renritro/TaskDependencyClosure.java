/*
 * Listener run for each task added to the project, choosing by name prefix how instrumentation is
 * wired. Newer dex builder or merger tasks only switch on the shared useTransformAPI flag, older
 * dex tasks run between maaInstrumentTask and maaDeinstrumentTask, and native-library strip tasks
 * are finalized by maaSkipStripDebugSymbolTask.
 */
package app.renritro;

import groovy.lang.Closure;
import groovy.lang.Reference;

import org.gradle.api.Project;
import org.gradle.api.Task;

@SuppressWarnings("GroovyAssignabilityCheck")
class TaskDependencyClosure extends Closure {
  /**
   * The same TransformContext the MaaTransform holds, so setting the flag here is seen there.
   */
  private Reference<TransformContext> transform;
  /**
   * Holds the Project, used only for its logger.
   */
  private Reference<Object> task;

  public TaskDependencyClosure(Object owner, Object thisObject, Reference<TransformContext> transform, Reference<Object> task) {
    super(owner, thisObject);
    this.transform = transform;
    this.task = task;
  }

  public Object doCall(final Object assembleTask) {
    // The warning and flag change happen on the first matching task only; later matches return
    // with no effect.
    if (((Task) assembleTask).getName().startsWith("transformClassesWithDexBuilderFor")
            || ((Task) assembleTask).getName().startsWith("transformDexArchiveWithDexMergerFor")) {
      // post Transform API
      if (!transform.get().getUseTransformAPI()) {
        ((Project) task.get()).getLogger().warn("[maa.info] Android Gradle plugin version 3.+ detected. Using transform API");
        transform.get().setUseTransformAPI(true);
        return null;
      } else {
        return null;
      }
    } else if (((Task) assembleTask).getName().startsWith("transformClassesWithDexFor")
            || ((Task) assembleTask).getName().startsWith("dex")) {
      // pre Transform API
      ((Task) assembleTask).dependsOn("maaInstrumentTask");
      ((Task) assembleTask).finalizedBy("maaDeinstrumentTask");

      ((Project) task.get()).getLogger().info("[maa.info] Task " + ((Task) assembleTask).getName() + " has been configured for Maa instrumentation..");
      return null;
    } else if (((Task) assembleTask).getName().startsWith("transformNative_libsWithStripDebugSymbol")
            || ((Task) assembleTask).getName().startsWith("transformNativeLibsWithStripDebugSymbol")) {

      // The returned value is ignored by the listener registration.
      return ((Task) assembleTask).finalizedBy("maaSkipStripDebugSymbolTask");
    } else {
      return null;
    }
  }
}
