package annotation;

import java.io.Reader;

import antlr.CharBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.CharStreamIOException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;

/**
 * Splits a declarations file into WS, ATID ("@name"), TEXT (other non-white words, where "\@"
 * stands for "@") and EOF.
 */
public class DeclarationLexer extends CharScanner implements DeclarationTokenTypes, TokenStream {

  /**
   * Each token's text is built by consume() and cleared by resetText() at the start of
   * nextToken().
   */
  public DeclarationLexer(Reader in) {
    super(new CharBuffer(in));
  }

  static boolean isWhite(char c) {
    return " \t\r\n\f".indexOf(c)>=0;
  }

  /**
   * Consumes "@" and the longest name after it (a letter or _, then letters, digits or _), when a
   * name follows the "@".
   */
  static boolean atName(CharScanner s) throws CharStreamException {
    // "@" alone, or followed by a digit, is not a name and is left for TEXT.
    if(s.LA(1)!='@' || !(Character.isLetter(s.LA(2)) || s.LA(2)=='_'))
      return false;
    s.consume();
    // The first pass consumes the letter or _ already checked at LA(2).
    do s.consume(); while(Character.isLetterOrDigit(s.LA(1)) || s.LA(1)=='_');
    return true;
  }

  public Token nextToken() throws TokenStreamException {
    int type;
    try {
      resetText();
      char c=LA(1);
      if(c==EOF_CHAR)
        type=EOF;
      else if(isWhite(c)) {
        type=WS;
        while(isWhite(c=LA(1))) {
          consume();
          // CR LF counts as one line
          if(c=='\n' || c=='\r' && LA(1)!='\n')
            newline();
        }
      }
      else if(atName(this))
        type=ATID;
      else {
        type=TEXT;
        // A TEXT word runs to whitespace or end, so "x@a" stays one TEXT token.
        while(LA(1)!=EOF_CHAR && !isWhite(LA(1))) {
          // Consume the backslash, then drop it from the text; "\@x" gives "@x", while "a\b" keeps
          // its backslash.
          if(LA(1)=='\\' && LA(2)=='@') {
            consume();
            text.setLength(text.length()-1);
          }
          consume();
        }
      }
    }
    catch(CharStreamIOException e) {
      // Keep the IOException as the cause instead of only its message.
      throw new TokenStreamIOException(e.io);
    }
    catch(CharStreamException e) {
      throw new TokenStreamException(e.getMessage());
    }
    Token t=makeToken(type);
    t.setText(getText());
    return t;
  }

}
