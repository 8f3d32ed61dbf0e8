/*
 * Groovy closure run once per project from MaaPlugin.apply: it creates the instrument,
 * deinstrument and strip-debug-symbol tasks, orders instrumentation after other plugins'
 * instrumentation tasks, and registers a MaaTransform with the android extension. It then listens
 * for tasks added later; the shared TransformContext lets that listener's flag reach the
 * transform.
 */
package app.renritro;

import groovy.lang.Closure;
import groovy.lang.Reference;

import java.util.Collection;

import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.gradle.api.Project;
import org.gradle.api.Task;

@SuppressWarnings("GroovyAssignabilityCheck")
class TaskAddedClosure extends Closure {

  public TaskAddedClosure(Object owner, Object thisObject) {
    super(owner, thisObject);
  }

  @SuppressWarnings("unchecked")
  public Object doCall(final Object assembleTask) {
    Reference<Object> atask       = new Reference<Object>(assembleTask);
    Task instrumentTask           = ((Project) atask.get())
        .task(ScriptBytecodeAdapter.createMap(new Object[]{"type", InstrumentTask.class}), "maaInstrumentTask");
    Task deinstrumentTask         = ((Project) atask.get())
        .task(ScriptBytecodeAdapter.createMap(new Object[]{"type", DeinstrumentTask.class}), "maaDeinstrumentTask");
    // getOwner must be the MaaPlugin passed as owner in apply, or this cast fails.
    Collection<?> previousTask    = (Collection<?>) ((MaaPlugin) getOwner()).getMustRunAfterTasks((Project) atask.get());
    // run after the instrumentation tasks of other plugins, if there are any
    if (!previousTask.isEmpty()) {
      instrumentTask.setMustRunAfter(previousTask);
    }
    Task skipStripDebugSymbolTask = ((Project) atask.get())
        .task(ScriptBytecodeAdapter.createMap(new Object[]{"type", StripDebugSymbolsTask.class}), "maaSkipStripDebugSymbolTask");

    // Null when apply found no enabled log level.
    String agentArgs = System.getProperty("MAA.AgentArgs");
    ((Project) atask.get()).getLogger().debug("[maa.debug] TransformAPI: registering MaaTransform, " + agentArgs);
    Reference<TransformContext> tcontext = new Reference<TransformContext>(new TransformContext());
    MaaTransform transform = new MaaTransform((Project) atask.get(), tcontext.get());
    // the android extension is resolved as a dynamic property of the project
    InvokerHelper.invokeMethod(InvokerHelper.getProperty(atask.get(), "android"), "registerTransform", transform);
    ((Project) atask.get()).getTasks().whenTaskAdded(new TaskDependencyClosure(this, getThisObject(), tcontext, atask));
    return null;
  }
}
