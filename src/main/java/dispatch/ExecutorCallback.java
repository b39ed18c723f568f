package dispatch;

import java.util.concurrent.Executor;

/** A call whose callbacks run on the callback executor. */
public class ExecutorCallback implements Callback {
    public final Executor executor;
    public final Callback delegate;

    public ExecutorCallback(Executor executor, Callback delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
