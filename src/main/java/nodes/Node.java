package nodes;

/** A node of a parsed page (jsoup's Node). */
public interface Node {
}
