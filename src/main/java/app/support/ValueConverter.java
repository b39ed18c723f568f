package app.support;

/** Converts one value into another (Retrofit's Converter). */
public interface ValueConverter {
    Object convert(Object value);
}
