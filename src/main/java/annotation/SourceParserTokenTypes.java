package annotation;

/**
 * Numbering must match _tokenNames in SourceParser, whose index is the token type.
 */
public interface SourceParserTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	/**
	 * INSERT takes 4, the first type after those the runtime uses itself.
	 */
	int INSERT = 4;
}
