/*
 * A single-method callback interface; implementers decide what reset does.
 */
package callbacks;

public interface SimpleCallback {
    void reset();
}
