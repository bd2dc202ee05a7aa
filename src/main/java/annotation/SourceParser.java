/*
 * Consumes a token stream made only of INSERT tokens up to end of input, with lookahead 2 by
 * default. It builds nothing from the tokens, so its only effect is to drive the token source to
 * its end. In Insert, that token source holds the insert map and the output writer.
 */
package annotation;

import antlr.LLkParser;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

public class SourceParser extends LLkParser       implements SourceParserTokenTypes
 {

protected SourceParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

public SourceParser(TokenBuffer tokenBuf) {
  this(tokenBuf,2);
}

protected SourceParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public SourceParser(TokenStream lexer) {
  this(lexer,2);
}

public SourceParser(ParserSharedInputState state) {
  super(state,2);
  tokenNames = _tokenNames;
}

	public final void start() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			{
			_loop3:
			do {
				if ((LA(1)==INSERT)) {
					match(INSERT);
				}
				else {
					break _loop3;
				}
				
			} while (true);
			}
			match(Token.EOF_TYPE);
		}
		catch (RecognitionException ex) {
			// This parser has no predicates, so no guessing check is needed. After an error it
			// drops one token and skips to EOF, the only member of _tokenSet_0.
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
	}
	
	
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"INSERT"
	};
	
	private static final long[] mk_tokenSet_0() {
		long[] data = new long[2];
		data[0]=2L;
		return data;
	}
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	
	}
