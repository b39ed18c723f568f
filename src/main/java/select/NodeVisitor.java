package select;

/** Called on the way into (head) and out of (tail) each node of a tree walk (jsoup's NodeVisitor). */
public interface NodeVisitor {
    void collectMatching(nodes.Node node, int depth);

    void onRemoved(nodes.Node node, int depth);
}
