/*
 * Callback that forwards a stored loss reason and an Integer argument to Banner, Interstitial or
 * Rewarded, chosen by the ad type fixed at construction.
 */
package ads.callback;

import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.LossNotificationReason;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.r5_2;

public final class LossNotifier implements r5_2 {
    public final LossNotificationReason reason;
    public final int adType;

    public LossNotifier(LossNotificationReason reason, int adType) {
        this.adType = adType;
        this.reason = reason;
    }

    @Override
    public final void accept(Object obj) {
        // 0 selects Banner and 1 selects Interstitial; any other value, such as 2 or -1, falls
        // through to Rewarded.
        switch (this.adType){
            case 0:
                // A null obj throws NullPointerException on unboxing, and a non-Integer obj throws
                // ClassCastException.
                Banner.a(this.reason, ((Integer) obj).intValue());
                break;
            case 1:
                Interstitial.a(this.reason, ((Integer) obj).intValue());
                break;
            default:
                Rewarded.a(this.reason, ((Integer) obj).intValue());
                break;
        }
    }
}
