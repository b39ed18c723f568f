/*
 * Declares an empty abstract type that holds no state or behavior.
 */
package app.media.download;

public abstract class DownloadBase {}
