/*
 * Token type numbers for DeclarationParser; each value indexes its _tokenNames array.
 */
package annotation;

public interface DeclarationParserTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int START = 4;
	int WS = 5;
	int TEXT = 6;
	int ATID = 7;
}
