/*
 * Connects the constraint solver to Android measurement. measure takes a widget and a Measure
 * request and turns each axis's behaviour into a MeasureSpec. It then measures the widget's view
 * and writes the results back into the same Measure object. Match-parent axes use the layout's
 * current measured size, so that size is 0 if the layout has not been measured yet. helpers reads
 * the layout's private helper list by reflection.
 */
package measure;

import android.view.View;
import android.view.View.MeasureSpec;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.reflect.Field;
import java.util.List;

/** Measures the views behind a constraint layout's widgets (ConstraintLayout.Measurer). */
public class Measurer {
    public final ConstraintLayout layout;

    public Measurer(ConstraintLayout layout) {
        this.layout = layout;
    }

    public void measure(widgets.Widget widget, Measure measure) {
        // The widget's companion must be the child View it stands for. Any other object fails this
        // cast with a ClassCastException.
        View child = (View) widget.companion;
        child.measure(spec(measure.horizontalBehavior, measure.horizontalDimension, layout.getMeasuredWidth()),
                spec(measure.verticalBehavior, measure.verticalDimension, layout.getMeasuredHeight()));
        measure.measuredWidth = child.getMeasuredWidth();
        measure.measuredHeight = child.getMeasuredHeight();
        measure.measuredBaseline = child.getBaseline();
        // View.getBaseline returns -1 when a view has no baseline.
        measure.measuredHasBaseline = measure.measuredBaseline != -1;
        // A result that differs from the requested size on either axis flags the widget for
        // another solver pass. For example, a requested width of 200 measured as 180 sets the
        // flag.
        measure.measuredNeedsSolverPass = measure.measuredWidth != measure.horizontalDimension
                || measure.measuredHeight != measure.verticalDimension;
    }

    // Fixed sizes are exact, match parent takes the layout's size, the rest size themselves.
    private static int spec(int behavior, int dimension, int parent) {
        // Behaviour 1 (fixed) gives exactly the requested dimension, so 200 becomes EXACTLY 200.
        if (behavior == 1) {
            return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        }
        // Behaviour 4 (match parent) gives exactly the layout's measured size on that axis.
        if (behavior == 4) {
            return MeasureSpec.makeMeasureSpec(parent, MeasureSpec.EXACTLY);
        }
        // Wrap content, match constraint and any other code let the view choose its own size
        // without a limit.
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    /** The layout's helper views; ConstraintLayout keeps them in a private list. */
    @SuppressWarnings("unchecked")
    public List<ConstraintHelper> helpers() {
        try {
            // If the layout class has no field with this name, the lookup throws, and the
            // exception is rethrown as IllegalStateException.
            Field field = ConstraintLayout.class.getDeclaredField("mConstraintHelpers");
            field.setAccessible(true);
            // Returns the layout's own list object, so changing this list changes the layout's
            // helpers.
            return (List<ConstraintHelper>) field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
