/*
 * Packages a call and its arguments into a `Runnable`: two objects, one int, and a kind that
 * selects what `run` does. The two constructors differ only in the order of their parameters and
 * fill the same four fields. Most kinds forward the fields to a single static helper, while kinds
 * 10 and 11 do their work inline.
 */
package androidx.profileinstaller;

import android.webkit.WebView;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.adtransparency.interceptors.ironsource.IronSourceInterceptor;
import com.fyber.fairbid.sdk.mediation.FairBidListenerHandler;
import com.fyber.fairbid.z3_2;
import com.inmobi.media.cb;
import com.inmobi.media.m1_2;

import g3.h_2;
import g3.j_2;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import v1.n_2;

public final class a_2 implements Runnable {
    /**
     * Chooses the branch in `run`; any value outside 0 to 13 falls through to the default
     * dispatcher branch.
     */
    public final int a;
    public final Object c;
    /**
     * Integer argument handed to every branch; in kind 11 the value -1 means no flag is recorded.
     */
    public final int b;
    public final Object d;

    /**
     * Parameter order: first object, int value, second object, kind.
     */
    public a_2(Object first, int value, Object second, int kind) {
        this.a = kind;
        this.c = first;
        this.b = value;
        this.d = second;
    }

    /**
     * Same fields as the other constructor, with the order changed to first object, second object,
     * int value, kind.
     */
    public a_2(Object first, Object second, int value, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) this.c, this.b, this.d);
                return;
            case 1:
                g_2.a_2.b((g_2.a_2) this.c, (g_2) this.d, this.b);
                return;
            case 2:
                p_2.b((CopyOnWriteArraySet) this.c, this.b, (p_2.a_2) this.d);
                return;
            case 3:
                m_2.A((AppLovinPostbackListener) this.c, (String) this.d, this.b);
                return;
            case 4:
                m_2.s((AppLovinAdRewardListener) this.c, (AppLovinAd) this.d, this.b);
                return;
            case 5:
                MaxAdPlacer.c((MaxAdPlacer) this.c, this.b, (Collection) this.d);
                return;
            case 6:
                IronSourceInterceptor.a((WebView) this.c, (String) this.d, this.b);
                return;
            case 7:
                FairBidListenerHandler.a((FairBidListener) this.c, (String) this.d, this.b);
                return;
            case 8:
                z3_2.a((z3_2) this.c, this.b, (String) this.d);
                return;
            case 9:
                z3_2.a((z3_2) this.c, this.b, (ImpressionData) this.d);
                return;
            // Calls `g()` on the target before `c(...)`, then passes the source's `a` and `b`
            // fields with the bound int as the third argument.
            case 10: {
                v1.m_2 source = (v1.m_2) this.c;
                n_2 target = (n_2) this.d;
                int value = source.a;
                target.g();
                target.c(value, source.b, this.b);
                return;
            }
            // A `CopyOnWriteArraySet` iterates over a snapshot, so holders added or removed during
            // the loop do not affect this pass.
            case 11: {
                CopyOnWriteArraySet<j_2> holders = (CopyOnWriteArraySet<j_2>) this.c;
                h_2 event = (h_2) this.d;
                for (j_2 holder : holders) {
                    // Holders whose `d` flag is set are skipped without being marked or notified.
                    if (!holder.d) {
                        int flag = this.b;
                        // For example, with flag 5 the holder's `b` records 5 before notification;
                        // with -1 that step is skipped and the holder is only marked and notified.
                        if (flag != -1) {
                            holder.b.a(flag);
                        }
                        // `c` is set to true before the event runs, so the holder is already
                        // marked while the event executes.
                        holder.c = true;
                        event.invoke(holder.a);
                    }
                }
                return;
            }
            case 12:
                m1_2.a((m1_2) this.c, (cb) this.d, this.b);
                return;
            case 13:
                ListenerSet.b((CopyOnWriteArraySet) this.c, this.b, (ListenerSet.Event) this.d);
                return;
            default:
                DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) this.c, (DrmSessionEventListener) this.d, this.b);
                return;
        }
    }
}
