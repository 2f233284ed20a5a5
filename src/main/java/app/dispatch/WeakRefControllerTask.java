/*
 * Runnable that stores a controller, a weak reference and a selector, and passes the controller
 * and reference to one static method when run.
 */
package app.dispatch;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.a_2$k;

import java.lang.ref.WeakReference;

// Hands the weak reference to one of two controller callbacks, chosen by kind.
public final class WeakRefControllerTask implements Runnable {
  public final int kind;
  public final a_2 controller;
  /**
   * The reference itself is passed on, not its referent, so the callee may find it cleared by run
   * time.
   */
  public final WeakReference reference;
  
  public WeakRefControllerTask(a_2 paramAdController, WeakReference paramWeakReference, int paramInt) {
    this.kind = paramInt;
    this.controller = paramAdController;
    this.reference = paramWeakReference;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    WeakReference weakReference = this.reference;
    a_2 adController = this.controller;
    // Kind 0 calls a on a_2$k; any other kind calls b.
    if (i != 0) {
      a_2$k.b(adController, weakReference);
      return;
    } 
    a_2$k.a(adController, weakReference);
  }
}
