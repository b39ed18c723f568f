package androidx.lifecycle;

/** A service that has a lifecycle (LifecycleOwner). */
public interface nuF_2 extends LifecycleOwner {
}
