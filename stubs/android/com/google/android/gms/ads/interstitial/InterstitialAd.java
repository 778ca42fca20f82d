// Stand-in for the Google Mobile Ads interstitial (the ads SDK is not served here): only the type
// that the screens declare; nothing loads or shows an ad.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
