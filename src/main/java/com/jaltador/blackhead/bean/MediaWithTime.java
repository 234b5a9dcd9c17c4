/*
 * Pairs a media record with a separate time value. Both are fixed at construction, and only
 * getters are exposed.
 */
package com.jaltador.blackhead.bean;

public class MediaWithTime {
    private MediaEntity media;

    private long time;

    public MediaWithTime(MediaEntity media, long time, int type) {
        this.media = media;
        this.time = time;
    }

    public MediaEntity getMedia() {
        return media;
    }

    public long getTime() {
        return time;
    }
}
