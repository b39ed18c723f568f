package com.at.savefromnet.models.instawithlogin;

import java.util.List;

/** Instagram's media-info reply for a post. */
public class ModelInstaWithLogin {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
