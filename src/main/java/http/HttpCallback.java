/*
 * A marker interface with no methods, so implementing it obliges nothing.
 */
package http;

public interface HttpCallback {
}
