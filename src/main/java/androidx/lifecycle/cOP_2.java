package androidx.lifecycle;

/** The lifecycle events a service dispatches (Lifecycle.Event, by name). */
public enum cOP_2 {
    ON_CREATE, ON_START, ON_STOP, ON_DESTROY
}
