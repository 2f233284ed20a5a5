// Stand-in for the FairBid ad SDK's interstitial API: request fills a placement (or fails one a test marked), show reports onShow then onHide; nothing is drawn.
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.HashSet;
import java.util.Set;

public class Interstitial {
    /** Test hook: requests for these placements report onUnavailable. */
    public static final Set<String> unavailable = new HashSet<>();

    private static final Set<String> available = new HashSet<>();
    private static InterstitialListener listener;

    // Callbacks arrive on the main looper, as the SDK's do.
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void disableAutoRequesting(String placementId) {
        // Only explicit requests fill here, so there is nothing to turn off.
    }

    public static void setInterstitialListener(InterstitialListener l) {
        listener = l;
    }

    public static boolean isAvailable(String placementId) {
        return available.contains(placementId);
    }

    public static void request(final String placementId) {
        post(() -> {
            InterstitialListener l = listener;
            if (unavailable.contains(placementId)) {
                available.remove(placementId);
                if (l != null) l.onUnavailable(placementId);
            } else {
                available.add(placementId);
                if (l != null) l.onAvailable(placementId);
            }
        });
    }

    public static void show(final String placementId, Activity activity) {
        if (!available.remove(placementId)) {
            post(() -> {
                InterstitialListener l = listener;
                if (l != null) l.onShowFailure(placementId, getImpressionData(placementId));
            });
            return;
        }
        post(() -> {
            InterstitialListener l = listener;
            if (l != null) l.onShow(placementId, getImpressionData(placementId));
        });
        post(() -> {
            InterstitialListener l = listener;
            if (l != null) l.onHide(placementId);
        });
    }

    public static ImpressionData getImpressionData(String placementId) {
        return new ImpressionData(0.0);
    }

    /** Test hook: forget listener, filled placements and failing placements. */
    public static void reset() {
        listener = null;
        available.clear();
        unavailable.clear();
    }

    // Obfuscated callbacks reached from ads.callback.LossNotifier / ShowAdConsumer; no job reaches them.
    public static void a(LossNotificationReason reason, int value) {
    }

    public static void a(ShowOptions options, int value) {
    }
}
