package annotation;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import antlr.CharBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.CharStreamIOException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;

/**
 * Copies the source to destination, writing the text of each "@name" that insertMap holds in its
 * place and returning INSERT for it; at the end it returns EOF.
 */
public class SourceLexer extends CharScanner implements SourceParserTokenTypes, TokenStream {

  public Map insertMap;
  public Writer destination;

  public SourceLexer(Reader in) {
    super(new CharBuffer(in));
  }

  public Token nextToken() throws TokenStreamException {
    try {
      for(;;) {
        resetText();
        if(LA(1)==EOF_CHAR)
          return makeToken(EOF);
        // A character that does not start "@name" is copied unchanged, one per pass, so "x@a"
        // still has its "@a" replaced.
        if(!DeclarationLexer.atName(this)) {
          destination.write(LA(1));
          consume();
          continue;
        }
        String name=getText();
        Object value=insertMap.get(name);
        // Undeclared names are copied as read, with no token.
        if(value==null) {
          destination.write(name);
          continue;
        }
        // toString() gives the same text from a String or a StringBuffer, so a name used again
        // writes the same value.
        destination.write(value.toString());
        // No longer a String: Insert reports only the entries never used.
        insertMap.put(name,new StringBuffer(value.toString()));
        Token t=makeToken(INSERT);
        t.setText(name);
        return t;
      }
    }
    catch(CharStreamIOException e) {
      throw new TokenStreamIOException(e.io);
    }
    catch(CharStreamException e) {
      throw new TokenStreamException(e.getMessage());
    }
    catch(IOException e) {
      throw new TokenStreamIOException(e);
    }
  }

}
