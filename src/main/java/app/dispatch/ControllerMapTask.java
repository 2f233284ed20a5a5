/*
 * Runnable pairing a controller with a map and a selector, so that the chosen static callback
 * receives both when the task runs.
 */
package app.dispatch;

import com.inmobi.ads.controllers.e_2;

import java.util.Map;

// Hands the map to one of two controller callbacks, chosen by kind.
public final class ControllerMapTask implements Runnable {
  public final int kind;
  public final e_2 controller;
  public final Map map;
  
  public ControllerMapTask(e_2 paramAdNetwork, Map paramMap, int paramInt) {
    this.kind = paramInt;
    this.controller = paramAdNetwork;
    this.map = paramMap;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    Map map = this.map;
    e_2 object = this.controller;
    // Kind 0 calls r; any nonzero kind calls q.
    if (i != 0) {
      e_2.q(object, map);
      return;
    } 
    e_2.r(object, map);
  }
}
