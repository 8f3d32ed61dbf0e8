/*
 * A Logger2 with no overrides: it keeps the base emit and throwable methods, which do nothing, so
 * it prints nothing.
 */
package logging;

import java.util.Map;

final class BootstrapLogger extends Logger2 {
  BootstrapLogger(Map config) {
    super(config);
  }
}
