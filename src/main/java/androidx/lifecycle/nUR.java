package androidx.lifecycle;

/** The service's lifecycle state (LifecycleRegistry). */
public class nUR extends LifecycleRegistry {
    public nUR(nuF_2 owner) {
        super(owner);
    }
}
