package widgets;

/** A barrier: follows the widgets it references, is never measured. */
public class Barrier extends Widget {
}
