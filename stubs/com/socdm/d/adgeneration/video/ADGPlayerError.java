// Stand-in for the video ad SDK's player errors.
package com.socdm.d.adgeneration.video;

public enum ADGPlayerError {
    CACHE_SERVICE_ERROR,
    NO_AD,
    UNSPECIFIED
}
