package text;

/** Only picks TaggedHolder's in-order constructor. */
public final class Strings {
}
