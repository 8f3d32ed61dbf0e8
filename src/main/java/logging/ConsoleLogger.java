/*
 * Prints log lines to standard output and, for the throwable variants, the stack trace to standard
 * error; the level checks come from Logger2.
 */
package logging;

import java.util.Map;

public final class ConsoleLogger extends Logger2 {
  public ConsoleLogger(Map<String, String> config) {
    super(config);
  }

  @Override
  protected final void emit(String levelName, String message) {
    synchronized (this) {
      StringBuilder builder = new StringBuilder();
      // Example: emit("INFO", "ready") prints "[maa.info] ready".
      builder.append("[").append("maa").append(".").append(levelName.toLowerCase()).append("]").append(" ").append(message);
      System.out.println(builder.toString());
    }
  }

  @Override
  public final void errorWithThrowable(String message, Throwable throwable) {
    // Gated on WARN, like warnWithThrowable. The lock is held across both prints, and emit taking
    // it again is allowed because Java monitors are reentrant.
    if (this.level >= Level.WARN.getPriority())
      synchronized (this) {
        emit("error", message);
        throwable.printStackTrace(System.err);
      }
  }

  @Override
  public final void warnWithThrowable(String message, Throwable throwable) {
    if (this.level >= Level.WARN.getPriority())
      synchronized (this) {
        emit("warn", message);
        throwable.printStackTrace(System.err);
      }
  }
}
