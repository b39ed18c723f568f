package select;

/** Whether an element matches a selector, handed on to jsoup's Evaluator. */
public class Evaluator {
    private final org.jsoup.select.Evaluator evaluator;

    public Evaluator(org.jsoup.select.Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    public boolean matches(nodes.Element root, nodes.Element element) {
        return evaluator.matches(root.element, element.element);
    }
}
