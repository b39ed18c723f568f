package html;

import java.util.ArrayList;

/** jsoup's Elements: the matched elements in document order. */
public class HtmlElementList extends ArrayList<HtmlElement> {
    public HtmlElement first() {
        return isEmpty() ? null : get(0);
    }
}
