/*
 * A marker interface with no methods, so implementing it obliges nothing.
 */
package request;

public interface RequestCallback {
}
