package transcode;

/** Turns one loaded resource into another (Glide's ResourceTranscoder). */
public interface Transcoder {
    resource.Resource transformResource(resource.Resource resource, load.Options options);
}
