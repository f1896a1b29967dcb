// Stand-in for the video ad SDK's media download: a download under way, and its listener's type.
package com.socdm.d.adgeneration.video.cache;

public class CachingDownloadTask {
    public interface CachingDownloadTaskListener {
        void onComplete(boolean isSuccess);
    }
}
