package callback;

import app.holder.TaggedHolder;

/** Routes a result back to its holder: kind 14 a sources load, 25 a registry's holder. */
public class Relay {
    public final int kind;
    public final TaggedHolder holder;
    public final store.Registry registry;

    public Relay(TaggedHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.registry = null;
    }

    public Relay(store.Registry registry, TaggedHolder holder) {
        this.kind = 25;
        this.holder = holder;
        this.registry = registry;
    }

    // Kind 14: the fetched sources could not be loaded; the holder's screen is told.
    public void onFailure() {
        ((screens.LoadHandler) holder.secondary).onFailure();
    }
}
