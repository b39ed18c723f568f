/*
 * An empty marker interface that declares no methods.
 */
package connection;

public interface ConnectionCallback {
}
