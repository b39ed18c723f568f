/*
 * The post owner's account as read from the reply, holding only its username.
 */
package com.at.savefromnet.models.instawithlogin;

public class User {
    private String username;

    public String getUsername() {
        return username;
    }
}
