/*
 * An immutable song record whose title, artist and path are set once by the constructor.
 */
package com.at.savefromnet.models;

public class SongInfo {
    public final String title;
    public final String artist;
    public final String path;

    public SongInfo(String title, String artist, String path) {
        this.title = title;
        this.artist = artist;
        this.path = path;
    }
}
