/*
 * Runnable that carries a controller and a request status, and hands both to one static callback
 * picked by the selector at run time.
 */
package app.dispatch;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.controllers.e_2;

// Hands the request status to one of two controller callbacks, chosen by kind.
public final class ControllerStatusTask implements Runnable {
  /**
   * Fixed at construction, so running the same task twice repeats the same call.
   */
  public final int kind;
  public final e_2 controller;
  public final InMobiAdRequestStatus status;
  
  public ControllerStatusTask(e_2 paramAdNetwork, InMobiAdRequestStatus paramInMobiAdRequestStatus, int paramInt) {
    this.kind = paramInt;
    this.controller = paramAdNetwork;
    this.status = paramInMobiAdRequestStatus;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    InMobiAdRequestStatus inMobiAdRequestStatus = this.status;
    e_2 object = this.controller;
    // Kind 0 calls j, and every nonzero kind calls p.
    if (i != 0) {
      e_2.p(object, inMobiAdRequestStatus);
      return;
    } 
    e_2.j(object, inMobiAdRequestStatus);
  }
}
