package nodes;

/** An element node: the page element the app reads (html.HtmlElement). */
public class Element extends html.HtmlElement implements Node {
    public Element(org.jsoup.nodes.Element element) {
        super(element);
    }
}
