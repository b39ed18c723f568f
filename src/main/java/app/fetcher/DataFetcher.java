/*
 * Marker type for what DataFetcherFactory returns; it declares no methods.
 */
package app.fetcher;

public interface DataFetcher {
}
