package dispatch;

/** Adapts a call (a call adapter's adapt). */
public interface CallbackWrapper {
    Object wrap(Callback call);
}
