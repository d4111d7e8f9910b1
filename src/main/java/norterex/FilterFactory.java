package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * A factory helper class for obtaining pattern compilers.
 */
public final class FilterFactory {
  /**
   * Creates a pattern compiler for regular expressions or glob patterns,
   * optionally ignoring case.
   *
   * @see #createBasic
   */
  @NotNull
  public static PatternCompiler create(
      boolean regex,
      boolean globOnLeadingSlash,
      boolean caseInsensitive)
  {
    PatternCompiler result;

    if (regex) {
      PatternCompiler compiler = RegexPatternCompiler.INSTANCE;
      // Here the case wrapper wraps the regex compiler directly.
      compiler = LowerCaseCompiler.maybeLowerCase(caseInsensitive, compiler);

      result = new RegexCompiler(compiler);
    } else {
      PatternCompiler compiler = DefaultCompiler.INSTANCE;

      // The leading star compiler is used only when globOnLeadingSlash is set; otherwise comma
      // lists are supported.
      compiler = (globOnLeadingSlash)
          ? new RegexCompiler(new LeadingStarCompiler(compiler))
          : new CommaListCompiler(compiler)
        ;

      // Outermost, so lowering happens before comma splitting and every delegate sees lower-case
      // text.
      result = LowerCaseCompiler.maybeLowerCase(caseInsensitive, compiler);
    }

    return result;
  }

  /**
   * Creates a simplified version of pattern compiler. See {@link #create} for details.
   */
  @NotNull
  public static PatternCompiler createBasic(boolean regex, boolean caseInsensitive) {
    PatternCompiler result;

    PatternCompiler basic;
    if (regex) {
      basic = new RegexCompiler(RegexPatternCompiler.INSTANCE);
    } else {
      basic = new CommaListCompiler(DefaultCompiler.INSTANCE);
    }

    // Same order as create: the case wrapper goes outermost.
    if (caseInsensitive) {
      result = new LowerCaseCompiler(basic);
    } else {
      result = basic;
    }

    return result;
  }
}
