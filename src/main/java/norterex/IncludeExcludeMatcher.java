/*
 * Accepts a path when it matches at least one include and no exclude; an empty list imposes no
 * condition.
 */
package norterex;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Compound matcher for including or excluding filenames, using a set of predicates.
 */
class IncludeExcludeMatcher implements Matcher {
  private final List includes;
  private final List excludes;

  public IncludeExcludeMatcher(List includes, List excludes) {
    this.includes = includes;
    this.excludes = excludes;
  }

  public boolean matches(@NotNull String path) {
    // With no includes, every path passes this check; otherwise one include match is required.
    if (includes.size() > 0 && !matchesAny(path, includes))
      return false;

    // Excludes win: "Foo.java" matching both "*.java" and "!Foo*" is rejected.
    if (excludes.size() > 0 && matchesAny(path, excludes))
      return false;

    return true;
  }

  private boolean matchesAny(@NotNull String path, @NotNull List list) {
    for (Iterator i = list.iterator(); i.hasNext(); ) {
      Matcher matcher = (Matcher) i.next();

      if (matcher.matches(path)) {
        return true;
      }
    }

    return false;
  }
}
