package types;

import java.lang.reflect.Type;

/** A call adapter's response type. */
public interface TypeProvider {
    Type getType();
}
