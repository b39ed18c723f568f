package com.at.savefromnet.models.instawithlogin;

/** A video version or an image candidate: one URL of the media. */
public class MediaVersion {
    private String url;

    public String geturl() {
        return url;
    }
}
