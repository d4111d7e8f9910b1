/*
 * Wraps a java.util.logging logger, mapping debug to Level.FINE and info to Level.INFO, and
 * reports whether each of those levels is loggable.
 */
package norterex;

import java.util.logging.Level;

/**
 * The package's logger, handed on to java.util.logging.
 */
public final class Logger {
  private final java.util.logging.Logger delegate;

  /**
   * Package-private, so instances come only from LogFactory.getLogger.
   */
  Logger(java.util.logging.Logger delegate) {
    this.delegate = delegate;
  }

  public boolean isDebugEnabled() {
    return delegate.isLoggable(Level.FINE);
  }

  public void debug(String message) {
    delegate.fine(message);
  }

  public boolean isInfoEnabled() {
    return delegate.isLoggable(Level.INFO);
  }

  public void info(String message) {
    delegate.info(message);
  }
}
