package updates;

/** A change to a state registry. */
public interface Update {
    void applyTo(store.Registry registry);
}
