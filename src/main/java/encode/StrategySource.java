/*
 * Picks a Strategy for the given StrategyOptions through its single method.
 */
package encode;

public interface StrategySource {
    Strategy strategyFor(StrategyOptions options);
}
