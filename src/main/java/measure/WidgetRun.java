package measure;

/** A widget's run along one axis; its dimension is resolved once the graph knows it. */
public class WidgetRun {
    public final Dimension dimension = new Dimension();

    public static class Dimension {
        public boolean resolved;
    }
}
