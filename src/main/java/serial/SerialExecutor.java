package serial;

import java.util.concurrent.Executor;

/** Runs tasks one at a time on another executor (WorkManager's SerialExecutor). */
public class SerialExecutor extends androidx.work.impl.utils.SerialExecutor {
    public SerialExecutor(Executor executor) {
        super(executor);
    }
}
