// Stand-in for Google Mobile Ads' VideoOptions (play-services-ads is not served); the stand-in plays
// no video, so the options hold nothing.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
