// Stand-in for the AdMob mediation adapter: its class is the key of the ad request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
