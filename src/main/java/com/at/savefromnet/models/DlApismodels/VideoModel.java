package com.at.savefromnet.models.DlApismodels;

/** One found video link. */
public class VideoModel {
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
