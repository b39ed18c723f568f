package widgets;

/** A guideline: positions others, is never measured. */
public class Guideline extends Widget {
}
