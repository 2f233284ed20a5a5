/*
 * Binds a fixed pair of objects to one of many callback interfaces so that, when the callback
 * fires, both objects are cast back to their real types and forwarded with the callback's own
 * arguments to a static helper. All three fields are set once in the constructor and never
 * changed. Methods that serve several purposes (`execute`, `invoke(Object)` and `onComplete`)
 * switch on the integer kind to choose the helper and the casts. The other methods ignore the
 * kind. Whoever builds an instance must pair the kind with objects of exactly the types that
 * branch casts to; a mismatch surfaces only as a `ClassCastException` when the callback runs.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.privacy.a.c_2;
import com.applovin.impl.sdk.n_2;
import com.chartboost.sdk.impl.y7_2;
import com.chartboost.sdk.impl.y_2;
import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.banner.BannerOptions;
import com.fyber.fairbid.ads.banner.internal.BannerView;
import com.fyber.fairbid.c7_2;
import com.fyber.fairbid.common.banner.BannerWrapper;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.ff;
import com.fyber.fairbid.ia_2;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.k6_2;
import com.fyber.fairbid.m0;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.n0_2;
import com.fyber.fairbid.r3_2;
import com.fyber.fairbid.r5_2;
import com.fyber.fairbid.sh;

import e3.t;

import g3.h_2;

import java.util.Map;
import java.util.Set;

import app.scheduler.f;

import app.core2.k_2;

import o1.b;

import r1.g0_2;
import r1.t1_2;
import r1.y1_2;

import r6.i_2;

import kotlinx.coroutines.Deferred;

public final class a_2 implements CallbackToFutureAdapter.Resolver, ApsInitializationListener, ApsAsyncUtil.ApsReturnRunnable, p_2.a_2, p_2.b, d_2.a_2, c_2.a_2, y7_2.b, r5_2, BannerWrapper.OnSizeChangeListener, SettableFuture.Listener, Logger.a_2, o1.b, h_2 {
    /**
     * Branch selector read only by `execute`, `invoke(Object)` and `onComplete`; the remaining
     * methods behave the same for any value.
     */
    public final int a;
    /**
     * First bound argument, cast to whatever type the invoked method or branch expects.
     */
    public final Object b;
    /**
     * Second bound argument, cast per method or branch just like `b`.
     */
    public final Object c;

    /**
     * No checks happen here, so a wrong kind or wrong object type is only detected later, by a
     * failed cast.
     */
    public a_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    /**
     * Treats `b` as the string and `c` as the `Context`, and returns whatever `Aps.c` produces for
     * them.
     */
    @Override // com.amazon.aps.shared.util.ApsAsyncUtil.ApsReturnRunnable
    public final Object run() {
        String value = (String) this.b;
        return Aps.c((Context) this.c, value);
    }

    @Override
    public final String a_6() {
        return com.fyber.fairbid.ff.a((ff) this.b, (String) this.c);
    }

    /**
     * The incoming value must be a non-null `Integer`, because it is unboxed with `intValue`
     * before being passed on with the bound options and activity.
     */
    @Override
    public final void accept(Object value) {
        Banner.a((BannerOptions) this.b, (Activity) this.c, ((Integer) value).intValue());
    }

    /**
     * Hands the deferred from `b`, the tag object from `c` and the completer to
     * `CoroutineAdapterKt.a`, and returns its result as the adapter's tag.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((Deferred) this.b, this.c, completer);
    }

    /**
     * Both branches return `null`: kind 24 deletes rows, and every other kind records one entry
     * per map pair.
     */
    @Override
    public final Object execute() {
        switch (this.a) {
            case 24: {
                f storeStatus = (f) this.b;
                Iterable iterable = (Iterable) this.c;
                // The store is taken from field `c` of the bound `f` object, not from this
                // instance.
                k_2 store = (k_2) storeStatus.c;
                store.getClass();
                // An empty iterable skips the statement entirely, so no SQL with an empty `IN`
                // list is ever compiled.
                if (iterable.iterator().hasNext()) {
                    // `k_2.m` turns the ids into the `IN (...)` list, and `e()` supplies the
                    // database the statement is compiled against.
                    store.e().compileStatement("DELETE FROM events WHERE _id in " + k_2.m(iterable)).execute();
                }
                return null;
            }
            default: {
                f storeStatus = (f) this.b;
                Map map = (Map) this.c;
                storeStatus.getClass();
                // Entries are visited in the map's own iteration order. Each entry's `Integer`
                // value is unboxed, so a `null` value throws a `NullPointerException` before `j`
                // is called for that entry.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ((k_2) storeStatus.i).j(((Integer) entry.getValue()).intValue(), k1.d_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public final void a() {
        y_2.a((y_2) this.b, (com.chartboost.sdk.internal.Model.a_2) this.c);
    }

    /**
     * Kinds 3 to 10 (5 is absent) forward `b`, `c` and the listener to a static helper chosen by
     * the kind. Kind 5 and any other unlisted kind reach the default branch.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 3:
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b.a_2) this.b, (an.a_2) this.c, (com.applovin.exoplayer2.a.b) listener);
                return;
            case 4:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b.a_2) this.b, (ak) this.c, (com.applovin.exoplayer2.a.b) listener);
                return;
            case 6:
                com.applovin.exoplayer2.a.a_2.W((com.applovin.exoplayer2.a.b.a_2) this.b, (ac) this.c, (com.applovin.exoplayer2.a.b) listener);
                return;
            case 7:
                com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b.a_2) this.b, (com.applovin.exoplayer2.g.a_2) this.c, (com.applovin.exoplayer2.a.b) listener);
                return;
            case 8:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b.a_2) this.b, (am) this.c, (com.applovin.exoplayer2.a.b) listener);
                return;
            case 9:
                com.applovin.exoplayer2.a.a_2.w((com.applovin.exoplayer2.a.b.a_2) this.b, (o) this.c, (com.applovin.exoplayer2.a.b) listener);
                return;
            case 10:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b.a_2) this.b, (com.applovin.exoplayer2.h.m_2) this.c, (com.applovin.exoplayer2.a.b) listener);
                return;
            case 26: {
                t1_2 info = (t1_2) this.b;
                t selection = (t) this.c;
                y1_2 playerListener = (y1_2) listener;
                // Kind 26 passes the `h` field of the bound info object and the bound selection to
                // the listener's `onTracksChanged`.
                int f0 = g0_2.f0;
                playerListener.onTracksChanged(info.h, selection);
                return;
            }
            case 27:
                a6.a_2.y(listener);
                throw null;
            case 28:
                a6.a_2.y(listener);
                throw null;
            default:
                a6.a_2.y(listener);
                throw null;
        }
    }

    @Override // com.applovin.impl.privacy.a.c_2.a_2
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
        c_2.e((c_2) this.b, (c_2.a_2) this.c, result);
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.d_2.a_2
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 position, com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.b, (n_2) this.c, position, item);
    }

    /**
     * Ignores the kind and always forwards to helper `N`, passing the flags along unchanged.
     */
    @Override
    public final void invoke(Object listener, m_2 flags) {
        com.applovin.exoplayer2.a.a_2.N((com.applovin.exoplayer2.a.a_2) this.b, (an) this.c, (com.applovin.exoplayer2.a.b) listener, flags);
    }

    /**
     * The result type differs by kind: `NetworkResult` for 16, `DisplayResult` for 19, `ia_2` for
     * 20, and `Boolean` for 17, 21 and 22. Any other kind, such as 18 or 23, goes to the default
     * `r3_2` helper. The error is passed through untouched in every case.
     */
    @Override
    public final void onComplete(Object result, Throwable error) {
        switch (this.a) {
            case 16:
                c7_2.a((c7_2) this.b, (SettableFuture) this.c, (NetworkResult) result, error);
                return;
            case 17:
                AdDisplay.a((ActivityProvider) this.b, (ActivityProvider.a_2) this.c, (Boolean) result, error);
                return;
            case 19:
                k6_2.a((k6_2) this.b, (AdDisplay) this.c, (DisplayResult) result, error);
                return;
            case 20:
                MediationManager.a((MediationManager) this.b, (i_2) this.c, (ia_2) result, error);
                return;
            case 21:
                AdapterPool.a((AdapterPool) this.b, (NetworkAdapter) this.c, (Boolean) result, error);
                return;
            case 22:
                n0_2.a((n0_2) this.b, (sh) this.c, (Boolean) result, error);
                return;
            default:
                r3_2.a((r3_2) this.b, (m0) this.c, (Boolean) result, error);
                return;
        }
    }

    /**
     * Forwards the init config, the original listener and the reported status to `Aps.a`.
     */
    @Override
    public final void onInitializationCompleted(ApsInitializationStatus status) {
        Aps.a((ApsInitConfig) this.b, (ApsInitializationListener) this.c, status);
    }

    /**
     * Forwards the new width and height together with the bound banner view and child view.
     */
    @Override
    public final void onSizeChange(int width, int height) {
        BannerView.a((BannerView) this.b, (View) this.c, width, height);
    }
}
