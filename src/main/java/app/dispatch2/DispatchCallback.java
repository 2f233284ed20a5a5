/*
 * Implements many unrelated listener and factory interfaces in one class, so each call is
 * forwarded to a single stored target cast to the type that method expects. The target and hint
 * are set once in the constructor and never reassigned. Only a(), onImpression, invoke(Object) and
 * onDatabaseReset read the hint; every other method ignores it and casts the target directly. An
 * instance is therefore usable only through the interface whose cast matches the target it was
 * built with. A mismatched target shows up as a ClassCastException when the method is called, not
 * at construction.
 */
package app.dispatch2;

import android.app.Application;
import android.content.Context;
import android.view.Display;
import android.view.View;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.common.MyTargetActivity;
import com.my.target.d_2;
import com.my.target.p7_2;
import com.my.target.q4_2;
import com.my.target.qa_2;
import com.my.target.r0_2;
import com.my.target.r4_2;
import com.my.target.sa_2;
import com.my.target.u0_2;
import com.my.target.u2_2;
import com.my.target.u5;
import com.my.target.v0;
import com.my.target.v_2;
import com.my.target.va;
import com.my.target.w5_2;
import com.my.target.w7_2;
import com.my.target.x6_2;
import com.my.target.z0_2;
import com.my.tracker.obfuscated.m_2;
import com.my.tracker.obfuscated.q0;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ImpressionTracker;
import com.vungle.ads.internal.platform.AndroidPlatform;

import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper;
import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;

import java.util.List;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.db.DBManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.views.CloseableContainer;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import p3.n_2;

/**
 * Shared callback that forwards each call to its target; the hint selects the action where several exist.
 */
public final class DispatchCallback implements
    q4_2.b,
    sa_2.a_2,
    d_2.a_2,
    p7_2.a_2,
    z0_2.a_2,
    u0_2.a_2,
    w5_2.b.a_2,
    r0_2.a_2,
    v_2.a_2,
    va.d_2,
    m_2.b,
    ImpressionTracker.ImpressionListener,
    OnSuccessListener,
    n_2,
    ListenerSet.IterationFinishedEvent,
    ListenerSet.Event,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    BinarySearchSeeker.SeekTimestampConverter,
    HyBidAdvertisingId.Listener,
    OnDatabaseResetListener,
    AdRequestFactory.Callback,
    MRAIDView.OnExpandCreativeFailListener,
    CloseableContainer.OnCloseListener,
    CloseButtonListener,
    EventListener.Factory
{
    /**
     * Nothing checks that hint and target agree; the caller must pair them, for example hint 11
     * with a BannerView before it is used as an impression listener.
     */
    public DispatchCallback(Object target, int hint) {
        this.hint = hint;
        this.target = target;
    }

    /**
     * Ignores the hint and always treats the target as a qa_2.
     */
    @Override
    public final void a(boolean autoClose) {
        ((qa_2)this.target).a(autoClose);
    }

    @Override
    public final void a() {
        // Hints 3, 5, 6, 7 and 8 each expect a different target type; any other hint, such as 0 or
        // 11, treats the target as a MyTargetActivity and finishes it.
        int hint = this.hint; Object target = this.target;
        switch (hint) {
            case 3: {
                u2_2.a((u2_2)target);
                break;
            }
            case 5: {
                ((v0)target).a();
                break;
            }
            case 6: {
                w5_2.g((w5_2)target);
                break;
            }
            case 7: {
                ((w7_2)target).a();
                break;
            }
            case 8: {
                ((x6_2)target).b();
                break;
            }
            default: {
                ((MyTargetActivity)target).finish();
                break;
            }
        }
    }

    /**
     * The context is passed unchanged, together with the target, to the static r4_2.a.
     */
    @Override
    public final void a(Context context) {
        r4_2.a((r4_2)this.target, context);
    }

    /**
     * The list is handed over as received, without copying or checks here.
     */
    @Override
    public final void a(List list) {
        ((q0)this.target).b(list);
    }

    @Override
    public final void c() {
        ((q4_2)this.target).c();
    }

    /**
     * The interface method d() ends up as a call to a() on the u5.e_2 target.
     */
    @Override
    public final void d() {
        ((u5.e_2)this.target).a();
    }

    @Override
    public final void onImpression(View view) {
        // Hint 11 sends the impression to BannerAd's static helper with the target as a
        // BannerView; every other hint assumes a NativeAd target.
        int i = this.hint; Object t = this.target;
        switch (i) {
            case 11: {
                BannerAd.e((BannerView)t, view);
                break;
            }
            default: {
                NativeAd.e((NativeAd)t, view);
                break;
            }
        }
    }

    /**
     * The listener is raw, so the task result arrives as Object and is cast to AppSetIdInfo here;
     * a result of another type fails this cast.
     */
    @Override
    public final void onSuccess(Object info) {
        AndroidPlatform.b((AndroidPlatform)this.target, (AppSetIdInfo)info);
    }

    /**
     * The Call is ignored: every call gets back the same target instance, so all calls share one
     * EventListener.
     */
    @Override
    public final EventListener create(Call p0) {
        return (EventListener) this.target;
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition p0) {
        // The definition is passed through unchanged to the target factory's static helper.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)this.target, p0);
    }

    @Override
    public final long timeUsToTargetTime(long p0) {
        // Converts a seek time in microseconds into a sample number through the FLAC stream
        // metadata, so the binary search runs over sample numbers instead of time.
        return ((FlacStreamMetadata)this.target).getSampleNumber(p0);
    }

    @Override
    public final void invoke(Object listener) {
        // Hint 16 passes the target as Tracks; any other hint passes it as MediaMetadata. Each
        // call receives one listener from the ListenerSet.
        int i = this.hint; Object t = this.target;
        switch (i) {
            case 16: {
                SimpleBasePlayer.v((Tracks)t, (Player.Listener)listener);
                return;
            }
            default: {
                SimpleBasePlayer.o((MediaMetadata)t, (Player.Listener)listener);
                return;
            }
        }
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        // Receives one listener together with the event flags and passes both, with the player
        // target, to SimpleBasePlayer.Y.
        SimpleBasePlayer.Y((SimpleBasePlayer)this.target, (Player.Listener)listener, flags);
    }

    @Override
    public final void onDatabaseReset() {
        // Hint 22 passes an Application target to HyBid.b, hint 25 clears a DBManager table, and
        // any other hint clears the SessionImpressionPrefs target.
        int i = this.hint;
        Object t = this.target;
        if (i == 22) {
            HyBid.b((Application)t);
        } else if (i == 25) {
            ((DBManager)t).nukeTable();
        } else {
            ((SessionImpressionPrefs)t).nukePrefs();
        }

    }

    @Override
    public final void onDefaultDisplayChanged(Display p0) {
        // Forwards the new default display, which may be null, to the frame release helper's
        // static handler.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper)this.target, p0);
    }

    /**
     * Closing the container dismisses the interstitial activity held as the target.
     */
    @Override
    public final void onClose() {
        ((HyBidInterstitialActivity)this.target).dismiss();
    }

    /**
     * The close-button-visible event is handed to a static VastInterstitialActivity helper.
     */
    @Override
    public final void onCloseButtonVisible() {
        VastInterstitialActivity.c((VastInterstitialActivity)this.target);
    }

    @Override
    public final void onExpandFailed() {
        // A failed creative expansion is passed to an AdFeedbackView helper.
        AdFeedbackView.a((AdFeedbackView)this.target);
    }

    @Override
    public final void onHyBidAdvertisingIdFinish(String p0, Boolean p1) {
        // The id string and flag are passed through unchanged to DeviceInfo.a.
        DeviceInfo.a((DeviceInfo)this.target, p0, p1);
    }

    @Override
    public final void onRequestCreated(AdRequest p0) {
        // The created request goes to RequestManager.a with the manager target.
        RequestManager.a((RequestManager)this.target, p0);
    }

    /**
     * Both fields are read on every dispatch and never written after construction.
     */
    public final int hint;
    public final Object target;
}
