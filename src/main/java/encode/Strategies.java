/*
 * An enum with a single DEFAULT constant that implements Strategy.
 */
package encode;

public enum Strategies implements Strategy {
    DEFAULT
}
