package dispatch;

/** A call whose callbacks can be moved onto an executor. */
public interface Callback {
}
