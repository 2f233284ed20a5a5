/*
 * Wraps a deferred task as a Runnable. The constructor stores a target and a hint, and run() casts
 * the target to the type that hint requires and calls one method on it. Hints 0 to 19 each name a
 * specific action, and every other value falls through to the default case. The fields are final,
 * so each run call repeats the same dispatch.
 */
package app.dispatch2;

import com.my.target.u2_2;
import com.my.tracker.campaign.CampaignService;
import com.my.tracker.obfuscated.v_2;
import com.my.tracker.obfuscated.x_2;
import com.my.tracker.recsys.OfferRequest;
import com.ogury.ed.internal.bl;
import com.ogury.ed.internal.ix;
import com.ogury.ed.internal.jq;
import com.ogury.ed.internal.kx;
import com.ogury.ed.internal.nq;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.util.ActivityManager;

import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;

public final class DispatchRunnable implements Runnable {
  public DispatchRunnable(Object target, int hint) {
    this.hint = hint;
    this.target = target;
  }

  @Override
  public final void run() {
    // Both fields are copied to locals once. The cast happens only inside the chosen case, so a
    // wrong pairing fails when run executes, not at construction.
    int i = this.hint; Object t = this.target;
    switch (i) {
      case 0: {
        ((u2_2) t).a();
        return;
      }
      case 1: {
        ((CampaignService) t).stopSelf();
        return;
      }
      case 2: {
        ((v_2) t).a();
        return;
      }
      case 3: {
        x_2.a((x_2) t);
        return;
      }
      case 4: {
        OfferRequest.c((OfferRequest) t);
        return;
      }
      case 5: {
        bl.b((bl) t);
        return;
      }
      // The target must be an nq, not an ix, even though the static method called belongs to ix.
      case 6: {
        ix.b((nq) t);
        return;
      }
      case 7: {
        jq.d((jq) t);
        return;
      }
      case 8: {
        kx.h((kx) t);
        return;
      }
      case 9: {
        // Hint 9 expects a token listener as the target, not the implementation object.
        UnityAdsImplementation.a((IUnityAdsTokenListener) t);
        return;
      }
      case 10: {
        BiddingBaseManager.a((BiddingBaseManager) t);
        return;
      }
      case 11: {
        ShowOperationState.c((ShowOperationState) t);
        return;
      }
      case 12: {
        BannerView.a((BannerView) t);
        return;
      }
      case 13: {
        ScarBannerContainer.a((ScarBannerContainer) t);
        return;
      }
      case 14: {
        ((IUnityAdsInitializationListener) t).onInitializationComplete();
        return;
      }
      case 15: {
        OMInjector.a((OMInjector) t);
        return;
      }
      case 16: {
        ActivityManager.a((ActivityManager) t);
        return;
      }
      case 17: {
        DefaultAnalyticsCollector.b((DefaultAnalyticsCollector) t);
        return;
      }
      case 18: {
        ((MraidInterstitialActivity) t).handleBackClickability();
        return;
      }
      case 19: {
        VastInterstitialActivity.b((VastInterstitialActivity) t);
        return;
      }
      // Any hint outside 0 to 19, including negatives, treats the target as a PendingRequest.
      default: {
        PNHttpClient.a((PendingRequest) t);
        return;
      }
    }
  }

  public final int hint;
  public final Object target;
}
