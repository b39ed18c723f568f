package androidx.lifecycle;

/** Dispatches one event to the registry, once (ServiceLifecycleDispatcher.DispatchRunnable). */
public class coMY_2 implements Runnable {
    private final ServiceLifecycleDispatcher.DispatchRunnable dispatch;

    public coMY_2(nUR registry, cOP_2 event) {
        dispatch = new ServiceLifecycleDispatcher.DispatchRunnable(registry, Lifecycle.Event.valueOf(event.name()));
    }

    @Override
    public void run() {
        dispatch.run();
    }
}
