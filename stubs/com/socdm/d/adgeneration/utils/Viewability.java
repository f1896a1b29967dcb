// Stand-in for the video ad SDK's viewability tracker: only its listener's type.
package com.socdm.d.adgeneration.utils;

public class Viewability {
    public interface ViewabilityListener {
        void onChange(boolean visible);
    }
}
