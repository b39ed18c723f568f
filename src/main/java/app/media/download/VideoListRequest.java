package app.media.download;

/** Picks VideoLinkTask mode 1. */
public class VideoListRequest {}
