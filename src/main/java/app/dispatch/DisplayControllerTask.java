/*
 * Deferred runnable that keeps a controller and a selector and runs one of its static callbacks
 * when executed.
 */
package app.dispatch;

import com.inmobi.ads.controllers.d_2;

// Runs one of three controller callbacks, chosen by kind.
public final class DisplayControllerTask implements Runnable {
  public final int kind;
  public final d_2 controller;
  
  public DisplayControllerTask(d_2 paramInterstitialController, int paramInt) {
    this.kind = paramInt;
    this.controller = paramInterstitialController;
  }
  
  @Override
  public final void run() {
    // Kind 0 calls A, 1 calls C, and any other value, such as 2 or -1, calls D.
    int i = this.kind;
    d_2 object = this.controller;
    if (i != 0) {
      if (i != 1) {
        d_2.D(object);
        return;
      } 
      d_2.C(object);
      return;
    } 
    d_2.A(object);
  }
}
