package requests;

/** Picks VideoLinkTask mode 0. */
public class VideoLinkRequest {}
