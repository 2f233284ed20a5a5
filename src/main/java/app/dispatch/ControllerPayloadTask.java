/*
 * Runnable holding a controller, a payload object and a selector, and passing both stored objects
 * to one static callback when run.
 */
package app.dispatch;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.media.cb;

// Hands the payload to one of two controller callbacks, chosen by kind.
public final class ControllerPayloadTask implements Runnable {
  public final int kind;
  public final a_2 controller;
  public final cb payload;
  
  public ControllerPayloadTask(a_2 paramAdController, cb paramMediaEvent, int paramInt) {
    this.kind = paramInt;
    this.controller = paramAdController;
    this.payload = paramMediaEvent;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    cb mediaEvent = this.payload;
    a_2 adController = this.controller;
    // Kind 0 reaches b; any other kind reaches c.
    if (i != 0) {
      a_2.c(adController, mediaEvent);
      return;
    } 
    a_2.b(adController, mediaEvent);
  }
}
