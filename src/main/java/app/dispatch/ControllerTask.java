/*
 * Runnable that stores a controller and a selector and, when run, passes the controller to one of
 * three static methods.
 */
package app.dispatch;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.a_2$f;

// Runs one controller callback, chosen by kind.
public final class ControllerTask implements Runnable {
  public final int kind;
  public final a_2 controller;
  
  public ControllerTask(a_2 paramObject, int paramInt) {
    this.kind = paramInt;
    this.controller = paramObject;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    a_2 object = this.controller;
    // Kind 0 breaks out and calls d on a_2; 1 calls b on a_2$f; every other value calls a on
    // a_2$f.
    switch (i) {
      default:
        a_2$f.a(object);
        return;
      case 1:
        a_2$f.b(object);
        return;
      case 0:
        break;
    } 
    a_2.d(object);
  }
}
