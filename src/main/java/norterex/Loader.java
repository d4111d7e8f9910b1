package norterex;

/**
 * Loads the object for a request; the caller supplies it to a {@link Cache}.
 */
public interface Loader {
  Object load(LoadRequest request);
}
