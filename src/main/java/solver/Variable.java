package solver;

/** A solver variable with its goal strengths (SolverVariable). */
public class Variable {
    public final float[] strengths = new float[9];
    public final String name;

    public Variable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
