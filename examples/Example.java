import norterex.FilterFactory;
import norterex.Matcher;

/**
 * Compiles a glob pattern and prints whether each name matches it.
 */
public class Example {
  public static void main(String[] args) {
    Matcher matcher = FilterFactory.create(false, false, false).compile(args[0]);
    for (int i = 1; i < args.length; i++) {
      System.out.println(args[i] + " " + matcher.matches(args[i]));
    }
  }
}
