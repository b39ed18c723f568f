package solver;

/** A row of the solver's goal (PriorityGoalRow). */
public class Row {
}
