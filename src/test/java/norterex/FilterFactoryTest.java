/*
 * Tests the matchers built by FilterFactory.create from three flags and by createBasic from two.
 * The cases cover glob lists with '!' exclusions, an implied trailing star, case folding, a
 * leading-star mode and whole-name regexes, where an invalid regex matches nothing.
 */
package norterex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Filename filters through FilterFactory.
 */
public class FilterFactoryTest {
  @Test
  public void globListIncludesAndExcludes() {
    // Commas separate patterns and a leading '!' excludes, so TestFoo.java fits *.java but is
    // dropped by !Test*.
    Matcher matcher = FilterFactory.create(false, false, false).compile("*.java,!Test*");
    assertTrue(matcher.matches("Foo.java"));
    assertFalse(matcher.matches("TestFoo.java"));
    assertFalse(matcher.matches("Foo.txt"));
  }

  @Test
  public void globEndsWithImpliedStarUnlessWildcard() {
    PatternCompiler compiler = FilterFactory.create(false, false, false);
    // A glob with no trailing wildcard matches as a prefix, as though '*' followed. One ending in
    // '?' must match the whole name, so a? rejects abc. The empty glob matches anything.
    assertTrue(compiler.compile("foo").matches("foobar"));
    assertFalse(compiler.compile("foo").matches("xfoo"));
    assertTrue(compiler.compile("a?").matches("ab"));
    assertFalse(compiler.compile("a?").matches("abc"));
    assertTrue(compiler.compile("").matches("anything"));
  }

  @Test
  public void globIgnoresCase() {
    Matcher matcher = FilterFactory.create(false, false, true).compile("FOO*.TXT");
    assertTrue(matcher.matches("foo1.txt"));
    assertTrue(matcher.matches("Foo1.Txt"));
    assertFalse(matcher.matches("bar.txt"));

    // createBasic also takes a list, and the exclusion still applies after the ", " separator.
    // Case folding makes !test* drop Test.java.
    Matcher basic = FilterFactory.createBasic(false, true).compile("*.JAVA, !test*");
    assertTrue(basic.matches("a.java"));
    assertFalse(basic.matches("Test.java"));
  }

  @Test
  public void leadingStarTakesPatternWhole() {
    PatternCompiler compiler = FilterFactory.create(false, true, false);
    // With the second flag set, foo.txt matches a/b/foo.txt, as though a star stood in front. The
    // comma in a,b is taken literally, not as a separator.
    assertTrue(compiler.compile("foo.txt").matches("a/b/foo.txt"));
    assertTrue(compiler.compile("a,b").matches("xa,b"));
  }

  @Test
  public void trailingSpaceEndsTheName() {
    // A trailing space anchors the end: foo then matches barfoo but not foobar.
    Matcher matcher = FilterFactory.create(false, true, false).compile("foo ");
    assertTrue(matcher.matches("foo"));
    assertTrue(matcher.matches("barfoo"));
    assertFalse(matcher.matches("foobar"));
  }

  @Test
  public void regexMatchesWholeName() {
    // Regex mode must match the whole name, and with the third flag set case is ignored.
    Matcher insensitive = FilterFactory.create(true, false, true).compile("Foo.*\\.java");
    assertTrue(insensitive.matches("foobar.JAVA"));
    assertFalse(insensitive.matches("Bar.java"));

    Matcher sensitive = FilterFactory.create(true, false, false).compile("Foo.*");
    assertTrue(sensitive.matches("Foobar"));
    assertFalse(sensitive.matches("foobar"));
  }

  @Test
  public void invalidRegexMatchesNothing() {
    // An invalid regex gives a matcher that rejects everything, even its own text.
    assertFalse(FilterFactory.create(true, false, true).compile("foo(").matches("foo("));
    assertFalse(FilterFactory.createBasic(true, false).compile("[a").matches("[a"));
  }
}
