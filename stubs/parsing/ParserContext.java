// Stand-in for the context an outside SDK passes to its settings JSON parser; no member is used.
package parsing;

public interface ParserContext {
}
