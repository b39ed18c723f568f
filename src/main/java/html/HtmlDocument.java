package html;

import org.jsoup.nodes.Document;

/** A jsoup Document; findFirstByTag is jsoup's first-element-by-tag search behind body(). */
public class HtmlDocument extends HtmlElement {
    public HtmlDocument(Document document) {
        super(document);
    }

    public HtmlElement findFirstByTag(String tag, HtmlDocument root) {
        return root.selectByTag(tag).first();
    }
}
