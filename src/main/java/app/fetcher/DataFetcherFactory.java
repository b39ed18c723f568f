/*
 * Maps a FetchModel to the DataFetcher made for it.
 */
package app.fetcher;

public interface DataFetcherFactory {
    DataFetcher createDataFetcher(FetchModel model);
}
