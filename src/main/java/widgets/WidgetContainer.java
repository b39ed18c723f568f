package widgets;

import java.util.ArrayList;
import java.util.List;

/** The root widget of a constraint layout (ConstraintWidgetContainer). */
public class WidgetContainer extends Widget {
    public final List<Widget> children = new ArrayList<>();
    public int minWidth;
    public int minHeight;
    public int pass;
    public int optimizationLevel;
    public measure.Measurer measurer;
    // Set when the dependency graph has to be built again before the next layout.
    public boolean graphInvalid;

    public void setMinWidth(int w) {
        minWidth = Math.max(w, 0);
    }

    public void setMinHeight(int h) {
        minHeight = Math.max(h, 0);
    }

    public boolean isOptimizing(int feature) {
        return (optimizationLevel & feature) == feature;
    }

    // The measure's widget lists were rebuilt, so the graph over them is stale.
    public void updateHierarchy() {
        invalidateGraph();
    }

    public void invalidateGraph() {
        graphInvalid = true;
    }
}
