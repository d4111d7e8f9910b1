package norterex;

/**
 * Gives the package's loggers.
 */
public final class LogFactory {
  public static Logger getLogger(String name) {
    return new Logger(java.util.logging.Logger.getLogger(name));
  }
}
