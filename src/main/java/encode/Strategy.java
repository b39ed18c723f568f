/*
 * A marker interface with no methods, implemented by Strategies.
 */
package encode;

public interface Strategy {
}
