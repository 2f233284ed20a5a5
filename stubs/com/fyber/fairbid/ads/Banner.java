// Stand-in for the FairBid ad SDK's banner API: only the listener is kept; no banner is requested or drawn.
package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.ads.banner.BannerListener;
import com.fyber.fairbid.ads.banner.BannerOptions;

public class Banner {
    private static BannerListener listener;

    public static void setBannerListener(BannerListener l) {
        listener = l;
    }

    // Obfuscated callbacks reached from PSA and ads.callback.LossNotifier; no job reaches them.
    public static void a(BannerOptions options, Activity activity, int value) {
    }

    public static void a(LossNotificationReason reason, int value) {
    }
}
