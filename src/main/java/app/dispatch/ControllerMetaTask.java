/*
 * Runnable that keeps a controller, ad meta info and a selector, and forwards the two stored
 * values to one static callback when executed.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.c_2;

// Hands the ad meta info to one of two controller callbacks, chosen by kind.
public final class ControllerMetaTask implements Runnable {
  public final int kind;
  public final c_2 controller;
  public final AdMetaInfo metaInfo;
  
  public ControllerMetaTask(c_2 paramNativeController, AdMetaInfo paramAdMetaInfo, int paramInt) {
    this.kind = paramInt;
    this.controller = paramNativeController;
    this.metaInfo = paramAdMetaInfo;
  }
  
  @Override
  public final void run() {
    int i = this.kind;
    AdMetaInfo adMetaInfo = this.metaInfo;
    c_2 object = this.controller;
    // Kind 0 maps to z; every nonzero kind, for example 1 or 7, maps to A.
    if (i != 0) {
      c_2.A(object, adMetaInfo);
      return;
    } 
    c_2.z(object, adMetaInfo);
  }
}
