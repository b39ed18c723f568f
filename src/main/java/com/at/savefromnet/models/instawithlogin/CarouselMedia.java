package com.at.savefromnet.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One media of a post: type 2 is a video, any other an image. */
public class CarouselMedia {
    @SerializedName("media_type")
    private int mediaType;
    @SerializedName("video_versions")
    private List<MediaVersion> videoVersions;
    @SerializedName("image_versions2")
    private ImageVersions2 imageVersions2;

    public int getMediaType() {
        return mediaType;
    }

    public List<MediaVersion> getVideoVersions() {
        return videoVersions;
    }

    public ImageVersions2 getImageVersions2() {
        return imageVersions2;
    }
}
