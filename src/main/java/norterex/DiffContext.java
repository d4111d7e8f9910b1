package norterex;

/**
 * The settings that a caller hands to a diff.
 */
public class DiffContext {
}
