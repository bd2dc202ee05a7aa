/*
 * Uses the same numbering as DeclarationParserTokenTypes and adds the ID and ESCAPE types.
 */
package annotation;

public interface DeclarationTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int START = 4;
	int WS = 5;
	int TEXT = 6;
	int ATID = 7;
	int ID = 8;
	int ESCAPE = 9;
}
