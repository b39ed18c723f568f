package html;

import org.jsoup.nodes.Element;

/** A jsoup Element under the names the app calls; every call hands on to the wrapped element. */
public class HtmlElement {
    public final Element element;

    public HtmlElement(Element element) {
        this.element = element;
    }

    public HtmlElementList selectByTag(String tag) {
        HtmlElementList list = new HtmlElementList();
        for (Element found : element.getElementsByTag(tag)) {
            list.add(new HtmlElement(found));
        }
        return list;
    }

    public HtmlElement findById(String id) {
        Element found = element.getElementById(id);
        return found == null ? null : new HtmlElement(found);
    }

    public String getAttribute(String name) {
        return element.attr(name);
    }

    public String getData() {
        return element.data();
    }
}
