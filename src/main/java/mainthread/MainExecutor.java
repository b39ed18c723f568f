package mainthread;

import android.os.Handler;

import app.holder.TaggedHolder;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread through the kind-11 holder's handler. */
public class MainExecutor implements Executor {
    private final TaggedHolder holder;

    public MainExecutor(TaggedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) holder.secondary).post(command);
    }
}
