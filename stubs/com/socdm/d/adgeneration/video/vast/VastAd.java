// Stand-in for the video ad SDK's VAST ad: the ad, with the cached copy of its media file.
package com.socdm.d.adgeneration.video.vast;

import java.io.File;

public class VastAd {
    public final File mediaFile;

    public VastAd(File mediaFile) {
        this.mediaFile = mediaFile;
    }
}
