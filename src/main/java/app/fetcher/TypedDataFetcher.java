package app.fetcher;

import android.content.Context;

/** A fetcher of the given kind (0, 1 or 2) on a context. */
public class TypedDataFetcher implements DataFetcher {
    public final Context context;
    public final int kind;

    public TypedDataFetcher(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
