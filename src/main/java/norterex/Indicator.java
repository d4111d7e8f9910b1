package norterex;

/**
 * The requester's indicator; once disposed, nothing is loaded or kept for it.
 */
public interface Indicator {
  boolean isDisposed();
}
