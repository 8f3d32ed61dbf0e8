/*
 * Base logger whose threshold comes from the "loglevel" entry of a config map. debug, info, warn
 * and error each emit only when the threshold's priority is at least that message level's
 * priority. Subclasses decide where output goes by overriding emit and the throwable methods,
 * which do nothing here.
 */
package logging;

import java.util.HashMap;
import java.util.Map;

public abstract class Logger2 {
  protected final int level;

  private static Logger2 defaultLogger;

  static {
    // Builds a BootstrapLogger from an empty map when the class initialises; with no "loglevel"
    // key it takes WARN.
    Map map = new HashMap();
    new BootstrapLogger(map);
  }

  public Logger2(Map<String, String> config) {
    // The value must match a Level constant name exactly, such as "INFO", or Level.valueOf throws
    // IllegalArgumentException; a null config map throws NullPointerException here.
    String str = config.get("loglevel");
    Level configuredLevel;
    if (str != null)
      configuredLevel = Level.valueOf(str);
    else
      configuredLevel = Level.WARN;
    this.level = configuredLevel.getPriority();
  }

  public void errorWithThrowable(String message, Throwable throwable) {
  }

  public void warnWithThrowable(String message, Throwable throwable) {
  }

  protected void emit(String levelName, String message) {
  }

  public final void debug(String message) {
    // A higher priority means more verbose output. Example: a threshold of INFO (3) passes info,
    // warn and error but drops debug (5).
    if (this.level >= Level.DEBUG.getPriority())
      synchronized (this) {
        emit("debug", message);
      }
  }

  public final void info(String message) {
    if (this.level >= Level.INFO.getPriority())
      emit("info", message);
  }

  public final void warn(String message) {
    if (this.level >= Level.WARN.getPriority())
      emit("warn", message);
  }

  public final void error(String message) {
    if (this.level >= Level.ERROR.getPriority())
      emit("error", message);
  }

  public enum Level {
    /**
     * Priorities run from the most verbose level, 5, down to the least, 1.
     */
    DEBUG(5), VERBOSE(4), INFO(3), WARN(2), ERROR(1);

    private final int priority;

    Level(int priority) {
      this.priority = priority;
    }

    public final int getPriority() {
      return this.priority;
    }
  }
}
