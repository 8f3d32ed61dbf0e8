package app.renritro;

import org.gradle.api.DefaultTask;

/**
 * The task TaskAddedClosure registers as "maaDeinstrumentTask" for Android plugins before the Transform API,
 * where the dex task depends on it; it has no action of its own here (MaaTransform does the work).
 */
public class DeinstrumentTask extends DefaultTask {
}
