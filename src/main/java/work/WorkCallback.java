/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package work;

public interface WorkCallback {
}
