/*
 * Holds the candidates list of an image's versions, each a MediaVersion with one URL.
 */
package com.at.savefromnet.models.instawithlogin;

import java.util.List;

public class ImageVersions2 {
    private List<MediaVersion> candidates;

    public List<MediaVersion> getCandidates() {
        return candidates;
    }
}
