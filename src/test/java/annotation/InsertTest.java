/*
 * Runs the insertion tool end to end and drives its declaration and source lexer/parser pairs
 * directly: declarations map "@name" keys to text, and source copies replace each declared "@name"
 * with that text. Standard error is swapped for an in-memory buffer before each test and restored
 * after, so warnings and parser errors can be asserted.
 */
package annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InsertTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private final ByteArrayOutputStream err = new ByteArrayOutputStream();
  private PrintStream oldErr;

  @Before
  public void captureErr() {
    oldErr = System.err;
    // Autoflush makes each println reach the buffer before the assertions read it.
    System.setErr(new PrintStream(err, true));
  }

  @After
  public void restoreErr() {
    System.setErr(oldErr);
  }

  private File write(String name, String text) throws Exception {
    File f = tmp.newFile(name);
    Files.writeString(f.toPath(), text);
    return f;
  }

  private String[] args(File source, File dest, File insert) {
    return new String[] {"-s", source.getPath(), "-d", dest.getPath(), "-i", insert.getPath()};
  }

  private Map declare(String text) throws Exception {
    DeclarationParser dp = new DeclarationParser(new DeclarationLexer(new StringReader(text)));
    dp.start();
    return dp.insertMap;
  }

  @Test
  public void insertsDeclaredTextsAndWarns() throws Exception {
    // "@a" is declared twice, so the later "second" wins and a redeclaration warning appears; "@b"
    // is never used in the source, so it is reported.
    File insert = write("decl.txt", "@a first\n@a second\n@b unused\n");
    File source = write("src.txt", "x @a y\n");
    File dest = new File(tmp.getRoot(), "out.txt");
    Insert.main(args(source, dest, insert));
    assertEquals("x second y\n", Files.readString(dest.toPath()));
    assertEquals("Redeclaration of rule:@a\nUnused rule:@b\n", err.toString().replace("\r", ""));
  }

  @Test
  public void declarationRules() throws Exception {
    // Header words before the first name, and names with no text of their own ("@a", "@b"), add no
    // entries, so only three keys remain; "\@" becomes "@" and the trailing space after "again" is
    // dropped.
    Map m = declare("a header\nof words\n@one two\n  lines\n\n@esc \\@x a\\b\n@two x\n@a @b\n@two again \n");
    assertEquals("two\n  lines", m.get("@one"));
    assertEquals("@x a\\b", m.get("@esc"));
    assertEquals("again", m.get("@two"));
    assertEquals(3, m.size());
    err.reset();
    // no newline after the last word: the parser reports the line of the end of input
    declare("@a b\n@c d");
    assertTrue(err.toString(), err.toString().startsWith("line 2:5: expecting WS"));
  }

  @Test
  public void sourceRules() throws Exception {
    Map m = new HashMap();
    m.put("@a", "A");
    StringWriter out = new StringWriter();
    SourceLexer sl = new SourceLexer(new StringReader("@a, @b and x@a@a_1 @a"));
    sl.insertMap = m;
    sl.destination = out;
    new SourceParser(sl).start();
    // "x@a" is still replaced because a name may start right after any character, while "@a_1" is
    // a longer, undeclared name and is copied as is.
    assertEquals("A, @b and xA@a_1 A", out.toString());
    // A used entry is swapped for a StringBuffer, which marks it as used.
    assertTrue(!(m.get("@a") instanceof String));
  }

  @Test
  public void newerDestinationIsLeftUntouched() throws Exception {
    File insert = write("decl.txt", "@a first\n");
    File source = write("src.txt", "@a\n");
    File dest = write("out.txt", "old");
    // A modification time a minute ahead makes the destination look newer than its inputs.
    dest.setLastModified(System.currentTimeMillis() + 60000);
    Insert.main(args(source, dest, insert));
    assertEquals("old", Files.readString(dest.toPath()));
  }

}
