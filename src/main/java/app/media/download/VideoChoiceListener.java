package app.media.download;

/** QualityClickListener for the mode 1 dialog. */
public class VideoChoiceListener extends QualityClickListener {
    public VideoChoiceListener(VideoLinkTask task, int kind) {
        super(task, kind);
    }
}
