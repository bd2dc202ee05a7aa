/*
 * Reads a stream of ATID-headed entries into insertMap, mapping each identifier's text to the
 * words that follow it. start parses an optional preamble through antet, then calls pair once for
 * each leading ATID until end of input. Every rule recovers from a syntax error by reporting it,
 * dropping one token and skipping to a resync set. While a lookahead guess is running, a rule
 * rethrows the error instead, so the guess fails.
 */
package annotation;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import java.util.HashMap;
import java.util.Map;

public class DeclarationParser extends LLkParser       implements DeclarationParserTokenTypes
 {

  /**
   * Public so a caller can read the entries after start returns; a repeated identifier replaces
   * the earlier value.
   */
  public Map insertMap;
  {
    insertMap = new HashMap();
  }




/**
 * The lookahead depth k must be at least 2, because pair decides on LA(2); the public constructors
 * pass 2.
 */
protected DeclarationParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

public DeclarationParser(TokenBuffer tokenBuf) {
  this(tokenBuf,2);
}

protected DeclarationParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public DeclarationParser(TokenStream lexer) {
  this(lexer,2);
}

public DeclarationParser(ParserSharedInputState state) {
  super(state,2);
  tokenNames = _tokenNames;
}

	public final void start() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			antet();
			{
			// The preamble must come first; this loop stops at the first token that is not ATID,
			// and anything else left before EOF is a syntax error.
			_loop8:
			do {
				if ((LA(1)==ATID)) {
					pair();
				}
				else {
					break _loop8;
				}
				
			} while (true);
			}
			match(Token.EOF_TYPE);
		}
		catch (RecognitionException ex) {
			if (inputState.guessing==0) {
				reportError(ex);
				consume();
				// _tokenSet_0 holds only EOF, so recovery here discards the rest of the input.
				consumeUntil(_tokenSet_0);
			} else {
			  throw ex;
			}
		}
	}
	
	public final void antet() throws RecognitionException, TokenStreamException {
		
		
		try {      // for error handling
			{
			switch ( LA(1)) {
			case WS:
			{
				match(WS);
				break;
			}
			case EOF:
			case TEXT:
			case ATID:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			{
			_loop5:
			do {
				// Each preamble TEXT must be followed by WS, so a TEXT that ends the input without
				// WS is an error.
				if ((LA(1)==TEXT)) {
					match(TEXT);
					match(WS);
				}
				else {
					break _loop5;
				}
				
			} while (true);
			}
		}
		catch (RecognitionException ex) {
			if (inputState.guessing==0) {
				reportError(ex);
				consume();
				// _tokenSet_1 holds EOF and ATID (bits 1 and 7 of 130), so recovery resumes at the
				// next entry.
				consumeUntil(_tokenSet_1);
			} else {
			  throw ex;
			}
		}
	}
	
	public final void pair() throws RecognitionException, TokenStreamException {
		
		
		Token  id = null;
		Token  word1 = null;
		Token  wordPlus = null;
		Token  word2 = null;
		
		StringBuffer rhs=new StringBuffer();
		
		
		try {      // for error handling
			// Two predicates try ATID WS ATID and then ATID WS EOF on a marked stream that is
			// rewound afterwards. Either match consumes only ATID WS and stores nothing, so an
			// entry with an empty body is skipped.
			boolean synPredMatched11 = false;
			if (((LA(1)==ATID) && (LA(2)==WS))) {
				int _m11 = mark();
				synPredMatched11 = true;
				inputState.guessing++;
				try {
					{
					match(ATID);
					match(WS);
					match(ATID);
					}
				}
				catch (RecognitionException pe) {
					synPredMatched11 = false;
				}
				rewind(_m11);
				inputState.guessing--;
			}
			if ( synPredMatched11 ) {
				match(ATID);
				match(WS);
			}
			else {
				boolean synPredMatched13 = false;
				if (((LA(1)==ATID) && (LA(2)==WS))) {
					int _m13 = mark();
					synPredMatched13 = true;
					inputState.guessing++;
					try {
						{
						match(ATID);
						match(WS);
						match(Token.EOF_TYPE);
						}
					}
					catch (RecognitionException pe) {
						synPredMatched13 = false;
					}
					rewind(_m13);
					inputState.guessing--;
				}
				if ( synPredMatched13 ) {
					match(ATID);
					match(WS);
				}
				else if ((LA(1)==ATID) && (LA(2)==WS)) {
					// Otherwise the body is an optional first TEXT followed by repeated WS TEXT.
					// For example, TEXT "a", WS, TEXT "b", WS gives rhs "a", then that WS text,
					// then "b". The loop requires LA(2)==TEXT, so the closing WS is left for the
					// match below and never enters rhs. Actions run only when guessing is zero, so
					// predicate runs leave rhs and the map untouched.
					id = LT(1);
					match(ATID);
					match(WS);
					{
					switch ( LA(1)) {
					case TEXT:
					{
						word1 = LT(1);
						match(TEXT);
						if( inputState.guessing==0 ) {
						  rhs.append(word1.getText());
						}
						break;
					}
					case WS:
					{
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					{
					_loop17:
					do {
						if ((LA(1)==WS) && (LA(2)==TEXT)) {
							wordPlus = LT(1);
							match(WS);
							word2 = LT(1);
							match(TEXT);
							if( inputState.guessing==0 ) {
							  rhs.append(wordPlus.getText()).append(word2.getText());
							}
						}
						else {
							break _loop17;
						}
						
					} while (true);
					}
					match(WS);
					if( inputState.guessing==0 ) {
					  
					  // A duplicate identifier only prints a warning; the put below still
					  // overwrites the old value.
					  if(insertMap.containsKey(id.getText()))
					    System.err.println("Redeclaration of rule:"+id.getText());
					  insertMap.put(id.getText(),rhs.toString());
					  
					}
				}
				else {
					throw new NoViableAltException(LT(1), getFilename());
				}
				
			}
		}
		catch (RecognitionException ex) {
			if (inputState.guessing==0) {
				reportError(ex);
				consume();
				consumeUntil(_tokenSet_1);
			} else {
			  throw ex;
			}
		}
	}
	
	
	/**
	 * Indexed by token type, so each position must match the constants in
	 * DeclarationParserTokenTypes.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"\"START\"",
		"WS",
		"TEXT",
		"ATID"
	};
	
	/**
	 * Bit n of word 0 stands for token type n; 2L sets only bit 1, which is EOF.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = new long[2];
		data[0]=2L;
		return data;
	}
	private static final long[] mk_tokenSet_1() {
		long[] data = new long[2];
		data[0]=130L;
		return data;
	}
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	
	}
