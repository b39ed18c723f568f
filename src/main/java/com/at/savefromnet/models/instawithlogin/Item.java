package com.at.savefromnet.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A post: its own media (type 8 is a carousel), code, owner and carousel entries. */
public class Item extends CarouselMedia {
    private String code;
    private User user;
    @SerializedName("carousel_media")
    private List<CarouselMedia> carouselMedia;

    public String getCode() {
        return code;
    }

    public User getUser() {
        return user;
    }

    public List<CarouselMedia> getCarouselMedia() {
        return carouselMedia;
    }
}
