package callback;

import app.holder.TaggedHolder;

/** Routes a result back to its holder: kind 14 a sources load, 25 a registry's holder. */
public class Relay {
    private final TaggedHolder holder;

    public Relay(TaggedHolder holder, int kind) {
        this.holder = holder;
    }

    public Relay(store.Registry registry, TaggedHolder holder) {
        this.holder = holder;
    }

    // Kind 14: the fetched sources could not be loaded; the holder's screen is told.
    public void onFailure() {
        ((screens.LoadHandler) holder.primary).onFailure();
    }
}
