/*
 * Stand-in for the ad network's banner, which is not rebuilt here: it serves no ad, so the
 * banner slot stays empty.
 */
package com.ixdetix.photoexif.metadataeditor.dp.appads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdNetworkClass {
    public static void ShowBannerAd(Activity activity, RelativeLayout ad_layout) {
    }
}
