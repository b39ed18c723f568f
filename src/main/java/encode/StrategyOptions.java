/*
 * An empty final class passed to StrategySource.strategyFor.
 */
package encode;

public final class StrategyOptions {
}
