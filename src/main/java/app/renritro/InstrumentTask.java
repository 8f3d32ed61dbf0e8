package app.renritro;

import org.gradle.api.DefaultTask;

/**
 * The task TaskAddedClosure registers as "maaInstrumentTask" for Android plugins before the Transform API,
 * where the dex task depends on it; it has no action of its own here (MaaTransform does the work).
 */
public class InstrumentTask extends DefaultTask {
}
