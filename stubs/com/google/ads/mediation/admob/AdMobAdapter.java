// Stand-in for Google Mobile Ads' AdMob adapter, which no registry here serves: it only names
// the network that AdRequest.Builder.addNetworkExtrasBundle gives extras to.
package com.google.ads.mediation.admob;

/**
 * Empty here, unlike the real adapter class.
 */
public class AdMobAdapter {
}
