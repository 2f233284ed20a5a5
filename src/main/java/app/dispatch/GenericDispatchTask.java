/*
 * One runnable class serves many deferred calls: the constructor stores a selector and two untyped
 * objects, and run uses the selector to pick a static method, casting both objects to that
 * method's parameter types. Kinds 0 through 28 each have their own case, and every other value
 * goes to the default branch. Callers must pass objects of the types the chosen case expects.
 */
package app.dispatch;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.view.WindowInsets;
import android.widget.ProgressBar;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.banner.a_2;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.a1_2;
import com.inmobi.media.a9_2;
import com.inmobi.media.b2_2;
import com.inmobi.media.cb;
import com.inmobi.media.d5_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.f9_2;
import com.inmobi.media.g_2;
import com.inmobi.media.gc;
import com.inmobi.media.h2_2;
import com.inmobi.media.h6_2;
import com.inmobi.media.h8_2;
import com.inmobi.media.ib;
import com.inmobi.media.j9_2;
import com.inmobi.media.k6_2;
import com.inmobi.media.kb;
import com.inmobi.media.kc;
import com.inmobi.media.o3_2;
import com.inmobi.media.qd;
import com.inmobi.media.s0_2;
import com.inmobi.media.t7_2;
import com.inmobi.media.tc;
import com.inmobi.media.z1_2;
import com.inmobi.media.z6_2;
import com.inmobi.media.z7_2;
import com.inmobi.media.z8_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.sdk.controller.t;
import com.ironsource.xb;
import com.my.target.e2_2;
import com.my.target.ea_2;
import com.my.target.j6_2;
import com.my.target.k1_2;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

// Shared runnable: kind picks the callback and how first and second are cast for it.
public final class GenericDispatchTask implements Runnable {
  /**
   * No check at construction, so an unlisted value is not an error and simply selects the default
   * branch.
   */
  public final int kind;
  /**
   * Always passed as the leading argument of the chosen method, usually cast to the called class.
   */
  public final Object first;
  /**
   * Passed as the second argument; cases 5, 19, 21 and 23 expect a String here.
   */
  public final Object second;
  
  public GenericDispatchTask(int paramInt, Object paramObject1, Object paramObject2) {
    this.kind = paramInt;
    this.first = paramObject1;
    this.second = paramObject2;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    // The locals swap order: object1 holds second and object2 holds first.
    Object object1 = this.second;
    Object object2 = this.first;
    // A wrong runtime type throws ClassCastException only here, when run executes; a null field
    // passes any cast unchanged.
    switch (i) {
      // Handles every unlisted kind, e.g. 29 or -1, treating first as k1_2 and second as a Map.
      default:
        k1_2.b((k1_2)object2, (Map)object1);
        return;
      case 28:
        j6_2.a((j6_2)object2, (ProgressBar)object1);
        return;
      case 27:
        ea_2.a((ea_2)object2, (Context)object1);
        return;
      case 26:
        ea_2.b((ea_2)object2, (String)object1);
        return;
      case 25:
        e2_2.b((e2_2)object2, (Context)object1);
        return;
      case 24:
        xb.c((xb)object2, (TestSuiteActivity)object1);
        return;
      case 23:
        t.i((t)object2, (String)object1);
        return;
      case 22:
        LevelPlayNativeAd.b((LevelPlayNativeAd)object2, (IronSourceError)object1);
        return;
      case 21:
        com.ironsource.kc.b((com.ironsource.kc)object2, (String)object1);
        return;
      case 20:
        IronSourceThreadManager.b((Runnable)object2, (CountDownLatch)object1);
        return;
      case 19:
        InMobiSdk.c((SdkInitializationListener)object2, (String)object1);
        return;
      case 18:
        z7_2.a((z7_2)object2, (qd)object1);
        return;
      case 17:
        z6_2.a((z6_2)object2, (Context)object1);
        return;
      // Case 16 forwards second without a cast, so any object is accepted there.
      case 16:
        tc.a((tc)object2, object1);
        return;
      // First is cast to z1_2 while the called method belongs to t7_2, which is the type second
      // must have.
      case 15:
        t7_2.a((z1_2)object2, (t7_2)object1);
        return;
      case 14:
        s0_2.a((s0_2)object2, (ApplicationExitInfo)object1);
        return;
      case 13:
        o3_2.a((WindowInsets)object2, (Context)object1);
        return;
      case 12:
        k6_2.a((k6_2)object2, (b2_2)object1);
        return;
      case 11:
        j9_2.a((z8_2)object2, (a9_2)object1);
        return;
      case 10:
        ib.a((ib)object2, (kb)object1);
        return;
      case 9:
        h8_2.a(object2, (h8_2)object1);
        return;
      case 8:
        h6_2.a((h6_2)object2, (f9_2)object1);
        return;
      case 7:
        h2_2.a((f2_2)object2, (d5_2)object1);
        return;
      case 6:
        gc.b((String)object2, (Map)object1);
        return;
      case 5:
        cb.a((cb)object2, (String)object1);
        return;
      case 4:
        a1_2.b((g_2)object2, (String)object1);
        return;
      case 3:
        e_2.t((e_2)object2, (kc)object1);
        return;
      case 2:
        e_2.k((e_2)object2, (String)object1);
        return;
      case 1:
        e_2.l((e_2)object2, (a_2)object1);
        return;
      // Kind 0 leaves the switch and runs the call after it; every other case returns inside the
      // switch.
      case 0:
        break;
    }
    e_2.m((e_2)object2, (AdMetaInfo)object1);
  }
}
