// Stand-in for the FairBid ad SDK's rewarded API: request fills a placement (or fails one a test marked), show reports onShow, onCompletion(true), onHide; nothing is drawn.
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.HashSet;
import java.util.Set;

public class Rewarded {
    /** Test hook: requests for these placements report onUnavailable. */
    public static final Set<String> unavailable = new HashSet<>();

    private static final Set<String> available = new HashSet<>();
    private static RewardedListener listener;

    // Callbacks arrive on the main looper, as the SDK's do.
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void disableAutoRequesting(String placementId) {
        // Only explicit requests fill here, so there is nothing to turn off.
    }

    public static void setRewardedListener(RewardedListener l) {
        listener = l;
    }

    public static boolean isAvailable(String placementId) {
        return available.contains(placementId);
    }

    public static void request(final String placementId) {
        post(() -> {
            RewardedListener l = listener;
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
                RewardedListener l = listener;
                if (l != null) l.onShowFailure(placementId, new ImpressionData(0.0));
            });
            return;
        }
        post(() -> {
            RewardedListener l = listener;
            if (l != null) l.onShow(placementId, new ImpressionData(0.0));
        });
        post(() -> {
            RewardedListener l = listener;
            if (l != null) l.onCompletion(placementId, true);
        });
        post(() -> {
            RewardedListener l = listener;
            if (l != null) l.onHide(placementId);
        });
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
