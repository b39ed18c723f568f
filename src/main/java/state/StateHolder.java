package state;

/** Holds a lazily made state value; updates are applied to it. */
public class StateHolder {
    public Object value;

    public StateHolder(int kind) {
    }

    public void apply(updates.Update update) {
        update.applyTo((store.Registry) value);
    }
}
