/*
 * Wraps a list of FindVideoInfo entries; the setter stores the given list reference and the getter
 * returns it unchanged.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

/**发现
 **/
public class FindVideo {

    private List<FindVideoInfo> videoInfo;

    public List<FindVideoInfo> getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(List<FindVideoInfo> videoInfo) {
        this.videoInfo = videoInfo;
    }
}
