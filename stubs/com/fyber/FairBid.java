// Stand-in for the FairBid ad SDK's entry point: start() marks the SDK started and reports mediationStarted on the main looper.
package com.fyber;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.ads.FairBidListener;

/**
 * Unlike FairBid, start never fails here: it sets a flag and posts mediationStarted, and the
 * disable and child settings are ignored.
 */
public class FairBid {
    private static boolean started;

    private FairBidListener listener;

    private FairBid() {
    }

    public static FairBid configureForAppId(String appId) {
        return new FairBid();
    }

    public FairBid withFairBidListener(FairBidListener listener) {
        this.listener = listener;
        return this;
    }

    public FairBid disableAutoRequesting() {
        return this;
    }

    public FairBid disableAdvertisingId() {
        return this;
    }

    public FairBid setUserAChild(boolean isChild) {
        return this;
    }

    public void start(Activity activity) {
        started = true;
        final FairBidListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(l::mediationStarted);
        }
    }

    public static boolean hasStarted() {
        return started;
    }

    /** Test hook: forget an earlier start. */
    public static void reset() {
        started = false;
    }

    public static final class Settings {
        private static boolean muted;

        public static void setMuted(boolean isMuted) {
            muted = isMuted;
        }
    }
}
