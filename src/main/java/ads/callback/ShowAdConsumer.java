/*
 * Callback that forwards stored show options and an Integer argument to Interstitial or Rewarded,
 * chosen by the ad type fixed at construction.
 */
package ads.callback;

import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.r5_2;

public final class ShowAdConsumer implements r5_2 {
    public final int adType;
    public final ShowOptions options;

    public ShowAdConsumer(ShowOptions options, int adType) {
        this.adType = adType;
        this.options = options;
    }

    @Override
    public final void accept(Object obj) {
        // Only 0 selects Interstitial, and every other value, 1 included, goes to Rewarded. obj
        // must be a non-null Integer.
        switch (this.adType){
            case 0:
                Interstitial.a(this.options, ((Integer) obj).intValue());
                break;
            default:
                Rewarded.a(this.options, ((Integer) obj).intValue());
                break;
        }
    }
}
