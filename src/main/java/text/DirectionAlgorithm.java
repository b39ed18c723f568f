package text;

/** Finds the text direction of a range: 0 RTL, 1 LTR, 2 unknown (core's TextDirectionAlgorithm). */
public interface DirectionAlgorithm {
    int checkRtl(CharSequence text, int start, int count);
}
