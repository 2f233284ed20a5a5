/*
 * Deferred runnable that keeps a controller and a selector, then calls one static callback on that
 * controller when run.
 */
package app.dispatch;

import com.inmobi.ads.controllers.e_2;

// Runs one of three controller callbacks, chosen by kind.
public final class ControllerLifecycleTask implements Runnable {
  public final int kind;
  public final e_2 controller;
  
  public ControllerLifecycleTask(e_2 paramAdNetwork, int paramInt) {
    this.kind = paramInt;
    this.controller = paramAdNetwork;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    e_2 object = this.controller;
    // Kind 0 calls u, 1 calls s, and every other value, such as 2 or -1, falls through to n.
    if (i != 0) {
      if (i != 1) {
        e_2.n(object);
        return;
      } 
      e_2.s(object);
      return;
    } 
    e_2.u(object);
  }
}
