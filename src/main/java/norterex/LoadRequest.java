package norterex;

/**
 * A request to a {@link Cache}, which the caller supplies.
 */
public interface LoadRequest {
  Indicator getIndicator();
}
