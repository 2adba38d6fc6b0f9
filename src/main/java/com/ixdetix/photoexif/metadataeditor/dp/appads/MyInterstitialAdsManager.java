/*
 * Stand-in for the ad network's interstitial, which is not rebuilt here: it serves no ad, so
 * every request reports onFailedInterstitialAd.
 */
package com.ixdetix.photoexif.metadataeditor.dp.appads;

import android.app.Activity;

public abstract class MyInterstitialAdsManager {

    public MyInterstitialAdsManager(Activity activity) {
    }

    public void ShowInterstitialAd(Activity activity) {
        onFailedInterstitialAd();
    }

    public abstract void onSuccessInterstitialAd();

    public abstract void onFailedInterstitialAd();
}
