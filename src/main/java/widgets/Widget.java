/*
 * Holds a constraint layout child's state as the solver sees it. This covers per-axis behaviour
 * codes, size, baseline, match-constraint settings and the per-axis runs. It also holds the
 * companion object, which Measurer casts to the child's View. The accessors read and write these
 * fields directly, with no checks.
 */
package widgets;

/**
 * A child of a constraint layout as the solver sees it (ConstraintWidget). Behaviours per axis:
 * 1 fixed, 2 wrap content, 3 match constraint, 4 match parent.
 */
public class Widget {
    /**
     * Index 0 is horizontal and 1 is vertical. Both start as fixed (1).
     */
    public final int[] behaviors = {1, 1};
    public int width;
    public int height;
    public int baselineDistance;
    public boolean hasBaseline;
    public float dimensionRatio;
    public final int[] matchConstraintDefaults = new int[2];
    public int matchDefaultWidth;
    public int matchDefaultHeight;
    public boolean inHorizontalChain;
    public measure.WidgetRun horizontalRun;
    public measure.WidgetRun verticalRun;
    public Object companion;

    public int getHorizontalBehavior() {
        return behaviors[0];
    }

    public int getVerticalBehavior() {
        return behaviors[1];
    }

    /**
     * Orientation 0 is horizontal and 1 is vertical. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getBehavior(int orientation) {
        return behaviors[orientation];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int baseline) {
        baselineDistance = baseline;
    }

    /**
     * Answers from the horizontal-chain flag alone.
     */
    public boolean hasDanglingDimension() {
        return inHorizontalChain;
    }
}
