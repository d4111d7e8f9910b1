package norterex;

import java.util.regex.PatternSyntaxException;

import org.jetbrains.annotations.NotNull;

/**
 * Pattern compiler that takes the pattern whole and answers {@link ConstantMatcher#FALSE}
 * where the delegate finds it invalid, so that compiling never throws.
 */
public final class RegexCompiler extends DelegatingCompiler {
  public RegexCompiler(@NotNull PatternCompiler delegate) {
    super(delegate);
  }

  @Override
  @NotNull
  public Matcher compile(@NotNull String pattern) {
    try {
      return super.compile(pattern);
    } catch (PatternSyntaxException e) {
      return ConstantMatcher.FALSE;
    }
  }
}
