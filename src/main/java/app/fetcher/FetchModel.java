/*
 * Marker type for the input a DataFetcherFactory takes; it declares no methods.
 */
package app.fetcher;

public interface FetchModel {
}
