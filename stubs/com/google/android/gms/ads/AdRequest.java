// Stand-in for the Google Mobile Ads SDK's ad request: keeps the child-directed tag and the network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    /**
     * The SDK's AdRequest has no such public fields; here they let the request be read back.
     */
    public final boolean childDirected;
    public final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        childDirected = builder.childDirected;
        networkExtras = builder.networkExtras;
    }

    public static final class Builder {
        private boolean childDirected;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder tagForChildDirectedTreatment(boolean tag) {
            childDirected = tag;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
